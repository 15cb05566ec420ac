/*
 * Queues and forwards the gift discount screen's view calls through Moxy, so a close or
 * subscription popup requested while the view is detached still reaches it once it attaches. close
 * and showSubscriptionPopup each build a one-execution command and register it through
 * beforeApply. If no view is attached they stop there; otherwise they call the same method on
 * every view, and afterApply then removes the command so it is not shown again on reattach.
 */
package com.example.savefromNew.gifts.gift1;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public final class Gift1ViewState extends MvpViewState<Gift1DiscountView> implements Gift1DiscountView {
    public final class ExitCommand extends ViewCommand<Gift1DiscountView> {
        public ExitCommand() {
            super("exit", OneExecutionStateStrategy.class);
        }

        @Override
        public final void apply(Gift1DiscountView gift1DiscountView) {
            gift1DiscountView.close();
        }
    }

    @Override
    public final void close() {
        ExitCommand exitCommand = new ExitCommand();
        this.viewCommands.beforeApply(exitCommand);
        // Leaving without afterApply keeps the exit command queued, so a view that attaches
        // afterwards still closes.
        if (hasNotView()) {
            return;
        }
        for (Gift1DiscountView gift1DiscountView : this.views) {
            gift1DiscountView.close();
        }
        this.viewCommands.afterApply(exitCommand);
    }

    public final class ShowSubscriptionTrialDialogCommand extends ViewCommand<Gift1DiscountView> {
        public final String source;
        public final boolean enabled;

        /**
         * Keeps the string and flag exactly as passed, so a replayed popup matches the original
         * showSubscriptionPopup call.
         */
        public ShowSubscriptionTrialDialogCommand(String str, boolean enabled) {
            super("showSubscriptionTrialDialog", OneExecutionStateStrategy.class);
            this.source = str;
            this.enabled = enabled;
        }

        @Override
        public final void apply(Gift1DiscountView gift1DiscountView) {
            gift1DiscountView.showSubscriptionPopup(source, enabled);
        }
    }

    @Override
    public final void showSubscriptionPopup(String str, boolean enabled) {
        ShowSubscriptionTrialDialogCommand showSubscriptionTrialDialogCommand = new ShowSubscriptionTrialDialogCommand(str, enabled);
        this.viewCommands.beforeApply(showSubscriptionTrialDialogCommand);
        if (hasNotView()) {
            return;
        }
        for (Gift1DiscountView gift1DiscountView : this.views) {
            gift1DiscountView.showSubscriptionPopup(str, enabled);
        }
        this.viewCommands.afterApply(showSubscriptionTrialDialogCommand);
    }
}
