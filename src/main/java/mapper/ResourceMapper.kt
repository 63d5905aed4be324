package mapper

import android.content.Context

/** The app's resources, as the singleton component hands them to its entry points. */
class ResourceMapper(val context: Context)
