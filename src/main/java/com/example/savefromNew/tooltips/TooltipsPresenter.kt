/*
 * Reads the tooltip id from the dialog arguments and, on first attach, asks the view to show that
 * tooltip. Only "player" is handled, so any other or missing id shows nothing.
 */
package com.example.savefromNew.tooltips

import android.os.Bundle
import com.example.savefromNew.tooltips.usecases.TooltipsDataSource
import moxy.MvpPresenter

class TooltipsPresenter(
    arguments: Bundle,
    val setShowedTooltipUseCase: TooltipsDataSource
) : MvpPresenter<TooltipsView>() {

    private val tooltipId: String = arguments.getString("tooltip_id", "")

    override fun onFirstViewAttach() {
        when (tooltipId) {
            "player" -> viewState.showPlayerTooltip()
        }
    }
}
