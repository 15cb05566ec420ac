/*
 * Hands Koin the process-wide WorkManager instance, which it obtains through the Context resolved
 * from the scope instead of constructing a new one per request.
 */
package com.example.savefromNew.common.di

import android.content.Context
import androidx.work.WorkManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object WorkManagerProvider : Function2<Scope, ParametersHolder, WorkManager> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): WorkManager {
        return WorkManager.getInstance(scope.get<Context>())
    }
}
