/*
 * Shows the images tab on top of the shared media fragment. It pairs an ImagesPresenter, obtained
 * from Koin through Moxy, with an ImagesAdapter that forwards item clicks to the listener the base
 * supplies. Tapping an item opens the image viewer at that position. The convert and banner
 * callbacks are left empty.
 */
package com.example.savefromNew.files.children.images

import com.example.savefromNew.common.ui.recycler.DiffRecyclerAdapter
import com.example.savefromNew.files.children.images.adapter.ImagesAdapter
import com.example.savefromNew.files.children.images.imageviewer.ImageViewerActivity
import com.example.savefromNew.files.common.BaseMediaFragment
import com.example.savefromNew.files.common.BaseMediaPresenter
import android.os.Bundle
import com.example.savefromNew.files.common.usecases.SubscribeConvertUseCase
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get

class ImagesFragment : BaseMediaFragment() {

    private val presenter by moxyPresenter { get<ImagesPresenter>() }

    override fun getMediaPresenter(): BaseMediaPresenter = presenter

    override fun createAdapter(clickListener: (Any, Bundle?) -> Unit): DiffRecyclerAdapter =
        ImagesAdapter(clickListener)

    /**
     * These callbacks are no-ops on the images tab: no convert button, convert progress row or
     * info, or banner result.
     */
    override fun updateConvertButton(isVisible: Boolean, isEnabled: Boolean) {}

    override fun updateConvertProgressInfo(convertData: SubscribeConvertUseCase.Running) {}

    override fun openFile(position: Int) {
        // If the fragment is detached and context is null, the method returns without starting the
        // viewer; otherwise the viewer gets an empty list and the tapped position.
        startActivity(ImageViewerActivity.createIntent(context ?: return, emptyList(), position, true))
    }

    override fun sendResultVisibleBanner(isVisible: Boolean) {}

    override fun setConvertProgressVisibility(visible: Boolean) {}
}
