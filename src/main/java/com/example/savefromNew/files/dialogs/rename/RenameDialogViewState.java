/*
 * Queues and forwards the rename dialog's view calls, so that an attached RenameFileView gets each
 * call at once and a view attached later still gets the calls that are kept. Each method wraps its
 * arguments in a command and passes it to viewCommands.beforeApply, which lets the command's
 * strategy update the shared queue. It then returns early when no view is attached, calls every
 * attached view and finally calls afterApply. Commands built with OneExecutionStateStrategy leave
 * the queue after one delivery. Commands built with AddToEndSingleStrategy stay in the queue and
 * replace an earlier command of the same class.
 */
package com.example.savefromNew.files.dialogs.rename;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public final class RenameDialogViewState extends MvpViewState<RenameFileView> implements RenameFileView {

    @Override
    public void returnRenameResult(String oldName, int renameCode, String newName) {
        // The result command is one-shot. If no view is attached, it waits in the queue and is
        // delivered on the next attach, then dropped.
        SendResultFileRenamedCommand sendResultFileRenamedCommand = new SendResultFileRenamedCommand(oldName, renameCode, newName);
        viewCommands.beforeApply(sendResultFileRenamedCommand);

        // Returning here skips afterApply, and that is what keeps an undelivered one-shot command
        // in the queue.
        if (hasNotView()) return;

        for (RenameFileView view : views) {
            view.returnRenameResult(oldName, renameCode, newName);
        }

        viewCommands.afterApply(sendResultFileRenamedCommand);
    }

    public final class SendResultFileRenamedCommand extends ViewCommand {
        public final String oldName;
        public final String newName;
        public final int renameCode;

        public SendResultFileRenamedCommand(String oldName, int renameCode, String newName) {
            super("sendResultFileRenamed", OneExecutionStateStrategy.class);
            this.oldName = oldName;
            this.renameCode = renameCode;
            this.newName = newName;
        }

        @Override
        public void apply(MvpView mvpView) {
            ((RenameFileView) mvpView).returnRenameResult(oldName, renameCode, newName);
        }
    }


    @Override
    public void showNameError(Integer messageResId) {
        // The error command is kept, so a recreated dialog is given the latest message again, and
        // a newer call replaces the older one. messageResId is stored exactly as the Integer it
        // arrived as.
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(messageResId);
        viewCommands.beforeApply(showErrorCommand);

        if (hasNotView()) return;

        for (RenameFileView view : views) {
            view.showNameError(messageResId);
        }

        viewCommands.afterApply(showErrorCommand);
    }

    public final class ShowErrorCommand extends ViewCommand {
        public final Integer messageResId;

        public ShowErrorCommand(Integer messageResId) {
            super("showError", AddToEndSingleStrategy.class);
            this.messageResId = messageResId;
        }

        @Override
        public void apply(MvpView mvpView) {
            ((RenameFileView) mvpView).showNameError(messageResId);
        }
    }

    @Override
    public void setName(String name) {
        // setName is one-shot, so replay after recreation does not call setName again, and
        // whatever text the view holds at that point stays.
        SetNameCommand setNameCommand = new SetNameCommand(name);
        viewCommands.beforeApply(setNameCommand);

        if (hasNotView()) return;

        for (RenameFileView view : views) {
            view.setName(name);
        }

        viewCommands.afterApply(setNameCommand);
    }

    public final class SetNameCommand extends ViewCommand {
        public final String name;

        public SetNameCommand(String name) {
            super("setName", OneExecutionStateStrategy.class);
            this.name = name;
        }

        @Override
        public void apply(MvpView mvpView) {
            ((RenameFileView) mvpView).setName(name);
        }
    }

    @Override
    public void dismissWithKeyboardHidden() {
        HideDialogCommand hideDialogCommand = new HideDialogCommand();
        viewCommands.beforeApply(hideDialogCommand);

        if (hasNotView()) return;

        for (RenameFileView view : views) {
            view.dismissWithKeyboardHidden();
        }

        viewCommands.afterApply(hideDialogCommand);
    }

    public final class HideDialogCommand extends ViewCommand {
        public HideDialogCommand() {
            super("hideDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MvpView mvpView) {
            ((RenameFileView) mvpView).dismissWithKeyboardHidden();
        }
    }
}
