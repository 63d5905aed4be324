/*
 * Pairs a SetConfig with a list of names of any element type.
 */
package app.data.model

data class SetConfigHl(val contentSet : SetConfig,
                       val names : ArrayList<*>)
