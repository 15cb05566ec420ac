/*
 * Shorthands over a Preferences DataStore: get and subscribe map data and skip repeated values,
 * while set wraps an edit in a cold flow.
 */
package net.galvivik.helper.utils_api.common

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

operator fun <T> DataStore<Preferences>.get(block: (Preferences) -> T): Flow<T>
    = data.map(block).distinctUntilChanged()

/**
 * The edit runs only when the flow is collected, again on each collection, and Unit is emitted
 * once it finishes.
 */
infix fun DataStore<Preferences>.set(block: (MutablePreferences) -> Unit) = flow {
    edit(block)
    emit(Unit)
}

fun <T> DataStore<Preferences>.subscribe(block: (Preferences) -> T)
    = data.map(block).distinctUntilChanged()
