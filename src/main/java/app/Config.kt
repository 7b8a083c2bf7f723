package app

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey

/**
 * Data store keys of the "settings" store (SettingsViewModel); every value is stored as a string.
 */
object Config {
    val AD_NETWORKS: Preferences.Key<String> = stringPreferencesKey("ad_networks")
    val AD_SYNC: Preferences.Key<String> = stringPreferencesKey("ad_sync")
    val AD_TEST: Preferences.Key<String> = stringPreferencesKey("ad_test")
    val DECIMAL_PLACES: Preferences.Key<String> = stringPreferencesKey("decimal_places")
    val FAVORITE_CALCULATOR: Preferences.Key<String> = stringPreferencesKey("favorite_calculator")
    val KEEP_RECORD: Preferences.Key<String> = stringPreferencesKey("keep_record")
    val KEEP_SCREEN_ON: Preferences.Key<String> = stringPreferencesKey("keep_screen_on")
    val LAST_USED_CALCULATOR: Preferences.Key<String> = stringPreferencesKey("last_used_calculator")
    val OPEN_DRAWER: Preferences.Key<String> = stringPreferencesKey("open_drawer")
    val REVIEW_LAUNCH_TIME: Preferences.Key<String> = stringPreferencesKey("review_launch_time")
    val START_UP_CALCULATOR: Preferences.Key<String> = stringPreferencesKey("start_up_calculator")
    val SUBMIT_COUNT: Preferences.Key<String> = stringPreferencesKey("submit_count")
}
