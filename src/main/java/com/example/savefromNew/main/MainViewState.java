/*
 * Relays the main screen's view calls through Moxy commands so they reach every attached view and
 * survive while none is attached. Every method follows the same order: build the command, queue it
 * via beforeApply, return early when no view is attached, otherwise call each view and then
 * afterApply. The commands use two strategies. The one-execution ones (update, permissions, exit,
 * init, dialog) are delivered once and then dropped. The two badge commands use
 * AddToEndSingleStrategy: they stay queued after being applied, so any view that attaches later is
 * given the latest badge state again.
 */
package com.example.savefromNew.main;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.example.savefromNew.main.usecases.SubscribeBadgesStatesUseCase;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public final class MainViewState extends MvpViewState<MainView> implements MainView {
    public final class OpenUpdateCommand extends ViewCommand<MainView> {
        public final String updateUrl;

        public OpenUpdateCommand(String str) {
            // With one-execution, the URL reaches a single view and is then removed, so a view
            // that reattaches does not open the update again.
            super("openUpdate", OneExecutionStateStrategy.class);
            this.updateUrl = str;
        }

        @Override
        public final void apply(MainView mainView) {
            mainView.openUpdate(updateUrl);
        }
    }

    @Override
    public final void openUpdate(String str) {
        OpenUpdateCommand openUpdateCommand = new OpenUpdateCommand(str);
        this.viewCommands.beforeApply(openUpdateCommand);
        // With no view, the command stays queued and the update is opened when a view attaches.
        if (hasNotView()) {
            return;
        }
        for (MainView MainView : this.views) {
            MainView.openUpdate(str);
        }
        this.viewCommands.afterApply(openUpdateCommand);
    }

    public final class RequestPermissionsCommand extends ViewCommand<MainView> {
        public RequestPermissionsCommand() {
            // The permission request carries no data; queuing it means a request made before the
            // view exists is still issued once the view attaches.
            super("requestPermissions", OneExecutionStateStrategy.class);
        }

        @Override
        public final void apply(MainView MainView) {
            MainView.requestPermissions();
        }
    }

    @Override
    public final void requestPermissions() {
        RequestPermissionsCommand requestPermissionsCommand = new RequestPermissionsCommand();
        this.viewCommands.beforeApply(requestPermissionsCommand);
        if (hasNotView()) {
            return;
        }
        for (MainView MainView : this.views) {
            MainView.requestPermissions();
        }
        this.viewCommands.afterApply(requestPermissionsCommand);
    }

    public final class ExitCommand extends ViewCommand<MainView> {
        public ExitCommand() {
            super("exit", OneExecutionStateStrategy.class);
        }

        @Override
        public final void apply(MainView MainView) {
            MainView.exit();
        }
    }

    @Override
    public final void exit() {
        ExitCommand exitCommand = new ExitCommand();
        this.viewCommands.beforeApply(exitCommand);
        if (hasNotView()) {
            return;
        }
        for (MainView MainView : this.views) {
            MainView.exit();
        }
        this.viewCommands.afterApply(exitCommand);
    }

    public final class SetFilesBadgeCommand extends ViewCommand<MainView> {
        public final SubscribeBadgesStatesUseCase.BadgesState badgesState;

        public SetFilesBadgeCommand(SubscribeBadgesStatesUseCase.BadgesState badgesState) {
            // AddToEndSingleStrategy replaces any queued command tagged "setFilesBadge" with this
            // one and keeps it after it is applied, so views attaching later get only the newest
            // BadgesState, not each earlier one.
            super("setFilesBadge", AddToEndSingleStrategy.class);
            this.badgesState = badgesState;
        }

        @Override
        public final void apply(MainView MainView) {
            MainView.showBadgesState(badgesState);
        }
    }

    @Override
    public final void showBadgesState(SubscribeBadgesStatesUseCase.BadgesState badgesState) {
        SetFilesBadgeCommand setFilesBadgeCommand = new SetFilesBadgeCommand(badgesState);
        // For this command, beforeApply also removes an earlier setFilesBadge command from the
        // queue.
        this.viewCommands.beforeApply(setFilesBadgeCommand);
        if (hasNotView()) {
            return;
        }
        for (MainView MainView : this.views) {
            MainView.showBadgesState(badgesState);
        }
        // Unlike the one-execution commands, afterApply leaves this command in the queue for
        // future views.
        this.viewCommands.afterApply(setFilesBadgeCommand);
    }

    public final class InitIronSourceCommand extends ViewCommand<MainView> {
        public InitIronSourceCommand() {
            // One-execution, so this initialization call is made once and is not repeated each
            // time a view reattaches.
            super("initIronSource", OneExecutionStateStrategy.class);
        }

        @Override
        public final void apply(MainView MainView) {
            MainView.initIronSource();
        }
    }

    @Override
    public final void initIronSource() {
        InitIronSourceCommand initIronSourceCommand = new InitIronSourceCommand();
        this.viewCommands.beforeApply(initIronSourceCommand);
        if (hasNotView()) {
            return;
        }
        for (MainView MainView : this.views) {
            MainView.initIronSource();
        }
        this.viewCommands.afterApply(initIronSourceCommand);
    }

    public final class SendBadgesStatesToFilesCommand extends ViewCommand<MainView> {
        public final Bundle bundle;

        public SendBadgesStatesToFilesCommand(Bundle bundle) {
            // This uses a tag separate from setFilesBadge, so the latest bundle is kept and
            // replayed independently of the latest badge state.
            super("sendBadgesStatesToFiles", AddToEndSingleStrategy.class);
            this.bundle = bundle;
        }

        @Override
        public final void apply(MainView MainView) {
            MainView.sendBadgesStatesToFiles(bundle);
        }
    }

    @Override
    public final void sendBadgesStatesToFiles(Bundle bundle) {
        SendBadgesStatesToFilesCommand sendBadgesStatesToFilesCommand = new SendBadgesStatesToFilesCommand(bundle);
        this.viewCommands.beforeApply(sendBadgesStatesToFilesCommand);
        if (hasNotView()) {
            return;
        }
        for (MainView MainView : this.views) {
            MainView.sendBadgesStatesToFiles(bundle);
        }
        this.viewCommands.afterApply(sendBadgesStatesToFilesCommand);
    }

    public final class ShowDialogCommand extends ViewCommand<MainView> {
        public final DialogFragment dialogFragment;

        public ShowDialogCommand(DialogFragment dialog) {
            // The DialogFragment instance itself is stored, so a replay shows this same object
            // rather than building a new dialog.
            super("showDialog", OneExecutionStateStrategy.class);
            this.dialogFragment = dialog;
        }

        @Override
        public final void apply(MainView MainView) {
            MainView.showDialog(dialogFragment);
        }
    }

    @Override
    public final void showDialog(DialogFragment dialog) {
        ShowDialogCommand showDialogCommand = new ShowDialogCommand(dialog);
        this.viewCommands.beforeApply(showDialogCommand);
        // Returning early leaves the dialog queued until a view attaches to show it.
        if (hasNotView()) {
            return;
        }
        for (MainView MainView : this.views) {
            MainView.showDialog(dialog);
        }
        this.viewCommands.afterApply(showDialogCommand);
    }
}
