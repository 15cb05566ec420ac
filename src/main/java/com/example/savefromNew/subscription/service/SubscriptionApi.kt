/*
 * Declares Retrofit suspend calls, each with an absolute URL that overrides any base URL; two
 * decode into GetRobokassaOrderInfoUseCase.Order and one into GetBluesnapOrderInfoUseCase.Order.
 */
package com.example.savefromNew.subscription.service

import com.example.savefromNew.subscription.usecases.GetBluesnapOrderInfoUseCase
import com.example.savefromNew.subscription.usecases.GetRobokassaOrderInfoUseCase
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface SubscriptionApi {

    @GET("https://mainsite.example/get_geo")
    suspend fun getGeo(): String

    /**
     * The id fills the {id} path segment, and email is sent as a query parameter.
     */
    @GET("https://pay.storefront.example/api/v1/subscription/{id}")
    suspend fun getRobokassaOrder(
        @Path("id") id: String,
        @Query("email") email: String
    ): GetRobokassaOrderInfoUseCase.Order

    /**
     * encoded = true sends checkoutUrl as given, without further percent-encoding, so the caller
     * must pass it already encoded.
     */
    @GET("https://pay.storefront.example/api/v1/order")
    suspend fun getOrderByCheckoutUrl(
        @Query("checkoutUrl", encoded = true)  checkoutUrl: String
    ): GetRobokassaOrderInfoUseCase.Order

    /**
     * Each Field goes into a form-encoded POST body.
     */
    @FormUrlEncoded
    @POST("https://storefront.example/api/payment/bluesnap-apk/order")
    suspend fun createBluesnapOrder(
        @Field("invoiceId") invoiceId: String,
        @Field("email") email: String,
        @Field("billing") billing: String,
    ): GetBluesnapOrderInfoUseCase.Order
}
