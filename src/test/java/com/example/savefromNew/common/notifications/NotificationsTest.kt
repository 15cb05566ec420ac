/*
 * Drives push and reminder notifications end to end under Robolectric. Push messages go straight
 * into FcmService.onMessageReceived, and the reminder arrives through a broadcast PendingIntent.
 * Results are read from the shadow NotificationManager by notification id. tap sends a
 * notification's content intent and returns the activity this starts, so each check covers both
 * what is shown and where a tap leads.
 */
package com.example.savefromNew.common.notifications

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import com.example.savefromNew.KoinStopper
import com.example.savefromNew.R
import com.example.savefromNew.common.service.FcmService
import com.example.savefromNew.main.MainActivity
import com.example.savefromNew.splash.SplashActivity
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Push messages and reminders, with the App's Koin graph; a tap is the notification's content intent sent. */
@RunWith(RobolectricTestRunner::class)
class NotificationsTest {
    @get:Rule val koin = KoinStopper()
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Shadow of the app's NotificationManager; getNotification(id) gives what is currently posted
     * under that id.
     */
    private val shown = shadowOf(app.getSystemService(NotificationManager::class.java))

    /**
     * Sending only queues the start. Idling the main looper lets it run before the started
     * activity is taken from the shadow application.
     */
    private fun tap(notification: Notification): Intent {
        notification.contentIntent.send()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        return shadowOf(app).nextStartedActivity
    }

    @Test
    fun pushZeroOpensTheSplashWithItsDataAndPushOneTheAddress() {
        val service = Robolectric.buildService(FcmService::class.java).create().get()
        // A push_id of 5 posts nothing, so id 2, where the later pushes appear, is still empty.
        service.onMessageReceived(RemoteMessage(mapOf("push_id" to "5")))
        assertNull(shown.getNotification(2))

        // For push_id 0, the title and text come from the message's notification part. Its data
        // map (offer and push_id) is carried on to the splash intent, as the asserts below check.
        service.onMessageReceived(RemoteMessage(mapOf("push_id" to "0", "offer" to "gift"), RemoteMessage.Notification("News", "Read it")))
        val news = shown.getNotification(2)
        assertEquals("channel_id_news", news.channelId)
        assertEquals("News", news.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Read it", news.extras.getString(Notification.EXTRA_TEXT))
        val splash = tap(news)
        assertEquals(SplashActivity::class.java.name, splash.component!!.className)
        assertEquals("gift", splash.getStringExtra("offer"))
        assertEquals("0", splash.getStringExtra("push_id"))

        // push_id 1 with a url turns the tap into an ACTION_VIEW of that address, posted under the
        // same id 2.
        service.onMessageReceived(RemoteMessage(mapOf("push_id" to "1", "url" to "https://example.com/page")))
        val page = tap(shown.getNotification(2))
        assertEquals(Intent.ACTION_VIEW, page.action)
        assertEquals(Uri.parse("https://example.com/page"), page.data)
    }

    @Test
    fun theReminderAlarmShowsOneOfThreeTextsAndTheTapOpensMain() {
        // as MainPresenter sets it; the alarm firing sends it to the manifest's receiver
        val alarm = Intent(app, RemindAlarmReceiver::class.java)
        // This fires the reminder receiver as the alarm would. The resulting notification is
        // posted under id 1 on the remind channel.
        PendingIntent.getBroadcast(app, 0, alarm, NotificationHub.flags).send()
        shadowOf(android.os.Looper.getMainLooper()).idle()

        val reminder = shown.getNotification(1)
        assertEquals("channel_id_remind", reminder.channelId)
        // The text is one of three strings, so only membership is checked, not which one was
        // picked.
        val texts = listOf(R.string.notifications_download_and_watch, R.string.notifications_interesting_videos, R.string.notifications_listen_and_watch).map(app::getString)
        assertTrue(reminder.extras.getString(Notification.EXTRA_TEXT) in texts)
        assertEquals(MainActivity::class.java.name, tap(reminder).component!!.className)
    }
}
