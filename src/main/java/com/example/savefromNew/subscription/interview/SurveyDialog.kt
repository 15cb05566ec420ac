/*
 * Shows the survey dialog. Each of its three checkboxes reports its reason and checked state to
 * the presenter through a CheckChangeListener. The presenter answers through
 * setContinueButtonState, which enables or disables Continue and recolours it. close dismisses the
 * dialog.
 */
package com.example.savefromNew.subscription.interview

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import by.kirich1409.viewbindingdelegate.viewBinding
import com.example.savefromNew.R
import com.example.savefromNew.browser.chooser.ClickDispatcher
import com.example.savefromNew.databinding.DialogSurveyBinding
import moxy.MvpAppCompatDialogFragment
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get

class SurveyDialog : MvpAppCompatDialogFragment(), SurveyView {

    val binding by viewBinding(DialogSurveyBinding::bind)

    /**
     * Koin supplies the presenter, and moxyPresenter keeps it alive when the dialog is recreated.
     */
    val presenter by moxyPresenter { get<SurveyPresenter>() }

    override fun getTheme(): Int {
        return R.style.TooltipDialogStyle
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding delegate binds to this inflated view, so it must be the dialog_survey
        // layout. Passing false leaves attaching the view to the fragment.
        return inflater.inflate(R.layout.dialog_survey, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // Indexes 0, 1 and 2 select EXPENSIVE, FEATURES and PREVIEW in CheckChangeListener;
            // any other index would also mean PREVIEW.
            cbExpensive.setOnCheckedChangeListener(CheckChangeListener(this@SurveyDialog, 0))
            cbFreeFeatures.setOnCheckedChangeListener(CheckChangeListener(this@SurveyDialog, 1))
            cbPreview.setOnCheckedChangeListener(CheckChangeListener(this@SurveyDialog, 2))
            btnContinue.setOnClickListener(ClickDispatcher(this@SurveyDialog, 13))
        }
    }

    override fun setContinueButtonState(isEnabled: Boolean, colorRes: Int) {
        binding.btnContinue.apply {
            this.isEnabled = isEnabled
            // colorRes is a color resource id, not a color value; it is resolved here into a
            // single-state tint.
            backgroundTintList = ColorStateList.valueOf(resources.getColor(colorRes))
        }
    }

    override fun close() {
        dismiss()
    }
}
