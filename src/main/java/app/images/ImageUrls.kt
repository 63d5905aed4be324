package app.images

import app.content.query.AppUtils
import app.model.QuestionHl

/** The address of the question's picture in the app's assets (empty without a picture). */
fun QuestionHl.imageUrl(): String = AppUtils.buildAssetUrl(this)
