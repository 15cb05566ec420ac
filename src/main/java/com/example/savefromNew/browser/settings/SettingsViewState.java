/*
 * Buffers SettingsView calls as Moxy commands so the presenter can drive the settings screen
 * whether or not a view is attached. Each method queues its command with beforeApply, stops if
 * there is no view, and otherwise calls the view method on each attached view before ending with
 * afterApply. Navigation and dialog requests are one-shot. The download path uses
 * add-to-end-single, so the latest path is shown again whenever a view attaches later.
 */
package com.example.savefromNew.browser.settings;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public final class SettingsViewState extends MvpViewState<SettingsView> implements SettingsView {

    @Override
    public void goBack() {
        final ViewCommand<SettingsView> command = new ExitCommand();
        // Queueing comes first so that a back request made with no view attached is still
        // delivered once a view attaches.
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (SettingsView view : views) {
            view.goBack();
        }
        // After this call the one-shot command leaves the queue, so the back navigation is not
        // repeated for a reattached view.
        viewCommands.afterApply(command);
    }

    public final class ExitCommand extends ViewCommand<SettingsView> {

        public ExitCommand() {
            super("exit", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SettingsView mvpView) {
            mvpView.goBack();
        }
    }

    @Override
    public void showThemeDialog() {
        // This is one-shot, so a reattached view does not reopen the dialog; it is replayed only
        // if no view was attached when it was requested.
        final ViewCommand<SettingsView> command = new ShowThemeDialogCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (SettingsView view : views) {
            view.showThemeDialog();
        }
        viewCommands.afterApply(command);
    }


    public final class ShowThemeDialogCommand extends ViewCommand<SettingsView> {

        public ShowThemeDialogCommand() {
            super("showThemeDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SettingsView mvpView) {
            mvpView.showThemeDialog();
        }
    }

    @Override
    public void openSupportScreen() {
        final ViewCommand<SettingsView> command = new OpenSupportScreenCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (SettingsView view : views) {
            view.openSupportScreen();
        }
        viewCommands.afterApply(command);
    }


    public final class OpenSupportScreenCommand extends ViewCommand<SettingsView> {

        public OpenSupportScreenCommand() {
            super("openSupportScreen", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SettingsView mvpView) {
            mvpView.openSupportScreen();
        }
    }

    @Override
    public void showDownloadPath(String path) {
        // The path is captured in the command so that a view attaching later can be given the same
        // text.
        final ViewCommand<SettingsView> command = new SetDownloadPathCommand(path);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (SettingsView view : views) {
            view.showDownloadPath(path);
        }
        viewCommands.afterApply(command);
    }


    public final class SetDownloadPathCommand extends ViewCommand<SettingsView> {
        public final String downloadPath;


        public SetDownloadPathCommand(String path) {
            // If showDownloadPath("A") and then showDownloadPath("B") run before a view attaches,
            // the queue holds only the "B" command, and that view shows "B".
            super("setDownloadPath", AddToEndSingleStrategy.class);
            downloadPath = path;
        }

        @Override
        public void apply(SettingsView mvpView) {
            mvpView.showDownloadPath(downloadPath);
        }
    }

    @Override
    public void showDownloadPathDialog(String currentPath) {
        // currentPath is stored in the command, so a deferred dialog opens with the path given at
        // request time rather than a later one.
        final ViewCommand<SettingsView> command = new ShowDownloadPathDialogCommand(currentPath);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (SettingsView view : views) {
            view.showDownloadPathDialog(currentPath);
        }
        viewCommands.afterApply(command);
    }


    public final class ShowDownloadPathDialogCommand extends ViewCommand<SettingsView> {
        public final String path;

        public ShowDownloadPathDialogCommand(String currentPath) {
            super("showDownloadPathDialog", OneExecutionStateStrategy.class);
            path = currentPath;
        }

        @Override
        public void apply(SettingsView mvpView) {
            mvpView.showDownloadPathDialog(path);
        }
    }
}
