package com.example.savefromNew.files

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.database.MatrixCursor
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkManager
import com.example.savefromNew.KoinStopper
import com.example.savefromNew.Phone
import com.example.savefromNew.R
import com.example.savefromNew.advertising.rewarded.usecases.SetRewardedVideoShowedUseCase
import com.example.savefromNew.browser.quality.QualityPresenter
import com.example.savefromNew.common.db.Database
import com.example.savefromNew.common.db.downloads.DownloadEntity
import com.example.savefromNew.common.service.ConvertWorker
import com.example.savefromNew.common.service.downloads.DownloadsManager.Status
import com.example.savefromNew.common.ui.recycler.DiffRecyclerAdapter
import com.example.savefromNew.files.FilesScreen.file
import com.example.savefromNew.files.FilesScreen.page
import com.example.savefromNew.files.FilesScreen.settings
import com.example.savefromNew.files.common.BaseMediaFragment
import com.example.savefromNew.files.downloads.adapters.HeaderItem
import com.example.savefromNew.subscription.SubscriptionPricesDialog
import com.galvivik.ads.AdsProvider
import kotlinx.coroutines.runBlocking
import net.galvivik.helper.utils_api.features.Feature
import net.galvivik.helper.utils_api.features.FeatureFlags
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MediaTabsTest {
    @get:Rule val koin = KoinStopper()

    /** The media store's side: rows by collection, the columns a query asks for, change notices. */
    class MediaStoreRows : ContentProvider() {
        private val rows = mutableMapOf<String, MutableList<ContentValues>>()
        override fun onCreate() = true
        override fun insert(uri: Uri, values: ContentValues?): Uri {
            rows.getOrPut(uri.path!!) { mutableListOf() }.add(values!!)
            context!!.contentResolver.notifyChange(uri, null)
            return uri
        }
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?) =
            MatrixCursor(projection).apply { rows[uri.path].orEmpty().forEach { row -> addRow(projection!!.map { row.get(it) }) } }
        override fun getType(uri: Uri) = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    private val app get() = RuntimeEnvironment.getApplication()
    private val dao get() = GlobalContext.get().get<Database>().downloadDao()

    private fun media(collection: Uri, path: String): File = file(path).also {
        app.contentResolver.insert(collection, ContentValues().apply {
            put(MediaStore.MediaColumns.DATA, it.path); put(MediaStore.MediaColumns.DISPLAY_NAME, it.name)
            put(MediaStore.MediaColumns.DATE_MODIFIED, 1L); put(MediaStore.MediaColumns.SIZE, it.length()); put("duration", 1000L)
        })
    }

    private fun download(status: Status, name: String, path: String) = runBlocking {
        dao.insert(DownloadEntity(status, 5, 10, 0, "https://example.com/$name", "", "example.com", name, "mp4", QualityPresenter.ActionAfter.NONE, path))
    }

    /** Each row as the list shows it: header texts, titles, "*" for a new file. */
    private fun rows(page: BaseMediaFragment) = (page.requireView().findViewById<RecyclerView>(R.id.rv_video).adapter as ConcatAdapter).adapters
        .flatMap { (it as DiffRecyclerAdapter).items }.map { item ->
            if (item is HeaderItem) app.getString(item.textResId) else {
                val fields = item.javaClass.declaredFields.onEach { it.isAccessible = true }
                val title = fields.first { it.name == "title" || it.name == "name" }.get(item)
                title.toString() + if (fields.firstOrNull { it.name == "isNew" }?.get(item) == true) "*" else ""
            }
        }

    private fun openWithMediaStore() = Robolectric.setupContentProvider(MediaStoreRows::class.java, MediaStore.AUTHORITY)

    @Test
    fun theMediaTabsListTheMediaStoreWithTheDownloadsOnTopAndDropStaleDownloads() {
        openWithMediaStore()
        val clip = media(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "Movies/clip.mp4")
        media(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "Movies/old.mp4")
        media(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "Music/song.mp3")
        media(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "Pictures/cat.png")
        download(Status.RUNNING, "clip", clip.path)
        download(Status.SUCCESS, "gone", "/nowhere/gone.mp4")
        val (_, files) = FilesScreen.open()

        val video = page<BaseMediaFragment>(files, 1)
        assertTrue(Phone.waitUntil { rows(video) == listOf("Downloads", "clip", "Files", "clip.mp4*", "old.mp4") })
        assertTrue(Phone.waitUntil { runBlocking { dao.getById(2) } == null })
        assertTrue(Phone.waitUntil { rows(page(files, 2)) == listOf("song.mp3") })
        assertTrue(Phone.waitUntil { rows(page(files, 3)) == listOf("cat.png") })
    }

    @Test
    fun convertingToMp3WaitsForTheSubscriptionOfferOrAWatchedRewardedVideo() {
        openWithMediaStore()
        media(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "Movies/clip.mp4").writeBytes(app.assets.open("samples/Sample video.mp4").readBytes())
        val ads = object : AdsProvider by GlobalContext.get().get<AdsProvider>() {
            override fun isRewardedVideoAvailable() = true
        }
        loadKoinModules(module { single<AdsProvider> { ads } })
        settings { it[FeatureFlags.featuresKey] = setOf(Feature.SUBSCRIPTION.key) }
        val (_, files) = FilesScreen.open()
        val video = page<BaseMediaFragment>(files, 1)
        assertTrue(Phone.waitUntil { rows(video) == listOf("clip.mp4") })

        files.childFragmentManager.setFragmentResult("request_key_video_enable_convert_mode", bundleOf("bundle_key_position" to 0))
        val convert = video.requireView().findViewById<View>(R.id.btn_convert)
        assertTrue(Phone.waitUntil { convert.isShown })
        convert.performClick()
        assertTrue(Phone.waitUntil { files.childFragmentManager.fragments.any { it is SubscriptionPricesDialog } })
        val work = WorkManager.getInstance(app)
        assertTrue(work.getWorkInfosByTag(ConvertWorker::class.java.name).get().isEmpty())

        settings { it[SetRewardedVideoShowedUseCase.REWARDED_VIDEO_SHOWED_KEY] = true }
        assertTrue(Phone.waitUntil { work.getWorkInfosByTag(ConvertWorker::class.java.name).get().isNotEmpty() })
        val progress = video.requireView().findViewById<View>(R.id.ll_converter_progress)
        assertTrue(Phone.waitUntil { progress.isShown && Phone.texts(progress) == listOf("clip.mp4", "1/1") })
        assertFalse(convert.isShown)
    }
}
