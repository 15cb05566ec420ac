/*
 * Shows a bottom-sheet dialog for picking the app theme. ThemeRadioListener turns each radio
 * change into a code for ChoiceThemePresenter.changeTheme, and the presenter checks the matching
 * button whenever the stored value arrives. The choice is saved as soon as a button changes, so
 * the apply button only dismisses the dialog.
 */
package com.example.savefromNew.browser.settings.theme

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.example.savefromNew.R
import com.example.savefromNew.databinding.DialogChoiceThemeBinding
import moxy.MvpBottomSheetDialogFragment
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get

/**
 * Экран "Тема приложения" используется для смены темы внутри приложения
 */
class ChoiceThemeDialog : MvpBottomSheetDialogFragment(), ChoiceThemeView {
    /**
     * ThemeRadioListener calls this presenter directly, so it can't be private.
     */
    internal val presenter: ChoiceThemePresenter by moxyPresenter {
        get()
    }

    private val binding by viewBinding(ThemeBindingFactory())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            btnApply.setOnClickListener { dismiss() }
            rgAppTheme.setOnCheckedChangeListener(ThemeRadioListener(this@ChoiceThemeDialog))
        }
    }

    override fun selectDarkTheme() {
        binding.rbDarkTheme.isChecked = true
    }

    override fun selectLightTheme() {
        binding.rbLightTheme.isChecked = true
    }

    override fun selectSystemTheme() {
        binding.rbSystemTheme.isChecked = true
    }

    override fun close() {
        dismiss()
    }

    override fun getTheme() = R.style.AppBottomSheetTransparentDialogTheme

    /**
     * The layout is inflated here, and the binding delegate later binds to this returned view
     * through requireView, so a view must be returned.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        layoutInflater.inflate(R.layout.dialog_choice_theme, container, false)

    @Suppress("PropertyName")
    private class ThemeBindingFactory: (Fragment) -> DialogChoiceThemeBinding {
        override fun invoke(fragment: Fragment): DialogChoiceThemeBinding {
            val view = fragment.requireView()
            return DialogChoiceThemeBinding.bind(view)
        }
    }
}
