/*
 * Relays SignInEmailView calls to every attached view and records them as ViewCommands for views
 * that attach later. Each method queues its command with viewCommands.beforeApply and returns if
 * hasNotView() reports no attached view. Otherwise it calls the same method on each view and then
 * calls afterApply. ExitCommand, SendResultCommand and SubscriptionActivatedCommand use
 * OneExecutionStateStrategy and leave the queue after being applied once. ShowMessageCommand and
 * LoadingVisibilityCommand use AddToEndSingleStrategy and keep only their latest values for
 * replay.
 */
package com.example.savefromNew.subscription.auth.another;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public final class AnotherAuthViewState extends MvpViewState<com.example.savefromNew.subscription.auth.another.SignInEmailView> implements com.example.savefromNew.subscription.auth.another.SignInEmailView {

    public final class ExitCommand extends ViewCommand {
        @Override
        public final void apply(MvpView view) {
            ((com.example.savefromNew.subscription.auth.another.SignInEmailView) view).closeView();
        }

        public ExitCommand() {
            super("exit", OneExecutionStateStrategy.class);
        }
    }

    @Override
    public final void closeView() {
        ExitCommand exitCommand = new ExitCommand();
        viewCommands.beforeApply(exitCommand);
        // When no view is attached, this return skips afterApply, so the exit stays queued and
        // closes the next view that attaches.
        if (hasNotView()) {
            return;
        }
        for (com.example.savefromNew.subscription.auth.another.SignInEmailView signInEmailView : views) {
            signInEmailView.closeView();
        }
        viewCommands.afterApply(exitCommand);
    }

    public final class SendResultCommand extends ViewCommand {
        @Override
        public final void apply(MvpView view) {
            ((com.example.savefromNew.subscription.auth.another.SignInEmailView) view).notifyHomeSubscriptionActivated();
        }

        /**
         * One-shot with no arguments: the notification is delivered once, either now or to the
         * first view that attaches.
         */
        public SendResultCommand() {
            super("sendResultActivateSubscription", OneExecutionStateStrategy.class);
        }
    }

    @Override
    public final void notifyHomeSubscriptionActivated() {
        SendResultCommand sendResultCommand = new SendResultCommand();
        viewCommands.beforeApply(sendResultCommand);
        if (hasNotView()) {
            return;
        }
        for (com.example.savefromNew.subscription.auth.another.SignInEmailView signInEmailView : views) {
            signInEmailView.notifyHomeSubscriptionActivated();
        }
        viewCommands.afterApply(sendResultCommand);
    }

    public final class SubscriptionActivatedCommand extends ViewCommand {
        public final int color;
        public final String description;

        /**
         * The constructor takes (description, color) in the same order as
         * showSubscriptionActivated, and apply() passes the fields back in that order.
         */
        public SubscriptionActivatedCommand(String str, int i) {
            super("showSubscriptionActivatedDialog", OneExecutionStateStrategy.class);
            this.description = str;
            this.color = i;
        }

        @Override
        public final void apply(MvpView view) {
            ((com.example.savefromNew.subscription.auth.another.SignInEmailView) view).showSubscriptionActivated(description, color);
        }
    }

    @Override
    public final void showSubscriptionActivated(String str, int i) {
        SubscriptionActivatedCommand subscriptionActivatedCommand = new SubscriptionActivatedCommand(str, i);
        viewCommands.beforeApply(subscriptionActivatedCommand);
        if (hasNotView()) {
            return;
        }
        for (com.example.savefromNew.subscription.auth.another.SignInEmailView signInEmailView : views) {
            signInEmailView.showSubscriptionActivated(str, i);
        }
        viewCommands.afterApply(subscriptionActivatedCommand);
    }

    public final class ShowMessageCommand extends ViewCommand {
        public final String message;

        public ShowMessageCommand(String str) {
            // AddToEndSingleStrategy keeps the newest message queued after it is shown, so each
            // newly attached view gets showErrorMessage again with the last text. For example,
            // showErrorMessage("x") followed by showErrorMessage("y") leaves only "y".
            super("showMessage", AddToEndSingleStrategy.class);
            this.message = str;
        }

        @Override
        public final void apply(MvpView view) {
            ((com.example.savefromNew.subscription.auth.another.SignInEmailView) view).showErrorMessage(message);
        }
    }

    @Override
    public final void showErrorMessage(String str) {
        ShowMessageCommand showMessageCommand = new ShowMessageCommand(str);
        viewCommands.beforeApply(showMessageCommand);
        if (hasNotView()) {
            return;
        }
        for (com.example.savefromNew.subscription.auth.another.SignInEmailView signInEmailView : views) {
            signInEmailView.showErrorMessage(str);
        }
        viewCommands.afterApply(showMessageCommand);
    }

    public final class LoadingVisibilityCommand extends ViewCommand {
        public final boolean loading;

        public LoadingVisibilityCommand(boolean z) {
            // Only the latest loading flag stays queued, so a view attached after setLoading(true)
            // and then setLoading(false) starts with loading set to false.
            super("setLoadingVisibility", AddToEndSingleStrategy.class);
            this.loading = z;
        }

        @Override
        public final void apply(MvpView view) {
            ((com.example.savefromNew.subscription.auth.another.SignInEmailView) view).setLoading(loading);
        }
    }

    @Override
    public final void setLoading(boolean z) {
        LoadingVisibilityCommand loadingVisibilityCommand = new LoadingVisibilityCommand(z);
        viewCommands.beforeApply(loadingVisibilityCommand);
        if (hasNotView()) {
            return;
        }
        for (com.example.savefromNew.subscription.auth.another.SignInEmailView signInEmailView : views) {
            signInEmailView.setLoading(z);
        }
        viewCommands.afterApply(loadingVisibilityCommand);
    }
}
