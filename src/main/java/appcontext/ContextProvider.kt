package appcontext

import android.content.Context

/** The application context, as the singleton component hands it to its entry points. */
class ContextProvider(val context: Context)
