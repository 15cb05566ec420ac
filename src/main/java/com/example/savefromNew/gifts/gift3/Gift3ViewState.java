/*
 * Buffers the discount view's close and subscription popup calls as Moxy one-execution commands
 * and sends them to every attached view. Each method first hands its command to beforeApply, which
 * queues it. If a view is attached, the method forwards the call to each view and then calls
 * afterApply, which takes the command off the queue. If no view is attached, the command waits in
 * the queue and is applied once when a view appears.
 */
package com.example.savefromNew.gifts.gift3;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public final class Gift3ViewState extends MvpViewState<GiftDiscountView> implements GiftDiscountView {
    public final class ExitCommand extends ViewCommand<GiftDiscountView> {
        public ExitCommand() {
            super("exit", OneExecutionStateStrategy.class);
        }

        @Override
        public final void apply(GiftDiscountView gift3DiscountView) {
            gift3DiscountView.close();
        }
    }

    @Override
    public final void close() {
        ExitCommand exitCommand = new ExitCommand();
        this.viewCommands.beforeApply(exitCommand);
        // Because of this early return the command is still pending, and it is replayed to the
        // next view attached to this state.
        if (hasNotView()) {
            return;
        }
        for (GiftDiscountView GiftDiscountView : this.views) {
            GiftDiscountView.close();
        }
        this.viewCommands.afterApply(exitCommand);
    }

    public final class ShowSubscriptionTrialDialogCommand extends ViewCommand<GiftDiscountView> {
        public final String source;
        public final boolean enabled;

        /**
         * The values are kept on the command so that a later replay calls showSubscriptionPopup
         * with the same source string and enabled flag.
         */
        public ShowSubscriptionTrialDialogCommand(String str, boolean enabled) {
            super("showSubscriptionTrialDialog", OneExecutionStateStrategy.class);
            this.source = str;
            this.enabled = enabled;
        }

        @Override
        public final void apply(GiftDiscountView gift3DiscountView) {
            gift3DiscountView.showSubscriptionPopup(source, enabled);
        }
    }

    @Override
    public final void showSubscriptionPopup(String str, boolean enabled) {
        ShowSubscriptionTrialDialogCommand showSubscriptionTrialDialogCommand = new ShowSubscriptionTrialDialogCommand(str, enabled);
        this.viewCommands.beforeApply(showSubscriptionTrialDialogCommand);
        if (hasNotView()) {
            return;
        }
        for (GiftDiscountView GiftDiscountView : this.views) {
            GiftDiscountView.showSubscriptionPopup(str, enabled);
        }
        this.viewCommands.afterApply(showSubscriptionTrialDialogCommand);
    }
}
