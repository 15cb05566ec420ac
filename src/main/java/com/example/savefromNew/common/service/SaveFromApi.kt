/*
 * Retrofit declarations for the network calls: a form POST to savefrom.php relative to the base
 * URL, and two calls whose full URL is passed per call. Responses are returned as a raw String or
 * as the given use case types.
 */
package com.example.savefromNew.common.service

import com.example.savefromNew.browser.browser.uscases.GetInfoFromYoutubeUseCase
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface SaveFromApi {
    @FormUrlEncoded
    @POST("savefrom.php")
    suspend fun postSaveFromForm(
        @Field("sf_url") sfUrl: String,
        @Field("pagebody") pageBody: String,
        @Field("sf_submit") sfSubmit: String,
        @Field("new") new: Int,
        @Field("lang") lang: String,
        @Field("app") app: String,
        @Field("version") version: String,
    ): String

    @GET
    suspend fun fetchSignature(
        @Url url: String,
        @Query("sig") sig: String,
        @Query("expires") expires: String,
    ): GetInfoFromYoutubeUseCase.Signature

    /**
     * The request body is sent as given, with key added to the query string.
     */
    @POST
    suspend fun fetchYoutubeInfo(
        @Url url: String,
        @Query("key") key: String,
        @Body requestBody: RequestBody,
    ): GetInfoFromYoutubeUseCase.YoutubeInfo
}
