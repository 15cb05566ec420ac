/*
 * Mirrors ShareView calls for the share dialog by recording each one as a command in the shared
 * viewCommands queue and then forwarding it to every attached view. The list setup, the item list
 * and the files-amount text use AddToEndSingleStrategy, so each kind keeps only its latest call
 * and is replayed to a view that attaches later. Closing the dialog and starting the share are
 * one-shot and are dropped after their first delivery. Every method follows the same order:
 * beforeApply, an early return when no view is attached, forwarding to the views, then afterApply.
 */
package com.example.savefromNew.files.dialogs.share;

import android.net.Uri;

import com.example.savefromNew.files.dialogs.share.adapter.SharingFileViewObject;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public final class ShareDialogViewState extends MvpViewState<ShareView> implements ShareView {

    @Override
    public void close() {
        // Close is one-shot. If the dialog has no view yet, the close is held and performed on the
        // next attach.
        HideDialogCommand hideDialogCommand = new HideDialogCommand();
        viewCommands.beforeApply(hideDialogCommand);

        if (hasNotView()) return;

        for (ShareView view : views) {
            view.close();
        }

        viewCommands.afterApply(hideDialogCommand);
    }

    public final class HideDialogCommand extends ViewCommand {
        public HideDialogCommand() {
            super("hideDialog", OneExecutionStateStrategy.class);
        }

        public void apply(MvpView mvpView) {
            ((ShareView) mvpView).close();
        }
    }

    @Override
    public void initList() {
        // initList and showItems use separate command classes, so both stay queued and are
        // replayed in the order of their latest calls. For example, initList followed by showItems
        // replays the adapter setup before the items.
        SetRecyclerAdapterCommand setRecyclerAdapterCommand = new SetRecyclerAdapterCommand();
        viewCommands.beforeApply(setRecyclerAdapterCommand);

        if (hasNotView()) return;

        for (ShareView view : views) {
            view.initList();
        }

        viewCommands.afterApply(setRecyclerAdapterCommand);
    }

    @Override
    public void setFilesAmount(String filesAmount) {
        // Only the newest amount text is kept. Calling with "3" and then "5" leaves only the "5"
        // command for replay.
        DisplayItemsAmountCommand displayItemsAmountCommand = new DisplayItemsAmountCommand(filesAmount);
        viewCommands.beforeApply(displayItemsAmountCommand);

        if (hasNotView()) return;

        for (ShareView view : views) {
            view.setFilesAmount(filesAmount);
        }

        viewCommands.afterApply(displayItemsAmountCommand);
    }

    public final class SetRecyclerAdapterCommand extends ViewCommand {

        public SetRecyclerAdapterCommand() {
            super("setRecyclerAdapter", AddToEndSingleStrategy.class);
        }

        public void apply(MvpView mvpView) {
            ((ShareView) mvpView).initList();
        }
    }

    public final class DisplayItemsAmountCommand extends ViewCommand {
        public final String itemsAmount;

        public DisplayItemsAmountCommand(String itemsAmount) {
            super("displayItemsAmount", AddToEndSingleStrategy.class);
            this.itemsAmount = itemsAmount;
        }

        public void apply(MvpView mvpView) {
            ((ShareView) mvpView).setFilesAmount(itemsAmount);
        }
    }

    @Override
    public void showItems(List<SharingFileViewObject> items) {
        // The command stores the list reference itself, so a replay hands the very same list
        // object to the view.
        SetRecyclerItemsCommand setRecyclerItemsCommand = new SetRecyclerItemsCommand(items);
        viewCommands.beforeApply(setRecyclerItemsCommand);

        if (hasNotView()) return;

        for (ShareView view : views) {
            view.showItems(items);
        }

        viewCommands.afterApply(setRecyclerItemsCommand);
    }

    public final class SetRecyclerItemsCommand extends ViewCommand {
        public final List<SharingFileViewObject> items;

        public SetRecyclerItemsCommand(List<SharingFileViewObject> items) {
            super("setRecyclerItems", AddToEndSingleStrategy.class);
            this.items = items;
        }

        public void apply(MvpView mvpView) {
            ((ShareView) mvpView).showItems(this.items);
        }
    }

    @Override
    public void shareFiles(List<? extends Uri> files, String chooserTitle) {
        // Sharing is one-shot, so a recreated view does not launch the chooser again. The
        // command's uris and message fields carry files and chooserTitle.
        StartSharingCommand startSharingCommand = new StartSharingCommand(files, chooserTitle);
        viewCommands.beforeApply(startSharingCommand);

        if (hasNotView()) return;

        for (ShareView view : views) {
            view.shareFiles(files, chooserTitle);
        }

        viewCommands.afterApply(startSharingCommand);
    }

    public final class StartSharingCommand extends ViewCommand {
        public final List<? extends Uri> uris;
        public final String message;

        public StartSharingCommand(List<? extends Uri> files, String chooserTitle) {
            super("startSharing", OneExecutionStateStrategy.class);
            this.uris = files;
            this.message = chooserTitle;
        }

        public void apply(MvpView mvpView) {
            ((ShareView) mvpView).shareFiles(this.uris, this.message);
        }
    }
}
