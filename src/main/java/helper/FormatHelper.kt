package helper

/** The notification scheduler under the name the singleton graph builds it by (provider 14). */
typealias FormatHelper = app.scheduler.NotificationScheduler
