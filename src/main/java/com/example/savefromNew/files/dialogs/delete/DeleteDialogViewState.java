/*
 * Moxy view state for the delete dialog. Each view method wraps its arguments in a command,
 * records it with viewCommands, calls the same method on every attached view, then lets
 * viewCommands finish the command. The command's apply method is what a view that attaches later
 * receives. The title and loading flag use AddToEndSingleStrategy, so a later view gets the latest
 * value; the result, close and nothing-to-delete calls use OneExecutionStateStrategy and are
 * delivered once.
 */
package com.example.savefromNew.files.dialogs.delete;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public final class DeleteDialogViewState extends MvpViewState<DeleteFileView> implements DeleteFileView {

    /**
     * Replayed through apply as showTitle; a newer message replaces an older one for views that
     * attach later.
     */
    public final class SetMessageCommand extends ViewCommand<DeleteFileView> {
        public final String message;

        public SetMessageCommand(String message) {
            super("setMessage", AddToEndSingleStrategy.class);
            this.message = message;
        }

        @Override
        public final void apply(DeleteFileView deleteFileView) {
            deleteFileView.showTitle(this.message);
        }
    }

    @Override
    public final void showTitle(String message) {
        SetMessageCommand setMessageCommand = new SetMessageCommand(message);
        // beforeApply runs before the no-view check, so the command is queued even when nothing is
        // attached and replays when a view attaches.
        viewCommands.beforeApply(setMessageCommand);
        if (hasNotView()) {
            return;
        }
        for (DeleteFileView deleteFileView : views) {
            deleteFileView.showTitle(message);
        }
        viewCommands.afterApply(setMessageCommand);
    }

    public final class SendResultFileDeletedCommand extends ViewCommand<DeleteFileView> {
        public final List<String> files;
        public final String resultMessage;

        public SendResultFileDeletedCommand(List<String> files, String resultMessage) {
            // Sent once, so a view attaching after delivery will not see the deleted files again.
            super("sendResultFileDeleted", OneExecutionStateStrategy.class);
            this.files = files;
            this.resultMessage = resultMessage;
        }

        @Override
        public final void apply(DeleteFileView deleteFileView) {
            // Replay passes the stored list reference itself, so changes made to that list after
            // the call are what a late view sees.
            deleteFileView.notifyResult(this.files, this.resultMessage);
        }
    }

    @Override
    public final void notifyResult(List<String> files, String resultMessage) {
        SendResultFileDeletedCommand sendResultFileDeletedCommand = new SendResultFileDeletedCommand(files, resultMessage);
        viewCommands.beforeApply(sendResultFileDeletedCommand);
        if (hasNotView()) {
            return;
        }
        for (DeleteFileView deleteFileView : views) {
            deleteFileView.notifyResult(files, resultMessage);
        }
        // For one-shot commands afterApply removes them from the queue; skipping it while no view
        // exists keeps them pending until a view attaches.
        viewCommands.afterApply(sendResultFileDeletedCommand);
    }

    public final class ExitCommand extends ViewCommand<DeleteFileView> {
        public ExitCommand() {
            super("exit", OneExecutionStateStrategy.class);
        }

        @Override
        public final void apply(DeleteFileView deleteFileView) {
            // Runs close on a view that attaches after the call was queued without any view.
            deleteFileView.close();
        }
    }

    @Override
    public final void close() {
        ExitCommand exitCommand = new ExitCommand();
        viewCommands.beforeApply(exitCommand);
        if (hasNotView()) {
            return;
        }
        for (DeleteFileView deleteFileView : views) {
            deleteFileView.close();
        }
        viewCommands.afterApply(exitCommand);
    }

    public final class ShowErrorCommand extends ViewCommand<DeleteFileView> {
        public ShowErrorCommand() {
            super("showError", OneExecutionStateStrategy.class);
        }

        @Override
        public final void apply(DeleteFileView deleteFileView) {
            // Replays showNothingToDelete; no arguments are stored.
            deleteFileView.showNothingToDelete();
        }
    }

    @Override
    public final void showNothingToDelete() {
        ShowErrorCommand showErrorCommand = new ShowErrorCommand();
        viewCommands.beforeApply(showErrorCommand);
        if (hasNotView()) {
            return;
        }
        for (DeleteFileView deleteFileView : views) {
            deleteFileView.showNothingToDelete();
        }
        viewCommands.afterApply(showErrorCommand);
    }

    public final class UpdateProgressVisibilityCommand extends ViewCommand<DeleteFileView> {
        public final boolean visible;

        public UpdateProgressVisibilityCommand(boolean visible) {
            // Only the latest loading flag survives for replay, so true followed by false leaves a
            // late view not loading.
            super("updateProgressVisibility", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public final void apply(DeleteFileView deleteFileView) {
            deleteFileView.setLoading(this.visible);
        }
    }

    @Override
    public final void setLoading(boolean visible) {
        UpdateProgressVisibilityCommand updateProgressVisibilityCommand = new UpdateProgressVisibilityCommand(visible);
        viewCommands.beforeApply(updateProgressVisibilityCommand);
        if (hasNotView()) {
            return;
        }
        for (DeleteFileView deleteFileView : views) {
            deleteFileView.setLoading(visible);
        }
        viewCommands.afterApply(updateProgressVisibilityCommand);
    }
}
