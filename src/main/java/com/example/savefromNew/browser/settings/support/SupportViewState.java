/*
 * Relays SupportView calls through Moxy's command queue to each attached support view. Every
 * method follows the same order: beforeApply queues the command, hasNotView ends the call early
 * when nothing is attached, each view runs the method, and then afterApply runs. All four commands
 * use the one-shot strategy, so none is replayed once it has reached a view.
 */
package com.example.savefromNew.browser.settings.support;

import android.content.Intent;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public final class SupportViewState extends MvpViewState<SupportView>
        implements SupportView {

    @Override
    public void navigateBack() {
        final ViewCommand<SupportView> command = new CloseFragmentCommand();
        // Queued first so that navigation requested with no view attached still happens when a
        // view attaches.
        viewCommands.beforeApply(command);
        // The early return leaves the command queued; afterApply, which removes one-shot commands,
        // then runs only after a real delivery.
        if (hasNotView()) {
            return;
        }
        for (SupportView view : views) {
            view.navigateBack();
        }
        viewCommands.afterApply(command);
    }


    public final class CloseFragmentCommand extends ViewCommand<SupportView> {

        public CloseFragmentCommand() {
            super("closeFragment", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SupportView mvpView) {
            mvpView.navigateBack();
        }
    }

    @Override
    public void openIntent(Intent mailIntent) {
        // The command carries whichever Intent is passed; nothing here limits it to mail.
        final ViewCommand<SupportView> command = new OpenMailAppCommand(mailIntent);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (SupportView view : views) {
            view.openIntent(mailIntent);
        }
        viewCommands.afterApply(command);
    }


    public final class OpenMailAppCommand extends ViewCommand<SupportView> {
        /**
         * Kept so that a deferred apply hands the same Intent object to the view.
         */
        public final Intent intent;

        public OpenMailAppCommand(Intent mailIntent) {
            // One-shot: the intent is delivered once and not re-sent to views that attach later.
            super("openMailApp", OneExecutionStateStrategy.class);
            intent = mailIntent;
        }

        @Override
        public void apply(SupportView mvpView) {
            mvpView.openIntent(this.intent);
        }
    }

    @Override
    public void hidePurchaseDescription() {
        // Being one-shot, this is not replayed to a view that attaches after it ran, so this queue
        // does not restore the hidden state.
        final ViewCommand<SupportView> command = new HidePurchaseDescriptionCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (SupportView view : views) {
            view.hidePurchaseDescription();
        }
        viewCommands.afterApply(command);
    }


    public final class HidePurchaseDescriptionCommand extends ViewCommand<SupportView> {

        public HidePurchaseDescriptionCommand() {
            super("hidePurchaseDescription", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SupportView mvpView) {
            mvpView.hidePurchaseDescription();
        }
    }


    @Override
    public void showCopySnackbar() {
        // With no argument stored, two calls made before a view attaches queue two commands, and
        // the snackbar is shown twice.
        final ViewCommand<SupportView> command = new DisplaySnackBarCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (SupportView view : views) {
            view.showCopySnackbar();
        }
        viewCommands.afterApply(command);
    }

    public final class DisplaySnackBarCommand extends ViewCommand<SupportView> {

        public DisplaySnackBarCommand() {
            super("displaySnackBar", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SupportView mvpView) {
            mvpView.showCopySnackbar();
        }
    }
}
