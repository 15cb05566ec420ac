/*
 * Shows a tooltip as a dimmed dialog whose content TooltipsPresenter picks from the id in the
 * dialog's arguments. newInstance stores the id, and TooltipsPresenterFactory passes those
 * arguments to the presenter. On first attach the presenter calls showPlayerTooltip, which reveals
 * the player layout and sets the root click handler. dismissTooltip closes the dialog.
 */
package com.example.savefromNew.tooltips

import android.os.Bundle
import com.example.savefromNew.browser.chooser.ClickDispatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager.LayoutParams.FLAG_DIM_BEHIND
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import by.kirich1409.viewbindingdelegate.viewBinding
import com.example.savefromNew.R
import moxy.MvpAppCompatDialogFragment
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get

class TooltipDialog : MvpAppCompatDialogFragment(), TooltipsView {

    companion object {
        fun newInstance(tooltipId: String) = TooltipDialog().apply {
            // The key must match the one TooltipsPresenter reads. With any other key the presenter
            // sees an empty id and shows nothing.
            arguments = bundleOf("tooltip_id" to tooltipId)
        }
    }

    private val binding by viewBinding(ViewBindingFactory())

    val presenter by moxyPresenter {
        get<TooltipsPresenter>(null, TooltipsPresenterFactory(this))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The dialog can be null here, and then no dimming is applied. With FLAG_DIM_BEHIND set,
        // the screen behind is darkened by a factor of 0.6.
        dialog?.window?.let { window ->
            window.attributes = window.attributes.apply {
                dimAmount = 0.6f
                flags = flags or FLAG_DIM_BEHIND
            }
        }
        return inflater.inflate(R.layout.dialog_tooltip, container, false)
    }

    override fun showPlayerTooltip() {
        binding.clPlayerTooltip.isVisible = true
        // Tapping anywhere on the root saves the "seen" mark and dismisses, but only once the
        // player tooltip has been shown.
        binding.root.setOnClickListener(ClickDispatcher(this, 14))
    }

    override fun dismissTooltip() {
        dismiss()
    }

    override fun getTheme(): Int {
        return R.style.TooltipDialogStyle
    }
}
