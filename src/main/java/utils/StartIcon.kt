package utils

import androidx.compose.ui.graphics.vector.ImageVector
import app.content.query.AppUtils
import app.model.CategoryHl

/** The start button's icon of a category's card (the same for every category). */
fun getStartIcon(category: CategoryHl): ImageVector = AppUtils.getStartIcon()
