/*
 * Builds a fixed list of six optional banners and emits it once into a flow collector. Each slot
 * is filled through the config provider's createBanner only when its SettingsProxy flag, or a
 * locale or unit check, holds. A disabled banner leaves null at its index instead of shrinking the
 * list, so positions stay fixed. The class is itself a suspend function over a FlowCollector, so
 * invoking it runs loadBanners as the flow block.
 */
package app.checkout

import app.config.SettingsProxy.INSTANCE as SettingsProxy
import app.config.UnitType
import app.content.query.AppUtils
import app.model.BannerItem
import app.strings.AppStrings
import deeplink.DeepLinkTarget as BannerTarget
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector
import java.util.Locale

class BannerLoader(private val bannerFactory: app.room.ConfigProvider) : suspend (FlowCollector<Any?>) -> Unit {
    /** As the flow block is built: the banner maker and the continuation (unused). */
    constructor(bannerFactory: app.room.ConfigProvider, completion: kotlin.coroutines.Continuation<*>?) : this(bannerFactory)

    /** The flow block: emits the banners into the flow's collector. */
    override suspend fun invoke(collector: FlowCollector<Any?>) = loadBanners(collector)

    /**
     * Checks each slot in turn and suspends only for the emit and the slot 4 config read.
     */
    suspend fun loadBanners(collector: FlowCollector<List<BannerItem?>>) {
        val banners = arrayOfNulls<BannerItem>(6)
        // Both conditions are needed because sessionId is force-unwrapped below as the deep link's
        // package name.
        val item = SettingsProxy.loaded && SettingsProxy.sessionId != null
        banners[0] = if (item) bannerFactory.createBanner(
            "noads",
            AppStrings.core_data_banner_title_noads,
            AppStrings.core_data_banner_desc_noads,
            AppUtils.buildDeepLink(
                BannerTarget.PLAY_STORE, "packagename" to SettingsProxy.sessionId!!
            )
        ) else null
        val item1 = SettingsProxy.synced
        banners[1] = if (item1) bannerFactory.createBanner(
            "teacher",
            AppStrings.core_data_banner_title_teacher,
            AppStrings.core_data_banner_desc_teacher,
            AppUtils.buildDeepLink(BannerTarget.TEACHER)
        ) else null
        val item2 = SettingsProxy.autoRefresh
        // The banner id carries the lowercased default-locale language, so a German locale gives
        // "contest_de".
        banners[2] = if (item2) bannerFactory.createBanner(
            "contest_${Locale.getDefault().language.lowercase()}",
            AppStrings.core_data_banner_title_contest,
            AppStrings.core_data_banner_desc_contest,
            AppUtils.buildDeepLink(BannerTarget.DIALOG, "type" to "CONTEST")
        ) else null
        val item3 = SettingsProxy.tracking
        banners[3] = if (item3) bannerFactory.createBanner(
            "languages",
            AppStrings.core_data_banner_title_languages,
            AppStrings.core_data_banner_desc_langauges,
            AppUtils.buildDeepLink(BannerTarget.SETTINGS)
        ) else null
        val item4 = SettingsProxy.enabled
        // Slot 4 is shown only when enabled is true and config element 108 reads false. The read
        // runs on Dispatchers.IO, and the short-circuit && skips it entirely when enabled is
        // false.
        banners[4] = if (item4 && !withContext(
                Dispatchers.IO
            ) { bannerFactory.configStore.getElement(108) }
        ) bannerFactory.createBanner(
            "autotheorie_${Locale.getDefault().language.lowercase()}",
            AppStrings.core_data_banner_title_autotheorie,
            AppStrings.core_data_banner_desc_autotheorie,
            AppUtils.buildDeepLink(BannerTarget.PLAY_STORE, "packagename" to "com.example.drivingtest")
        ) else null
        // Slot 5 requires the TRUCK unit and a German or French locale; a French locale gives the
        // id "adr_fr".
        val item5 = SettingsProxy.unit == UnitType.TRUCK && Locale.getDefault().language.lowercase()
            .let { it == "de" || it == "fr" }
        banners[5] = if (item5) bannerFactory.createBanner(
            "adr_${Locale.getDefault().language.lowercase()}",
            AppStrings.core_data_banner_title_danger,
            AppStrings.core_data_banner_desc_danger,
            AppUtils.buildDeepLink(
                BannerTarget.PLAY_STORE, "packagename" to "com.example.cargoapp"
            )
        ) else null
        // Emits all six entries, nulls included, so collectors can index slots directly.
        collector.emit(banners.toList())
    }
}
