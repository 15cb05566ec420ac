/*
 * Drives the browser screen: it checks each pasted URL, decides whether the download button may
 * show, and fetches the video's quality options. handleUrl builds a chain of flows in which the
 * YouTube extraction runs first. When that yields a Failure, the result comes from the savefrom
 * parser instead, which is fed the URLs emitted on urlEvents. Each call cancels the previous
 * chain, and the outcome goes to qualityContents, the view and analytics. onFirstViewAttach starts
 * the subscription watchers and restarts the local asset server, which onDestroy stops.
 */
package com.example.savefromNew.browser.browser

import android.net.Uri
import com.example.savefromNew.BuildConfig
import com.example.savefromNew.browser.browser.uscases.GetInfoFromYoutubeUseCase
import com.example.savefromNew.browser.browser.uscases.ParseFromSavefromUseCase
import com.example.savefromNew.browser.browser.uscases.YoutubeDataStore
import com.example.savefromNew.browser.quality.QualityPresenter
import com.example.savefromNew.common.utils.domainOf
import com.example.savefromNew.common.analytics.AnalyticsManager
import com.example.savefromNew.common.service.LocalAssetServer
import com.example.savefromNew.common.service.SaveFromApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import moxy.MvpPresenter
import moxy.presenterScope
import net.galvivik.helper.utils_api.subscription.SubscriptionApi
import net.galvivik.helper.utils_api.subscription.SubscriptionStatus

class BrowserPresenter internal constructor(
    private val getInfoFromYoutubeUseCase: GetInfoFromYoutubeUseCase,
    private val parseFromSavefromUseCase: ParseFromSavefromUseCase,
    internal val api: SaveFromApi,
    internal val httpServer: LocalAssetServer,
    private val analyticsManager: AnalyticsManager,
    private val subscriptionApi: SubscriptionApi,
    private val getYtDownloadingUseCase: YoutubeDataStore
) : MvpPresenter<BrowserView>() {

    /**
     * Collection of the latest handleUrl chain. Every handleUrl call cancels it first, so even a
     * rejected URL stops the earlier results from arriving.
     */
    private var pendingJob: Job? = null

    var isSubscribed = false
        private set
    /**
     * SubscribedFlagSetter sets this to true once the YouTube data store emits true, and nothing
     * here resets it. In the gp flavor, YouTube links need it.
     */
    var subscriptionChecked = false

    /**
     * Content of the last Success. It is not cleared when a new URL arrives, so it keeps the
     * earlier video's options until another Success replaces them.
     */
    var qualityContents = emptyList<QualityPresenter.Content>()

    /**
     * One extra buffer slot with DROP_OLDEST means emits never suspend and only the newest pending
     * URL is kept. With no replay, URLs emitted while nothing collects are lost.
     */
    val urlEvents = MutableSharedFlow<String>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    override fun onFirstViewAttach() {

        // Only true values reach SubscribedFlagSetter, so false emissions leave
        // subscriptionChecked unchanged.
        SubscriptionStatusFlow(getYtDownloadingUseCase())
            .onEach(SubscribedFlagSetter(this))
            .launchIn(presenterScope)

        presenterScope.launch {
            // Restart the local server; failures are ignored
            runCatching {
                httpServer.stop()
                delay(10)
                httpServer.start()
            }
        }
        subscriptionApi.status.onEach {
            // NONE keeps the banner visible. Any other status shows it only while the status is
            // not ACTIVE.
            if (it == SubscriptionStatus.NONE) {
                viewState.setBannerVisibility(true)
            } else {
                isSubscribed = it == SubscriptionStatus.ACTIVE
                viewState.setBannerVisibility(!isSubscribed)
            }
        }.launchIn(presenterScope)
    }

    fun handleUrl(url: String, pageBody: String) {
        pendingJob?.cancel()

        trackEvent("main_screen_link_insert", url)

        // This is a substring test on the value from domainOf, so any value containing a listed name
        // passes. YouTube URLs must instead match a full pattern.
        val matchesPattern = UNSUPPORTED_HOSTS.any { it in domainOf(url) }
                || youtubeUrlPatterns.any { it.matches(url) }
        if (!matchesPattern) {
            trackEvent("main_screen_link_error", url)
            return
        }

        val host = domainOf(url)

        // The button shows for any host without "youtube" and, for YouTube, in the sm, web, noads
        // and hms flavors. In gp it needs subscriptionChecked, and any other flavor hides it and
        // stops here. Example: gp, subscriptionChecked false and a youtube.com link hide the
        // button and return.
        if (!host.contains("youtube") ||
            BuildConfig.FLAVOR == "gp" && subscriptionChecked ||
            BuildConfig.FLAVOR == "sm" ||
            (BuildConfig.FLAVOR == "web" || BuildConfig.FLAVOR == "noads") ||
            BuildConfig.FLAVOR == "hms") {
            viewState.setDownloadButtonVisibility(true)
        } else {
            viewState.setDownloadButtonVisibility(false)
            return
        }

        // Non-YouTube hosts start from a Failure, so ResultFlowSelector switches straight to the
        // savefrom chain.
        val youtubeFlow = if (host.contains("youtube"))
            getInfoFromYoutubeUseCase(url)
        else flowOf(Result.Failure(""))
        val htmlFlow = downloadHtmlFlow(url, pageBody)
            .onEach(DownloadHtmlFlowLambda(this))
            .catch(DownloadHtmlErrorLambda(this))
        // SavefromUrlFlowSource ignores the HTML value and subscribes to urlEvents, so each URL
        // emitted there becomes the parser's input. flatMapLatest cancels a parse still running
        // when a newer URL or HTML value arrives.
        val savefromFlow = htmlFlow.flatMapLatest(SavefromUrlFlowSource(this)).flatMapLatest { params ->
            httpServer.notifyOnMiss = false
            parseFromSavefromUseCase(params).flowOn(Dispatchers.IO)
        }
        // Falls back to the savefrom parsing when the YouTube extraction fails
        val resultFlow = youtubeFlow.flatMapLatest(ResultFlowSelector(savefromFlow))

        pendingJob = resultFlow.onEach { result ->
            when (result) {
                is Result.Success -> {
                    qualityContents = result.content

                    // Enabled only when the first content has at least one variant. An empty list
                    // gives null, which compares as false.
                    viewState.setEnableDownloadButton(
                        (qualityContents.firstOrNull()?.variants?.isNotEmpty() == true)
                    )

                    analyticsManager.track(
                        "main_screen_link_vidacha",
                        mapOf(
                            "domain" to domainOf(url),
                            "is_server" to result.isUsedServer
                        )
                    )
                }

                is Result.Failure -> {
                    // Only parsing_error reaches the view. Other reasons, including the empty one,
                    // are only tracked.
                    if (result.reason == "parsing_error") viewState.showError("parsing_error")

                    analyticsManager.track(
                        "main_screen_link_na", mutableMapOf<String, Any>().apply {
                            put("error_type", result.reason)
                            put("domain", domainOf(url))

                            if ("instagram" in url) {
                                // Example: a link whose last path segment is stories gives true,
                                // and a RuntimeException from parsing counts as false.
                                val isIgStories = try {
                                    Uri.parse(url).pathSegments.lastOrNull() == "stories"
                                } catch (e: RuntimeException) {
                                    false
                                }
                                put("is_ig_stories", isIgStories)
                            }
                        }.toMap()
                    )
                }
            }
        }.launchIn(presenterScope)
    }

    /**
     * Outcome of one extraction. Failure.reason is sent as error_type, and the non-YouTube
     * placeholder carries an empty reason.
     */
    sealed class Result {
        data class Success(
            val content: List<QualityPresenter.Content>,
            val isUsedServer: Boolean,
            val sigCode: String
        ) : Result()

        data class Failure(
            val reason: String = ""
        ) : Result()
    }

    override fun onDestroy() {
        httpServer.stop()
    }

    private fun trackEvent(
        eventName: String,
        url: String
    ) = analyticsManager.track(
        event = eventName,
        params = mapOf(
            "domain" to domainOf(url)
        )
    )
    companion object {
        // A URL is accepted when its domain contains any of these names as a substring.
        private val UNSUPPORTED_HOSTS = listOf(
            "facebook",
            "instagram",
            "vimeo",
            "vk.com",
            "soundcloud",
            "dailymotion",
            "tiktok.com",
            "twitter",
        )

        private val youtubeUrlPatterns = listOf(
            Regex("^https://(www|m|music)\\.youtube\\.com/((watch.*[?&]v=.+)|(shorts/.*))")
        )
    }
}
