/*
 * Builds the ordered list of onboarding pages as a cold flow that emits exactly once per
 * collection. Each collection reads the settings token, takes the first emission of the category
 * list for that token, and builds fixed pages plus optional ones. An optional page is added only
 * when its matching category exists, when the OS level allows it, or when the notifications
 * setting is on. The pages are then filtered by the notificationOnly flag.
 */
package app.checkout

import android.os.Build
import app.config.SettingsProxy.INSTANCE as SettingsProxy
import app.model.OnboardingAction
import app.model.OnboardingKind
import app.model.OnboardingPageData
import app.repository.CategoryRepository
import app.strings.AppStrings
import content.ConfigRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

fun onboardingItems(config: ConfigRepository, notificationOnly: Boolean): Flow<List<OnboardingPageData>> =
    flow {
        val token = SettingsProxy.delegate.getToken()
        // Only the first list emitted by the category flow is used, so later category updates do
        // not change pages from this collection.
        val list = (config.categoryRepository as CategoryRepository).getCategories(token).first()
        // The first category feeds the generic category page, and the codes "0" and "98" pick the
        // coach and favorite pages. A category missing from the list drops its page instead of
        // failing.
        val k = list.firstOrNull()
        val k1 = list.firstOrNull { it.category.code == "0" }
        val k3 = list.firstOrNull { it.category.code == "98" }
        val k4 = OnboardingPageData(
            code = "set",
            title = config.getString(AppStrings.core_data_onboarding_start_title),
            description = config.getString(AppStrings.core_data_onboarding_start_desc)
        )
        // The notification page is offered only from API 33 upward. On older devices with
        // notificationOnly set, the filter keeps nothing and an empty list is emitted.
        val k5 = if (Build.VERSION.SDK_INT >= 33) {
            OnboardingPageData(
                code = "notification",
                title = config.getString(AppStrings.core_data_onboarding_notification_title),
                description = config.getString(AppStrings.core_data_onboarding_notification_desc),
                secondActionType = OnboardingKind.NOTIFICATION
            )
        } else null
        val k6 = if (k != null) {
            // Category pages are keyed by "cat_" plus the category's imageUrl, so two picked
            // categories with the same imageUrl give pages with equal codes.
            OnboardingPageData(
                code = "cat_${k.category.imageUrl}",
                title = config.getString(AppStrings.core_data_onboarding_category_title),
                description = config.getString(AppStrings.core_data_onboarding_category_desc)
            )
        } else null

        val k7 = if (k1 != null) {
            OnboardingPageData(
                code = "cat_${k1.category.imageUrl}",
                title = config.getString(AppStrings.core_data_onboarding_coach_title),
                description = config.getString(AppStrings.core_data_onboarding_coach_desc)
            )
        } else null

        val k8 = OnboardingPageData(
            code = "statistic",
            title = config.getString(AppStrings.core_data_onboarding_statistic_title),
            description = config.getString(AppStrings.core_data_onboarding_statistic_desc)
        )

        val k9 = if (k3 != null) {
            OnboardingPageData(
                code = "cat_${k3.category.imageUrl}",
                title = config.getString(AppStrings.core_data_onboarding_favorite_title),
                description = config.getString(AppStrings.core_data_onboarding_favorite_desc)
            )
        } else null

        val k10 = OnboardingPageData(
            code = "support",
            title = config.getString(AppStrings.core_data_onboarding_support_title),
            description = config.getString(AppStrings.core_data_onboarding_support_desc)
        )

        // The voucher page depends on the notifications-enabled setting as read at collection
        // time.
        val k11 = if (SettingsProxy.delegate.isNotificationsEnabled) {
            OnboardingPageData(
                code = "voucher",
                title = config.getString(AppStrings.core_data_onboarding_voucher_title),
                description = config.getString(AppStrings.core_data_onboarding_voucher_desc)
            )
        } else null

        // Only the finish page carries the QUIT main action, and it always comes last.
        val finish = OnboardingPageData(
            code = "finish",
            title = config.getString(AppStrings.core_data_onboarding_finish_title),
            description = config.getString(AppStrings.core_data_onboarding_finish_desc),
            mainAction = OnboardingAction.QUIT
        )
        // listOfNotNull keeps the display order shown here and drops the absent optional pages.
        // For example, with no "98" category and notifications off, 7 pages remain on API 33 or
        // higher.
        val list1 = listOfNotNull(
            k4, k5, k6, k7, k8, k9, k10, k11, finish
        )
        // With notificationOnly set, only the notification page is kept.
        val list2 = ArrayList<OnboardingPageData>()
        for (page in list1) {
            // Pages are matched by secondActionType, and only the notification page sets it to
            // NOTIFICATION.
            if (!notificationOnly || page.secondActionType == OnboardingKind.NOTIFICATION) {
                list2.add(page)
            }
        }
        emit(list2)
    }
