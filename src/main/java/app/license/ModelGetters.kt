/*
 * Exposes properties of the selected config, set configs and licences under get-style names.
 * getDate turns the licence's started value into a Date, which reads it as milliseconds since the
 * epoch.
 */
package app.license

import app.model.License
import app.model.SelectedConfig
import app.model.SetConfig
import app.model.SetConfigHl

/** The settings screen's files read these models through their getter names. */
fun SelectedConfig.getObj() = obj

/**
 * The licence held by the selected config.
 */
fun SelectedConfig.getLicense() = license

/**
 * The content set of a highlighted set config.
 */
fun SetConfigHl.getContentSet() = contentSet

fun SetConfig.getGroup() = group

fun SetConfig.getCode() = code

/** Where the licence comes from (a purchase, a voucher, the admin code). */
fun License.getSource() = type

/** Whether the licence's purchase renews itself; a purchase that doesn't is shown highlighted. */
fun License.getUsed() = renewing

/** When the licence was bought or granted. */
fun License.getDate() = java.util.Date(started)
