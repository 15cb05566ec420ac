/*
 * Relays the move-to screen's calls from a presenter to each attached FileMoveToView through
 * Moxy's view state, so the screen can be rebuilt after its view is recreated. Every interface
 * method builds a command and hands it to viewCommands.beforeApply. Only when views are attached
 * does it forward the call to each one and then call afterApply. Exit, error, result and
 * create-folder commands execute once. The toolbar and file list keep only their latest values and
 * are reapplied to each newly attached view.
 */
package com.example.savefromNew.files.children.allfiles.moveto;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public final class MoveToViewState extends MvpViewState<FileMoveToView> implements FileMoveToView {

    
/**
 * Tagged exit but forwarded to close. As a one-execution command it stays queued while no view is
 * attached and is removed after it has run once.
 */
public final class MoveToExitCommand extends ViewCommand<FileMoveToView> {
        public MoveToExitCommand() {
            super("exit", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(FileMoveToView mvpView) {
            mvpView.close();
        }
    }


    /**
     * Holds no data, and each showMoveError call queues its own instance. Two errors raised while
     * detached are therefore shown twice when a view attaches.
     */
    public final class MoveToShowErrorCommand extends ViewCommand<FileMoveToView> {
        public MoveToShowErrorCommand() {
            super("showError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(FileMoveToView mvpView) {
            mvpView.showMoveError();
        }
    }


    public final class SendResultFileMovedCommand extends ViewCommand<FileMoveToView> {
        public SendResultFileMovedCommand() {
            super("sendResultFileMoved", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(FileMoveToView mvpView) {
            mvpView.sendResultFileMoved();
        }
    }


    /**
     * One-shot command. The path is forwarded to showCreateFolderDialog once and is not replayed.
     */
    public final class ShowCreateFolderDialogCommand extends ViewCommand<FileMoveToView> {
        public final String path;

        public ShowCreateFolderDialogCommand(String path) {
            super("showCreateFolderDialog", OneExecutionStateStrategy.class);
            this.path = path;
        }

        @Override
        public void apply(FileMoveToView mvpView) {
            mvpView.showCreateFolderDialog(this.path);
        }
    }
    
/**
 * The constructor takes title then subtitle, matching updateToolbar. AddToEndSingleStrategy
 * replaces any earlier UpdateToolbarCommand, so a re-attached view gets only the last pair.
 */
public final class UpdateToolbarCommand extends ViewCommand<FileMoveToView> {
        public final String subtitle;
        public final String title;

        public UpdateToolbarCommand(String title, String subtitle) {
            super("updateToolbar", AddToEndSingleStrategy.class);
            this.title = title;
            this.subtitle = subtitle;
        }

        @Override
        public void apply(FileMoveToView mvpView) {
            mvpView.updateToolbar(this.title, this.subtitle);
        }
    }


    /**
     * Replay keeps only the latest list, scroll position and linear flag. The list reference is
     * stored exactly as passed in.
     */
    public final class UpdateLayoutCommand extends ViewCommand<FileMoveToView> {
        public final boolean isLinear;
        public final List<?> items;
        public final int position;

        public UpdateLayoutCommand(List<?> items, int position, boolean isLinear) {
            super("updateLayout", AddToEndSingleStrategy.class);
            this.items = items;
            this.position = position;
            this.isLinear = isLinear;
        }

        @Override
        public void apply(FileMoveToView mvpView) {
            mvpView.showFiles(this.items, this.position, this.isLinear);
        }
    }
    @Override
public void close() {
        MoveToExitCommand moveToExitCommand = new MoveToExitCommand();
        this.viewCommands.beforeApply(moveToExitCommand);
        // With no view attached, the command remains in the queue from beforeApply. afterApply
        // runs only after a real delivery, which is when the one-execution strategy drops it.
        if (!hasNotView()) {
            for (FileMoveToView it : this.views) {
                it.close();
            }
            this.viewCommands.afterApply(moveToExitCommand);
        }
    }

    @Override
public void showMoveError() {
        MoveToShowErrorCommand moveToShowErrorCommand = new MoveToShowErrorCommand();
        this.viewCommands.beforeApply(moveToShowErrorCommand);
        if (!hasNotView()) {
            for (FileMoveToView it : this.views) {
                it.showMoveError();
            }
            this.viewCommands.afterApply(moveToShowErrorCommand);
        }
    }

    @Override
public void showCreateFolderDialog(String path) {
        ShowCreateFolderDialogCommand showCreateFolderDialogCommand = new ShowCreateFolderDialogCommand(path);
        this.viewCommands.beforeApply(showCreateFolderDialogCommand);
        if (!hasNotView()) {
            for (FileMoveToView it : this.views) {
                it.showCreateFolderDialog(path);
            }
            this.viewCommands.afterApply(showCreateFolderDialogCommand);
        }
    }

    @Override
public void sendResultFileMoved() {
        SendResultFileMovedCommand sendResultFileMovedCommand = new SendResultFileMovedCommand();
        this.viewCommands.beforeApply(sendResultFileMovedCommand);
        if (!hasNotView()) {
            for (FileMoveToView it : this.views) {
                it.sendResultFileMoved();
            }
            this.viewCommands.afterApply(sendResultFileMovedCommand);
        }
    }

    /**
     * The tag updateLayout differs from the method name showFiles. The strategies used here match
     * earlier commands by command class, not by tag.
     */
    @Override
public void showFiles(List<?> items, int position, boolean isLinear) {
        UpdateLayoutCommand updateLayoutCommand = new UpdateLayoutCommand(items, position, isLinear);
        this.viewCommands.beforeApply(updateLayoutCommand);
        if (!hasNotView()) {
            for (FileMoveToView it : this.views) {
                it.showFiles(items, position, isLinear);
            }
            this.viewCommands.afterApply(updateLayoutCommand);
        }
    }

    @Override
public void updateToolbar(String title, String subtitle) {
        UpdateToolbarCommand updateToolbarCommand = new UpdateToolbarCommand(title, subtitle);
        this.viewCommands.beforeApply(updateToolbarCommand);
        if (!hasNotView()) {
            for (FileMoveToView it : this.views) {
                it.updateToolbar(title, subtitle);
            }
            this.viewCommands.afterApply(updateToolbarCommand);
        }
    }
}
