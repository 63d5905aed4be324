package app.model

/** An achievement of a content set, under the name the achievement flows use. */
typealias Achievement = LocalAchievement
