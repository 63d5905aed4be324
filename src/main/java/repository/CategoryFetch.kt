package repository

import app.content.query.ContentDao
import app.model.CategoryHl
import kotlinx.coroutines.flow.first

/**
 * The categories a test generator draws from: every category with questions in config (each
 * " OR " part of it), with its names, read once from the content database.
 */
suspend fun fetchCategories(contentDao: ContentDao, config: String): List<CategoryHl> =
    contentDao.findCategoriesByConfig(config, null, emptyList()).first()
