package com.example.savefromNew.files.children.allfiles.createfolder

import android.app.Application
import androidx.core.os.bundleOf
import org.robolectric.RuntimeEnvironment
import com.example.savefromNew.R
import com.example.savefromNew.common.analytics.AnalyticsManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CreateNewFolderPresenterTest {

    @get:Rule
    val folder = TemporaryFolder()

    private class RecordingView : CreateNewFolderView {
        var error: Int? = null
        var created: String? = null
        override fun closeDialog() = Unit
        override fun sendResult(folderName: String, path: String) {
            created = path
        }
        override fun showNameError(errorCode: Int?) {
            error = errorCode
        }
    }

    @Test
    fun emptyInvalidAndTakenNamesAreRefusedAndAValidNameIsCreated() {
        val root = folder.root
        File(root, "Music").mkdir()
        val presenter = CreateNewFolderPresenter(
            AnalyticsManager(RuntimeEnvironment.getApplication()),
            bundleOf(
                CreateNewFolderDialog.ARGUMENT_PATH to root.path,
                CreateNewFolderDialog.ARGUMENT_REQUEST_KEY to "request_key_folder_created_all_files"
            )
        )
        val view = RecordingView()
        presenter.attachView(view)

        presenter.createFolder("")
        assertEquals(R.string.rename_empty_name, view.error)
        presenter.createFolder("a/b")
        assertEquals(R.string.files_folder_name_incorrect, view.error)
        presenter.createFolder("Music")
        assertEquals(R.string.files_folder_already_exists, view.error)
        assertNull(view.created)

        presenter.createFolder("Clips")
        assertEquals(File(root, "Clips").path, view.created)
        assertTrue(File(root, "Clips").isDirectory)
    }
}
