package com.example.savefromNew.common.di

import android.content.Context
import org.koin.core.scope.Scope

/**
 * Each call resolves Context afresh; whatever u returns is the result.
 */
class ContextFactory(val scope: Scope) : () -> Any {
    override fun invoke(): Any {
        return androidx.appcompat.a.u(scope.get(Context::class, null, null) as Context)
    }
}
