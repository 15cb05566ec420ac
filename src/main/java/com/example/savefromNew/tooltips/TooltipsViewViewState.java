/*
 * Moxy view state that forwards the presenter's tooltip calls to every attached TooltipsView and
 * queues them as commands, holding them back while no view is attached.
 */
package com.example.savefromNew.tooltips;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state for TooltipsView: the tooltip stays queued for a recreated view, the dismissal
 * runs once.
 */
public final class TooltipsViewViewState extends MvpViewState<TooltipsView> implements TooltipsView {

    @Override
    public final void showPlayerTooltip() {
        ShowPlayerTooltipCommand command = new ShowPlayerTooltipCommand();
        viewCommands.beforeApply(command);
        // No view attached: the command stays queued and runs when one attaches.
        if (hasNotView()) { return; }
        for (TooltipsView view : views) {
            view.showPlayerTooltip();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public final void dismissTooltip() {
        DismissTooltipCommand command = new DismissTooltipCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) { return; }
        for (TooltipsView view : views) {
            view.dismissTooltip();
        }
        viewCommands.afterApply(command);
    }

    public final class ShowPlayerTooltipCommand extends ViewCommand<TooltipsView> {
        ShowPlayerTooltipCommand() {
            // Add-to-end-single: a new call replaces the queued one, so at most one tooltip
            // command is kept for a later view.
            super("showPlayerTooltip", AddToEndSingleStrategy.class);
        }

        @Override
        public final void apply(TooltipsView view) {
            view.showPlayerTooltip();
        }
    }

    public final class DismissTooltipCommand extends ViewCommand<TooltipsView> {
        DismissTooltipCommand() {
            // Removed from the queue once applied, so a later view does not repeat it.
            super("dismissTooltip", OneExecutionStateStrategy.class);
        }

        @Override
        public final void apply(TooltipsView view) {
            view.dismissTooltip();
        }
    }
}
