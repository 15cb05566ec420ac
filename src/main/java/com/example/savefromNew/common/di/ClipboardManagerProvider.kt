/*
 * Supplies the system ClipboardManager to Koin by asking the Context resolved from the scope for
 * the clipboard service.
 */
package com.example.savefromNew.common.di

import android.content.ClipboardManager
import android.content.Context
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ClipboardManagerProvider : Function2<Scope, ParametersHolder, ClipboardManager> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ClipboardManager {
        val context: Context = scope.get()
        val service = context.getSystemService(Context.CLIPBOARD_SERVICE)
        // The cast throws if the lookup returns null or an object of another type.
        return service as ClipboardManager
    }
}
