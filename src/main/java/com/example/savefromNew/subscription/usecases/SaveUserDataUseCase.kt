/*
 * Saves the invoice id and e-mail into preferences DataStore in one set call, returning a flow
 * that runs on Dispatchers.IO.
 */
package com.example.savefromNew.subscription.usecases

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import net.galvivik.helper.utils_api.common.set

class SaveUserDataUseCase(private val dataStore: DataStore<Preferences>) {
    /**
     * An omitted field defaults to an empty string, and that string is written as is rather than
     * the key being skipped.
     */
    data class Params(val id: String = "", val email: String = "")

    private companion object {
        val invoiceIdKey = stringPreferencesKey("key_invoice_id")
        val emailKey = stringPreferencesKey("key_user_email")
    }

    fun saveUserData(params: Params) = (dataStore.set {
        it[invoiceIdKey] = params.id
        it[emailKey] = params.email
    }).flowOn(Dispatchers.IO)
}
