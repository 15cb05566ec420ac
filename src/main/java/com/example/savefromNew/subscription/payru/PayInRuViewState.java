/*
 * Moxy view state that stands between the presenter and PayInRuView. Each method wraps its call in
 * a command, hands it to the command queue, calls it on every attached view, then reports it as
 * applied; with no view attached it stops after queueing. Each command's apply repeats the call,
 * with its stored argument, on a view that attaches later.
 */
package com.example.savefromNew.subscription.payru;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state for PayInRuView: every command runs once and is not replayed.
 */
public final class PayInRuViewState extends MvpViewState<PayInRuView> implements PayInRuView {

    @Override
    public final void close() {
        CloseCommand command = new CloseCommand();
        // Queued before any view sees it, so a call made with no view attached is still delivered
        // once a view attaches.
        viewCommands.beforeApply(command);
        if (hasNotView()) { return; }
        for (PayInRuView view : views) {
            view.close();
        }
        // With the one-execution strategy this removes the command from the queue, so a recreated
        // view does not get it again.
        viewCommands.afterApply(command);
    }

    public final class CloseCommand extends ViewCommand<PayInRuView> {

        CloseCommand() {
            super("close", OneExecutionStateStrategy.class);
        }

        @Override
        public final void apply(PayInRuView view) {
            view.close();
        }
    }

    @Override
    public final void showSubscriptionDialog(String redirectFrom) {
        ShowSubscriptionDialogCommand command = new ShowSubscriptionDialogCommand(redirectFrom);
        viewCommands.beforeApply(command);
        if (hasNotView()) { return; }
        for (PayInRuView view : views) {
            view.showSubscriptionDialog(redirectFrom);
        }
        viewCommands.afterApply(command);
    }

    public final class ShowSubscriptionDialogCommand extends ViewCommand<PayInRuView> {
        /**
         * Kept so a delayed delivery passes the same value.
         */
        public final String redirectFrom;

        ShowSubscriptionDialogCommand(String redirectFrom) {
            super("showSubscriptionDialog", OneExecutionStateStrategy.class);
            this.redirectFrom = redirectFrom;
        }

        @Override
        public final void apply(PayInRuView view) {
            view.showSubscriptionDialog(redirectFrom);
        }
    }

    @Override
    public final void showSignIn() {
        ShowSignInCommand command = new ShowSignInCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) { return; }
        for (PayInRuView view : views) {
            view.showSignIn();
        }
        viewCommands.afterApply(command);
    }

    public final class ShowSignInCommand extends ViewCommand<PayInRuView> {

        ShowSignInCommand() {
            super("showSignIn", OneExecutionStateStrategy.class);
        }

        @Override
        public final void apply(PayInRuView view) {
            view.showSignIn();
        }
    }
}
