package app.license

import app.checkout.TypeQueryFactory
import app.model.ContentType
import app.model.DialogLinks
import kotlinx.coroutines.flow.Flow

/** The settings' info links of the given types (TypeQueryFactory.createQuery). */
@Suppress("UNCHECKED_CAST")
fun TypeQueryFactory.getContent(vararg types: ContentType): Flow<List<DialogLinks>> =
    createQuery(*types) as Flow<List<DialogLinks>>
