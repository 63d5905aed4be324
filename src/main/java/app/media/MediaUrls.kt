package app.media

import app.content.query.AppUtils
import app.model.CategoryHl
import app.model.QuestionHl
import app.player.ui.mediaPath

/** The asset addresses of a question card's pictures. */
object MediaUrls {
    /** The category's picture (AppUtils.normalizeAssetUrl); empty when it has none. */
    @JvmStatic
    fun categoryImageUrl(category: CategoryHl): String = AppUtils.normalizeAssetUrl(category)

    /**
     * The still shown for a question's video: the question's picture (AppUtils.buildAssetUrl); empty when it has none,
     * also when its image column names its media file (a video or document, which the card plays or opens instead).
     */
    @JvmStatic
    fun videoImageUrl(question: QuestionHl): String =
        if (question.question.mediaPath != null) "" else AppUtils.buildAssetUrl(question)
}
