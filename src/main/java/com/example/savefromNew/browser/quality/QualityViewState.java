/*
 * Records each QualityView call as a Moxy command and forwards it to every attached view, so the
 * presenter can make calls even while no view is attached. Each public method builds its command,
 * passes it to the command queue with beforeApply, returns early when no view is attached, and
 * otherwise calls the same method on each view before calling afterApply. Four commands use the
 * one-shot strategy. The variants list uses add-to-end-single, so only the latest list is kept and
 * replayed to views that attach later.
 */
package com.example.savefromNew.browser.quality;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public final class QualityViewState extends MvpViewState<QualityView> implements QualityView {

    @Override
    public void close() {
        final ViewCommand<QualityView> command = new ExitCommand();
        // This must run before the view check: it queues the command so that a view attaching
        // later still receives it. If the early return came first, the command would be lost.
        viewCommands.beforeApply(command);
        // Returning here skips afterApply, so a one-shot command stays pending and runs once when
        // the next view attaches.
        if (hasNotView()) {
            return;
        }
        for (QualityView view : views) {
            view.close();
        }
        // For a one-shot command this removes it from the queue after delivery, so a view that
        // reattaches does not close again.
        viewCommands.afterApply(command);
    }

    public final class ExitCommand extends ViewCommand<QualityView> {

        public ExitCommand() {
            // The strategy class passed here decides whether the queue keeps or drops this command
            // after it runs.
            super("exit", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(QualityView mvpView) {
            mvpView.close();
        }
    }

    @Override
    public void showCellularWarning() {
        final ViewCommand<QualityView> command = new ShowWiFiTipsDialogCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (QualityView view : views) {
            view.showCellularWarning();
        }
        viewCommands.afterApply(command);
    }

    public final class ShowWiFiTipsDialogCommand extends ViewCommand<QualityView> {

        public ShowWiFiTipsDialogCommand() {
            super("showWiFiTipsDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(QualityView mvpView) {
            mvpView.showCellularWarning();
        }
    }

    @Override
    public void openSubscription(String ext) {
        final ViewCommand<QualityView> command = new ShowRewardedAndSubscriptionDialogCommand(ext);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (QualityView view : views) {
            view.openSubscription(ext);
        }
        viewCommands.afterApply(command);
    }

    public final class ShowRewardedAndSubscriptionDialogCommand extends ViewCommand<QualityView> {
        /**
         * Holds the argument so a queued command can replay the call with the same value on a view
         * that attaches later.
         */
        public final String value;

        public ShowRewardedAndSubscriptionDialogCommand(String ext) {
            super("showRewardedAndSubscriptionDialog", OneExecutionStateStrategy.class);
            value = ext;
        }

        @Override
        public void apply(QualityView mvpView) {
            mvpView.openSubscription(value);
        }
    }

    @Override
    public void showVariants(List<?> videoVariants) {
        // The command keeps the caller's list reference, so any later change to that list is what
        // a replayed view will see.
        final ViewCommand<QualityView> command = new SetVariantsCommand(videoVariants);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (QualityView view : views) {
            view.showVariants(videoVariants);
        }
        viewCommands.afterApply(command);
    }

    public final class SetVariantsCommand extends ViewCommand<QualityView> {
        public final List<?> variants;

        public SetVariantsCommand(List<?> videoVariants) {
            // Add-to-end-single removes any earlier SetVariantsCommand from the queue and appends
            // this one. After two calls with no view attached, the view that attaches gets only
            // the second list.
            super("setVariants", AddToEndSingleStrategy.class);
            variants = videoVariants;
        }

        @Override
        public void apply(QualityView mvpView) {
            mvpView.showVariants(variants);
        }
    }

    @Override
    public void evaluateScript(String script) {
        // If no view is attached, the script is held and evaluated on the first view that
        // attaches, then dropped.
        final ViewCommand<QualityView> command = new EvaluateSignatureFunctionCommand(script);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (QualityView view : views) {
            view.evaluateScript(script);
        }
        viewCommands.afterApply(command);
    }

    public final class EvaluateSignatureFunctionCommand extends ViewCommand<QualityView> {
        public final String value;

        public EvaluateSignatureFunctionCommand(String script) {
            super("evaluateSignatureFunction", OneExecutionStateStrategy.class);
            value = script;
        }

        @Override
        public void apply(QualityView mvpView) {
            mvpView.evaluateScript(value);
        }
    }
}
