package app.model

/** An achievement of a content set, under the name the statistics use. */
typealias AchievementItem = LocalAchievement
