package com.example.savefromNew.common.di

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

object KoinUtils {
    // Resolves an instance of cls from the scope; str and str2 name the scope receiver and the parameters holder.
    @JvmStatic
    fun resolve(scope: Scope, str: String, parametersHolder: ParametersHolder, str2: String, cls: Class<*>, qualifier: Qualifier?, parameters: ParametersDefinition?): Any {
        // Only cls, qualifier and parameters reach Koin; the other arguments are ignored.
        return scope.get(cls.kotlin, qualifier, parameters)
    }

    // Resolves a T from the scope, handing it the call parameters.
    inline fun <reified T : Any> resolve(scope: Scope, parameters: ParametersHolder): T =
        scope.get(T::class, null) { parameters }

    /**
     * Mutates the caller's builder by appending the throwable's text, then logs the whole text.
     */
    @JvmStatic
    fun logError(e: Throwable, str: StringBuilder) {
        str.append(e.toString())
        android.util.Log.e("KoinUtils", str.toString())
    }
}
