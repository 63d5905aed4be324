package app.dialog

import app.checkout.LinksSource
import app.data.AppInfoRepository
import app.model.AppInfo
import app.model.DialogLinkType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The app's info (version, database, language), built again whenever the user data changes. */
val AppInfoRepository.appInfo: Flow<AppInfo>
    get() = userDataRepository.flow.map { buildInfo(it) }

/** The info links of the given [types], as the settings' link query gives them. */
@Suppress("UNCHECKED_CAST")
fun LinksSource.getDialogLinks(vararg types: DialogLinkType): Flow<List<PrefScreenDialog>> =
    createQuery(*types) as Flow<List<PrefScreenDialog>>
