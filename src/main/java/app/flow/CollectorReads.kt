package app.flow

import app.checkout.PurchaseResolver
import app.checkout.TypeQueryFactory
import app.content.query.ContentDao
import app.flow2.QuestionDao
import app.model.QueryType
import app.model.UserData

// The members that CodeFlowCollector reads under other names than their classes give them.

/** A content set's config and the product sold for it, by the set's code. */
suspend fun PurchaseResolver.load(code: String) = getTest(code)

/** The links of the info pages of [types], each time the user data changes. */
fun TypeQueryFactory.observe(vararg types: QueryType) = createQuery(*types)

/** Whether the admin unlock is offered: in admin mode. */
val UserData.showAdminUnlock: Boolean get() = adminMode

/** The content DAO the repository reads through. */
val QuestionDao.dao: ContentDao get() = database
