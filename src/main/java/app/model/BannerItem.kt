/*
 * Holds a banner's code, title, subtitle and deep link, all as text.
 */
package app.model

data class BannerItem(val code: String, val title: String, val subtitle: String, val deepLink: String)
