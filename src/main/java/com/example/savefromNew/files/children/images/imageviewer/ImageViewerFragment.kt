/*
 * Shows one pager page. It reads a single URI string from its arguments and loads it with Glide
 * into a PhotoView. It also collects the flow that DeleteSuccessDownloadUseCase builds for that
 * URI. The flow runs in the fragment's lifecycleScope, so it is cancelled when the fragment is
 * destroyed, not when its view is.
 */
package com.example.savefromNew.files.children.images.imageviewer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.Glide
import com.example.savefromNew.R
import com.example.savefromNew.common.utils.setBackgroundColorRes
import com.example.savefromNew.databinding.FragmentViewPagerImagesBinding
import com.example.savefromNew.player.usecases.DeleteSuccessDownloadUseCase
import com.github.chrisbanes.photoview.PhotoView
import kotlinx.coroutines.flow.launchIn
import org.koin.android.ext.android.inject

class ImageViewerFragment : Fragment() {

    private val binding: FragmentViewPagerImagesBinding by viewBinding(FragmentViewPagerImagesBinding::bind)
    private val playerUseCase: DeleteSuccessDownloadUseCase by inject()

    /**
     * Stays null when the fragment was created without arguments. In that case no flow is started
     * and Glide is given a null model.
     */
    private var uri: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            uri = getString(ARGUMENT_URI)
        }
    }

    companion object {
        const val ARGUMENT_URI = "argument_uri"
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_view_pager_images, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The URI is passed as a one-element set, so each page drives the use case for its own
        // image only.
        uri?.also {
            playerUseCase.build(setOf(it))
                .launchIn(lifecycleScope)
        }
        binding.imageViewImage.setBackgroundColorRes(android.R.color.background_dark)
        // Only exceptions thrown while setting up the request reach this catch, and their text is
        // shown in a long toast. Glide loads asynchronously, so load failures are not caught here.
        try {
            val imageView: PhotoView = view.findViewById(R.id.image_view_image)
            Glide.with(this)
                .load(uri)
                .into(imageView)

        } catch (e: Exception) {
            Toast.makeText(context, e.toString(), Toast.LENGTH_LONG).show()
        }
    }
}
