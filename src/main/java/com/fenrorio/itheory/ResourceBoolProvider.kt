/*
 * Returns the stored darkMode flag for any Resources passed in. Both variants give the same value,
 * and the resources are never read.
 */
package com.fenrorio.itheory

import android.content.res.Resources

class ResourceBoolProvider(val variant: Int, val darkMode: Boolean) : Function1<Resources, Any?> {

    override fun invoke(it: Resources): Any? {
        return when (variant) {
            0 -> darkMode
            else -> darkMode
        }
    }

}
