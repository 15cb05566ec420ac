/*
 * Moxy view state for the file info dialog. Every call records a command with viewCommands, calls
 * the matching method on each attached view, and finishes the command. All four commands use
 * AddToEndSingleStrategy, so a view that attaches later receives the latest path, info and
 * visibility flags through each command's apply.
 */
package com.example.savefromNew.files.dialogs.info;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public final class InfoDialogViewState extends MvpViewState<FileInfoView> implements FileInfoView {

    public final class ShowDownloadPathDialogCommand extends ViewCommand<FileInfoView> {
        public final String path;

        public ShowDownloadPathDialogCommand(String path) {
            // Only the latest path is kept, so a view attaching later sees the most recent path
            // rather than every one.
            super("showDownloadPathDialog", AddToEndSingleStrategy.class);
            this.path = path;
        }

        @Override
        public final void apply(FileInfoView fileInfoView) {
            fileInfoView.showDownloadPath(this.path);
        }
    }

    @Override
    public final void showDownloadPath(String path) {
        ShowDownloadPathDialogCommand showDownloadPathDialogCommand = new ShowDownloadPathDialogCommand(path);
        // Queued before the view check so the path still reaches a view that attaches after a call
        // made with none attached.
        viewCommands.beforeApply(showDownloadPathDialogCommand);
        if (hasNotView()) {
            return;
        }
        for (FileInfoView fileInfoView : views) {
            fileInfoView.showDownloadPath(path);
        }
        // With AddToEndSingleStrategy the command stays queued after afterApply, which lets it
        // replay when the view is recreated.
        viewCommands.afterApply(showDownloadPathDialogCommand);
    }

    public final class SetDurationVisibilityCommand extends ViewCommand<FileInfoView> {
        public final boolean visible;

        public SetDurationVisibilityCommand(boolean visible) {
            // The duration and size flags are separate commands, so setting one never replaces the
            // other in the queue.
            super("setDurationVisibility", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public final void apply(FileInfoView fileInfoView) {
            fileInfoView.setDurationVisible(this.visible);
        }
    }

    @Override
    public final void setDurationVisible(boolean visible) {
        SetDurationVisibilityCommand setDurationVisibilityCommand = new SetDurationVisibilityCommand(visible);
        viewCommands.beforeApply(setDurationVisibilityCommand);
        if (hasNotView()) {
            return;
        }
        for (FileInfoView fileInfoView : views) {
            fileInfoView.setDurationVisible(visible);
        }
        viewCommands.afterApply(setDurationVisibilityCommand);
    }

    public final class SetFileInfoCommand extends ViewCommand<FileInfoView> {
        public final String duration;
        public final String format;
        public final int mediaType;
        public final String path;
        public final String quality;
        public final String size;
        public final String title;

        /**
         * mediaType is kept as a raw int, and no check is made on it or on null strings here.
         */
        public SetFileInfoCommand(String title, String path, String size, String duration, String quality, String format, int mediaType) {
            super("setFileInfo", AddToEndSingleStrategy.class);
            this.title = title;
            this.path = path;
            this.size = size;
            this.duration = duration;
            this.quality = quality;
            this.format = format;
            this.mediaType = mediaType;
        }

        @Override
        public final void apply(FileInfoView fileInfoView) {
            fileInfoView.showFileInfo(this.title, this.path, this.size, this.duration, this.quality, this.format, this.mediaType);
        }
    }

    @Override
    public final void showFileInfo(String title, String path, String size, String duration, String quality, String format, int mediaType) {
        // One command holds all seven values, so a second call replaces the whole set for late
        // views instead of merging fields.
        SetFileInfoCommand setFileInfoCommand = new SetFileInfoCommand(title, path, size, duration, quality, format, mediaType);
        viewCommands.beforeApply(setFileInfoCommand);
        if (hasNotView()) {
            return;
        }
        for (FileInfoView fileInfoView : views) {
            fileInfoView.showFileInfo(title, path, size, duration, quality, format, mediaType);
        }
        viewCommands.afterApply(setFileInfoCommand);
    }

    public final class SetSizeVisibilityCommand extends ViewCommand<FileInfoView> {
        public final boolean visible;

        public SetSizeVisibilityCommand(boolean visible) {
            // Each new flag replaces any earlier size flag for replay, so false then true leaves
            // late views with the size visible.
            super("setSizeVisibility", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public final void apply(FileInfoView fileInfoView) {
            fileInfoView.setSizeVisible(this.visible);
        }
    }

    @Override
    public final void setSizeVisible(boolean visible) {
        SetSizeVisibilityCommand setSizeVisibilityCommand = new SetSizeVisibilityCommand(visible);
        viewCommands.beforeApply(setSizeVisibilityCommand);
        if (hasNotView()) {
            return;
        }
        // Views already attached get the direct call; apply is only used when Moxy replays to a
        // view.
        for (FileInfoView fileInfoView : views) {
            fileInfoView.setSizeVisible(visible);
        }
        viewCommands.afterApply(setSizeVisibilityCommand);
    }
}
