/*
 * Buffers payment page commands from a presenter and forwards them to each attached PaymentView,
 * replaying them through their apply methods when a view attaches later. Every method builds a
 * command, records it with beforeApply, calls the view method on all views in views, and ends with
 * afterApply unless no view is attached. Page loading, progress visibility and the URL to load use
 * AddToEndSingleStrategy, so a reattached view is restored to the latest of each. The success,
 * error, hide and exit commands use OneExecutionStateStrategy and are meant to be delivered once.
 */
package com.example.savefromNew.subscription.payment;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public final class PaymentViewState extends MvpViewState<PaymentView> implements PaymentView {

    @Override
    public final void showSuccess(String receivedValue) {
        // This command is one-shot, so the success dialog is not shown again when a view
        // reattaches after it was delivered.
        ShowSuccessDialogCommand command = new ShowSuccessDialogCommand(receivedValue);
        viewCommands.beforeApply(command);
        if(hasNotView()) { return; }
        for(PaymentView view: views) {
            view.showSuccess(receivedValue);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public final void setPageLoading(boolean loading) {
        // SetPaymentCompletingVisibilityCommand and SetProgressVisibilityCommand are separate
        // classes, so setPageLoading and setLoading do not replace each other in the queue; each
        // keeps its own latest value.
        SetPaymentCompletingVisibilityCommand command = new SetPaymentCompletingVisibilityCommand(loading);
        viewCommands.beforeApply(command);
        if(hasNotView()) { return; }
        for(PaymentView view: views) {
            view.setPageLoading(loading);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public final void hideProgressDialog() {
        // Runs once; if no view is attached, it waits in the queue and reaches the next attached
        // view.
        HideWebPageCommand command = new HideWebPageCommand();
        viewCommands.beforeApply(command);
        if(hasNotView()) { return; }
        for(PaymentView view: views) {
            view.hideProgressDialog();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public final void close() {
        ExitCommand command = new ExitCommand();
        viewCommands.beforeApply(command);
        if(hasNotView()) { return; }
        for(PaymentView view: views) {
            view.close();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public final void loadUrl(String url) {
        // Example: loadUrl(u1) then loadUrl(u2) keeps only the u2 command, so a reattached view
        // reloads u2 and never u1.
        LoadUrlCommand command = new LoadUrlCommand(url);
        viewCommands.beforeApply(command);
        if(hasNotView()) { return; }
        for(PaymentView view: views) {
            view.loadUrl(url);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public final void showError(String receivedValue) {
        // This command is one-shot, so an error already delivered is not shown again on reattach,
        // while an error raised during detachment waits for the next view.
        ShowErrorDialogCommand command = new ShowErrorDialogCommand(receivedValue);
        viewCommands.beforeApply(command);
        if(hasNotView()) { return; }
        for(PaymentView view: views) {
            view.showError(receivedValue);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public final void setLoading(boolean visible) {
        // With no view attached, setLoading(true) followed by setLoading(false) leaves only the
        // false command, which the next attached view applies.
        SetProgressVisibilityCommand command = new SetProgressVisibilityCommand(visible);
        viewCommands.beforeApply(command);
        if(hasNotView()) { return; }
        for(PaymentView view: views) {
            view.setLoading(visible);
        }
        viewCommands.afterApply(command);
    }

    public final class ShowSuccessDialogCommand extends ViewCommand<PaymentView> {

        public final String receivedValue;

        public ShowSuccessDialogCommand(String receivedValue) {
            super("showSuccessDialog", OneExecutionStateStrategy.class);
            this.receivedValue = receivedValue;
        }

        @Override
        public final void apply(PaymentView view) {
            view.showSuccess(receivedValue);
        }
    }

    public final class SetPaymentCompletingVisibilityCommand extends ViewCommand<PaymentView> {

        public final boolean loading;

        public SetPaymentCompletingVisibilityCommand(boolean loading) {
            super("setPaymentCompletingVisibility", AddToEndSingleStrategy.class);
            this.loading = loading;
        }

        @Override
        public final void apply(PaymentView view) {
            view.setPageLoading(loading);
        }

    }

    public final class HideWebPageCommand extends ViewCommand<PaymentView> {

        public HideWebPageCommand() {
            super("hideWebPage", OneExecutionStateStrategy.class);
        }

        @Override
        public final void apply(PaymentView view) {
            view.hideProgressDialog();
        }

    }

    public final class ExitCommand extends ViewCommand<PaymentView> {

        public ExitCommand() {
            super("exit", OneExecutionStateStrategy.class);
        }

        @Override
        public final void apply(PaymentView view) {
            view.close();
        }

    }

    public final class LoadUrlCommand extends ViewCommand<PaymentView> {

        public final String url;

        public LoadUrlCommand(String url) {
            super("loadUrl", AddToEndSingleStrategy.class);
            this.url = url;
        }

        @Override
        public final void apply(PaymentView view) {
            view.loadUrl(url);
        }
    }

    public final class ShowErrorDialogCommand extends ViewCommand<PaymentView> {

        public final String receivedValue;

        public ShowErrorDialogCommand(String receivedValue) {
            super("showErrorDialog", OneExecutionStateStrategy.class);
            this.receivedValue = receivedValue;
        }

        @Override
        public final void apply(PaymentView view) {
            view.showError(receivedValue);
        }
    }

    public final class SetProgressVisibilityCommand extends ViewCommand<PaymentView> {

        public final boolean visible;

        public SetProgressVisibilityCommand(boolean visible) {
            super("setProgressVisibility", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public final void apply(PaymentView view) {
            view.setLoading(visible);
        }

    }
    
}
