/*
 * Converts request data into another form, chosen by the constructor's kind, and returns null when
 * the data does not fit that kind. Each branch casts data to the type it expects, so data of
 * another type throws ClassCastException.
 */
package app.fetch.mapping

import android.content.ContentResolver.SCHEME_ANDROID_RESOURCE
import android.content.res.Resources
import android.net.Uri
import app.collections.CollectionUtils
import app.net.ResourceLink
import app.request.RequestOptions
import app.text.StringUtils
import app.util.isAndroidAsset
import java.io.File
import java.nio.ByteBuffer

class UriMapper(val kind: Int) {

    fun convert(data: Any, args: RequestOptions): Any? {
        return when (kind) {
            0 -> ByteBuffer.wrap(data as ByteArray)
            1 -> {
                data as Uri
                // Asset URIs give null; otherwise only an absolute path with scheme file or none,
                // and at least one segment, becomes a File.
                if (data.isAndroidAsset) null
                else if (data.scheme.let { it == null || it == "file" }
                    && StringUtils.startsWith(data.path ?: "", '/')
                    && CollectionUtils.firstOrNull(data.pathSegments) != null) {
                    if (data.scheme == "file") data.path?.let { File(it) } else File(data.toString())
                } else null
            }
            2 -> (data as ResourceLink).resource
            3 -> {
                val resourceId = (data as Number).toInt()
                val context = args.context
                try {
                    context.resources.getResourceEntryName(resourceId)
                } catch (_: Resources.NotFoundException) {
                    null
                }?.let { Uri.parse("$SCHEME_ANDROID_RESOURCE://${context.packageName}/$resourceId") }
            }
            4 -> {
                data as Uri
                if (data.scheme != SCHEME_ANDROID_RESOURCE) null
                else if (data.authority.let { it == null || StringUtils.isBlank(it) } || data.pathSegments.size != 2) null
                else {
                    val authority = data.authority ?: ""
                    val resources = args.context.packageManager.getResourcesForApplication(authority)
                    val resId = resources.getIdentifier(data.pathSegments[1], data.pathSegments[0], authority)
                    check(resId != 0) { "Invalid android.resource URI: $data" }
                    Uri.parse("$SCHEME_ANDROID_RESOURCE://$authority/$resId")
                }
            }
            else -> Uri.parse(data as String)
        }
    }
}
