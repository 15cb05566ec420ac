package com.example.savefromNew.common.di

import android.content.Context
import androidx.datastore.preferences.preferencesDataStoreFile
import org.koin.core.scope.Scope

/**
 * Each call resolves Context afresh and returns its preferences file "settings".
 */
class ContextFactory(val scope: Scope) : () -> Any {
    override fun invoke(): Any {
        return (scope.get(Context::class, null, null) as Context).preferencesDataStoreFile("settings")
    }
}
