package app.data

/** The app's info source, under the name the settings info dialog's view model takes it by. */
typealias AppInfoRepository = app.flow2.AppInfoProvider
