/*
 * Koin definition that returns a new LazyValueHolder on every call, with nothing resolved from the
 * scope or parameters.
 */
package com.example.savefromNew.common.di

import com.example.savefromNew.common.utils.LazyValueHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class CommonUtilsDefinition: Function2<Scope, ParametersHolder, LazyValueHolder> {
    override fun invoke(scope: Scope, it: ParametersHolder): LazyValueHolder {
        return LazyValueHolder()
    }
}
