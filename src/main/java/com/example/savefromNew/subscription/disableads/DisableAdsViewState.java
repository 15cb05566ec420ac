/*
 * Relays the ad-removal screen's navigation requests from a presenter to each attached
 * DisableAdsView, and queues them in viewCommands while no view is attached. Each method records a
 * nested command through beforeApply, calls the matching view method on every view in views, then
 * calls afterApply. Every command here uses OneExecutionStateStrategy, so each request is meant to
 * reach a view once rather than be replayed on every reattach.
 */
package com.example.savefromNew.subscription.disableads;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Has no state of its own; the dialog and close requests are held only as commands in the
 * inherited queue.
 */
public final class DisableAdsViewState extends MvpViewState<DisableAdsView> implements DisableAdsView {

    @Override
    public final void showGoogleSignInDialog() {
        ShowSignInDialogCommand command = new ShowSignInDialogCommand();
        viewCommands.beforeApply(command);
        // Skipping afterApply when no view is attached keeps the one-shot command queued; a later
        // attach delivers it and then removes it.
        if(hasNotView()) { return; }
        for(DisableAdsView view: views) {
            view.showGoogleSignInDialog();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public final void close() {
        ExitCommand command = new ExitCommand();
        viewCommands.beforeApply(command);
        if(hasNotView()) { return; }
        for(DisableAdsView view: views) {
            view.close();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public final void showSubscriptionDialog(String redirectFrom) {
        // The value is stored exactly as passed, including null, and is handed unchanged to the
        // view on delivery or replay.
        ShowSubscriptionDialogCommand command = new ShowSubscriptionDialogCommand(redirectFrom);
        viewCommands.beforeApply(command);
        if(hasNotView()) { return; }
        for(DisableAdsView view: views) {
            view.showSubscriptionDialog(redirectFrom);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public final void showGift1Dialog(String redirectFrom) {
        // Two calls made while detached queue two separate commands, since this strategy does not
        // collapse duplicates, so both gift dialogs would be shown on attach.
        ShowGiftDiscountDialogCommand command = new ShowGiftDiscountDialogCommand(redirectFrom);
        viewCommands.beforeApply(command);
        if(hasNotView()) { return; }
        for(DisableAdsView view: views) {
            view.showGift1Dialog(redirectFrom);
        }
        viewCommands.afterApply(command);
    }

    public final class ShowGiftDiscountDialogCommand extends ViewCommand<DisableAdsView> {

        public final String redirectFrom;

        public ShowGiftDiscountDialogCommand(String redirectFrom) {
            super("showGiftDiscountDialog", OneExecutionStateStrategy.class);
            this.redirectFrom = redirectFrom;
        }

        @Override
        public final void apply(DisableAdsView view) {
            view.showGift1Dialog(redirectFrom);
        }
    }

    public final class ShowSubscriptionDialogCommand extends ViewCommand<DisableAdsView> {

        public final String redirectFrom;

        public ShowSubscriptionDialogCommand(String redirectFrom) {
            super("showSubscriptionDialog", OneExecutionStateStrategy.class);
            this.redirectFrom = redirectFrom;
        }

        @Override
        public final void apply(DisableAdsView view) {
            view.showSubscriptionDialog(redirectFrom);
        }
    }

    public final class ExitCommand extends ViewCommand<DisableAdsView> {

        public ExitCommand() {
            // This command is one-shot, so a view recreated after close does not receive close
            // again.
            super("exit", OneExecutionStateStrategy.class);
        }

        @Override
        public final void apply(DisableAdsView view) {
            view.close();
        }
    }

    public final class ShowSignInDialogCommand extends ViewCommand<DisableAdsView> {

        public ShowSignInDialogCommand() {
            super("showSignInDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public final void apply(DisableAdsView view) {
            view.showGoogleSignInDialog();
        }
    }
    
}
