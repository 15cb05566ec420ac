/*
 * Keeps the download menu's state calls in the shared command queue and forwards each one to every
 * attached DownloadsMenuView. The pause, preparing, pending, running, converting and error calls
 * each use AddToEndSingleStrategy with their own command class. Each of them therefore keeps only
 * its newest command, and a view that attaches later replays every queued command in the order of
 * the latest calls. exit is one-shot. Every method runs beforeApply, returns early when no view is
 * attached, forwards the call and then runs afterApply.
 */
package com.example.savefromNew.files.downloads.menu;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public final class DownloadMenuViewState extends MvpViewState<DownloadsMenuView> implements DownloadsMenuView {

    @Override
    public void setVisiblePause() {
        // The six state commands are separate classes, so calling setVisiblePause and then
        // setVisibleRunning keeps both. A view that attaches afterwards gets setVisiblePause first
        // and setVisibleRunning second.
        SetVisiblePauseCommand setVisiblePauseCommand = new SetVisiblePauseCommand();
        viewCommands.beforeApply(setVisiblePauseCommand);

        if (hasNotView()) return;

        // By the time this loop runs, the command is already in the queue, and each attached view
        // is called in turn.
        for (DownloadsMenuView view : views) {
            view.setVisiblePause();
        }

        viewCommands.afterApply(setVisiblePauseCommand);
    }

    /**
     * Command for setVisiblePause. Its tag string is only a label here, because
     * AddToEndSingleStrategy matches earlier commands by class.
     */
    public final class SetVisiblePauseCommand extends ViewCommand {
        public SetVisiblePauseCommand() {
            super("setVisiblePause", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(MvpView mvpView) {
            ((DownloadsMenuView) mvpView).setVisiblePause();
        }
    }

    @Override
    public void setVisiblePreparing() {
        // A later setVisiblePreparing replaces only an earlier setVisiblePreparing. Commands from
        // the other show methods stay queued beside it.
        SetVisiblePreparingCommand setVisiblePreparingCommand = new SetVisiblePreparingCommand();
        viewCommands.beforeApply(setVisiblePreparingCommand);

        if (hasNotView()) return;

        for (DownloadsMenuView view : views) {
            view.setVisiblePreparing();
        }

        // afterApply lets the strategy settle the queue after delivery, and this kept command
        // stays where it is.
        viewCommands.afterApply(setVisiblePreparingCommand);
    }

    public final class SetVisiblePreparingCommand extends ViewCommand {
        public SetVisiblePreparingCommand() {
            super("setVisiblePreparing", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(MvpView mvpView) {
            ((DownloadsMenuView) mvpView).setVisiblePreparing();
        }
    }

    @Override
    public void setVisiblePending() {
        // Calling setVisiblePending again moves its single command to the end of the queue, after
        // any other state commands already there.
        SetVisiblePendingCommand setVisiblePendingCommand = new SetVisiblePendingCommand();
        viewCommands.beforeApply(setVisiblePendingCommand);

        if (hasNotView()) return;

        for (DownloadsMenuView view : views) {
            view.setVisiblePending();
        }

        viewCommands.afterApply(setVisiblePendingCommand);
    }

    public final class SetVisiblePendingCommand extends ViewCommand {
        public SetVisiblePendingCommand() {
            super("setVisiblePending", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(MvpView mvpView) {
            ((DownloadsMenuView) mvpView).setVisiblePending();
        }
    }

    @Override
    public void setVisibleRunning() {
        // The sequence pending, running, pending replays as running and then pending, because the
        // second pending call removes the first one and appends itself.
        SetVisibleRunningCommand setVisibleRunningCommand = new SetVisibleRunningCommand();
        viewCommands.beforeApply(setVisibleRunningCommand);

        if (hasNotView()) return;

        for (DownloadsMenuView view : views) {
            view.setVisibleRunning();
        }

        viewCommands.afterApply(setVisibleRunningCommand);
    }

    public final class SetVisibleRunningCommand extends ViewCommand {
        public SetVisibleRunningCommand() {
            super("setVisibleRunning", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(MvpView mvpView) {
            ((DownloadsMenuView) mvpView).setVisibleRunning();
        }
    }

    @Override
    public void exit() {
        // With a view attached, exit reaches every attached view and afterApply then removes the
        // command. With no view attached, the early return leaves the command queued.
        ExitCommand exitCommand = new ExitCommand();
        viewCommands.beforeApply(exitCommand);

        if (hasNotView()) return;

        for (DownloadsMenuView view : views) {
            view.exit();
        }

        viewCommands.afterApply(exitCommand);
    }

    public final class ExitCommand extends ViewCommand {
        public ExitCommand() {
            // exit is one-shot. It runs once, is not repeated after
            // recreation, and waits for the next attach if no view is present.
            super("exit", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MvpView mvpView) {
            ((DownloadsMenuView) mvpView).exit();
        }
    }

    @Override
    public void setVisibleConverting() {
        // setVisibleConverting stays queued, so every reattaching view hides its menu again.
        SetVisibleConvertingCommand setVisibleConvertingCommand = new SetVisibleConvertingCommand();
        viewCommands.beforeApply(setVisibleConvertingCommand);

        if (hasNotView()) return;

        for (DownloadsMenuView view : views) {
            view.setVisibleConverting();
        }

        viewCommands.afterApply(setVisibleConvertingCommand);
    }

    /**
     * apply is what replay calls on a newly attached view, casting that view to DownloadsMenuView.
     */
    public final class SetVisibleConvertingCommand extends ViewCommand {
        public SetVisibleConvertingCommand() {
            super("setVisibleConverting", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(MvpView mvpView) {
            ((DownloadsMenuView) mvpView).setVisibleConverting();
        }
    }

    @Override
    public void setVisibleError() {
        // setVisibleError is also kept rather than one-shot, so it is replayed on each reattach,
        // not only once.
        SetVisibleErrorCommand setVisibleErrorCommand = new SetVisibleErrorCommand();
        viewCommands.beforeApply(setVisibleErrorCommand);

        if (hasNotView()) return;

        for (DownloadsMenuView view : views) {
            view.setVisibleError();
        }

        viewCommands.afterApply(setVisibleErrorCommand);
    }

    public final class SetVisibleErrorCommand extends ViewCommand {
        public SetVisibleErrorCommand() {
            super("setVisibleError", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(MvpView mvpView) {
            ((DownloadsMenuView) mvpView).setVisibleError();
        }
    }
}
