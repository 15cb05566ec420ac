/*
 * Queues TutorialView calls as Moxy commands and forwards them to attached tutorial views. Each
 * method passes its command to beforeApply, stops when no view is attached, and otherwise calls
 * the view method on each view before finishing with afterApply. Exit is one-shot. The URL, second
 * tooltip and controls commands use add-to-end-single, so the newest of each is kept and replayed
 * to any view that attaches later.
 */
package com.example.savefromNew.browser.tutorial;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public final class TutorialViewState extends MvpViewState<TutorialView>
        implements TutorialView {

    @Override
    public void showUrl(String url) {
        // The URL stays queued after delivery, so every view that attaches is handed the most
        // recent URL.
        final ViewCommand<TutorialView> command = new SetUrlCommand(url);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (TutorialView view : views) {
            view.showUrl(url);
        }
        viewCommands.afterApply(command);
    }


    public final class SetUrlCommand extends ViewCommand<TutorialView> {
        public final String url;

        public SetUrlCommand(String urlString) {
            // A newer SetUrlCommand replaces this one in the queue instead of stacking behind it.
            super("setUrl", AddToEndSingleStrategy.class);
            url = urlString;
        }

        @Override
        public void apply(TutorialView mvpView) {
            mvpView.showUrl(url);
        }
    }

    @Override
    public void goBack() {
        final ViewCommand<TutorialView> command = new ExitCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (TutorialView view : views) {
            view.goBack();
        }
        viewCommands.afterApply(command);
    }


    public final class ExitCommand extends ViewCommand<TutorialView> {

        public ExitCommand() {
            // One-shot, so a view that attaches after the back navigation has run is not sent back
            // again.
            super("exit", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(TutorialView mvpView) {
            mvpView.goBack();
        }
    }

    @Override
    public void showSecondTooltip() {
        final ViewCommand<TutorialView> command = new ShowSecondTooltipCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (TutorialView view : views) {
            view.showSecondTooltip();
        }
        viewCommands.afterApply(command);
    }


    public final class ShowSecondTooltipCommand extends ViewCommand<TutorialView> {

        public ShowSecondTooltipCommand() {
            // With add-to-end-single and no argument, repeated calls keep one queued entry, so a
            // reattached view shows the tooltip once rather than once per call.
            super("showSecondTooltip", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(TutorialView mvpView) {
            mvpView.showSecondTooltip();
        }
    }

    @Override
    public void setControlsEnabled(boolean isVisible) {
        // The flag is passed through unchanged to setControlsEnabled on each view.
        final ViewCommand<TutorialView> command = new SetDownloadButtonsVisibleCommand(isVisible);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (TutorialView view : views) {
            view.setControlsEnabled(isVisible);
        }
        viewCommands.afterApply(command);
    }


    public final class SetDownloadButtonsVisibleCommand extends ViewCommand<TutorialView> {
        public final boolean visible;

        public SetDownloadButtonsVisibleCommand(boolean isVisible) {
            // Only the last value survives: calling setControlsEnabled(false) and then
            // setControlsEnabled(true) before a view attaches leaves one command holding true.
            super("setDownloadButtonsVisible", AddToEndSingleStrategy.class);
            visible = isVisible;
        }

        @Override
        public void apply(TutorialView mvpView) {
            mvpView.setControlsEnabled(visible);
        }
    }
}
