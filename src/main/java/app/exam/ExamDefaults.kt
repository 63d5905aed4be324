package app.exam

/** The defaults an optional value is read against (see app.consumer.OptionalConsumer). */
interface ExamDefaults
