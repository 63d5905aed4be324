package app.util

/** The app's log (logging.AppLog). */
typealias AppLogger = logging.AppLog
