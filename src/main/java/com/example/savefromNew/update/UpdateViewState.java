/*
 * Moxy view state between the update presenter and UpdateView. Every method follows one order:
 * queue the command under its strategy, stop if no view is attached, call each attached view, then
 * mark the command applied. Commands queued while no view is attached are applied to the next view
 * that attaches, in the order they were issued.
 */
package com.example.savefromNew.update;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state for UpdateView: the permission dialog and the download error stay queued for a recreated view; the rest runs once.
 */
public final class UpdateViewState extends MvpViewState<UpdateView> implements UpdateView {

    @Override
    public final void showRequestPermissionsDialog() {
        ShowRequestPermissionsDialogCommand command = new ShowRequestPermissionsDialogCommand();
        viewCommands.beforeApply(command);
        // Queued before the view check, so the call survives a moment with no view.
        if (hasNotView()) { return; }
        for (UpdateView view : views) {
            view.showRequestPermissionsDialog();
        }
        // afterApply lets the strategy decide: one-execution commands leave the queue here,
        // add-to-end-single ones stay.
        viewCommands.afterApply(command);
    }

    public final class ShowRequestPermissionsDialogCommand extends ViewCommand<UpdateView> {

        ShowRequestPermissionsDialogCommand() {
            // A repeated call replaces the queued one, so a recreated view gets a single dialog.
            super("showRequestPermissionsDialog", AddToEndSingleStrategy.class);
        }

        @Override
        public final void apply(UpdateView view) {
            view.showRequestPermissionsDialog();
        }
    }

    @Override
    public final void showDownloadProgress() {
        ShowDownloadProgressCommand command = new ShowDownloadProgressCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) { return; }
        for (UpdateView view : views) {
            view.showDownloadProgress();
        }
        viewCommands.afterApply(command);
    }

    public final class ShowDownloadProgressCommand extends ViewCommand<UpdateView> {

        ShowDownloadProgressCommand() {
            // One-execution: the command leaves the queue once applied.
            super("showDownloadProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public final void apply(UpdateView view) {
            view.showDownloadProgress();
        }
    }

    @Override
    public final void showProgress(int progress) {
        // Each value is its own command, so values issued while no view is attached all replay in
        // turn; for example 10, 40 and 80 reach the view as three calls.
        ShowProgressCommand command = new ShowProgressCommand(progress);
        viewCommands.beforeApply(command);
        if (hasNotView()) { return; }
        for (UpdateView view : views) {
            view.showProgress(progress);
        }
        viewCommands.afterApply(command);
    }

    public final class ShowProgressCommand extends ViewCommand<UpdateView> {
        /**
         * Kept so a delayed delivery shows the value given at call time.
         */
        public final int progress;

        ShowProgressCommand(int progress) {
            super("showProgress", OneExecutionStateStrategy.class);
            this.progress = progress;
        }

        @Override
        public final void apply(UpdateView view) {
            view.showProgress(progress);
        }
    }

    @Override
    public final void installApk(android.net.Uri file) {
        // An install issued with no view attached waits in the queue and runs when a view
        // attaches.
        InstallApkCommand command = new InstallApkCommand(file);
        viewCommands.beforeApply(command);
        if (hasNotView()) { return; }
        for (UpdateView view : views) {
            view.installApk(file);
        }
        viewCommands.afterApply(command);
    }

    public final class InstallApkCommand extends ViewCommand<UpdateView> {
        /**
         * Held until the command is applied.
         */
        public final android.net.Uri file;

        InstallApkCommand(android.net.Uri file) {
            super("installApk", OneExecutionStateStrategy.class);
            this.file = file;
        }

        @Override
        public final void apply(UpdateView view) {
            view.installApk(file);
        }
    }

    @Override
    public final void requestStoragePermission() {
        RequestStoragePermissionCommand command = new RequestStoragePermissionCommand();
        viewCommands.beforeApply(command);
        // Without a view the permission request waits in the queue rather than being lost.
        if (hasNotView()) { return; }
        for (UpdateView view : views) {
            view.requestStoragePermission();
        }
        viewCommands.afterApply(command);
    }

    public final class RequestStoragePermissionCommand extends ViewCommand<UpdateView> {

        RequestStoragePermissionCommand() {
            super("requestStoragePermission", OneExecutionStateStrategy.class);
        }

        @Override
        public final void apply(UpdateView view) {
            view.requestStoragePermission();
        }
    }

    @Override
    public final void openAppSettings() {
        OpenAppSettingsCommand command = new OpenAppSettingsCommand();
        viewCommands.beforeApply(command);
        // Queued with one-execution, so settings open once even if the view is recreated
        // afterwards.
        if (hasNotView()) { return; }
        for (UpdateView view : views) {
            view.openAppSettings();
        }
        viewCommands.afterApply(command);
    }

    public final class OpenAppSettingsCommand extends ViewCommand<UpdateView> {

        OpenAppSettingsCommand() {
            super("openAppSettings", OneExecutionStateStrategy.class);
        }

        @Override
        public final void apply(UpdateView view) {
            view.openAppSettings();
        }
    }

    @Override
    public final void dismissDialog() {
        DismissDialogCommand command = new DismissDialogCommand();
        viewCommands.beforeApply(command);
        // A dismissal requested with no view waits and is applied to the next view.
        if (hasNotView()) { return; }
        for (UpdateView view : views) {
            view.dismissDialog();
        }
        viewCommands.afterApply(command);
    }

    public final class DismissDialogCommand extends ViewCommand<UpdateView> {

        DismissDialogCommand() {
            super("dismissDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public final void apply(UpdateView view) {
            view.dismissDialog();
        }
    }

    @Override
    public final void showDownloadError() {
        ShowDownloadErrorCommand command = new ShowDownloadErrorCommand();
        viewCommands.beforeApply(command);
        // Without a view the error stays queued for the next one.
        if (hasNotView()) { return; }
        for (UpdateView view : views) {
            view.showDownloadError();
        }
        viewCommands.afterApply(command);
    }

    public final class ShowDownloadErrorCommand extends ViewCommand<UpdateView> {

        ShowDownloadErrorCommand() {
            // A new error replaces the older queued one, so only one error is replayed.
            super("showDownloadError", AddToEndSingleStrategy.class);
        }

        @Override
        public final void apply(UpdateView view) {
            view.showDownloadError();
        }
    }
}
