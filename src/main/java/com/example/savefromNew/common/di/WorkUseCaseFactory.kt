/*
 * Wraps the WorkManager from the Koin scope in a new SubscribeConvertUseCase on each call; the
 * call parameters are not passed on.
 */
package com.example.savefromNew.common.di

import androidx.work.WorkManager
import com.example.savefromNew.files.common.usecases.SubscribeConvertUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class WorkUseCaseFactory : (Scope, ParametersHolder) -> Any {

    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return SubscribeConvertUseCase(KoinUtils.resolve(scope, "\$this\$factory", params, "it", WorkManager::class.java, null, null) as WorkManager)
    }
}
