/*
 * Holds a preferences DataStore and exposes it as a public property.
 */
package com.example.savefromNew.files.common.usecases.layouttype

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

class LayoutTypeStore(val dataStore: DataStore<Preferences>)
