/*
 * Supplies a ContentResolver by resolving the Android Context from the Koin scope and reading its
 * contentResolver, so a Context definition must be registered.
 */
package com.example.savefromNew.common.di

import android.content.ContentResolver
import android.content.Context
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ContentResolverProvider : Function2<Scope, ParametersHolder, ContentResolver> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ContentResolver =
        scope.get<Context>().contentResolver
}
