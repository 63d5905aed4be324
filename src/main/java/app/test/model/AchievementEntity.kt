package app.test.model

/** The stored achievement row (table achievements), under the name the achievement save maps to. */
typealias AchievementEntity = LocalAchievement
