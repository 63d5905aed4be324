package app.achievements2

data class AchievementGroup(
  val total: Int = 0,
  val percent: Float = 0f,
  val testAchievements: List<MilestoneGroup> = listOf(),
  val learnAchievements: List<MilestoneGroup> = listOf(),
  val scores: List<Result> = listOf(),
  val allAchievements: List<MilestoneGroup> = testAchievements + learnAchievements
)

/** The achievements of a group: the stored achievement model under the name the group uses. */
typealias MilestoneGroup = app.model.LocalAchievement
