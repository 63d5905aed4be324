package app.inputmethod

import android.content.ClipDescription
import android.net.Uri

/** An input content (a picture a keyboard commits): its uri, description and link, and the permission request. */
interface f_2 {
    /** Requests the read permission of the content. */
    fun c()

    /** The content's link, if any. */
    fun d(): Uri?

    /** The platform's content info, if any. */
    fun h(): Any?

    /** The content's description. */
    fun g(): ClipDescription?

    /** The content's uri. */
    fun b(): Uri?
}
