/*
 * Shows a dialog that lists the chosen files and, when the user confirms, passes their content
 * URIs to the system share chooser. newInstance puts the path list and request key into the
 * arguments, and SharingPresenter is built from them. The presenter then drives this view through
 * initList, showItems, setFilesAmount, shareFiles and close. Binding and adapter are nullable, so
 * view calls made while they are unset do nothing. Button clicks go to ShareDialogClickListener,
 * which reads the presenter's state.
 */
package com.example.savefromNew.files.dialogs.share

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.savefromNew.R
import com.example.savefromNew.common.utils.getType
import com.example.savefromNew.common.utils.sendEmptyResult
import com.example.savefromNew.databinding.DialogSharingBinding
import com.example.savefromNew.files.dialogs.share.adapter.SharingAdapter
import com.example.savefromNew.files.dialogs.share.adapter.SharingFileViewObject
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import moxy.MvpAppCompatDialogFragment
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import org.koin.core.parameter.parametersOf

internal const val ARGUMENT_PATHS = "argument_paths"
internal const val ARGUMENT_REQUEST_KEY = "argument_request_key"

class ShareDialogFragment : MvpAppCompatDialogFragment(), ShareView {

    /**
     * Koin builds SharingPresenter with the arguments Bundle as its parameter; requireArguments
     * throws if the fragment was made without arguments, as newInstance always sets them.
     */
    internal val presenter: SharingPresenter by moxyPresenter {
        get<SharingPresenter> { parametersOf(requireArguments()) }
    }

    private var binding: DialogSharingBinding? = null
    private var adapter: SharingAdapter? = null

    override fun initList() {
        val adapter = SharingAdapter()
        this.adapter = adapter
        binding?.rvShare?.adapter = adapter
        // With no context the layout manager stays null.
        binding?.rvShare?.layoutManager = context?.let {
            LinearLayoutManager(it)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view = layoutInflater.inflate(R.layout.dialog_sharing, null, false)
        binding = DialogSharingBinding.bind(view)
        return MaterialAlertDialogBuilder(requireContext())
                .setView(binding?.root)
                .setPositiveButton(R.string.sharing_share, ShareDialogClickListener(this, 0))
                .setNegativeButton(R.string.app_cancel, ShareDialogClickListener(this, 1))
                .create()
    }

    override fun close() {
        dismiss()
    }

    override fun setFilesAmount(amount: String) {
        binding?.tvFilesAmount?.text = amount
    }

    override fun shareFiles(uris: List<Uri>, requestKey: String) {
        context?.let { context ->
            val types = uris.map { it.getType(context) ?: "*/*" }.distinct() // "*/*" matches any MIME type
            val type = types.singleOrNull()
                ?: types.map { it.substringBefore('/') }.distinct().singleOrNull()?.let { "$it/*" }
                ?: "*/*"
            // The multiple-send action is used even for a single URI, and the read flag lets the
            // chosen app open the content URIs.
            val shareIntent = Intent(Intent.ACTION_SEND_MULTIPLE)
                    .putParcelableArrayListExtra(Intent.EXTRA_STREAM, ArrayList(uris))
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    .setType(type)
            startActivity(
                Intent.createChooser(
                    shareIntent,
                    getString(R.string.sharing_share)
                )
            )
            // The result is sent as soon as the chooser starts, not when sharing finishes.
            sendEmptyResult(requestKey)
        }
    }

    override fun showItems(items: List<SharingFileViewObject>) {
        adapter?.setItems(items)
    }

    companion object {
        /**
         * SharingPresenter reads these back under the same two keys.
         */
        fun newInstance(paths: List<String>, requestKey: String) = ShareDialogFragment().apply {
            arguments = bundleOf(
                ARGUMENT_PATHS to ArrayList(paths),
                ARGUMENT_REQUEST_KEY to requestKey
            )
        }
    }

}
