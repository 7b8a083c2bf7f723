/*
 * Keeps string preferences in an in-memory map keyed by key name and, while persistent is true,
 * mirrors writes to a Preferences DataStore obtained per name. Writes update the map first and
 * then launch an asynchronous edit in viewModelScope. The Flow reader refreshes the map on each
 * emission, so the default synchronous reader sees a value only after a save or a collected Flow.
 * With persistent off, every reader and writer uses the map alone.
 */
package app.viewmodel

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zensatia.calculator.App
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

open class StoreViewModel(name: String) : ViewModel() {
    private val dataStore = App.getCache(name)
    // Kotlin callers also set it as a property; the setter is renamed so setPersistent below stays.
    @set:JvmName("assignPersistent")
    var persistent = true
    private val cache =  mutableMapOf<String,String>()

    /**
     * By default returns the map entry, or "" when absent; only with cacheOnly false in persistent
     * mode does it read the store, which does not fill the map.
     */
    fun getValue(key: Preferences.Key<String>, cacheOnly: Boolean = true): String {
        return if (cacheOnly || !persistent) {
            cache[key.name] ?: ""
        } else runBlocking(Dispatchers.IO) {
            // Blocks the caller until the data store delivers its first value
            dataStore.data.map { it[key] ?: "" }.first()
        }
    }

    fun getValue(key: Preferences.Key<String>, defaultValue: String):Flow<String> {
        return if (persistent) {
            dataStore.data.map {
                val stored = it[key] ?: defaultValue
                // Stores the default too when the key is missing, so a later cacheOnly read
                // returns that default rather than "".
                cache[key.name] = stored
                stored
            }
        } else flow {
            // Emits once and completes, so later saves never reach this collector.
            emit(cache[key.name] ?: defaultValue)
        }
    }

    fun save(key: Preferences.Key<String>, value: String) {
        // Saving an unchanged value returns here and launches no edit.
        if (cache[key.name] == value) return
        cache[key.name] = value
        if (!persistent) return
        // The map already holds the new value, so cache readers see it before this write finishes.
        viewModelScope.launch {
            dataStore.edit {
                it[key] = value
            }
        }
    }

    fun setPersistent(value: Boolean) {
        this.persistent = value
    }

    // Names the subclasses use for the members above.
    fun saveValue(key: Preferences.Key<String>, value: String) = save(key, value)
    fun savePreference(key: Preferences.Key<String>, value: String) = save(key, value)
    fun setString(key: Preferences.Key<String>, value: String) = save(key, value)
    fun observeValue(key: Preferences.Key<String>, defaultValue: String): Flow<String> = getValue(key, defaultValue)
    fun getValueFlow(key: Preferences.Key<String>, defaultValue: String): Flow<String> = getValue(key, defaultValue)
    fun loadPreference(key: Preferences.Key<String>, defaultValue: String): Flow<String> = getValue(key, defaultValue)
    fun getValue3(key: Preferences.Key<String>): String = getValue(key)
    fun getStoredValue(key: Preferences.Key<String>): String = getValue(key)
    fun getString(key: Preferences.Key<String>): String = getValue(key)

    /**
     * Drops every cached value and, in persistent mode, every stored one.
     */
    open fun clearData() {
        cache.clear()
        // Stored values stay in non-persistent mode and are read again once persistent is true.
        if (!persistent) return
        viewModelScope.launch {
            dataStore.edit {
                it.clear()
            }
        }
    }

    companion object
}
