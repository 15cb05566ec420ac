/*
 * Drives the main screen through Moxy. Once the first view attaches, it starts flows in
 * presenterScope that check for an update, sync subscription and geo data, track first launch and
 * merge download badges, and it schedules three reminder alarms. The update result decides whether
 * to request permissions and set up ads, or to open the update and exit. The first-launch flow
 * sets samplesEnabled, which copySamplesToStorage reads.
 */
package com.example.savefromNew.main

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf
import com.example.savefromNew.advertising.rewarded.usecases.SetRewardedVideoShowedUseCase
import com.example.savefromNew.common.analytics.AnalyticsManager
import com.example.savefromNew.common.notifications.NotificationHub
import com.example.savefromNew.common.notifications.RemindAlarmReceiver
import com.example.savefromNew.files.common.entities.MediaType
import com.example.savefromNew.main.usecases.GetUpdateUrlAndSaveConfigsUseCase
import com.example.savefromNew.main.usecases.SubscribeBadgesStatesUseCase
import com.example.savefromNew.main.usecases.SubscribeBadgesStatesUseCase.BadgesState
import com.example.savefromNew.onboarding.usecases.FirstLaunchDataStore
import com.example.savefromNew.onboarding.usecases.FirstLaunchPrefs
import com.example.savefromNew.subscription.usecases.SubscriptionParamsSaver
import com.example.savefromNew.subscription.usecases.SubscriptionUseCases
import com.example.savefromNew.subscription.usecases.GetSubscriptionStatusFromApiUseCase
import com.example.savefromNew.subscription.usecases.geo.GetAndSaveGeoUseCase
import com.galvivik.ads.AdsProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import net.galvivik.helper.utils_api.UtilsApi
import net.galvivik.helper.utils_api.subscription.SubscriptionApi
import moxy.MvpPresenter
import moxy.presenterScope
import java.io.File
import java.io.IOException
import kotlin.time.Duration.Companion.days

class MainPresenter(
    private val context: Context,
    private val getUpdateUrlAndSaveConfigsUseCase: GetUpdateUrlAndSaveConfigsUseCase,
    val subscriptionApi: SubscriptionApi,
    val setRewardedVideoShowedUseCase: SetRewardedVideoShowedUseCase,
    val analyticsManager: AnalyticsManager,
    private val isFirstLaunchUseCase: FirstLaunchPrefs,
    private val disableFirstLaunchUseCase: FirstLaunchDataStore,
    private val getAndSaveSubscriptionInfoInDatastoreIfNeedUseCase: SubscriptionUseCases,
    private val getSubscriptionStatusFromApiUseCase: GetSubscriptionStatusFromApiUseCase,
    val saveSubscriptionStatusUseCase: SubscriptionParamsSaver,
    private val subscribeBadgesStatesUseCase: SubscribeBadgesStatesUseCase,
    private val getAndSaveGeoUseCase: GetAndSaveGeoUseCase,
    val advertising: AdsProvider,
    private val utilsApi: UtilsApi
) : MvpPresenter<MainView>() {

    companion object {

        // Reminder delay in milliseconds paired with the alarm request code
        private val reminderIntervals = listOf(
            7.days.inWholeMilliseconds to 1,
            14.days.inWholeMilliseconds to 2,
            28.days.inWholeMilliseconds to 3
        )
    }

    var isSubscribed = false
    var isPremiumUser = false
    /**
     * Starts true and is overwritten by each first-launch flag emitted in onFirstViewAttach, so
     * after a false flag the copy is skipped.
     */
    var samplesEnabled = true
    var isBadgesEnabled = true

    /**
     * Copies each file listed under the samples assets folder into Sample Files inside the
     * directory named by utilsApi.getDeviceInfo(true), then passes each written path to
     * utilsApi.setValue.
     */
    fun copySamplesToStorage() {
        if (!samplesEnabled) return

        val destDir = File(utilsApi.getDeviceInfo(true))
        val samplesDestDir = File("$destDir/Sample Files")
        val assetFiles: Array<String>

        try {
            // mkdir returns false rather than throwing when the folder already exists, so repeated
            // calls are harmless.
            destDir.mkdir()
            samplesDestDir.mkdir()
            assetFiles = context.assets.list("samples") ?: return
            assetFiles.map { name ->
                val asset = context.assets.open("samples/$name")
                val file = File("$samplesDestDir/$name")
                // use closes both streams even if writing throws; readBytes holds the whole asset
                // in memory before writing.
                asset.use { input ->
                    file.outputStream().use {
                        it.write(input.readBytes())
                    }
                }

                utilsApi.setValue(file.path, packageName = "com.example.savefromNew")
            }
        } catch (e: IOException) {
            return
        }
    }

    private var statusCheck: Job? = null

    // The subscription status is asked of the backend on each return to the app and stored: the last return's check replaces the one before.
    fun onResume() {
        // Cancelling first keeps at most one check job active.
        statusCheck?.cancel()
        statusCheck = NonEmptyStringFlow(getSubscriptionStatusFromApiUseCase.build(GetSubscriptionStatusFromApiUseCase.Params()))
            .map(OnResumeSuspendAction(this))
            .launchIn(presenterScope)
    }

    /**
     * Moxy calls this once per presenter, so view recreation does not restart these flows or
     * alarms.
     */
    override fun onFirstViewAttach() {
        // flowOn moves only the upstream use case to IO; onEach and the view calls run in
        // presenterScope's context.
        getUpdateUrlAndSaveConfigsUseCase()
            .flowOn(Dispatchers.IO)
            .onEach {
                when (it) {
                    is GetUpdateUrlAndSaveConfigsUseCase.UpdateState.Disabled -> {
                        viewState.requestPermissions()
                        viewState.initIronSource()
                        // Listeners are attached before loadInterstitial so callbacks from that
                        // load reach them.
                        advertising.setInterstitialListener(MainAdListener(this))
                        advertising.setRewardedVideoListener(RewardedAdListener(this))

                        advertising.loadInterstitial()
                    }

                    is GetUpdateUrlAndSaveConfigsUseCase.UpdateState.NoUpdate -> {
                        viewState.requestPermissions()
                    }

                    is GetUpdateUrlAndSaveConfigsUseCase.UpdateState.Update -> {
                        viewState.openUpdate(it.url)
                        viewState.exit()
                    }
                }
            }
            .launchIn(presenterScope)

        getAndSaveSubscriptionInfoInDatastoreIfNeedUseCase().launchIn(presenterScope)

        // A true flag also runs disableFirstLaunchUseCase, while false maps to a single Unit, so
        // the chain completes either way.
        isFirstLaunchUseCase().flowOn(Dispatchers.IO).onEach { samplesEnabled = it }.flatMapConcat {
                isFirstLaunch ->
            if (isFirstLaunch) {
                disableFirstLaunchUseCase()
            } else {
                flowOf(Unit)
            }
        }.launchIn(presenterScope)
        subscribeBadgesStatesUseCase().onEach {
            // Combined state of all media types for the common badge
            viewState.showBadgesState(it.values.reduce { acc, value ->
                when {
                    // Empty yields to anything, Running beats Paused, Paused beats Success, and
                    // two Success states add counts: Success(2), Paused, Success(3) reduce to
                    // Paused; Success(2), Empty, Success(3) give Success(5).
                    acc is BadgesState.Empty -> value
                    value is BadgesState.Empty -> acc
                    acc is BadgesState.Running || value is BadgesState.Running -> BadgesState.Running
                    acc is BadgesState.Paused || value is BadgesState.Paused -> BadgesState.Paused
                    acc is BadgesState.Success && value is BadgesState.Success -> BadgesState.Success(acc.count + value.count)
                    else -> BadgesState.Empty
                }
            })
            // A media type missing from the map is sent as Empty, so all three keys always hold a
            // state.
            viewState.sendBadgesStatesToFiles(
                bundleOf(
                    "bundle_key_badge_state_video" to (it[MediaType.VIDEO] ?: BadgesState.Empty),
                    "bundle_key_badge_state_audio" to (it[MediaType.AUDIO] ?: BadgesState.Empty),
                    "bundle_key_badge_state_image" to (it[MediaType.IMAGE] ?: BadgesState.Empty)
                )
            )
        }.launchIn(presenterScope)

        getAndSaveGeoUseCase().flowOn(Dispatchers.IO).launchIn(presenterScope)

        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val intent = Intent(context, RemindAlarmReceiver::class.java)

        // Each delay counts from now, so at attach time T the alarms fall near T plus 7, 14 and 28
        // days.
        reminderIntervals.forEach { (interval, requestCode) ->
            val pendingIntent = PendingIntent.getBroadcast(
                context,
                requestCode,
                intent,
                NotificationHub.flags
            )
            // Cancelling with the same request code and intent drops an alarm from an earlier run
            // before set schedules it again; RTC does not wake a sleeping device.
            alarmManager.cancel(pendingIntent)
            alarmManager.set(AlarmManager.RTC, System.currentTimeMillis() + interval, pendingIntent)
        }
    }
}
