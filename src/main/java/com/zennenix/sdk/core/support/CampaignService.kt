/*
 * Reports campaign lifecycle events (received, displayed, launched, discarded, unsupported content
 * type) to the server without blocking the caller. Each public entry point maps its event to a
 * CampaignLifecycleState and hands off to one private sender. The sender builds a transition
 * request from the current discovered state and sends it with bounded retries on a background
 * coroutine.
 */
package com.zennenix.sdk.core.support

import com.zennenix.sdk.core.clients.ZennenixApiClient
import com.zennenix.sdk.core.clients.requests.CampaignLifecycleState
import com.zennenix.sdk.core.clients.requests.CampaignLifecycleTransitionRequest
import com.zennenix.sdk.core.clients.responses.ErrorResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CampaignService(
    private val apiClient: ZennenixApiClient,
    private val httpService: HttpService,
    private val stateDiscoveryService: StateDiscoveryService
) {

    private val TAG by lazy { CampaignService::class.java.simpleName }

    /**
     * Each entry point returns at once; the caller never sees whether the report reached the
     * server.
     */
    fun onDiscardedByApplication(campaignId: String, contentId: String) {
        notifyServerAboutCampaignLifecycle(campaignId, contentId, CampaignLifecycleState.DISCARDED_BY_APPLICATION)
    }

    fun onDisplayed(campaignId: String, contentId: String) {
        notifyServerAboutCampaignLifecycle(campaignId, contentId, CampaignLifecycleState.DISPLAYED)
    }

    fun onLaunched(campaignId: String, contentId: String) {
        notifyServerAboutCampaignLifecycle(campaignId, contentId, CampaignLifecycleState.LAUNCHED)
    }

    fun onReceived(campaignId: String, contentId: String) {
        notifyServerAboutCampaignLifecycle(campaignId, contentId, CampaignLifecycleState.RECEIVED)
    }

    fun onDiscardedBySubscriber(campaignId: String, contentId: String) {
        notifyServerAboutCampaignLifecycle(campaignId, contentId, CampaignLifecycleState.DISCARDED_BY_SUBSCRIBER)
    }

    fun onContentTypeUnsupported(campaignId: String, contentId: String) {
        notifyServerAboutCampaignLifecycle(campaignId, contentId, CampaignLifecycleState.CONTENT_TYPE_UNSUPPORTED)
    }


    /**
     * Launched in GlobalScope, so the send is not cancelled with any caller's scope and can
     * outlive it.
     */
    private fun notifyServerAboutCampaignLifecycle(campaignId: String, contentId: String, state: CampaignLifecycleState) {
        GlobalScope.launch {
            withContext(Dispatchers.IO) {
                try {
                    // The state and tag are read when the coroutine runs, not when the event
                    // method was called.
                    val currentState = stateDiscoveryService.currentState()
                    val stateDescriptorName = stateDiscoveryService.currentTag()

                    val request = CampaignLifecycleTransitionRequest(campaignId, contentId, state, currentState)

                    withContext(Dispatchers.IO) {
                        // Up to 3 attempts, waiting attempt * 1 second after each failed one.
                        for (attemptNumber in 1..3) {
                            // A network exception thrown here jumps to the catch below, so it ends
                            // the attempts without a retry.
                            val response = apiClient.sendLifecycleTransition(stateDescriptorName, campaignId, contentId, request)

                            if (response.isSuccessful) {
                                // We're done, don't retry, the message has reached the server.
                                break
                            }

                            // If the error body is not valid JSON, Gson throws and the catch ends
                            // the attempts.
                            httpService.gson.fromJson(response.errorBody()?.string(), ErrorResponse::class.java)

                            // A 404 stops here, while a 503 or any other code outside 400..499
                            // waits and tries again: 1 s, 2 s, then 3 s after the third failure.
                            if (response.code() in 400..499) {
                                // 4xx - don't retry
                                break
                            }

                            // 5xx - retry
                            delay(attemptNumber * 1000L)
                        }
                    }
                } catch (e: Exception) {
                    // Intentionally silent
                }
            }
        }
    }
}
