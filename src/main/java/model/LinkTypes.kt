/*
 * Names the dialog link type and link handle for the settings link collector.
 */
package model

// The info link's type and the way it opens, under the names the settings link collector uses.
typealias LinkType = app.model.DialogLinkType
typealias LinkTarget = app.model.LinkHandle
