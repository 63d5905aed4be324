package annotations

/** Marks a class of the app's data model (app.model.LocalAchievement); it carries no behaviour. */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS)
annotation class DataModel
