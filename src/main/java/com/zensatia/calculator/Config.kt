package com.zensatia.calculator

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey

/**
 * Data store keys of the automobile tax and unit price stores; every value is stored as a string.
 */
object Config {
    val automobileType: Preferences.Key<String> = stringPreferencesKey("automobile_type")
    val automobilePrice: Preferences.Key<String> = stringPreferencesKey("automobile_price")
    val KEY_UNIT_PRICE: Preferences.Key<String> = stringPreferencesKey("unit_price")
}
