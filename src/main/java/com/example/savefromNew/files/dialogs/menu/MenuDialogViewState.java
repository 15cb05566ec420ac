/*
 * Forwards file menu actions from the presenter to attached views and keeps commands for views
 * that attach later. Each method wraps its arguments in a command, queues it with
 * viewCommands.beforeApply, stops if no view is attached, calls the same method on every attached
 * view, then calls afterApply. The apply method on each command repeats the call during replay.
 * Because the queue step comes before the view check, a call made while detached is still
 * delivered once a view attaches.
 */
package com.example.savefromNew.files.dialogs.menu;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state for the file menu. Dialogs and results run once. The share-option and
 * button-visibility commands keep their latest value for replay.
 */
public final class MenuDialogViewState extends MvpViewState<FilesMenuView> implements FilesMenuView {

    /**
     * Holds the seven file details handed on to showFileInfoDialog, stored as given with no null
     * checks.
     */
    public final class ShowFileInfoDialogCommand extends ViewCommand<FilesMenuView> {
        public final String duration;
        public final String format;
        public final int mediaType;
        public final String path;
        public final String quality;
        public final String size;
        public final String title;

        public ShowFileInfoDialogCommand(String title, String path, String size, String duration, String quality, String format, int mediaType) {
            // One-shot, so a recreated menu does not open the info dialog a second time.
            super("showFileInfoDialog", OneExecutionStateStrategy.class);
            this.title = title;
            this.path = path;
            this.size = size;
            this.duration = duration;
            this.quality = quality;
            this.format = format;
            this.mediaType = mediaType;
        }

        @Override
        public final void apply(FilesMenuView filesMenuView) {
            filesMenuView.showFileInfoDialog(this.title, this.path, this.size, this.duration, this.quality, this.format, this.mediaType);
        }
    }

    @Override
    public final void showFileInfoDialog(String title, String path, String size, String duration, String quality, String format, int mediaType) {
        ShowFileInfoDialogCommand showFileInfoDialogCommand = new ShowFileInfoDialogCommand(title, path, size, duration, quality, format, mediaType);
        // Queued first so a call arriving while no view is attached still opens the dialog when
        // one attaches.
        viewCommands.beforeApply(showFileInfoDialogCommand);
        if (hasNotView()) {
            return;
        }
        for (FilesMenuView filesMenuView : views) {
            filesMenuView.showFileInfoDialog(title, path, size, duration, quality, format, mediaType);
        }
        // For one-shot commands afterApply removes the command from the queue, so it runs only on
        // the views present now.
        viewCommands.afterApply(showFileInfoDialogCommand);
    }

    public final class ConvertCommand extends ViewCommand<FilesMenuView> {
        public final int mode;
        public final String path;

        public ConvertCommand(int mode, String path) {
            // One-shot: the result is sent once and is not replayed to a newly attached view.
            super("convert", OneExecutionStateStrategy.class);
            this.mode = mode;
            this.path = path;
        }

        @Override
        public final void apply(FilesMenuView filesMenuView) {
            filesMenuView.returnSelectedPosition(this.mode, this.path);
        }
    }

    @Override
    public final void returnSelectedPosition(int mode, String path) {
        // mode and path travel together in one command, so replay cannot pair a mode with another
        // call's path.
        ConvertCommand convertCommand = new ConvertCommand(mode, path);
        viewCommands.beforeApply(convertCommand);
        if (hasNotView()) {
            return;
        }
        for (FilesMenuView filesMenuView : views) {
            filesMenuView.returnSelectedPosition(mode, path);
        }
        viewCommands.afterApply(convertCommand);
    }

    public final class ShowRenameDialogCommand extends ViewCommand<FilesMenuView> {
        public final String name;
        public final String newName;
        public final String path;
        public final int position;

        /**
         * Stores the current name, path, list position and proposed new name, and apply passes
         * them in that same order to showRenameDialog.
         */
        public ShowRenameDialogCommand(String name, String path, int position, String newName) {
            super("showRenameDialog", OneExecutionStateStrategy.class);
            this.name = name;
            this.path = path;
            this.position = position;
            this.newName = newName;
        }

        @Override
        public final void apply(FilesMenuView filesMenuView) {
            filesMenuView.showRenameDialog(this.name, this.path,
                    this.position, this.newName);
        }
    }

    @Override
    public final void showRenameDialog(String name, String path, int position, String newName) {
        ShowRenameDialogCommand showRenameDialogCommand = new ShowRenameDialogCommand(name, path, position, newName);
        viewCommands.beforeApply(showRenameDialogCommand);
        if (hasNotView()) {
            return;
        }
        for (FilesMenuView filesMenuView : views) {
            // Each attached view gets the same four values; none are checked before dispatch.
            filesMenuView.showRenameDialog(name, path, position, newName);
        }
        viewCommands.afterApply(showRenameDialogCommand);
    }

    public final class HideSharingCommand extends ViewCommand<FilesMenuView> {
        public HideSharingCommand() {
            // AddToEndSingle: hiding the share option is replayed to each newly attached view.
            super("hideSharing", AddToEndSingleStrategy.class);
        }

        @Override
        public final void apply(FilesMenuView filesMenuView) {
            filesMenuView.hideShareOption();
        }
    }

    @Override
    public final void hideShareOption() {
        // The command carries no data, so repeated calls leave just one hide entry in the queue.
        HideSharingCommand hideSharingCommand = new HideSharingCommand();
        viewCommands.beforeApply(hideSharingCommand);
        if (hasNotView()) {
            return;
        }
        for (FilesMenuView filesMenuView : views) {
            // Applied to current views directly; the queued copy reaches views that attach later.
            filesMenuView.hideShareOption();
        }
        viewCommands.afterApply(hideSharingCommand);
    }

    public final class ExitDialogCommand extends ViewCommand<FilesMenuView> {
        public ExitDialogCommand() {
            // Tag is exit, and it is delivered once, so a reattached view is not dismissed again.
            super("exit", OneExecutionStateStrategy.class);
        }

        @Override
        public final void apply(FilesMenuView filesMenuView) {
            filesMenuView.dismissDialog();
        }
    }

    @Override
    public final void dismissDialog() {
        ExitDialogCommand exitDialogCommand = new ExitDialogCommand();
        viewCommands.beforeApply(exitDialogCommand);
        if (hasNotView()) {
            return;
        }
        for (FilesMenuView filesMenuView : views) {
            filesMenuView.dismissDialog();
        }
        // Skipped when no view is attached, leaving the dismiss queued until a view attaches and
        // consumes it.
        viewCommands.afterApply(exitDialogCommand);
    }

    public final class SendResultSelectCommand extends ViewCommand<FilesMenuView> {
        public final int index;
        public final String key;

        public SendResultSelectCommand(int index, String key) {
            // One-shot: the result is sent once and is not replayed to a newly attached view.
            super("sendResultSelect", OneExecutionStateStrategy.class);
            this.index = index;
            this.key = key;
        }

        @Override
        public final void apply(FilesMenuView filesMenuView) {
            // Replay delivers the index and key pair to returnPositionResult exactly as given.
            filesMenuView.returnPositionResult(this.index, this.key);
        }
    }

    @Override
    public final void returnPositionResult(int index, String key) {
        // A fresh command per call, so two quick selections made while detached both wait in the
        // queue in order.
        SendResultSelectCommand sendResultSelectCommand = new SendResultSelectCommand(index, key);
        viewCommands.beforeApply(sendResultSelectCommand);
        if (hasNotView()) {
            return;
        }
        for (FilesMenuView filesMenuView : views) {
            filesMenuView.returnPositionResult(index, key);
        }
        // Removes the result from the queue once delivered, so it is not returned twice.
        viewCommands.afterApply(sendResultSelectCommand);
    }

    public final class ShowDeleteDialogCommand extends ViewCommand<FilesMenuView> {
        public final List<String> files;
        public final String resultMessage;

        public ShowDeleteDialogCommand(List<String> files, String resultMessage) {
            // One-shot so the delete dialog is not reopened when the menu view is recreated.
            super("showDeleteDialog", OneExecutionStateStrategy.class);
            this.files = files;
            this.resultMessage = resultMessage;
        }

        @Override
        public final void apply(FilesMenuView filesMenuView) {
            filesMenuView.showDeleteDialog(this.files, this.resultMessage);
        }
    }

    @Override
    public final void showDeleteDialog(List<String> files, String resultMessage) {
        // The list reference is stored, not copied, so later changes to it reach a replayed
        // dialog.
        ShowDeleteDialogCommand showDeleteDialogCommand = new ShowDeleteDialogCommand(files, resultMessage);
        viewCommands.beforeApply(showDeleteDialogCommand);
        if (hasNotView()) {
            return;
        }
        for (FilesMenuView filesMenuView : views) {
            // Every attached view opens its own delete dialog with the same list.
            filesMenuView.showDeleteDialog(files, resultMessage);
        }
        viewCommands.afterApply(showDeleteDialogCommand);
    }

    public final class DisplayConvertButtonCommand extends ViewCommand<FilesMenuView> {
        public final boolean visible;

        public DisplayConvertButtonCommand(boolean visible) {
            // Keeps only the latest convert flag for views that attach later, so true then false
            // leaves the convert button hidden for them.
            super("displayConvertButton", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public final void apply(FilesMenuView filesMenuView) {
            filesMenuView.setConvertVisible(this.visible);
        }
    }

    @Override
    public final void setConvertVisible(boolean visible) {
        DisplayConvertButtonCommand displayConvertButtonCommand = new DisplayConvertButtonCommand(visible);
        viewCommands.beforeApply(displayConvertButtonCommand);
        if (hasNotView()) {
            return;
        }
        for (FilesMenuView filesMenuView : views) {
            // Attached views update now; the queued flag updates later ones.
            filesMenuView.setConvertVisible(visible);
        }
        viewCommands.afterApply(displayConvertButtonCommand);
    }

    public final class ShowSharingDialogCommand extends ViewCommand<FilesMenuView> {
        public final List<String> files;
        public final String resultMessage;

        public ShowSharingDialogCommand(List<String> files, String resultMessage) {
            // One-shot like the delete dialog, holding the files to share and the result message.
            super("showSharingDialog", OneExecutionStateStrategy.class);
            this.files = files;
            this.resultMessage = resultMessage;
        }

        @Override
        public final void apply(FilesMenuView filesMenuView) {
            // Replay opens the share dialog with the stored list and message.
            filesMenuView.showShareDialog(this.files, this.resultMessage);
        }
    }

    @Override
    public final void showShareDialog(List<String> files, String resultMessage) {
        ShowSharingDialogCommand showSharingDialogCommand = new ShowSharingDialogCommand(files, resultMessage);
        // Queued even with no view, then shown once when a view attaches.
        viewCommands.beforeApply(showSharingDialogCommand);
        if (hasNotView()) {
            return;
        }
        for (FilesMenuView filesMenuView : views) {
            filesMenuView.showShareDialog(files, resultMessage);
        }
        // Completes the one-shot command, dropping it from the queue after the attached views have
        // shown the share dialog.
        viewCommands.afterApply(showSharingDialogCommand);
    }
}
