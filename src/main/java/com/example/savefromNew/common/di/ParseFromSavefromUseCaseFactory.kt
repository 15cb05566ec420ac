/*
 * Koin definition that hands the scope's kotlinx.serialization Json instance to
 * ParseFromSavefromUseCase, so parsing uses that instance's configuration.
 */
package com.example.savefromNew.common.di

import com.example.savefromNew.browser.browser.uscases.ParseFromSavefromUseCase
import kotlinx.serialization.json.Json
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ParseFromSavefromUseCaseFactory : Function2<org.koin.core.scope.Scope, ParametersHolder, ParseFromSavefromUseCase> {
    override operator fun invoke(scope: Scope, parametersHolder: ParametersHolder): ParseFromSavefromUseCase {
        return ParseFromSavefromUseCase(scope.get<Json>())
    }
}
