/*
 * Drives a media player screen built on an ExoPlayer. On first view attach it builds a playlist
 * from the shared FileItemsStore items, or from a single path or URI passed in the arguments, then
 * prepares the player and attaches a notification manager and a PlayerEventListener. pathsList is
 * kept in step with the player's media items. The UI methods read the player's current item to
 * refresh titles, prev/next buttons, artwork and the collapsed or full-screen layout, and
 * controlsVisibility tells updateMediaInfo which of those views gets the title. Subscription
 * status, the background-listening setting, the tooltip flag and store deletions are collected in
 * presenterScope, and the broadcast receiver registered there is unregistered in onDestroy.
 */
package com.example.savefromNew.player

import android.app.PendingIntent
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.widget.ImageView
import androidx.core.net.toFile
import androidx.core.net.toUri
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.example.savefromNew.R
import com.example.savefromNew.common.analytics.AnalyticsManager
import com.example.savefromNew.common.notifications.NotificationHub
import com.example.savefromNew.common.utils.MediaFileUtils
import com.example.savefromNew.common.utils.getAlbumArtUri
import com.example.savefromNew.common.utils.getArtistName
import com.example.savefromNew.common.utils.getMediaItemPaths
import com.example.savefromNew.files.common.FileItemsStore
import com.example.savefromNew.main.MainActivity
import com.example.savefromNew.player.menu.usecases.GetBackgroundListening
import com.example.savefromNew.player.menu.usecases.SettingsDataSource
import com.example.savefromNew.player.usecases.DeleteSuccessDownloadUseCase
import com.example.savefromNew.tooltips.usecases.IsNeedShowTooltipUseCase
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.ui.PlayerNotificationManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import moxy.MvpPresenter
import moxy.presenterScope
import net.galvivik.helper.utils_api.subscription.SubscriptionApi
import net.galvivik.helper.utils_api.subscription.SubscriptionStatus
import java.io.File
import android.os.Build
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import net.galvivik.helper.utils_api.common.subscribe
import java.io.FileNotFoundException

class MediaPlayerPresenter(
    val context: Context,
    private val repository: FileItemsStore,
    val exoPlayer: ExoPlayer,
    private val subscribeBackgroundListeningUseCase: SettingsDataSource,
    private val isNeedShowTooltipUseCase: IsNeedShowTooltipUseCase,
    private val analyticsManager: AnalyticsManager,
    private val subscriptionApi: SubscriptionApi,
    val deleteSuccessDownloadUseCase: DeleteSuccessDownloadUseCase,
    val appNotificationsManager: NotificationHub,
    arguments: Bundle,
) : MvpPresenter<MediaPlayerView>() {

    /**
     * Both arguments default to empty. When both are empty the playlist comes from the store.
     * Otherwise the store is cleared and one item is played, and a non-empty path wins over the
     * URI.
     */
    private val stubFileUri: String =
        arguments.getString("player_argument_file_uri") ?: ""
    private val stubFilePath: String =
        arguments.getString("player_argument_file_path") ?: ""
    /**
     * getInt yields 0 when the key is absent. The value can exceed the list size, which is why
     * showCurrentFile and isCurrentVideo fall back to the last path.
     */
    private var itemIndex: Int = arguments.getInt("player_argument_item_index")
    private val displayPlaylistAsMenu: Boolean =
        arguments.getBoolean("argument_display_play_list")

    /**
     * Built in onFirstViewAttach only when the playlist is non-empty, and set back to null by
     * closePlayer.
     */
    var notificationManager: PlayerNotificationManager? = null

    private var playerEventListener: PlayerEventListener? = null

    /**
     * Holds paths in the same order as the player's media items. Prev/next state and deletion
     * handling rely on the two sharing indices.
     */
    private var pathsList: MutableList<String> = mutableListOf()
    private var playList: List<MediaItem> = listOf()

    var isSubscribed = false
    /**
     * True while the player is collapsed: onCollapseClick sets it and onExpandClick clears it. It
     * is exposed as isCollapsed.
     */
    private var controlsVisibility = false
    /**
     * Set only by closePlayer and read through isClosing.
     */
    private var isPlayerReleased = false
    private val notificationClearReceiver = NotificationClearReceiver(this)
    /**
     * Starts true and is overwritten by the background-listening setting collected in
     * onFirstViewAttach.
     */
    var isBackgroundListening = true

    companion object MediaPlayerViewEventsHandler {

        @JvmStatic
        fun closePlayer(mediaPlayerPresenter: MediaPlayerPresenter) {
            mediaPlayerPresenter.exoPlayer.clearMediaItems()

            mediaPlayerPresenter.notificationManager?.setPlayer(null)
            mediaPlayerPresenter.notificationManager = null

            mediaPlayerPresenter.playerEventListener?.let { mediaPlayerPresenter.exoPlayer.removeListener(it) }
            mediaPlayerPresenter.playerEventListener = null
            mediaPlayerPresenter.isPlayerReleased = true

            mediaPlayerPresenter.viewState.setBarsVisibility(
                systemBarsVisible = true,
                navigationBarVisible = true
            )

            // With the store emptied, a later opening without path or URI arguments starts with an
            // empty playlist unless items are added again.
            mediaPlayerPresenter.repository.items.clear()

            mediaPlayerPresenter.analyticsManager.track("player_close", emptyMap())
        }

    }

    /**
     * An out-of-range itemIndex falls back to the last path, and an empty list shows nothing. The
     * original index is still passed: index 5 with three paths shows the third path but reports 5.
     */
    fun showCurrentFile() {
        if (itemIndex < pathsList.size) {
            viewState.showPlayerMenu(pathsList[itemIndex], itemIndex, true)
        } else {
            pathsList.lastOrNull()?.let { viewState.showPlayerMenu(it, itemIndex, true) }
        }
    }

    fun stopPlayback() {
        exoPlayer.stop()
    }

    fun onNextClick() {
        exoPlayer.seekToNext()

        // With background listening off, skipping to the next track also refreshes the controls.
        if (!isBackgroundListening) updateControls()
    }

    /**
     * controlsVisibility is set first so that updateMediaInfo below sends the title to the
     * collapsed view rather than the full-screen one.
     */
    fun onCollapseClick() {
        controlsVisibility = true

        viewState.setBarsVisibility(
            systemBarsVisible = true,
            navigationBarVisible = true
        )

        viewState.setCollapseVisibility(isVisible = true, isPlaying = exoPlayer.isPlaying)
        viewState.setFullScreenVisibility(
            show = false,
            displayPlaylistAsMenu = displayPlaylistAsMenu,
            isPortrait = isPortrait()
        )

        viewState.collapsePlayer()

        updateMediaInfo()
        viewState.displayCollapseImage()

        analyticsManager.track(
            "player_collapse_click",
            mapOf("file_format" to MediaFileUtils.getExtension(currentFilePath())),
        )
    }

    /**
     * Checks the extension of pathsList[itemIndex]. It uses the last path when the index is out of
     * range and returns false for an empty list.
     */
    fun isCurrentVideo(): Boolean {
        return if (itemIndex < pathsList.size) {
            MediaFileUtils.isVideoExtension(MediaFileUtils.getExtension(pathsList[itemIndex]))
        } else {
            pathsList.lastOrNull()
                ?.let { path -> MediaFileUtils.isVideoExtension(MediaFileUtils.getExtension(path)) }
                ?: false
        }
    }

    /**
     * A video is loaded by its file path, so Glide decodes a frame from it. Audio loads the album
     * art URI instead. Both are center-cropped and then rounded with the xs corner radius, and a
     * type-specific placeholder shows until the load completes.
     */
    fun loadThumbnail(view: ImageView) {
        val transformation = MultiTransformation(
            CenterCrop(),
            RoundedCornersTransformation(
                context.resources.getDimensionPixelOffset(R.dimen.app_corner_radius_xs), 0
            )
        )
        val (data, placeholder) = when {
            isCurrentVideo() -> Pair(currentFilePath(), R.drawable.ic_files_type_video)
            else -> Pair(
                File(currentFilePath()).getAlbumArtUri(context),
                R.drawable.ic_files_type_audio
            )
        }

        Glide.with(view)
            .load(data)
            .placeholder(placeholder)
            .apply(RequestOptions.bitmapTransform(transformation))
            .into(view)
    }

    fun updateMediaInfo() {
        // The title is the current item's URI path without its extension, or empty when there is
        // no item. For a content URI this is the URI's path, not a display name.
        val title =
            MediaFileUtils.toFileNameWithoutExtension(exoPlayer.currentMediaItem?.localConfiguration?.uri?.path ?: "")
        val artist = File(currentFilePath()).getArtistName(context)

        if (controlsVisibility) {
            viewState.showMediaTitle(title = title, subtitle = artist)
        } else {
            viewState.fullScreenSetTitle(title = title, subtitle = artist)
        }
    }

    /**
     * Full screen always hides the navigation bar and keeps the system bar only in portrait. The
     * playlist-as-menu flag and the orientation choose the full-screen layout.
     */
    fun onExpandClick() {
        controlsVisibility = false

        viewState.setBarsVisibility(
            systemBarsVisible = isPortrait(),
            navigationBarVisible = false
        )

        viewState.setCollapseVisibility(isVisible = false, isPlaying = exoPlayer.isPlaying)
        viewState.setFullScreenVisibility(
            show = true,
            displayPlaylistAsMenu,
            isPortrait()
        )
        viewState.fullScreenRestore(isVideo = isCurrentVideo())

        updateMediaInfo()
        viewState.updateLandPlayerPlayPauseButtons(isPlaying = exoPlayer.isPlaying)
        viewState.displayFullScreenPlayerAudioImage(!isCurrentVideo())
    }

    /**
     * Refreshes the title, prev/next enablement, artwork and playlist highlight from the player's
     * current item. It is called on next clicks while background listening is off, and from the
     * notification title callback.
     */
    fun updateControls() {

        updateMediaInfo()
        val currentFilePath = currentFilePath()
        // indexOf returns -1 for a path that is not in the list, which keeps prev enabled. With
        // paths [a,b,c] and current c, prev stays enabled and next is disabled because 2 equals
        // size-1. With an empty list, -1 equals size-1, so next is disabled.
        viewState.updateLandPlayerPrevButton(enabled = pathsList.indexOf(currentFilePath) != 0)
        viewState.setNextEnabled(enabled = (pathsList.size - 1) != pathsList.indexOf(
            currentFilePath
        ))

        viewState.displayCollapseImage()

        viewState.displayFullScreenPlayerAudioImage(!isCurrentVideo())

        viewState.notifyPlayListOnCurrentTrackChanged()

        // A next title is shown only when the next index is above the current one. At the end of
        // the list nextMediaItemIndex is C.INDEX_UNSET (-1), and in repeat-all it wraps to a lower
        // index, so both cases show an empty title.
        val nextTrackTitle = if (exoPlayer.currentMediaItemIndex < exoPlayer.nextMediaItemIndex) {
            exoPlayer.getMediaItemAt(exoPlayer.nextMediaItemIndex).localConfiguration?.uri?.path?.let {
                MediaFileUtils.toFileNameWithoutExtension(
                    it
                )
            } ?: ""
        } else ""
        viewState.displayNextTrackTitle(nextTrackTitle)

    }


    override fun onFirstViewAttach() {
        // Playlist assembly runs on the IO dispatcher because resolving a URI name queries the
        // ContentResolver. Player and view setup run in onEach, which is downstream of flowOn and
        // so executes in presenterScope's context.
        flow {
            // Path or URI arguments take over the session, so stale store items are dropped first.
            if (stubFilePath.isNotEmpty() || stubFileUri.isNotEmpty()) repository.items.clear()
            when {
                stubFilePath.isEmpty() && stubFileUri.isEmpty() -> {
                    pathsList = repository.items.map { it.path }.toMutableList()
                    playList =
                        pathsList.map { path: String -> MediaItem.fromUri(Uri.fromFile(File(path))) }
                }
                else -> {
                    when {
                        stubFilePath.isNotEmpty() -> {
                            pathsList = mutableListOf(stubFilePath)
                            playList = listOf(
                                MediaItem.fromUri(Uri.fromFile(File(stubFilePath)))
                            )
                        }
                        stubFileUri.isNotEmpty() -> {
                            // pathsList receives the resolved display name while the player item
                            // keeps the original URI. The two therefore do not compare equal in
                            // indexOf lookups for URI playback.
                            val actFileName = stubFileUri.toUri().resolveFileName(context)
                            pathsList = mutableListOf(actFileName)
                            playList = listOf(
                                MediaItem.Builder().setUri(if (stubFileUri.isNotEmpty()) stubFileUri.toUri() else null)
                                    .build()
                            )
                        }
                    }
                }
            }
            emit(Unit)
        }
            .flowOn(Dispatchers.IO)
            .onEach {
                // An empty playlist skips all player, notification and listener setup, leaving
                // notificationManager and playerEventListener null.
                if (pathsList.lastOrNull() != null) {

                    val attrs = AudioAttributes.Builder()
                        .setContentType(C.CONTENT_TYPE_MUSIC)
                        .build()

                    // Items are set and prepared before seeking, so itemIndex refers to positions
                    // in the new list.
                    exoPlayer.setMediaItems(playList)

                    exoPlayer.prepare()
                    exoPlayer.seekToDefaultPosition(itemIndex)

                    // Passing true makes ExoPlayer handle audio focus for this music content type.
                    exoPlayer.setAudioAttributes(attrs, true)

                    exoPlayer.playWhenReady = true

                    viewState.setPlayer(
                        exoPlayer
                    )
                    viewState.initCollapsePlayer()
                    viewState.updateLandPlayerPlayPauseButtons(exoPlayer.isPlaying)
                    viewState.showPlaybackSpeed("${exoPlayer.playbackParameters.speed}x")


                    updateMediaInfo()
                    viewState.displayFullScreenPlayerAudioImage(!isCurrentVideo())

                    val isPortrait = context.resources.configuration.orientation ==
                            Configuration.ORIENTATION_PORTRAIT
                    viewState.changeUiByOrientationAndFileType(
                        isPortrait,
                        isCurrentVideo()
                    )

                    val notificationIntent =
                        Intent(context, MediaPlayerNotificationService::class.java)

                    // The channel name string doubles as the notification channel id.
                    val notificationChannelName =
                        context.getString(R.string.app_player_channel_name)
                    // The adapter supplies the title, tap intent and large icon. Its title
                    // callback also refreshes the on-screen controls.
                    val mediaDescription = PlayerNotificationAdapter()
                    val listener = MediaNotificationListener(this@MediaPlayerPresenter, notificationIntent)
                    notificationManager = PlayerNotificationManager.Builder(
                        context,
                        MediaPlayerNotificationService.PLAYLIST_NOTIFICATION_ID,
                        notificationChannelName
                    )
                        .setChannelNameResourceId(R.string.app_player_channel_name)
                        .setChannelDescriptionResourceId(R.string.app_channel_description)
                        .setMediaDescriptionAdapter(mediaDescription)
                        .setNotificationListener(listener)
                        .setSmallIconResourceId(R.drawable.ic_player_placeholder_audio)
                        .build()
                    notificationManager?.apply {
                        // The notification leaves out rewind and fast-forward.
                        setUseRewindAction(false)
                        setUseFastForwardAction(false)
                        setUseFastForwardActionInCompactView(true)
                        setPlayer(exoPlayer)
                    }

                    // Kept in a field so that closePlayer can remove exactly this listener from
                    // the shared player.
                    val eventListener = PlayerEventListener(this@MediaPlayerPresenter)
                    playerEventListener = eventListener

                    exoPlayer.addListener(eventListener)

                    // Setup always ends in full-screen mode, which also pushes the first title
                    // into the full-screen view.
                    onExpandClick()
                }
            }
            .launchIn(presenterScope)

        // The banner shows only when the subscription is not ACTIVE, the device is in portrait and
        // the player is expanded. Orientation is read when each status arrives, not on rotation.
        subscriptionApi
            .getStatus()
            .onEach { subscriptionStatus ->
                val isPortrait = !controlsVisibility &&
                        context.resources.configuration.orientation ==
                        Configuration.ORIENTATION_PORTRAIT
                isSubscribed = subscriptionStatus == SubscriptionStatus.ACTIVE
                viewState.setBannerVisibility(!isSubscribed && isPortrait)
            }
            .launchIn(presenterScope)

        // debounce passes a value only after it has stayed unchanged for 100 ms, so rapid toggles
        // apply only the last one.
        subscribeBackgroundListeningUseCase.dataStore.subscribe(GetBackgroundListening.instance)
            .flowOn(Dispatchers.IO)
            .debounce(100L)
            .onEach { enabled -> isBackgroundListening = enabled }
            .launchIn(presenterScope)

        isNeedShowTooltipUseCase
            .onEach { isNeedShow ->
                if (isNeedShow) {
                    viewState.showOnboarding()
                }
            }
            .launchIn(presenterScope)

        // Removes deleted files from the player and the paths list, then resets the store.
        repository.itemsFlow
            .filter { deletedPaths -> deletedPaths.isNotEmpty() }
            .onEach { deletedPaths ->
                val playerPaths = (0 until exoPlayer.mediaItemCount).map { index ->
                    exoPlayer.getMediaItemAt(index).localConfiguration?.uri?.path
                }
                // Maps each deleted path to its player position and skips paths the player lacks.
                // For player [a,b,c] and deleted [c,a] the result is [2,0].
                val indexMap: List<Int> = deletedPaths
                    .mapNotNull { deletedPath ->
                        playerPaths.indexOf(deletedPath).let { if (it >= 0) it else null }
                    }
                if (indexMap.isNotEmpty()) {
                    // Removing from the highest index down keeps the lower indices valid, so [2,0]
                    // removes c and then a. Each round rebuilds pathsList from the player's paths
                    // before removing, so both lists drop the same position.
                    indexMap.sortedDescending().forEach { index ->
                        pathsList.clear()
                        pathsList.addAll(exoPlayer.getMediaItemPaths())
                        exoPlayer.removeMediaItem(index)
                        pathsList.removeAt(index)
                    }
                }
                // Resets the store. The isNotEmpty filter above ignores this empty emission, so it
                // does not re-trigger the handler.
                repository.itemsFlow.emit(emptyList())
            }
            .launchIn(presenterScope)

        // Receives broadcasts sent with the action media_player_notification_broadcast_action.
        // From Android 13 a receiver for the app's own broadcasts is registered as not exported.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) context.registerReceiver(
            notificationClearReceiver,
            IntentFilter("media_player_notification_broadcast_action"), Context.RECEIVER_NOT_EXPORTED
        ) else context.registerReceiver(
            notificationClearReceiver,
            IntentFilter("media_player_notification_broadcast_action")
        )

        analyticsManager.track("player_open", emptyMap())
    }

    /**
     * Pairs with the registerReceiver call in onFirstViewAttach. Unregistering a receiver that was
     * never registered throws.
     */
    override fun onDestroy() = context.unregisterReceiver(notificationClearReceiver)

    inner class PlayerNotificationAdapter : PlayerNotificationManager.MediaDescriptionAdapter {

        override fun getCurrentContentTitle(player: Player): String {
            // The notification manager calls this while building the notification, so every
            // notification refresh also updates the screen controls.
            updateControls()
            return MediaFileUtils.toFileNameWithoutExtension(currentFilePath())
        }

        // Tapping the notification opens MainActivity with the extra_media_player_open flag. The
        // fixed request code makes repeated calls address the same PendingIntent.
        override fun createCurrentContentIntent(player: Player) =
            PendingIntent.getActivity(
                context,
                -20220915,
                Intent(context, MainActivity::class.java).putExtra(
                    "extra_media_player_open",
                    true
                ),
                NotificationHub.flagsHelper.pendingIntentFlags()
            )

        override fun getCurrentContentText(player: Player): String? = null

        // Returns a bitmap synchronously and never uses the callback. When there are no paths, the
        // art URI is empty or the art file is missing, it falls back to the audio placeholder
        // drawable.
        override fun getCurrentLargeIcon(
            player: Player,
            callback: PlayerNotificationManager.BitmapCallback,
        ): Bitmap {
            val artworkUri: Uri = if (pathsList.isNotEmpty()) {
                File(currentFilePath()).getAlbumArtUri(context)
            } else {
                Uri.EMPTY
            }
            return artworkUri.takeIf { uri -> uri != Uri.EMPTY }
                ?.let { uri ->
                    try {
                        @Suppress("DEPRECATION")
                        MediaStore.Images.Media.getBitmap(context.contentResolver, uri)
                    }
                    catch (cause: FileNotFoundException) {
                        null
                    }
                }
                ?: when (
                    val drawable: Drawable =
                        context.getDrawable(R.drawable.ic_player_placeholder_audio)!!
                ) {
                    is BitmapDrawable ->
                        drawable.bitmap

                    else -> {
                        // Drawables that are not bitmaps, such as vectors, are rasterised at their
                        // intrinsic size. Each side is clamped to at least 1 px because
                        // createBitmap rejects zero, so a size of -1 yields a 1×1 bitmap.
                        val width: Int =
                            drawable.intrinsicWidth.let { width -> if (width > 0) width else 1 }
                        val height: Int =
                            drawable.intrinsicHeight.let { height -> if (height > 0) height else 1 }
                        val bitmap: Bitmap =
                            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                        Canvas(bitmap).also { canvas ->
                            drawable.setBounds(0, 0, canvas.width, canvas.height)
                            drawable.draw(canvas)
                        }
                        bitmap
                    }
                }
        }

    }

    /**
     * Returns the path of the current item's URI, or empty when there is no item. For a content
     * URI this is the URI path, not a file system path.
     */
    fun currentFilePath(): String {
        return exoPlayer.currentMediaItem?.localConfiguration?.uri?.path ?: ""
    }

    val isCollapsed: Boolean get() = controlsVisibility

    val isClosing: Boolean get() = isPlayerReleased

    val playerListener: PlayerEventListener? get() = playerEventListener

    fun closePlayer() = closePlayer(this)

    fun loadArtwork(view: ImageView) = loadThumbnail(view)

    fun isPortrait(): Boolean {
        return context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
    }

    fun updatePlayState() {
        viewState.updateLandPlayerPlayPauseButtons(isPlaying = exoPlayer.isPlaying)
    }

    // Display name for content URIs, file path otherwise; empty on failure.
    private fun Uri.resolveFileName(context: Context): String {
        // For content URIs it reads DISPLAY_NAME from the first row. A null cursor, no rows or a
        // null name each give an empty string, and a missing column throws into the catch, which
        // also returns empty.
        return when (scheme) {
            ContentResolver.SCHEME_CONTENT -> {
                try {
                    context.contentResolver.query(
                        this,
                        null, null, null, null
                    )?.use { cursor ->
                        if (cursor.moveToFirst()) {
                            val index = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME)
                            cursor.getString(index).orEmpty()
                        } else {
                            ""
                        }
                    }.orEmpty()
                }
                catch (e: Exception) {
                    e.printStackTrace()
                    ""
                }

            }
            else -> {
                try {
                    // toFile accepts only file-scheme URIs. Any other scheme throws and yields an
                    // empty string.
                    toFile().path
                }
                catch (e: Exception) {
                    e.printStackTrace()
                    ""
                }
            }
        }
    }


}
