/*
 * Shows a swipeable, full-screen set of images and lets the user delete or share the one on
 * screen. The image list comes from a single VIEW or SEND URI, or otherwise from a string-array
 * extra. onCreate hands that list to the presenter. The presenter calls back showImages to build
 * the pager and jump to the start position. The toolbar's Delete and Share items map the pager's
 * current index to a URI through the presenter, which then asks for the matching dialog. A
 * confirmed delete comes back as a fragment result that finishes the activity.
 */
package com.example.savefromNew.files.children.images.imageviewer

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.core.content.ContextCompat
import by.kirich1409.viewbindingdelegate.viewBinding
import com.example.savefromNew.R
import com.example.savefromNew.common.utils.setBackgroundColorRes
import com.example.savefromNew.databinding.ActivityImagesBinding
import com.example.savefromNew.files.dialogs.delete.DeleteDialog
import com.example.savefromNew.files.dialogs.share.ShareDialogFragment
import moxy.MvpAppCompatActivity
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import org.koin.core.parameter.parametersOf

class ImageViewerActivity: MvpAppCompatActivity(), ImageViewerView {

    /**
     * The presenter is built from this launch intent's extras, so the show-delete flag has to be
     * set on the intent before the activity starts.
     */
    val presenter: ImageViewerPresenter by moxyPresenter {
        get<ImageViewerPresenter> { parametersOf(intent.extras ?: Bundle()) }
    }

    lateinit var pagerAdapter: ImageViewerPagerAdapter

    private val binding: ActivityImagesBinding by viewBinding(ActivityImagesBinding::bind)
    /**
     * Builds a new adapter on each call and jumps, without animation, to the position extra (0 if
     * absent). Because this command is AddToEndSingle, Moxy replays it to a recreated activity.
     */
    override fun showImages(uriList: List<String>) {
        pagerAdapter = ImageViewerPagerAdapter(this, uriList)
        binding.viewPagerImages.adapter = pagerAdapter
        binding.viewPagerImages.setCurrentItem(intent.getIntExtra(ARGUMENT_POSITION, 0), false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding delegate binds to the content view, so the layout has to be set before the
        // toolbar is touched below.
        setContentView(R.layout.activity_images)
        // Intents from createIntent carry no action, so they take the else branch. A VIEW or SEND
        // intent yields a one-item list. No extra gives an empty list, and the presenter then
        // falls back to the repository's files.
        val uris = when {
            intent.action == Intent.ACTION_VIEW -> listOf(intent.data.toString())
            intent.action == Intent.ACTION_SEND -> listOf(
                intent.getParcelableExtra<Parcelable>(Intent.EXTRA_STREAM).toString()
            )
            else -> intent.getStringArrayExtra(ARGUMENT_IMAGES)?.toList() ?: emptyList()
        }
        presenter.addDownloadedUrisOnTheList(uris)

        // Uses the same private key that showDeleteDialog passes to DeleteDialog, so a confirmed
        // deletion closes the viewer.
        supportFragmentManager.setFragmentResultListener(
            REQUEST_KEY_IMAGE_FILE_DELETED, this
        ){ _, _ ->
            close()
        }

        with(binding.toolbar) {
            setNavigationOnClickListener{ close() }

            setBackgroundColorRes(android.R.color.black)
            navigationIcon?.setTint(ContextCompat.getColor(this@ImageViewerActivity, android.R.color.white))

            with(menu.findItem(R.id.action_delete)) {
                setOnMenuItemClickListener {
                    // The pager index matches the presenter's list index, because the adapter was
                    // built from that same list.
                    val uri = presenter.getUriByPosition(binding.viewPagerImages.currentItem)
                    presenter.onDeleteClick(Uri.parse(uri))
                    return@setOnMenuItemClickListener true
                }
                icon.setTint(ContextCompat.getColor(this@ImageViewerActivity, android.R.color.white))
            }

            with(menu.findItem(R.id.action_share)) {
                setOnMenuItemClickListener {

                    val uri = presenter.getUriByPosition(binding.viewPagerImages.currentItem)
                    val path = Uri.parse(uri).path.orEmpty()
                    presenter.onShareClick(path)
                    return@setOnMenuItemClickListener true
                }
                icon.setTint(ContextCompat.getColor(this@ImageViewerActivity, android.R.color.white))
            }
        }
    }

    /**
     * One flag controls both items, so Share is hidden whenever Delete is.
     */
    override fun setDeleteButtonVisible(visible: Boolean) {
        binding.toolbar.menu.findItem(R.id.action_delete).isVisible = visible
        binding.toolbar.menu.findItem(R.id.action_share).isVisible = visible
    }

    override fun showDeleteDialog(uri: Uri) {
        DeleteDialog.newInstance(
            listOf(uri.toString()),
            REQUEST_KEY_IMAGE_FILE_DELETED
        ).show(supportFragmentManager, null)
    }

    override fun setCurrentPosition(position: Int) {
        binding.viewPagerImages.setCurrentItem(position, false)
    }

    override fun showShareDialog(path: String) {
        ShareDialogFragment
            .newInstance(listOf(path), REQUEST_KEY_SHARE)
            .show(supportFragmentManager, null)
    }

    override fun close() {
        finish()
    }

    companion object IntentBuilder {
        const val ARGUMENT_IMAGES = "argument_images"
        private const val REQUEST_KEY_IMAGE_FILE_DELETED = "request_key_image_file_deleted"
        private const val REQUEST_KEY_SHARE = "request_key_share"

        private const val ARGUMENT_POSITION = "argument_position"
        // Despite the key's wording, true shows the Delete and Share items and a missing extra
        // hides them.
        const val ARGUMENT_HIDE_DELETE_BUTTON = "argument_hide_delete_button"
        /**
         * Puts the files in ARGUMENT_IMAGES, which onCreate reads in its else branch. Position is
         * read later by showImages.
         */
        fun createIntent(context: Context, files: List<String>, position: Int, showDeleteButton: Boolean): Intent =
            Intent(context, ImageViewerActivity::class.java).apply {
                putExtra(ARGUMENT_IMAGES, files.toTypedArray())
                putExtra(ARGUMENT_POSITION, position)
                putExtra(ARGUMENT_HIDE_DELETE_BUTTON, showDeleteButton)

            }
    }


}
