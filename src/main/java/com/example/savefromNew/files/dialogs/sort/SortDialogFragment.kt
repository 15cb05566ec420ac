/*
 * Shows the sort options in a bottom sheet of six rows, each paired with a radio button. A click
 * on a row goes to a ChooserClickListener that holds this fragment and that row's sort type. The
 * presenter is resolved from Koin and kept by Moxy. It tells the sheet which button to check and
 * when to close.
 */
package com.example.savefromNew.files.dialogs.sort

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import by.kirich1409.viewbindingdelegate.viewBinding
import com.example.savefromNew.R
import com.example.savefromNew.browser.chooser.adapter.ChooserClickListener
import com.example.savefromNew.databinding.DialogSortBinding
import moxy.MvpBottomSheetDialogFragment
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get

class SortDialogFragment : MvpBottomSheetDialogFragment(), SortView {
    override fun getTheme(): Int {
        return R.style.AppBottomSheetTransparentDialogTheme
    }

    /**
     * Reads from the view that onCreateView inflates, so it works only while the fragment has a
     * view.
     */
    private val binding: DialogSortBinding by viewBinding(DialogSortBinding::bind)

    /**
     * Moxy keeps one presenter across configuration changes; the Koin lookup in the lambda runs
     * only when a new presenter is needed.
     */
    val viewModel: SortPresenter by moxyPresenter {
        get<SortPresenter>()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.dialog_sort, container, false)

    /**
     * Only the click targets are wired here; the checked state arrives from the presenter through
     * showSortType.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.llSortNameAsc.bindSortOption(SortType.NAME)
        binding.llSortNameDesc.bindSortOption(SortType.NAME_DESC)
        binding.llSortDateAsc.bindSortOption(SortType.DATE)
        binding.llSortDateDesc.bindSortOption(SortType.DATE_DESC)
        binding.llSortSizeAsc.bindSortOption(SortType.SIZE)
        binding.llSortSizeDesc.bindSortOption(SortType.SIZE_DESC)
    }

    private fun LinearLayout.bindSortOption(sortType: SortType) {
        setOnClickListener(ChooserClickListener(this@SortDialogFragment, sortType, 5))
    }

    /**
     * The when lists every SortType, so it can be used as an expression that yields the button to
     * check; a new enum value will not compile until it is added here.
     */
    override fun showSortType(sortType: SortType) {
        when (sortType) {
            SortType.NAME -> binding.rbSortNameAsc
            SortType.DATE -> binding.rbSortDateAsc
            SortType.SIZE -> binding.rbSortSizeAsc
            SortType.NAME_DESC -> binding.rbSortNameDesc
            SortType.DATE_DESC -> binding.rbSortDateDesc
            SortType.SIZE_DESC -> binding.rbSortSizeDesc
        }.isChecked = true
    }

    /**
     * Unchecks all six buttons, so the next showSortType call leaves only its own button checked.
     */
    override fun clearSortSelection() {
        binding.rbSortNameAsc.isChecked = false
        binding.rbSortNameDesc.isChecked = false
        binding.rbSortDateAsc.isChecked = false
        binding.rbSortDateDesc.isChecked = false
        binding.rbSortSizeAsc.isChecked = false
        binding.rbSortSizeDesc.isChecked = false
    }

    override fun closeSheet() {
        dismiss()
    }

}
