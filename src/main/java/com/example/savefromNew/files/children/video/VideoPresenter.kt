/*
 * Drives the video list: it gives the base presenter the video media type, the file store and the
 * layout, download and file-state use cases, and turns each FileItem into a linear or grid view
 * object coloured by selection state. On first attach it collects three sources. Each true
 * emission that reports a rewarded video was shown queues a ConvertWorker for the selected paths
 * and then leaves select mode. Converter status toggles the progress row and the banner. A
 * fragment result under the convert key selects a file by position. clearSelection and
 * checkConvertEnable read the subscription status once per call, asynchronously in presenterScope.
 */
package com.example.savefromNew.files.children.video

import android.content.Context
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import android.text.format.DateUtils
import android.text.format.Formatter
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.example.savefromNew.R
import com.example.savefromNew.advertising.rewarded.usecases.SubscribeRewardedVideoShowedUseCase
import com.example.savefromNew.common.analytics.AnalyticsManager
import com.example.savefromNew.common.service.ConvertWorker
import com.example.savefromNew.common.utils.setupResultListeners
import com.example.savefromNew.files.children.video.adapter.LinearViewObject
import com.example.savefromNew.files.children.video.adapter.VideoGridViewObject
import com.example.savefromNew.files.common.BaseMediaPresenter
import com.example.savefromNew.files.common.FileItemsStore
import com.example.savefromNew.files.common.FragmentResultListenerRef
import com.example.savefromNew.files.common.entities.FileItem
import com.example.savefromNew.files.common.entities.MediaType
import com.example.savefromNew.files.common.entities.SelectMode
import com.example.savefromNew.files.common.usecases.SubscribeConvertUseCase
import com.example.savefromNew.files.common.usecases.SubscribeDownloadsUseCase
import com.example.savefromNew.files.common.usecases.SubscribeFileItemsWithDownloadsUseCase
import com.example.savefromNew.files.common.usecases.SubscribeLayoutAndSortUseCase
import com.example.savefromNew.files.common.usecases.layouttype.LayoutType
import com.galvivik.ads.Advertising
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take
import moxy.presenterScope
import net.galvivik.helper.utils_api.subscription.SubscriptionApi
import net.galvivik.helper.utils_api.subscription.SubscriptionStatus

class VideoPresenter(
    override val context: Context,
    private val filesRepository: FileItemsStore,
    private val subscribeLayoutAndSortUseCase: SubscribeLayoutAndSortUseCase,
    val subscriptionApi: SubscriptionApi,
    private val subscribeConvertUseCase: SubscribeConvertUseCase,
    private val subscribeFileItemsWithDownloadsUseCase: SubscribeFileItemsWithDownloadsUseCase,
    private val subscribeDownloadsUseCase: SubscribeDownloadsUseCase,
    private val analyticsManager: AnalyticsManager,
    private val subscribeRewardedVideoShowedUseCase: SubscribeRewardedVideoShowedUseCase,
    private val workManager: WorkManager,
    val advertising: Advertising,
) : BaseMediaPresenter() {

    override val mediaType = MediaType.VIDEO

    override val fileActions: FileItemsStore
        get() = filesRepository

    override val settingsUseCase: SubscribeLayoutAndSortUseCase
        get() = subscribeLayoutAndSortUseCase

    override val fileListUseCase: SubscribeDownloadsUseCase
        get() = subscribeDownloadsUseCase

    override val filesStateUseCase: SubscribeFileItemsWithDownloadsUseCase
        get() = subscribeFileItemsWithDownloadsUseCase

    override val toolbarMenu: Int
        get() = 1

    /**
     * Only the two view object types built in createListItem count as file rows.
     */
    override fun Any.isFileItem(): Boolean {
        return this is VideoGridViewObject || this is LinearViewObject
    }

    override val analytics: AnalyticsManager
        get() = analyticsManager

    override fun clearSelection() {
        // The status at the call checks the banner, once, and then select mode is left.
        subscriptionApi.status.take(1)
            .onEach { status ->
                // Without an active subscription the banner comes back once select mode is left
                if (status != SubscriptionStatus.ACTIVE) {
                    // Checked before super.clearSelection() runs, so the banner is requested
                    // only when select mode was still enabled at that point.
                    if (selectionMode == SelectMode.ENABLED) {
                        viewState.sendResultVisibleBanner(true)
                    }
                }
                // The base clearing runs inside the collector, after the status arrives, so select
                // mode is still active when clearSelection returns.
                super.clearSelection()
            }
            .launchIn(presenterScope)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        subscribeRewardedVideoShowedUseCase()
            .flowOn(Dispatchers.Default)
            .filter { it }
            .onEach {
                // enqueueConvertWork reads selectedFilePaths, so it is called before
                // clearSelection starts leaving select mode.
                enqueueConvertWork(this@VideoPresenter)
                clearSelection()
            }
            .launchIn(presenterScope)

        // Idle hides the progress row and brings the banner back; Running shows the row, hides the
        // banner and fills in the title and subtitle; any other status changes nothing on screen.
        subscribeConvertUseCase()
            .flowOn(Dispatchers.Default)
            .onEach { data ->
                when (data) {
                    is SubscribeConvertUseCase.IdleStatus -> {
                        viewState.setConvertProgressVisibility(false)
                        viewState.sendResultVisibleBanner(true)
                    }
                    is SubscribeConvertUseCase.Running -> {
                        viewState.setConvertProgressVisibility(true)
                        viewState.sendResultVisibleBanner(false)
                        viewState.updateConvertProgressInfo(data)
                    }
                    else -> {

                    }
                }
            }
            .launchIn(presenterScope)

        // The view registers the listener. A result under this key selects the file at the
        // given position for conversion and shows the convert button.
        setupResultListeners {
            setResultListener("request_key_video_enable_convert_mode", PositionResultHandler(this@VideoPresenter))
            onListenersChanged = FragmentResultListenerRef(viewState)
        }
    }

    fun checkConvertEnable() {
        // take(1) makes each call act on the current status only, and later subscription changes
        // do not run CheckConvertEnableAction again.
        subscriptionApi.status.take(1)
            .onEach(CheckConvertEnableAction(this))
            .launchIn(presenterScope)
    }

    override fun createListItem(item: FileItem, layoutType: LayoutType, isEncrypted: Boolean): Any {

        // The triple holds the action icon, its tint and the card background, in that order.
        val (@DrawableRes imageResId, @ColorRes textColor, @ColorRes backgroundColor) = when {

            // Select mode takes precedence over layout. A selected path gets
            // ic_files_item_selected, primary and background_selected. Any other path gets the
            // unselected icon, files_checkbox_disable and background_cards.
            !SelectMode.isDisabled(selectionMode) -> {
                val isSelected = selectedFilePaths.contains(item.path)
                val selectedColor = if (isSelected) {
                    R.color.background_selected
                } else {
                    R.color.background_cards
                }
                Triple(
                    if (isSelected) {
                        R.drawable.ic_files_item_selected
                    } else {
                        R.drawable.ic_files_item_unselected
                    },
                    if (isSelected) {
                        R.color.primary
                    } else {
                        R.color.files_checkbox_disable
                    },
                    selectedColor,
                )
            }

            // Outside select mode, linear rows use ic_overflow with text_primary, while grid cells
            // use the horizontal overflow icon with files_grid_text. Both use background_cards.
            layoutType == LayoutType.LINEAR -> Triple(
                R.drawable.ic_overflow,
                R.color.text_primary,
                R.color.background_cards,
            )

            else -> Triple(
                R.drawable.ic_files_overflow_horizontal,
                R.color.files_grid_text,
                R.color.background_cards,
            )
        }

        return if (layoutType == LayoutType.LINEAR) {
            // The duration is divided by 1000 before formatElapsedTime, which takes seconds, so
            // 125000 ms becomes 125 s and shows as 02:05. The size is formatted by
            // Formatter.formatFileSize for the given context. isEncrypted is passed through as
            // isNew.
            LinearViewObject(
                path = item.path,
                title = item.name,
                firstSubtitle = DateUtils.formatElapsedTime(item.duration / 1000),
                secondSubtitle = Formatter.formatFileSize(context, item.size),
                actionIcon = imageResId,
                actionColor = textColor,
                backgroundColor = backgroundColor,
                isNew = isEncrypted,
            )
        } else {
            // Unlike the linear row, the grid cell also gets extraColor. It is checked against
            // selectedFilePaths whatever the select mode, using files_grid_description_selected
            // for a selected path and background_dimmer otherwise.
            VideoGridViewObject(
                path = item.path,
                title = item.name,
                firstSubtitle = DateUtils.formatElapsedTime(item.duration / 1000),
                secondSubtitle = Formatter.formatFileSize(context, item.size),
                actionIcon = imageResId,
                actionColor = textColor,
                backgroundColor = backgroundColor,
                extraColor = if (selectedFilePaths.contains(item.path)) {
                    R.color.files_grid_description_selected
                } else {
                    R.color.background_dimmer
                },
                isNew = isEncrypted,
            )
        }
    }

    companion object {

        /**
         * When no path is selected, nothing is queued and no analytics event is sent.
         */
        fun enqueueConvertWork(presenter: VideoPresenter) {
            val workManager = presenter.workManager

            if (presenter.selectedFilePaths.isNotEmpty()) {
                // All selected paths go to a single one-time ConvertWorker request as a string
                // array under "input_paths".
                val workRequest =
                    OneTimeWorkRequestBuilder<ConvertWorker>()
                        .setInputData(
                            workDataOf(
                                "input_paths" to presenter.selectedFilePaths.toTypedArray(),
                            )
                        )
                        .build()

                // beginWith followed by enqueue starts a work chain that holds just this one
                // request.
                workManager
                    .beginWith(workRequest)
                    .enqueue()

                // The event is tracked only after the request has been queued, with no extra
                // properties.
                presenter.analyticsManager.track("files_video_convert_to_mp3", emptyMap())
            }
        }
    }
}
