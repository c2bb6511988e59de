/* Stand-in for DataStore's Preferences edit (PreferencesKt.edit) under this obfuscated name; hands on to it. */
package com.google.android.gms.internal.measurement

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit

object b4_2 {
    /** edit */
    @JvmStatic
    suspend fun r(dataStore: DataStore<Preferences>, transform: suspend (MutablePreferences) -> Unit): Preferences =
        dataStore.edit(transform)
}
