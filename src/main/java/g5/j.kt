package g5

import coil.decode.ExifOrientationPolicy

/**
 * Coil's image loader options: [a] adds the last-modified time to the file cache key, [b] observes
 * the network, [c] respects cache headers, [d] caps parallel bitmap decodes, [e] is the EXIF policy.
 * The defaults are Coil's.
 */
class j(
    @JvmField val a: Boolean = true,
    @JvmField val b: Boolean = true,
    @JvmField val c: Boolean = true,
    @JvmField val d: Int = 4,
    @JvmField val e: ExifOrientationPolicy = ExifOrientationPolicy.RESPECT_PERFORMANCE,
)
