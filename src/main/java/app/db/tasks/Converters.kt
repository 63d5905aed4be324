package app.db.tasks

/**
 * A DAO's type-converter holder, made once per DAO for each converted column kind; the local
 * DAOs' converters themselves are the static ones on QuestionDao and LocaleParser.
 */
class Converters(val kind: Int)
