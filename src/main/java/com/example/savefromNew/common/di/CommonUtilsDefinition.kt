package com.example.savefromNew.common.di

import com.example.savefromNew.common.utils.LazyValueHolder
import org.koin.core.parameter.a
import org.koin.core.scope.Scope

/**
 * Needs no dependencies, and every call returns a new LazyValueHolder.
 */
class CommonUtilsDefinition: Function2<Scope, a, LazyValueHolder> {
    override fun invoke(scope: Scope, it: a): LazyValueHolder {
        return LazyValueHolder()
    }
}
