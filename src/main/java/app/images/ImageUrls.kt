package app.images

import app.media.MediaUrls
import app.model.QuestionHl

/**
 * The address of the question's picture in the app's assets: empty without a picture, as where its
 * image column names its video or document (MediaUrls.videoImageUrl).
 */
fun QuestionHl.imageUrl(): String = MediaUrls.videoImageUrl(this)
