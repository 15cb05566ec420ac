/*
 * Builds the Retrofit instance from the scope's OkHttpClient and Json, with a fixed base URL and
 * two converters.
 */
package com.example.savefromNew.common.di

import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.converter.scalars.ScalarsConverterFactory

object RetrofitFactory : Function2<org.koin.core.scope.Scope, ParametersHolder, retrofit2.Retrofit> {
    override operator fun invoke(scope: Scope, parametersHolder: ParametersHolder): retrofit2.Retrofit {
        return Retrofit.Builder()
            .client(scope.get<OkHttpClient>())
            .addConverterFactory(ScalarsConverterFactory.create()).addConverterFactory(scope.get<Json>().asConverterFactory("application/json".toMediaType()))
            .baseUrl("https://backend.example/").build()
    }
}
