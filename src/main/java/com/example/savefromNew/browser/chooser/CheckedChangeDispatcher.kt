/*
 * Handles checkbox changes for two screens, chosen by the action code: code 0 drives the chooser's
 * select-all box, and any other code drives the onboarding theme switch. The owner is cast to the
 * type that code expects, so a mismatched pair throws ClassCastException. Each path writes state
 * on the owner's presenter and then updates the view.
 */
package com.example.savefromNew.browser.chooser

import android.widget.CompoundButton

import com.example.savefromNew.R
import com.example.savefromNew.main.usecases.SetDarkThemeLambda
import com.example.savefromNew.onboarding.OnboardingActivity

import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.Dispatchers

import moxy.presenterScope

import net.galvivik.helper.utils_api.common.set

class CheckedChangeDispatcher(
    val owner: Any,
    val action: Int
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
        when (action) {
            0 -> {
                button as CompoundButton
                owner as ChooserDialog
                // isPressed is true only while the user is touching the button, so a state set
                // from code, such as the presenter's checkSelectAll, does not tick or untick every
                // row.
                if (button.isPressed) {
                    val presenter = owner.presenter
                    if (isChecked) {
                        presenter.viewState.setSelectAllText(R.string.chooser_deselect_all)
                        for (i in presenter.checkedStates.indices) {
                            val checked = presenter.checkedStates[i]
                            if (!checked) {
                                presenter.checkedStates[i] = true
                            }
                            // The view is re-rendered on every pass, after that index changes.
                            // With an empty list no render happens, and only the label changes.
                            presenter.renderContents()
                        }
                    } else {
                        presenter.viewState.setSelectAllText(R.string.chooser_select_all)
                        for (i in presenter.checkedStates.indices) {
                            presenter.checkedStates[i] = false
                            presenter.renderContents()
                        }
                    }
                }
            }
            else -> {
                owner as OnboardingActivity
                val presenter = owner.presenter
                val pageImage = if (isChecked) {
                    R.drawable.img_onboarding_four_black
                } else {
                    R.drawable.img_onboarding_four_white
                }
                presenter.viewState.setPageImage(pageImage)
                // needsRefresh records the chosen theme, and the onboarding finish click in
                // ClickDispatcher reports it as dark_theme.
                presenter.needsRefresh = isChecked
                val scope = presenter.presenterScope
                val useCase = presenter.saveThemeUseCase
                // The dark-theme flag is stored as 1 or 0 on the IO dispatcher. Launching in
                // presenterScope cancels the write if the presenter is destroyed first.
                useCase.dataStore.set(
                    SetDarkThemeLambda(if (isChecked) 1 else 0)
                ).flowOn(Dispatchers.IO)
                    .launchIn(scope)
            }
        }
    }
}
