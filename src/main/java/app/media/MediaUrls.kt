package app.media

import app.content.query.AppUtils
import app.model.CategoryHl
import app.model.QuestionHl

/** The asset addresses of a question card's pictures. */
object MediaUrls {
    /** The category's picture (AppUtils.normalizeAssetUrl); empty when it has none. */
    @JvmStatic
    fun categoryImageUrl(category: CategoryHl): String = AppUtils.normalizeAssetUrl(category)

    /** The still shown for a question's video: the question's picture (AppUtils.buildAssetUrl); empty when it has none. */
    @JvmStatic
    fun videoImageUrl(question: QuestionHl): String = AppUtils.buildAssetUrl(question)
}
