package app.wrapper

/** The stream configuration map's wrapper from API 23, the same wrapper as below it. */
typealias ConfigImpl = ObjectWrapper
