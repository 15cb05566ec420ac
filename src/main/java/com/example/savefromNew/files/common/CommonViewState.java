/*
 * Relays the media files screen's calls from a presenter to each attached MediaFilesView through
 * Moxy's view state, so UI state survives the view being detached and recreated. Every interface
 * method wraps its arguments in a command, passes it to viewCommands.beforeApply, forwards the
 * call to each attached view and then calls afterApply. Three queuing rules are used. State such
 * as toolbar, layout, headers, empty state and convert controls keeps only its latest command.
 * Menus, dialogs and file opening are delivered once. Item list updates and result-listener
 * registrations accumulate and are all replayed, in order, to each new view.
 */
package com.example.savefromNew.files.common;

import android.os.Bundle;

import com.example.savefromNew.common.service.downloads.DownloadsManager;
import com.example.savefromNew.files.common.entities.ToolbarData;
import com.example.savefromNew.files.common.usecases.SubscribeConvertUseCase;
import com.example.savefromNew.files.common.usecases.layouttype.LayoutType;

import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * MvpViewState supplies views, hasNotView and viewCommands. Every command class here is a
 * non-static inner class, so each instance also holds a reference to this view state.
 */
public final class CommonViewState extends MvpViewState<MediaFilesView> implements MediaFilesView {

   
/**
 * Only the latest visibility is kept and re-applied when a view attaches.
 */
public final class SetActionsVisibilityCommand extends ViewCommand<MediaFilesView> {
        public final boolean visible;

        public SetActionsVisibilityCommand(boolean visible) {
            super("setConvertProgressVisibility", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply( MediaFilesView mvpView) {
            mvpView.setConvertProgressVisibility(this.visible);
        }
    }


    /**
     * Only the latest banner visibility is kept and re-applied when a view attaches.
     */
    public final class SendResultVisibleBannerCommand extends ViewCommand<MediaFilesView> {
        public final boolean visible;

        public SendResultVisibleBannerCommand(boolean visible) {
            super("sendResultVisibleBanner", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(MediaFilesView mvpView) {
            mvpView.sendResultVisibleBanner(this.visible);
        }
    }


    /**
     * One-shot command. The position is forwarded to openFile once and is not replayed on
     * re-attach.
     */
    public final class OpenFileCommand extends ViewCommand<MediaFilesView> {
        public final int position;

        public OpenFileCommand(int position) {
            super("openFile", OneExecutionStateStrategy.class);
            this.position = position;
        }

        @Override
        public void apply(MediaFilesView mvpView) {
            mvpView.openFile(this.position);
        }
    }


    /**
     * One-shot menu request. The five values are forwarded in the order name, path, type,
     * position, root, matching showFileMenu, whose own parameter for the first one is called
     * title.
     */
    public final class ShowFileMenuCommand extends ViewCommand<MediaFilesView> {
        public final String name;
        public final int position;
        public final String path;
        public final int root;
        public final String type;

        public ShowFileMenuCommand(String name, String path, String type, int position, int root) {
            super("showFileMenu", OneExecutionStateStrategy.class);
            this.name = name;
            this.path = path;
            this.type = type;
            this.position = position;
            this.root = root;
        }

        @Override
        public void apply(MediaFilesView mvpView) {
            mvpView.showFileMenu(this.name, this.path, this.type, this.position, this.root);
        }
    }


    /**
     * Tagged updateToolbar but forwarded to sendToolbarData. AddToEndSingleStrategy keeps only the
     * latest ToolbarData for views that attach later.
     */
    public final class CommonUpdateToolbarCommand extends ViewCommand<MediaFilesView> {
        public final ToolbarData data;

        public CommonUpdateToolbarCommand(ToolbarData data) {
            super("updateToolbar", AddToEndSingleStrategy.class);
            this.data = data;
        }

        @Override
        public void apply(MediaFilesView mvpView) {
            mvpView.sendToolbarData(this.data);
        }
    }


    /**
     * Carries the title first, then the paths. It is delivered once, so a view recreated after
     * delivery does not get the dialog again.
     */
    public final class CommonShowDeleteDialogCommand extends ViewCommand<MediaFilesView> {
        public final List<String> paths;
        public final String title;

        public CommonShowDeleteDialogCommand(String title, List<String> paths) {
            super("showDeleteDialog", OneExecutionStateStrategy.class);
            this.title = title;
            this.paths = paths;
        }

        @Override
        public void apply(MediaFilesView mvpView) {
            mvpView.showDeleteDialog(this.title, this.paths);
        }
    }

   
/**
 * Only the latest running status is kept. It is forwarded to updateConvertProgressInfo and
 * re-applied each time a view attaches.
 */
public final class UpdateConvertProgressInfoCommand extends ViewCommand<MediaFilesView> {
        public final SubscribeConvertUseCase.Running runningStatus;

        public UpdateConvertProgressInfoCommand( SubscribeConvertUseCase.Running runningStatus) {
            super("updateConvertProgressInfo", AddToEndSingleStrategy.class);
            this.runningStatus = runningStatus;
        }

        @Override
        public void apply(MediaFilesView mvpView) {
            mvpView.updateConvertProgressInfo(this.runningStatus);
        }
    }


    /**
     * Pairs a download id with its DownloadsManager.Status; it is shown once and then removed from
     * the queue.
     */
    public final class ShowDownloadMenuCommand extends ViewCommand<MediaFilesView> {
        public final DownloadsManager.Status downloadEntry;
        public final long downloadId;

        public ShowDownloadMenuCommand(long downloadId, DownloadsManager.Status downloadEntry) {
            super("showDownloadMenu", OneExecutionStateStrategy.class);
            this.downloadId = downloadId;
            this.downloadEntry = downloadEntry;
        }

        @Override
        public void apply(MediaFilesView mvpView) {
            mvpView.showDownloadMenu(this.downloadId, this.downloadEntry);
        }
    }


    /**
     * Tagged showRewardedAndSubscriptionDialog but forwarded to showSubscriptionDialog with the
     * key, and executed once only.
     */
    public final class ShowRewardedAndSubscriptionDialogCommand extends ViewCommand<MediaFilesView> {
        public final String key;

        public ShowRewardedAndSubscriptionDialogCommand(String key) {
            super("showRewardedAndSubscriptionDialog", OneExecutionStateStrategy.class);
            this.key = key;
        }

        @Override
        public void apply(MediaFilesView mvpView) {
            mvpView.showSubscriptionDialog(this.key);
        }
    }


    /**
     * AddToEndStrategy never drops these, so each call adds another command. Every stored key set
     * and listener is registered again on each view that attaches; for example, two calls mean two
     * registrations per attach.
     */
    public final class SetFragmentResultListenerCommand extends ViewCommand<MediaFilesView> {
        public final Set<String> keys;
        /**
         * Receives a request key and a Bundle and returns kotlin.Unit, so a Java implementation
         * must return Unit.INSTANCE.
         */
        public final Function2<? super String, ? super Bundle, Unit> resultListener;

        public SetFragmentResultListenerCommand(Set<String> keys, Function2<? super String, ? super Bundle, Unit> resultListener) {
            super("setFragmentResultListener", AddToEndStrategy.class);
            this.keys = keys;
            this.resultListener = resultListener;
        }

        @Override
        public void apply(MediaFilesView mvpView) {
            mvpView.setFragmentResultListeners(this.keys, this.resultListener);
        }
    }


    /**
     * Only the latest pair is kept. The first argument goes to the convert button's visibility and
     * the second to its enabled flag.
     */
    public final class UpdateConvertButtonCommand extends ViewCommand<MediaFilesView> {
        public final boolean convertEnabled;
        public final boolean showConvertButton;

        public UpdateConvertButtonCommand(boolean showConvertButton, boolean convertEnabled) {
            super("updateConvertButton", AddToEndSingleStrategy.class);
            this.showConvertButton = showConvertButton;
            this.convertEnabled = convertEnabled;
        }

        @Override
        public void apply(MediaFilesView mvpView) {
            mvpView.updateConvertButton(this.showConvertButton, this.convertEnabled);
        }
    }


    /**
     * Tagged setLayoutManager; it forwards the LayoutType to setLayoutType, and only the latest
     * type is replayed.
     */
    public final class SetLayoutManagerCommand extends ViewCommand<MediaFilesView> {
        public final LayoutType layoutType;

        public SetLayoutManagerCommand(LayoutType layoutType) {
            super("setLayoutManager", AddToEndSingleStrategy.class);
            this.layoutType = layoutType;
        }

        @Override
        public void apply(MediaFilesView mvpView) {
            mvpView.setLayoutType(this.layoutType);
        }
    }


    /**
     * Keeps headers and items together in one command. The latest pair replays as a unit, and any
     * earlier pair is discarded.
     */
    public final class SetHeadersCommand extends ViewCommand<MediaFilesView> {
        public final List<?> headers;
        public final List<?> items;

        public SetHeadersCommand(List<?> headers, List<?> items) {
            super("setHeaders", AddToEndSingleStrategy.class);
            this.headers = headers;
            this.items = items;
        }

        @Override
        public void apply(MediaFilesView mvpView) {
            mvpView.showHeaders(this.headers, this.items);
        }
    }


    /**
     * The facade calls its argument isEmpty. It is passed as the visible flag for the empty state,
     * and only the newest value is kept.
     */
    public final class SetVisibleEmptyCommand extends ViewCommand<MediaFilesView> {
        public final boolean visible;

        public SetVisibleEmptyCommand(boolean visible) {
            super("setVisibleEmpty", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(MediaFilesView mvpView) {
            mvpView.setEmptyStateVisible(this.visible);
        }
    }

   
/**
 * AddToEndSingleStrategy matches by class, so updating position 3 and then position 5 leaves only
 * the position 5 update to replay.
 */
public final class UpdateItemCommand extends ViewCommand<MediaFilesView> {
        
        public final Object item;
        public final int position;

        public UpdateItemCommand(Object item, int position) {
            super("updateItem", AddToEndSingleStrategy.class);
            this.item = item;
            this.position = position;
        }

        @Override
        public void apply(MediaFilesView mvpView) {
            mvpView.updateItem(this.item, this.position);
        }
    }


    /**
     * Unlike UpdateItemCommand, this uses AddToEndStrategy. Every items/payloads pair stays queued
     * and is replayed in call order on each attach, so three calls replay three times.
     */
    public final class UpdateItemsCommand extends ViewCommand<MediaFilesView> {
        public final List<?> payloads;
        public final List<?> items;

        /**
         * Takes items before payloads, and the view receives them in that same order through
         * showItems.
         */
        public UpdateItemsCommand(List<?> items, List<?> payloads) {
            super("updateItems", AddToEndStrategy.class);
            this.items = items;
            this.payloads = payloads;
        }

        @Override
        public void apply(MediaFilesView mvpView) {
            mvpView.showItems(this.items, this.payloads);
        }
    }
    

    /**
     * With no view attached, the command is only queued. afterApply runs after a real delivery,
     * and that is where one-execution commands leave the queue.
     */
    @Override
public void setConvertProgressVisibility(boolean visible) {
        SetActionsVisibilityCommand setActionsVisibilityCommand = new SetActionsVisibilityCommand(visible);
        this.viewCommands.beforeApply(setActionsVisibilityCommand);
        if (!hasNotView()) {
            for (MediaFilesView it : this.views) {
                it.setConvertProgressVisibility(visible);
            }
            this.viewCommands.afterApply(setActionsVisibilityCommand);
        }
    }

    @Override
    public void setEmptyStateVisible(boolean isEmpty) {
        SetVisibleEmptyCommand setVisibleEmptyCommand = new SetVisibleEmptyCommand(isEmpty);
        this.viewCommands.beforeApply(setVisibleEmptyCommand);
        if (!hasNotView()) {
            for (MediaFilesView it : this.views) {
                it.setEmptyStateVisible(isEmpty);
            }
            this.viewCommands.afterApply(setVisibleEmptyCommand);
        }
    }


    /**
     * Only the newest LayoutType survives, so switching to one type, then another, then back
     * leaves a single command to replay.
     */
    @Override
    public void setLayoutType(LayoutType layoutType) {
        SetLayoutManagerCommand setLayoutManagerCommand = new SetLayoutManagerCommand(layoutType);
        this.viewCommands.beforeApply(setLayoutManagerCommand);
        if (!hasNotView()) {
            for (MediaFilesView it : this.views) {
                it.setLayoutType(layoutType);
            }
            this.viewCommands.afterApply(setLayoutManagerCommand);
        }
    }

    /**
     * isVisibleConvert goes first, matching UpdateConvertButtonCommand; for example, (true, false)
     * shows the button but disabled.
     */
    @Override
public void updateConvertButton(boolean isVisibleConvert, boolean isEnabled) {
        UpdateConvertButtonCommand updateConvertButtonCommand = new UpdateConvertButtonCommand(isVisibleConvert, isEnabled);
        this.viewCommands.beforeApply(updateConvertButtonCommand);
        if (!hasNotView()) {
            for (MediaFilesView it : this.views) {
                it.updateConvertButton(isVisibleConvert, isEnabled);
            }
            this.viewCommands.afterApply(updateConvertButtonCommand);
        }
    }

    @Override
public void showSubscriptionDialog(String key) {
        ShowRewardedAndSubscriptionDialogCommand showRewardedAndSubscriptionDialogCommand = new ShowRewardedAndSubscriptionDialogCommand(key);
        this.viewCommands.beforeApply(showRewardedAndSubscriptionDialogCommand);
        if (!hasNotView()) {
            for (MediaFilesView it : this.views) {
                it.showSubscriptionDialog(key);
            }
            this.viewCommands.afterApply(showRewardedAndSubscriptionDialogCommand);
        }
    }

   

    @Override
    public void sendResultVisibleBanner(boolean visible) {
        SendResultVisibleBannerCommand sendResultVisibleBannerCommand = new SendResultVisibleBannerCommand(visible);
        this.viewCommands.beforeApply(sendResultVisibleBannerCommand);
        if (!hasNotView()) {
            for (MediaFilesView it : this.views) {
                it.sendResultVisibleBanner(visible);
            }
            this.viewCommands.afterApply(sendResultVisibleBannerCommand);
        }
    }

    @Override
    public void openFile(int position) {
        OpenFileCommand openFileCommand = new OpenFileCommand(position);
        this.viewCommands.beforeApply(openFileCommand);
        // An open request made while no view is attached stays queued. It opens the file once,
        // when the next view attaches.
        if (!hasNotView()) {
            for (MediaFilesView it : this.views) {
                it.openFile(position);
            }
            this.viewCommands.afterApply(openFileCommand);
        }
    }

    @Override
public void showFileMenu(String title, String path, String type, int position, int root) {
        ShowFileMenuCommand showFileMenuCommand = new ShowFileMenuCommand(title, path, type, position, root);
        this.viewCommands.beforeApply(showFileMenuCommand);
        if (!hasNotView()) {
            for (MediaFilesView it : this.views) {
                it.showFileMenu(title, path, type, position, root);
            }
            this.viewCommands.afterApply(showFileMenuCommand);
        }
    }

    

    /**
     * ToolbarData is stored by reference, so the replayed value is the same object the presenter
     * passed.
     */
    @Override
public void sendToolbarData(ToolbarData data) {
        CommonUpdateToolbarCommand commonUpdateToolbarCommand = new CommonUpdateToolbarCommand(data);
        this.viewCommands.beforeApply(commonUpdateToolbarCommand);
        if (!hasNotView()) {
            for (MediaFilesView it : this.views) {
                it.sendToolbarData(data);
            }
            this.viewCommands.afterApply(commonUpdateToolbarCommand);
        }
    }

    @Override
public void updateConvertProgressInfo( SubscribeConvertUseCase.Running runningStatus) {
        UpdateConvertProgressInfoCommand updateConvertProgressInfoCommand = new UpdateConvertProgressInfoCommand(runningStatus);
        this.viewCommands.beforeApply(updateConvertProgressInfoCommand);
        if (!hasNotView()) {
            for (MediaFilesView it : this.views) {
                it.updateConvertProgressInfo(runningStatus);
            }
            this.viewCommands.afterApply(updateConvertProgressInfoCommand);
        }
    }


   

    /**
     * Queued commands replay in insertion order. After a showHeaders call, every earlier showItems
     * command replays before the headers and every later one replays after them.
     */
    @Override
public void showItems(List<?> items, List<?> payloads) {
        UpdateItemsCommand updateItemsCommand = new UpdateItemsCommand(items, payloads);
        this.viewCommands.beforeApply(updateItemsCommand);
        if (!hasNotView()) {
            for (MediaFilesView it : this.views) {
                it.showItems(items, payloads);
            }
            this.viewCommands.afterApply(updateItemsCommand);
        }
    }

    @Override
public void showDeleteDialog(String title, List<String> paths) {
        CommonShowDeleteDialogCommand commonShowDeleteDialogCommand = new CommonShowDeleteDialogCommand(title, paths);
        this.viewCommands.beforeApply(commonShowDeleteDialogCommand);
        if (!hasNotView()) {
            for (MediaFilesView it : this.views) {
                it.showDeleteDialog(title, paths);
            }
            this.viewCommands.afterApply(commonShowDeleteDialogCommand);
        }
    }



    @Override
public void setFragmentResultListeners(Set<String> requests, Function2<? super String, ? super Bundle, Unit> listener) {
        SetFragmentResultListenerCommand setFragmentResultListenerCommand = new SetFragmentResultListenerCommand(requests, listener);
        this.viewCommands.beforeApply(setFragmentResultListenerCommand);
        // If no view is attached, the listener is only stored. It is registered with the first
        // view that attaches, and again with every later one.
        if (!hasNotView()) {
            for (MediaFilesView it : this.views) {
                it.setFragmentResultListeners(requests, listener);
            }
            this.viewCommands.afterApply(setFragmentResultListenerCommand);
        }
    }

    /**
     * The facade parameters parentId and children map, in that order, to the command's downloadId
     * and downloadEntry.
     */
    @Override
public void showDownloadMenu(long parentId, DownloadsManager.Status children) {
        ShowDownloadMenuCommand showDownloadMenuCommand = new ShowDownloadMenuCommand(parentId, children);
        this.viewCommands.beforeApply(showDownloadMenuCommand);
        if (!hasNotView()) {
            for (MediaFilesView it : this.views) {
                it.showDownloadMenu(parentId, children);
            }
            this.viewCommands.afterApply(showDownloadMenuCommand);
        }
    }

    /**
     * Builds CommonShowSharingDialogCommand, declared at the end of this class. The first argument
     * becomes its title field.
     */
    @Override
public void showShareDialog(String path, List<String> paths) {
        CommonShowSharingDialogCommand commonShowSharingDialogCommand = new CommonShowSharingDialogCommand(path, paths);
        this.viewCommands.beforeApply(commonShowSharingDialogCommand);
        if (!hasNotView()) {
            for (MediaFilesView it : this.views) {
                it.showShareDialog(path, paths);
            }
            this.viewCommands.afterApply(commonShowSharingDialogCommand);
        }
    }

    /**
     * The headers and items passed here replace any earlier SetHeadersCommand in the queue, but
     * not any UpdateItemsCommand.
     */
    @Override
public void showHeaders(List<?> headers, List<?> items) {
        SetHeadersCommand setHeadersCommand = new SetHeadersCommand(headers, items);
        this.viewCommands.beforeApply(setHeadersCommand);
        if (!hasNotView()) {
            for (MediaFilesView it : this.views) {
                it.showHeaders(headers, items);
            }
            this.viewCommands.afterApply(setHeadersCommand);
        }
    }

    /**
     * adapterPosition becomes the command's position; see UpdateItemCommand for which updates
     * survive replay.
     */
    @Override
public void updateItem(Object item,int adapterPosition) {
        UpdateItemCommand updateItemCommand = new UpdateItemCommand(item,adapterPosition);
        this.viewCommands.beforeApply(updateItemCommand);
        if (!hasNotView()) {
            for (MediaFilesView it : this.views) {
                it.updateItem(item,adapterPosition);
            }
            this.viewCommands.afterApply(updateItemCommand);
        }
    }




   
/**
 * Tagged showSharingDialog and run once. The title and the list of paths go to showShareDialog in
 * that order.
 */
public final class CommonShowSharingDialogCommand extends ViewCommand<MediaFilesView> {
        public final List<String> paths;

        public final String title;

        public CommonShowSharingDialogCommand(String title, List<String> paths) {
            super("showSharingDialog", OneExecutionStateStrategy.class);
            this.title = title;
            this.paths = paths;
        }

        @Override
        public void apply(MediaFilesView mvpView) {
            mvpView.showShareDialog(this.title, this.paths);
        }
    }
}
