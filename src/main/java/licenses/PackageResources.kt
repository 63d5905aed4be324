package licenses

import android.content.res.Resources

/** The resources of the package whose licences are shown. */
class PackageResources(@JvmField val resources: Resources, @JvmField val kind: Int, @JvmField val packageName: String)
