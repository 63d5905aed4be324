package app.test.model

/** A day's answer counts as the action DAO reads them (total, correct, incorrect, and the day). */
typealias ProgressRecord = ActionStatistic
