package app.license

import app.model.SelectedConfig
import app.model.SetConfig
import app.model.SetConfigHl

/** The settings screen's files read these models through their getter names. */
fun SelectedConfig.getObj() = obj

fun SetConfigHl.getContentSet() = contentSet

fun SetConfig.getGroup() = group
