/*
 * Bottom-sheet dialog that lists download variants in a RecyclerView and forwards user actions to
 * a Moxy presenter built by Koin. The presenter gets the dialog's argument bundle as a parameter.
 * It drives the dialog back through ChooserView: it sets the list, the select-all checkbox state
 * and label, opens the quality dialog, and closes the dialog.
 */
package com.example.savefromNew.browser.chooser

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.example.savefromNew.R
import com.example.savefromNew.browser.chooser.adapter.ChooserAdapter
import com.example.savefromNew.browser.quality.QualityDialogFragment
import com.example.savefromNew.browser.quality.QualityPresenter
import moxy.MvpBottomSheetDialogFragment
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get

class ChooserDialog: MvpBottomSheetDialogFragment(), ChooserView {

    private val binding by viewBinding(ChooserBindingFactory())

    /**
     * Koin gets ChooserParentLambda as the parameter supplier, so the presenter is built from
     * requireArguments() and the dialog must be shown with arguments.
     */
    internal val presenter by moxyPresenter {
        get<ChooserPresenter>(null, ChooserParentLambda(this@ChooserDialog))
    }

    private var adapter: ChooserAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set before the dialog is created, which is why this is done in
        // onCreate and not later.
        setStyle(STYLE_NO_TITLE, R.style.AppBottomSheetTransparentDialogTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The callback drops the clicked item and passes only the payload bundle, which holds
        // PAYLOAD_POSITION counted among download rows only.
        adapter = ChooserAdapter { _, payload -> presenter.onItemClick(payload) }
        binding.rvDownloads.apply {
            adapter = this@ChooserDialog.adapter
            layoutManager = LinearLayoutManager(context)
        }
        binding.btnDownload.setOnClickListener(ClickDispatcher(this, 0))
        binding.cbSelectAll.setOnCheckedChangeListener(CheckedChangeDispatcher(this, 0))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            inflater.inflate(R.layout.dialog_chooser, container, false)

    /**
     * Null entries are dropped. If the adapter does not exist yet, the call does nothing and
     * returns Unit.
     */
    override fun setVariants(variants: List<*>) = adapter?.run {
        setItems(variants.filterNotNull())
        notifyDataSetChanged()
    } ?: Unit

    override fun checkSelectAll(checked: Boolean) {
        // CompoundButton fires the listener set in onViewCreated when the value changes; it acts
        // only on a pressed button, so this call changes no item.
        binding.cbSelectAll.isChecked = checked
    }

    override fun setSelectAllText(@StringRes textRes: Int) =
            binding.tvSelectAll.setText(textRes)

    override fun openQualityDialog(content: QualityPresenter.Content) {
        // The quality dialog is shown on the parent's fragment manager, so it is not tied to this
        // dialog's own child manager.
        QualityDialogFragment.FACTORY(content).show(parentFragmentManager, null)
    }

    override fun exit() {
        dismiss()
    }

    companion object {

        /**
         * Bundle key under which item clicks carry the item's position to the presenter.
         */
        const val PAYLOAD_POSITION = "payload_position"
    }
}
