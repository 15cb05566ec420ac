/*
 * Records and relays sign-in screen commands from a presenter to each attached SignInView, so
 * calls made while the screen is detached are not lost. Every interface method wraps its arguments
 * in a nested ViewCommand and passes it to the shared viewCommands queue through beforeApply. It
 * then forwards the call to each view in the views set and calls afterApply. When no view is
 * attached, a method returns right after beforeApply, so the queued command is later replayed
 * through its apply method. AddToEndSingleStrategy commands keep only their newest instance for
 * replay, while OneExecutionStateStrategy commands are meant to reach a view once.
 */
package com.example.savefromNew.subscription.auth.google;

import android.content.Intent;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Implements SignInView so a presenter can call it like a real view; it holds no fields of its
 * own, and all state lives in the inherited views and viewCommands.
 */
public final class GoogleSignInViewState extends MvpViewState<SignInView> implements SignInView {

    @Override
    public final void showSignInScreen() {
        SignInWithEmailDialogCommand command = new SignInWithEmailDialogCommand();
        // beforeApply has to run before the hasNotView check, because returning first would drop
        // the command instead of keeping it for the next attached view.
        viewCommands.beforeApply(command);
        // The early return also skips afterApply, so a one-shot command stays queued and is
        // delivered when a view attaches.
        if(hasNotView()) { return; }
        for(SignInView view: views) {
            view.showSignInScreen();
        }
        // For this one-shot command, afterApply removes it from the queue, so a view attached
        // later does not open the sign-in screen a second time.
        viewCommands.afterApply(command);
    }

    @Override
    public final void finishSignIn() {
        ExitCommand command = new ExitCommand();
        viewCommands.beforeApply(command);
        if(hasNotView()) { return; }
        for(SignInView view: views) {
            view.finishSignIn();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public final void launchIntent(Intent intent) {
        // The command keeps the Intent reference until delivery, so a launch requested with no
        // view attached uses that same Intent when it is replayed.
        StartGoogleSignInActivityCommand command = new StartGoogleSignInActivityCommand(intent);
        viewCommands.beforeApply(command);
        if(hasNotView()) { return; }
        for(SignInView view: views) {
            view.launchIntent(intent);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public final void showProSuccess() {
        // This command uses AddToEndSingleStrategy, so unlike the dialog and exit commands, the
        // success call stays queued and is applied again to each newly attached view.
        SendResultActivateSubscriptionCommand command = new SendResultActivateSubscriptionCommand();
        viewCommands.beforeApply(command);
        if(hasNotView()) { return; }
        for(SignInView view: views) {
            view.showProSuccess();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public final void showMessageWithColor(String message, int color) {
        ShowSubscriptionActivatedDialogCommand command = new ShowSubscriptionActivatedDialogCommand(message, color);
        viewCommands.beforeApply(command);
        if(hasNotView()) { return; }
        for(SignInView view: views) {
            view.showMessageWithColor(message, color);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public final void showError(String value) {
        ShowMessageCommand command = new ShowMessageCommand(value);
        viewCommands.beforeApply(command);
        if(hasNotView()) { return; }
        for(SignInView view: views) {
            view.showError(value);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public final void setLoading(boolean value) {
        // Example: setLoading(true) then setLoading(false) with no view attached leaves only the
        // false command, because AddToEndSingleStrategy drops the older command of the same class;
        // the next attached view gets setLoading(false).
        SetLoadingVisibilityCommand command = new SetLoadingVisibilityCommand(value);
        viewCommands.beforeApply(command);
        if(hasNotView()) { return; }
        for(SignInView view: views) {
            view.setLoading(value);
        }
        viewCommands.afterApply(command);
    }
    
    /**
     * The last message is replayed through showError on every attach until another
     * ShowMessageCommand replaces it.
     */
    public final class ShowMessageCommand extends ViewCommand<SignInView> {

        public final String message;

        public ShowMessageCommand(String message) {
            super("showMessage", AddToEndSingleStrategy.class);
            this.message = message;
        }

        @Override
        public final void apply(SignInView view) {
            view.showError(message);
        }
    }

    public final class SetLoadingVisibilityCommand extends ViewCommand<SignInView> {

        public final boolean visible;

        public SetLoadingVisibilityCommand(boolean visible) {
            super("setLoadingVisibility", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public final void apply(SignInView view) {
            view.setLoading(visible);
        }
    }

    public final class SendResultActivateSubscriptionCommand extends ViewCommand<SignInView> {

        public SendResultActivateSubscriptionCommand() {
            super("sendResultActivateSubscription", AddToEndSingleStrategy.class);
        }

        @Override
        public final void apply(SignInView view) {
            view.showProSuccess();
        }

    }

    public final class ExitCommand extends ViewCommand<SignInView> {

        public ExitCommand() {
            super("exit", OneExecutionStateStrategy.class);
        }

        @Override
        public final void apply(SignInView view) {
            view.finishSignIn();
        }
    }

    public final class SignInWithEmailDialogCommand extends ViewCommand<SignInView> {

        public SignInWithEmailDialogCommand() {
            super("showSignInWithEmailDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public final void apply(SignInView view) {
            view.showSignInScreen();
        }
    }

    public final class ShowSubscriptionActivatedDialogCommand extends ViewCommand<SignInView> {

        public final String message;
        public final int color;

        public ShowSubscriptionActivatedDialogCommand(String message, int color) {
            super("showSubscriptionActivatedDialog", OneExecutionStateStrategy.class);
            this.message = message;
            this.color = color;
        }

        @Override
        public final void apply(SignInView view) {
            view.showMessageWithColor(message, color);
        }
    }

    public final class StartGoogleSignInActivityCommand extends ViewCommand<SignInView> {

        public final Intent intent;

        public StartGoogleSignInActivityCommand(Intent intent) {
            super("startGoogleSignInActivity", OneExecutionStateStrategy.class);
            this.intent = intent;
        }

        @Override
        public final void apply(SignInView view) {
            view.launchIntent(intent);
        }
    }
    
}
