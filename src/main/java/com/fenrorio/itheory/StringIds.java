/*
 * Holds static int identifiers, one per named string entry. The fields are public and not final,
 * so assigning one changes the value every later reader sees.
 */
package com.fenrorio.itheory;

public abstract class StringIds {
    public static int app_name = 2131820572;
    public static int com_google_firebase_crashlytics_mapping_file_id = 2131820582;
    public static int default_web_client_id = 2131820912;
    public static int facebook_app_id = 2131820966;
    public static int facebook_client_token = 2131820967;
    public static int firebase_database_url = 2131820972;
    public static int gcm_defaultSenderId = 2131820973;
    public static int google_api_key = 2131820974;
    public static int google_app_id = 2131820975;
    public static int google_crash_reporting_api_key = 2131820976;
    public static int google_storage_bucket = 2131820977;
    public static int project_id = 2131821046;
}
