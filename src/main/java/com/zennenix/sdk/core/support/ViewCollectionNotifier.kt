/*
 * Reports what happens inside a view collection to the server, and builds the intent that shows
 * one. createViewCollectionIntent checks that every component is laid out in BIAS units before
 * handing the content to ViewCollectionActivity. Each notifyServerOn method launches a GlobalScope
 * coroutine on the IO dispatcher and returns at once. Inside it, the method reads the current
 * state and tag from stateDiscoveryService and builds its request. All four methods then send
 * through retryRequest with three attempts and empty callbacks, so neither the outcome nor any
 * exception reaches the caller.
 */
package com.zennenix.sdk.core.support

import android.app.Activity
import android.content.Intent
import com.zennenix.sdk.core.clients.ZennenixApiClient
import com.zennenix.sdk.core.clients.requests.CampaignViewComponentInteractionRequest
import com.zennenix.sdk.core.clients.requests.CampaignViewDisplayRequest
import com.zennenix.sdk.core.clients.requests.CampaignViewFeedbackRequest
import com.zennenix.sdk.core.clients.requests.CampaignViewWebPageDisplayRequest
import com.zennenix.sdk.core.clients.requests.CurrentState
import com.zennenix.sdk.core.clients.responses.ErrorResponse
import com.zennenix.sdk.core.clients.responses.content.ContentCommand
import com.zennenix.sdk.core.clients.responses.content.ContentView
import com.zennenix.sdk.core.clients.responses.content.ContentViewComponentLayoutUnit
import com.zennenix.sdk.core.clients.responses.content.ContentViewRemoteComponent
import com.zennenix.sdk.core.clients.responses.content.ViewCollectionContent
import com.zennenix.sdk.core.ui.activities.ViewCollectionActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response

class ViewCollectionNotifier {
  private val TAG: String by lazy {
    ViewCollectionNotifier::class.java.simpleName
  }

  /**
   * Used only for its gson instance, which parses error bodies in retryRequest.
   */
  val httpService: HttpService
  val apiClient: ZennenixApiClient
  /**
   * Supplies the state carried in every request and the tag passed as apiKey.
   */
  val stateDiscoveryService: StateDiscoveryService

  constructor(
    zennenixApiClient: ZennenixApiClient,
    httpService: HttpService,
    stateDiscoveryService: StateDiscoveryService
  ) {
    this.apiClient = zennenixApiClient
    this.httpService = httpService
    this.stateDiscoveryService = stateDiscoveryService
  }

  /**
   * Returns null instead of an intent when the layout can't be used; parent only serves as the
   * context of the intent.
   */
  fun createViewCollectionIntent(
    campaignId: String,
    contentId: String,
    viewCollectionContent: ViewCollectionContent,
    parent: Activity
  ): Intent? {
    // No intent unless every component's size and position use BIAS units
    for (view: ContentView in viewCollectionContent.views) {
      for (component: ContentViewRemoteComponent in view.components) {
        val sizeLayoutUnit = component.size.unit
        val positionLayoutUnit = component.position.unit
        if (sizeLayoutUnit != ContentViewComponentLayoutUnit.BIAS ||
          positionLayoutUnit != ContentViewComponentLayoutUnit.BIAS) {
          // One non-BIAS unit anywhere rejects the whole collection, while a collection with no
          // views or no components passes the check and still gets an intent.
          return null
        }
      }
    }

    // The extra key strings below must match the names used when the extras are read back.
    val intent = Intent(parent, ViewCollectionActivity::class.java)
    intent.putExtra("CampaignId", campaignId)
    intent.putExtra("ContentId", contentId)
    intent.putExtra("ViewCollectionContent", viewCollectionContent)
    return intent
  }

  /**
   * Fire-and-forget: the call returns before anything is sent, and a GlobalScope coroutine is tied
   * to no lifecycle, so it can outlive the calling activity.
   */
  fun notifyServerOnViewDisplay(campaignId: String, viewId: String) {
    GlobalScope.launch {
      withContext(Dispatchers.IO) {
        try {
          // State and tag are read when the coroutine runs, not when the method is called; if
          // either throws, the request is never sent.
          val currentState: CurrentState = stateDiscoveryService.currentState()
          val currentTag = stateDiscoveryService.currentTag()
          val request = CampaignViewDisplayRequest(campaignId, viewId, currentState)
          withContext(Dispatchers.IO) {
            // With no-op callbacks the result is thrown away, so a request that keeps failing is
            // dropped without a trace.
            retryRequest(
              retries = 3,
              block = {
                apiClient.sendViewDisplay(
                  apiKey = currentTag,
                  campaignId = campaignId,
                  contentId = viewId,
                  request = request
                )
              },
              onError = { _, _, _ -> },
              onSuccess = {},
              onFinally = {}
            )
          }
        } catch (e: Exception) {
          // ignore
        }
      }
    }
  }

  fun notifyServerOnComponentInteraction(
    campaignId: String,
    viewId: String,
    componentId: String,
    command: ContentCommand
  ) {
    GlobalScope.launch {
      withContext(Dispatchers.IO) {
        try {
          val currentState: CurrentState = stateDiscoveryService.currentState()
          val currentTag = stateDiscoveryService.currentTag()
          // The command's id, name and parameter are copied into the request when the coroutine
          // runs, not at call time.
          val request = CampaignViewComponentInteractionRequest(
            campaignId,
            viewId,
            componentId,
            command.id,
            command.name,
            command.parameter,
            currentState
          )
          withContext(Dispatchers.IO) {
            retryRequest(
              retries = 3,
              block = {
                apiClient.sendComponentInteraction(
                  apiKey = currentTag,
                  campaignId = campaignId,
                  contentId = viewId,
                  request = request
                )
              },
              onError = { _, _, _ -> },
              onSuccess = {},
              onFinally = {}
            )
          }
        } catch (e: Exception) {
          // ignore
        }
      }
    }
  }

  fun notifyServerOnDisplayWebPage(
    campaignId: String,
    viewId: String,
    componentId: String,
    url: String
  ) {
    GlobalScope.launch {
      withContext(Dispatchers.IO) {
        try {
          val currentState: CurrentState = stateDiscoveryService.currentState()
          val currentTag = stateDiscoveryService.currentTag()
          val request = CampaignViewWebPageDisplayRequest(
            campaignId,
            viewId,
            componentId,
            url,
            currentState
          )
          withContext(Dispatchers.IO) {
            retryRequest(
              retries = 3,
              block = {
                apiClient.sendWebPageDisplay(
                  apiKey = currentTag,
                  campaignId = campaignId,
                  contentId = viewId,
                  request = request
                )
              },
              onError = { _, _, _ -> },
              onSuccess = {},
              onFinally = {}
            )
          }
        } catch (e: Exception) {
          // ignore
        }
      }
    }
  }

  /**
   * comment defaults to null and is sent as given; feedback is passed through without any range
   * check here.
   */
  fun notifyServerOnViewFeedback(
    campaignId: String,
    viewId: String,
    feedback: Int,
    comment: String? = null
  ) {
    GlobalScope.launch {
      withContext(Dispatchers.IO) {
        try {
          val currentState: CurrentState = stateDiscoveryService.currentState()
          val currentTag = stateDiscoveryService.currentTag()
          val request = CampaignViewFeedbackRequest(
            campaignId,
            viewId,
            feedback,
            comment,
            currentState
          )
          withContext(Dispatchers.IO) {
            retryRequest(
              retries = 3,
              block = {
                apiClient.sendViewFeedback(
                  apiKey = currentTag,
                  campaignId = campaignId,
                  contentId = viewId,
                  request = request
                )
              },
              onError = { _, _, _ -> },
              onSuccess = {},
              onFinally = {}
            )
          }
        } catch (e: Exception) {
          // ignore
        }
      }
    }
  }

  // Calls block up to `retries` times, waiting one second longer after each failed attempt.
  // A 4xx response, running out of attempts or an exception ends in onFinally.
  private suspend fun retryRequest(
    retries: Int,
    block: suspend () -> Response<*>,
    onError: ((Int, Response<*>, ErrorResponse?) -> Unit)?,
    onSuccess: () -> Unit,
    onFinally: (() -> Unit)?
  ) {
    var success = false
    try {
      // A retries value of 0 or less gives an empty range, so block never runs and only onFinally
      // is called.
      for (t in 1..retries) {
        val apiResponse = block()
        if (apiResponse.isSuccessful) {
          success = true
          break
        }
        val body = apiResponse.errorBody()?.string()
        // body is null when there is no error body, so errorResponse can be null; a body that
        // isn't valid JSON makes fromJson throw, which leaves the loop through the catch.
        val errorResponse = httpService.gson.fromJson(body, ErrorResponse::class.java)
        // The first argument is the number of attempts left: with retries = 3 it is 2, then 1,
        // then 0.
        onError?.let { it(retries - t, apiResponse, errorResponse) }
        val code = apiResponse.code()
        // A client error would come back the same on a retry, so it stops the loop at once; other
        // codes, such as 500, are retried.
        if (code in 400..499) {
          break
        }
        // Linear backoff: with retries = 3 and three 503 responses the waits are 1, 2 and 3
        // seconds, about six seconds in all before onFinally.
        delay(1000L * t)
      }
      // onSuccess and onFinally never both run, because a success returns here and onFinally is
      // reached only on failure or an exception.
      if (success) {
        onSuccess()
        return
      }
    } catch (e: Exception) {
      // handled by the failure callback below
    }
    onFinally?.invoke()
  }
}
