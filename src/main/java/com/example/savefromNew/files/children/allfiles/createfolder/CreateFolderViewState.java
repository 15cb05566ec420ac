/*
 * Relays the folder-creation dialog's calls from a presenter to every attached CreateNewFolderView
 * through Moxy's view state, so calls made while no view is attached are still delivered later.
 * Each interface method wraps its arguments in a command and registers it with viewCommands. If
 * views are attached, it then calls the same method on each view and lets the command's strategy
 * settle it. Closing and sending the result run once, while only the latest name error is kept for
 * replay.
 */
package com.example.savefromNew.files.children.allfiles.createfolder;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public final class CreateFolderViewState extends MvpViewState<CreateNewFolderView> implements CreateNewFolderView {

   
/**
 * A one-execution command, so a close requested while detached runs on the next attach and is then
 * dropped.
 */
public final class CloseDialogCommand extends ViewCommand<CreateNewFolderView> {
    public CloseDialogCommand() {
        super("closeDialog", OneExecutionStateStrategy.class);
    }

    @Override
public void apply(CreateNewFolderView mvpView) {
        mvpView.closeDialog();
    }
}


/**
 * Tagged sendResultFolderCreated but forwarded to sendResult. A result posted with no view
 * attached reaches the next view once and is then removed.
 */
public final class SendResultFolderCreatedCommand extends ViewCommand<CreateNewFolderView> {
   
public final String folderName;
   
public final String path;

    public SendResultFolderCreatedCommand(String folderName2, String path2) {
        super("sendResultFolderCreated", OneExecutionStateStrategy.class);
        this.folderName = folderName2;
        this.path = path2;
    }

    @Override
public void apply(CreateNewFolderView mvpView) {
        mvpView.sendResult(this.folderName, this.path);
    }
}


/**
 * AddToEndSingleStrategy drops any earlier ShowErrorCommand, so a view that attaches sees only the
 * latest error code.
 */
public final class ShowErrorCommand extends ViewCommand<CreateNewFolderView> {
   
public final Integer errorCode;

    public ShowErrorCommand(Integer errorCode2) {
        super("showError", AddToEndSingleStrategy.class);
        this.errorCode = errorCode2;
    }

    @Override
public void apply(CreateNewFolderView mvpView) {
        mvpView.showNameError(this.errorCode);
    }
}

    @Override
public void closeDialog() {
        CloseDialogCommand closeDialogCommand = new CloseDialogCommand();
        this.viewCommands.beforeApply(closeDialogCommand);
        // beforeApply has already queued the command. With no view attached, afterApply is skipped
        // and the queued close waits for the next attach.
        if (!hasNotView()) {
            for (CreateNewFolderView it : this.views) {
                it.closeDialog();
            }
            this.viewCommands.afterApply(closeDialogCommand);
        }
    }

    @Override
public void sendResult(String folderName, String path) {
        SendResultFolderCreatedCommand sendResultFolderCreatedCommand = new SendResultFolderCreatedCommand(folderName, path);
        this.viewCommands.beforeApply(sendResultFolderCreatedCommand);
        if (!hasNotView()) {
            for (CreateNewFolderView it : this.views) {
                it.sendResult(folderName, path);
            }
            this.viewCommands.afterApply(sendResultFolderCreatedCommand);
        }
    }

    @Override
public void showNameError(Integer errorCode2) {
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(errorCode2);
        this.viewCommands.beforeApply(showErrorCommand);
        if (!hasNotView()) {
            for (CreateNewFolderView it : this.views) {
                it.showNameError(errorCode2);
            }
            this.viewCommands.afterApply(showErrorCommand);
        }
    }
}
