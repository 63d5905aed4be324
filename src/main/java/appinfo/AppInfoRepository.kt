package appinfo

/** The app info provider under the name the settings link collector reads it by. */
typealias AppInfoRepository = app.flow2.AppInfoProvider
