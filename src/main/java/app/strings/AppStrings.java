/*
 * Maps readable names to int string ids for the app's screens: app info, learning, tests,
 * onboarding, statistics, practice, achievements, settings, banners, billing, rating, contest,
 * vouchers, sync and search. The class is abstract and holds only static fields, so it is read as
 * AppStrings.name and never instantiated. Almost every value is a literal written here; five
 * fields instead read R.string and take R's value when AppStrings is first initialized. The fields
 * are not final, so they are not compile-time constants: callers read the current value at run
 * time and cannot use them as switch case labels.
 */
package app.strings;

public abstract class AppStrings
{
    /**
     * App info links and actions. The number after each = is the only link to a string, because
     * the field name plays no part at run time: renaming a literal field keeps its id, while
     * changing the number changes what is looked up.
     */
    public static int core_data_app_info_feedback = 2131820651;

    public static int core_data_app_info_faq = 2131820650;

    public static int core_data_app_info_agb = 2131820648;

    public static int core_data_app_info_privacy = 2131820653;

    public static int core_data_app_info_impressum = 2131820652;

    public static int core_data_app_info_delete = 2131820649;

    public static int core_data_app_info_admin_unlock = 2131820647;

    /**
     * Shared back, close and not-connected texts; not_connected has a short form plus separate
     * title and msg ids.
     */
    public static int core_data_ui_back = 2131820888;

    public static int core_data_close = 2131820681;

    public static int core_data_not_connected = 2131820727;

    public static int core_data_not_connected_title = 2131820729;

    public static int core_data_not_connected_msg = 2131820728;

    public static int core_data_toolbar_login = 2131820887;

    /**
     * License error screen: title, subtitle and msg are separate ids, followed by a close button
     * label.
     */
    public static int core_data_license_error_title = 2131820726;

    public static int core_data_license_error_subtitle = 2131820725;

    public static int core_data_license_error_msg = 2131820724;

    public static int core_data_license_btn_close = 2131820723;

    /**
     * Learning screen texts; the category subtitle has a default form plus repetition, learncoach
     * and favorites variants, each with its own id.
     */
    public static int core_data_learn_title = 2131820722;

    public static int core_data_learn_start_btn = 2131820721;

    public static int core_data_learn_group_special = 2131820720;

    public static int core_data_learn_card_completd = 2131820714;

    public static int core_data_learn_category_subtitle = 2131820718;

    public static int core_data_learn_category_subtitle_default = 2131820719;

    public static int core_data_learn_category_repetition_subtitle = 2131820717;

    public static int core_data_learn_category_learncoach_subtitle = 2131820716;

    public static int core_data_learn_category_favorites_subtitle = 2131820715;

    /**
     * Test card labels for question, time, score, pts and epts, then the bad, good, paused, failed
     * and perfect outcomes.
     */
    public static int core_data_test_title = 2131820883;

    public static int core_data_test_card_question = 2131820864;

    public static int core_data_test_card_time = 2131820866;

    public static int core_data_test_card_score = 2131820865;

    public static int core_data_test_card_pts = 2131820863;

    public static int core_data_test_card_epts = 2131820858;

    public static int core_data_test_card_bad = 2131820857;

    public static int core_data_test_card_good = 2131820860;

    public static int core_data_test_card_paused = 2131820861;

    public static int core_data_test_card_failed = 2131820859;

    public static int core_data_test_card_perfect = 2131820862;

    public static int core_data_test_new_btn = 2131820877;

    public static int core_data_test_delete_btn = 2131820867;

    public static int core_data_test_header_started_title = 2131820875;

    /**
     * One id for each of the four test states: created, started, finished and paused.
     */
    public static int core_data_test_state_created = 2131820879;

    public static int core_data_test_state_started = 2131820882;

    public static int core_data_test_state_finished = 2131820880;

    public static int core_data_test_state_paused = 2131820881;

    public static int core_data_test_header_completed_title = 2131820874;

    public static int core_data_test_treshold_goal = 2131820884;

    public static int core_data_test_left_time = 2131820876;

    public static int core_data_test_no_available = 2131820878;

    /**
     * Test dialogs as title, subtitle and msg triples, delete first and then timeup.
     */
    public static int core_data_test_dialog_delete_title = 2131820870;

    public static int core_data_test_dialog_delete_subtitle = 2131820869;

    public static int core_data_test_dialog_delete_msg = 2131820868;

    public static int core_data_test_dialog_timeup_title = 2131820873;

    public static int core_data_test_dialog_timeup_subtitle = 2131820872;

    public static int core_data_test_dialog_timeup_msg = 2131820871;

    /**
     * Category answer filters (correct, incorrect, their multiple forms, unanswered and all),
     * followed by the no-selection and reset texts.
     */
    public static int core_data_category_menu_correct = 2131820675;

    public static int core_data_category_menu_incorrect = 2131820676;

    public static int core_data_category_menu_multiple_correct = 2131820677;

    public static int core_data_category_menu_multiple_incorrect = 2131820678;

    public static int core_data_category_menu_unanswered = 2131820679;

    public static int core_data_category_menu_all = 2131820674;

    public static int core_data_category_no_selection = 2131820680;

    public static int core_data_category_detail_reset = 2131820673;

    /**
     * Onboarding page count, then title and desc pairs for start, category, notification (with an
     * extra btn), coach, favorite, statistic, support, voucher and finish.
     */
    public static int core_data_onboarding_page_count = 2131820742;

    public static int core_data_onboarding_start_title = 2131820744;

    public static int core_data_onboarding_start_desc = 2131820743;

    public static int core_data_onboarding_category_title = 2131820732;

    public static int core_data_onboarding_category_desc = 2131820731;

    public static int core_data_onboarding_notification_title = 2131820741;

    public static int core_data_onboarding_notification_desc = 2131820740;

    public static int core_data_onboarding_notification_btn = 2131820739;

    public static int core_data_onboarding_coach_title = 2131820734;

    public static int core_data_onboarding_coach_desc = 2131820733;

    public static int core_data_onboarding_favorite_title = 2131820736;

    public static int core_data_onboarding_favorite_desc = 2131820735;

    public static int core_data_onboarding_statistic_title = 2131820746;

    public static int core_data_onboarding_statistic_desc = 2131820745;

    public static int core_data_onboarding_support_title = 2131820748;

    public static int core_data_onboarding_support_desc = 2131820747;

    public static int core_data_onboarding_voucher_title = 2131820750;

    public static int core_data_onboarding_voucher_desc = 2131820749;

    public static int core_data_onboarding_finish_title = 2131820738;

    public static int core_data_onboarding_finish_desc = 2131820737;

    public static int core_data_onboarding_btn_main_finish = 2131820730;

    /**
     * Statistic screen scopes for day, week, month, year and rank, then counters, trophies, exam
     * countdown, goal buttons, calendar, learn report menu and rank title.
     */
    public static int core_data_statistic_title = 2131820848;

    public static int core_data_statistic_scope_day = 2131820842;

    public static int core_data_statistic_scope_week = 2131820845;

    public static int core_data_statistic_scope_month = 2131820843;

    public static int core_data_statistic_scope_year = 2131820846;

    public static int core_data_statistic_scope_rank = 2131820844;

    public static int core_data_statistic_correct = 2131820834;

    public static int core_data_statistic_questions = 2131820840;

    public static int core_data_statistic_trophies = 2131820849;

    public static int core_data_statistic_score_test = 2131820847;

    public static int core_data_statistic_trophy_test = 2131820851;

    public static int core_data_statistic_trophy_learn = 2131820850;

    public static int core_data_statistic_days_until_exam = 2131820835;

    public static int core_data_statistic_goal_btn = 2131820836;

    public static int core_data_statistic_goal_change_btn = 2131820837;

    public static int core_data_statistic_learn_calendar = 2131820838;

    public static int core_data_statistic_menu_learnreport = 2131820839;

    public static int core_data_statistic_rank_title = 2131820841;

    /**
     * Practice menu and buttons, answer feedback, and reference texts for note, install and open.
     */
    public static int core_data_practice_menu_favorite = 2131820757;

    public static int core_data_practice_btn_main_prev = 2131820756;

    public static int core_data_practice_btn_main_next = 2131820755;

    public static int core_data_practice_btn_main_check = 2131820753;

    public static int core_data_practice_btn_main_finish = 2131820754;

    public static int core_data_practice_answer_correct = 2131820751;

    public static int core_data_practice_answer_incorrect = 2131820752;

    public static int core_data_practice_reference_note = 2131820759;

    public static int core_data_practice_reference_install = 2131820758;

    public static int core_data_practice_reference_open = 2131820760;

    /**
     * Practice titles for correct, incorrect, their multiple forms, learn, bookmark, mail, test,
     * test question, and error with its close text.
     */
    public static int core_data_practice_title_correct = 2131820763;

    public static int core_data_practice_title_incorrect = 2131820766;

    public static int core_data_practice_title_multiple_correct = 2131820769;

    public static int core_data_practice_title_multiple_incorrect = 2131820770;

    public static int core_data_practice_title_learn = 2131820767;

    public static int core_data_practice_title_bookmark = 2131820762;

    public static int core_data_practice_title_mail = 2131820768;

    public static int core_data_practice_title_test = 2131820771;

    public static int core_data_practice_title_test_question = 2131820772;

    public static int core_data_practice_title_error = 2131820764;

    public static int core_data_practice_title_error_close = 2131820765;

    public static int core_data_practice_submit_question = 2131820761;

    /**
     * Practice help dialog title and msg, then four legend entries that cross correct/incorrect
     * with selected/notselected.
     */
    public static int core_data_dialog_practice_help_title = 2131820692;

    public static int core_data_dialog_practice_help_msg = 2131820691;

    public static int core_data_dialog_practice_help_correct_notselected = 2131820687;

    public static int core_data_dialog_practice_help_incorrect_notselected = 2131820689;

    public static int core_data_dialog_practice_help_correct_selected = 2131820688;

    public static int core_data_dialog_practice_help_incorrect_selected = 2131820690;

    /**
     * Achievements come as eleven title_ and subtitle_ pairs with matching suffixes.
     */
    public static int core_data_dialog_achievement_title = 2131820686;

    public static int core_data_achievement_title_correct_answered_in_row_5 = 2131820640;

    public static int core_data_achievement_title_correct_answered_in_row_10 = 2131820638;

    public static int core_data_achievement_title_correct_answered_in_row_25 = 2131820639;

    public static int core_data_achievement_title_correct_answered_50 = 2131820637;

    public static int core_data_achievement_title_correct_answered_250 = 2131820636;

    public static int core_data_achievement_title_test_without_error = 2131820646;

    public static int core_data_achievement_title_test_within_10_minutes = 2131820645;

    public static int core_data_achievement_title_test_3_without_error = 2131820643;

    public static int core_data_achievement_title_test_5_in_row_without_error = 2131820644;

    public static int core_data_achievement_title_test_3_in_row_completed = 2131820641;

    public static int core_data_achievement_title_test_3_with_more_that_95_percent = 2131820642;

    /**
     * Subtitles in the same order as the titles above.
     */
    public static int core_data_achievement_subtitle_correct_answered_in_row_5 = 2131820629;

    public static int core_data_achievement_subtitle_correct_answered_in_row_10 = 2131820627;

    public static int core_data_achievement_subtitle_correct_answered_in_row_25 = 2131820628;

    public static int core_data_achievement_subtitle_correct_answered_50 = 2131820626;

    public static int core_data_achievement_subtitle_correct_answered_250 = 2131820625;

    public static int core_data_achievement_subtitle_test_without_error = 2131820635;

    public static int core_data_achievement_subtitle_test_within_10_minutes = 2131820634;

    public static int core_data_achievement_subtitle_test_3_without_error = 2131820632;

    public static int core_data_achievement_subtitle_test_5_in_row_without_error = 2131820633;

    public static int core_data_achievement_subtitle_test_3_in_row_completed = 2131820630;

    public static int core_data_achievement_subtitle_test_3_with_more_that_95_percent = 2131820631;

    /**
     * Settings screen title, loading text, top app bar icon descriptions, section titles and
     * subtitles for languages, subscription, licenses and impressum.
     */
    public static int core_data_settings_title = 2131820823;

    public static int core_data_settings_loading = 2131820817;

    public static int core_data_settings_top_app_bar_navigation_icon_description = 2131820828;

    public static int core_data_settings_top_app_bar_action_icon_description = 2131820827;

    public static int core_data_settings_title_theme = 2131820826;

    public static int core_data_settings_theme = 2131820822;

    public static int core_data_settings_title_app = 2131820824;

    public static int core_data_settings_title_info = 2131820825;

    public static int core_data_settings_subtitle_languages = 2131820820;

    public static int core_data_settings_subtitle_additionallanguages = 2131820819;

    public static int core_data_settings_feedback = 2131820800;

    public static int core_data_settings_subtitle_abonement = 2131820818;

    public static int core_data_settings_licenses = 2131820816;

    public static int core_data_settings_impressum = 2131820801;

    /**
     * Settings info entries, including database version, question count and size.
     */
    public static int core_data_settings_info_rating = 2131820810;

    public static int core_data_settings_info_share = 2131820811;

    public static int core_data_settings_info_title = 2131820812;

    public static int core_data_settings_info_version = 2131820815;

    public static int core_data_settings_info_updatetime = 2131820814;

    public static int core_data_settings_info_language = 2131820809;

    public static int core_data_settings_info_database = 2131820805;

    public static int core_data_settings_info_db_version = 2131820808;

    public static int core_data_settings_info_db_questions = 2131820806;

    public static int core_data_settings_info_db_size = 2131820807;

    public static int core_data_settings_info_type = 2131820813;

    public static int core_data_settings_info_admin_access = 2131820803;

    /** The settings info dialog's confirm button and admin mode label. */
    public static int core_data_button_confirm = R.string.core_data_button_confirm;

    /**
     * Like the field above, this takes R.string's value when the class initializes instead of
     * holding a literal.
     */
    public static int core_strings_admin = R.string.core_strings_admin;

    /**
     * After the two R.string fields, the admin labels go back to literals.
     */
    public static int core_data_settings_info_admin_enabled = 2131820804;

    public static int core_data_settings_info_admin = 2131820802;

    /**
     * User delete, test share and dialog dismiss texts.
     */
    public static int core_data_settings_user_delete = 2131820829;

    public static int core_data_settings_test_share = 2131820821;

    public static int core_data_settings_dismiss_dialog_button_text = 2131820794;

    /**
     * Brand choices: android, default and guidelines.
     */
    public static int core_data_settings_brand_android = 2131820787;

    public static int core_data_settings_brand_default = 2131820788;

    public static int core_data_settings_brand_guidelines = 2131820789;

    /**
     * Dark mode preference and its three choices: system default, light and dark.
     */
    public static int core_data_settings_dark_mode_preference = 2131820793;

    public static int core_data_settings_dark_mode_config_system_default = 2131820792;

    public static int core_data_settings_dark_mode_config_light = 2131820791;

    public static int core_data_settings_dark_mode_config_dark = 2131820790;

    /**
     * Dynamic color preference with yes and no choices.
     */
    public static int core_data_settings_dynamic_color_preference = 2131820796;

    public static int core_data_settings_dynamic_color_yes = 2131820797;

    public static int core_data_settings_dynamic_color_no = 2131820795;

    /**
     * Feature config empty header and loading text.
     */
    public static int core_data_settings_feature_config_empty_header = 2131820798;

    public static int core_data_settings_feature_config_loading = 2131820799;

    /**
     * Category set states not_purchases, selected and available, plus the active list item marker.
     */
    public static int core_data_set_category_not_purchases = 2131820784;

    public static int core_data_set_category_selected = 2131820785;

    public static int core_data_set_category_available = 2131820783;

    public static int core_data_set_list_item_active = 2131820786;

    /**
     * App shortcuts, each with a short and a long label, for new test and learn coach.
     */
    public static int core_data_shortcut_newtest_short = 2131820833;

    public static int core_data_shortcut_newtest_long = 2131820832;

    public static int core_data_shortcut_learncoach_short = 2131820831;

    public static int core_data_shortcut_learncoach_long = 2131820830;

    /**
     * App update prompt title and desc.
     */
    public static int core_data_appupdate_title = 2131820655;

    public static int core_data_appupdate_desc = 2131820654;

    /**
     * Banners as title and desc pairs: noads, danger, languages, autotheorie, teacher and contest.
     */
    public static int core_data_banner_title_noads = 2131820666;

    public static int core_data_banner_desc_noads = 2131820660;

    public static int core_data_banner_title_danger = 2131820664;

    public static int core_data_banner_desc_danger = 2131820658;

    public static int core_data_banner_title_languages = 2131820665;

    public static int core_data_banner_desc_langauges = 2131820659;

    public static int core_data_banner_title_autotheorie = 2131820662;

    public static int core_data_banner_desc_autotheorie = 2131820656;

    public static int core_data_banner_title_teacher = 2131820667;

    public static int core_data_banner_desc_teacher = 2131820661;

    public static int core_data_banner_title_contest = 2131820663;

    public static int core_data_banner_desc_contest = 2131820657;

    /**
     * Billing purchase button, disclaimer, subtitle, and error title with its msg.
     */
    public static int core_data_billing_btn_purchase = 2131820668;

    public static int core_data_billing_disclaier = 2131820669;

    public static int core_data_billing_subtitle = 2131820670;

    public static int core_data_billing_title_error = 2131820671;

    public static int core_data_billing_title_error_msg = 2131820672;

    /**
     * Referrer and toast messages, then the rating dialog's title, msg, ok and cancel.
     */
    public static int core_data_referrer_not_installed = 2131820781;

    public static int core_data_toast_rating_thanks = 2131820886;

    public static int core_data_toast_no_play_store = 2131820885;

    public static int core_data_rating_dialog_title = 2131820780;

    public static int core_data_rating_dialog_msg = 2131820778;

    public static int core_data_rating_dialog_ok = 2131820779;

    public static int core_data_rating_dialog_cancel = 2131820777;

    /**
     * Contest title, mail hint, desc and mail set text, followed by the teacher title and hint.
     */
    public static int core_data_contest_title = 2131820685;

    public static int core_data_contest_mail_hint = 2131820683;

    public static int core_data_contest_desc = 2131820682;

    public static int core_data_contest_mail_set = 2131820684;

    public static int core_data_teacher_title = 2131820856;

    public static int core_data_teacher_hint = 2131820855;

    /**
     * Feature alerts: three titles, then messages, with lastaction variants suffixed 1, 3, 7, 14
     * and 28.
     */
    public static int core_data_feature_alert_title_lastaction = 2131820701;

    public static int core_data_feature_alert_title_goodluck = 2131820700;

    public static int core_data_feature_alert_title_weekuntilexam = 2131820702;

    public static int core_data_feature_alert_msg_goodluck = 2131820693;

    public static int core_data_feature_alert_msg_lastaction_1 = 2131820694;

    public static int core_data_feature_alert_msg_lastaction_3 = 2131820697;

    public static int core_data_feature_alert_msg_lastaction_7 = 2131820698;

    public static int core_data_feature_alert_msg_lastaction_14 = 2131820695;

    public static int core_data_feature_alert_msg_lastaction_28 = 2131820696;

    public static int core_data_feature_alert_msg_weekuntilexam = 2131820699;

    /**
     * Purchase time, locked and unlocked overlays, and the unlock button.
     */
    public static int core_data_purchase_time = 2131820776;

    public static int core_data_purchase_overlay_locked = 2131820774;

    public static int core_data_purchase_overlay_unlocked = 2131820775;

    public static int core_data_purchase_btn_unlock = 2131820773;

    /**
     * Voucher screen text fields, scan and redeem buttons with a loading label, the success set,
     * then errors for invalid, expired, redeemed, group and unkown.
     */
    public static int core_data_voucher_txt_title = 2131820904;

    public static int core_data_voucher_txt_subtitle = 2131820903;

    public static int core_data_voucher_txt_desc = 2131820900;

    public static int core_data_voucher_txt_email = 2131820901;

    public static int core_data_voucher_txt_password = 2131820902;

    public static int core_data_voucher_btn_scan = 2131820891;

    public static int core_data_voucher_btn_redeem = 2131820890;

    public static int core_data_voucher_btn_loading = 2131820889;

    public static int core_data_voucher_sucess_title = 2131820899;

    public static int core_data_voucher_sucess_subtitle = 2131820898;

    public static int core_data_voucher_sucess_desc = 2131820897;

    public static int core_data_voucher_error_invalid = 2131820894;

    public static int core_data_voucher_error_expired = 2131820892;

    public static int core_data_voucher_error_redeemed = 2131820895;

    public static int core_data_voucher_error_group = 2131820893;

    public static int core_data_voucher_error_unkown = 2131820896;

    /**
     * Sync worker notification title, channel name and channel description.
     */
    public static int core_data_sync_work_notification_title = 2131820854;

    public static int core_data_sync_work_notification_channel_name = 2131820853;

    public static int core_data_sync_work_notification_channel_description = 2131820852;

    /**
     * Search texts: title, hint, not-ready state, topics, updates, recent searches, back,
     * clear-content descriptions and empty-result hints.
     */
    public static int core_data_feature_search_title = 2131820709;

    public static int core_data_feature_search_hint = 2131820705;

    public static int core_data_feature_search_not_ready = 2131820706;

    public static int core_data_feature_search_topics = 2131820711;

    public static int core_data_feature_search_updates = 2131820713;

    public static int core_data_feature_search_recent_searches = 2131820707;

    public static int core_data_search_back = 2131820782;

    public static int core_data_feature_search_clear_search_text_content_desc = 2131820704;

    public static int core_data_feature_search_clear_recent_searches_content_desc = 2131820703;

    public static int core_data_feature_search_try_another_search = 2131820712;

    public static int core_data_feature_search_to_browse_topics = 2131820710;

    public static int core_data_feature_search_result_not_found = 2131820708;

    /** The contest dialog's field label and buttons. */
    public static int ui_contest_enter_mail = R.string.ui_contest_enter_mail;

    /**
     * Read from R.string at class initialization, like the field above.
     */
    public static int ui_shared_contest_btn_send = R.string.ui_shared_contest_btn_send;

    /**
     * The last of the five R.string-backed fields; every other field in the class is a literal.
     */
    public static int core_ui_dialog_btn_cancel = R.string.core_ui_dialog_btn_cancel;
}
