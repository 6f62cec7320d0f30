/*
 * Declares the backend calls for Retrofit, which builds their implementation in
 * ConfigurationModule. Each is a suspend function, so callers run it from a coroutine. Every
 * method returns a Response, so an HTTP error status comes back as a Response to check with
 * isSuccessful rather than as an exception, while a failed connection still throws. Path values
 * are substituted into the relative paths, which are then resolved against the base URL.
 */
package com.zennenix.sdk.core.clients

import com.zennenix.sdk.core.clients.requests.CampaignLifecycleTransitionRequest
import com.zennenix.sdk.core.clients.requests.CampaignViewComponentInteractionRequest
import com.zennenix.sdk.core.clients.requests.CampaignViewDisplayRequest
import com.zennenix.sdk.core.clients.requests.CampaignViewFeedbackRequest
import com.zennenix.sdk.core.clients.requests.CampaignViewWebPageDisplayRequest
import com.zennenix.sdk.core.clients.requests.GeofenceTransitionRequest
import com.zennenix.sdk.core.clients.requests.StartRequest
import com.zennenix.sdk.core.clients.requests.WifiUpdateRequest
import com.google.gson.JsonElement
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The campaign backend, relative to the base URL that ConfigurationModule reads. Every call carries
 * the key in the X-Api-Key header: the application's secret key for start, and the token that start
 * returns for all the others. Bodies and replies are JSON; a reply of campaign content or
 * geofences comes back as a JsonElement that the caller parses.
 */
interface ZennenixApiClient {

    /**
     * The only call sent with the application's secret key; until it succeeds there is no token
     * for the calls below.
     */
    @POST("sdk/start")
    suspend fun start(
        @Header("X-Api-Key") apiKey: String,
        @Body request: StartRequest
    ): Response<JsonElement>

    /**
     * Retrofit URL-encodes both ids, so an id containing a slash stays a single path segment.
     */
    @POST("campaigns/{campaignId}/contents/{contentId}/lifecycle")
    suspend fun sendLifecycleTransition(
        @Header("X-Api-Key") apiKey: String,
        @Path("campaignId") campaignId: String,
        @Path("contentId") contentId: String,
        @Body request: CampaignLifecycleTransitionRequest
    ): Response<Unit>

    /**
     * The view calls share one path shape, campaigns/{campaignId}/views/{contentId}/, and differ
     * only in the last segment and the body type.
     */
    @POST("campaigns/{campaignId}/views/{contentId}/display")
    suspend fun sendViewDisplay(
        @Header("X-Api-Key") apiKey: String,
        @Path("campaignId") campaignId: String,
        @Path("contentId") contentId: String,
        @Body request: CampaignViewDisplayRequest
    ): Response<Unit>

    @POST("campaigns/{campaignId}/views/{contentId}/interaction")
    suspend fun sendComponentInteraction(
        @Header("X-Api-Key") apiKey: String,
        @Path("campaignId") campaignId: String,
        @Path("contentId") contentId: String,
        @Body request: CampaignViewComponentInteractionRequest
    ): Response<Unit>

    /**
     * With Unit as the reply type, only the status code is left to check.
     */
    @POST("campaigns/{campaignId}/views/{contentId}/webPage")
    suspend fun sendWebPageDisplay(
        @Header("X-Api-Key") apiKey: String,
        @Path("campaignId") campaignId: String,
        @Path("contentId") contentId: String,
        @Body request: CampaignViewWebPageDisplayRequest
    ): Response<Unit>

    @POST("campaigns/{campaignId}/views/{contentId}/feedback")
    suspend fun sendViewFeedback(
        @Header("X-Api-Key") apiKey: String,
        @Path("campaignId") campaignId: String,
        @Path("contentId") contentId: String,
        @Body request: CampaignViewFeedbackRequest
    ): Response<Unit>

    /**
     * Like start, the reply is JSON left for the caller to parse, and it may carry campaign
     * content.
     */
    @POST("geofences/transition")
    suspend fun sendTransition(
        @Header("X-Api-Key") apiKey: String,
        @Body request: GeofenceTransitionRequest
    ): Response<JsonElement>

    /**
     * Same shape as sendTransition: the key header, one JSON body and a JsonElement reply.
     */
    @POST("wifi/update")
    suspend fun sendWifiUpdate(
        @Header("X-Api-Key") apiKey: String,
        @Body request: WifiUpdateRequest
    ): Response<JsonElement>
}
