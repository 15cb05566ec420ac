/*
 * Relays image viewer calls from a presenter to each attached ImageViewerView through Moxy's view
 * state, queuing them while no view is attached. Each interface method creates a command,
 * registers it with beforeApply, forwards the call to every attached view and then calls
 * afterApply. The image list and delete-button visibility keep their latest values and are
 * reapplied whenever a view attaches. Exit, the dialogs and pager scrolling are delivered once.
 */
package com.example.savefromNew.files.children.images.imageviewer;

import android.net.Uri;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public final class ImageViewerViewState extends MvpViewState<ImageViewerView> implements ImageViewerView {

   
public final class ImageViewerExitCommand extends ViewCommand<ImageViewerView> {
        public ImageViewerExitCommand() {
            super("exit", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ImageViewerView mvpView) {
            mvpView.close();
        }
    }


    /**
     * Holds an android.net.Uri, whereas the share command below holds its target as a String. Both
     * are shown once and then dropped.
     */
    public final class ShowDeleteDialogCommand extends ViewCommand<ImageViewerView> {
        public final Uri uri;

        public ShowDeleteDialogCommand(Uri uri2) {
            super("showDeleteDialog", OneExecutionStateStrategy.class);
            this.uri = uri2;
        }

        @Override
        public void apply(ImageViewerView mvpView) {
            mvpView.showDeleteDialog(this.uri);
        }
    }


    /**
     * Tagged showSharingDialog but forwarded to showShareDialog. Being one-shot, a share request
     * made while detached opens a single dialog on the next attach.
     */
    public final class ShowSharingDialogCommand extends ViewCommand<ImageViewerView> {
        public final String uri;

        public ShowSharingDialogCommand(String uri2) {
            super("showSharingDialog", OneExecutionStateStrategy.class);
            this.uri = uri2;
        }

        @Override
        public void apply(ImageViewerView mvpView) {
            mvpView.showShareDialog(this.uri);
        }
    }


    /**
     * This command is one-shot while InitViewPagerCommand is kept. A view re-attached after
     * delivery rebuilds the pager from the image list but does not scroll back to the earlier
     * position unless setCurrentPosition is called again.
     */
    public final class ScrollPagerToPositionCommand extends ViewCommand<ImageViewerView> {
        public final int position;

        public ScrollPagerToPositionCommand(int position2) {
            super("scrollPagerToPosition", OneExecutionStateStrategy.class);
            this.position = position2;
        }

        @Override
        public void apply(ImageViewerView mvpView) {
            mvpView.setCurrentPosition(this.position);
        }
    }

    
/**
 * AddToEndSingleStrategy removes any earlier visibility command. For example, calls with true then
 * false leave only false to replay.
 */
public final class SetDeleteButtonVisibilityCommand extends ViewCommand<ImageViewerView> {
        public final boolean visible;

        public SetDeleteButtonVisibilityCommand(boolean visible2) {
            super("setDeleteButtonVisibility", AddToEndSingleStrategy.class);
            this.visible = visible2;
        }

        @Override
        public void apply(ImageViewerView mvpView) {
            mvpView.setDeleteButtonVisible(this.visible);
        }
    }


    /**
     * Replayed on every attach with the latest list only, because a second showImages call
     * replaces the first in the queue.
     */
    public final class InitViewPagerCommand extends ViewCommand<ImageViewerView> {
        public final List<String> images;

        public InitViewPagerCommand(List<String> images2) {
            super("initViewPager", AddToEndSingleStrategy.class);
            this.images = images2;
        }

        @Override
        public void apply(ImageViewerView mvpView) {
            mvpView.showImages(this.images);
        }
    }
    @Override
public void close() {
        ImageViewerExitCommand imageViewerExitCommand = new ImageViewerExitCommand();
        this.viewCommands.beforeApply(imageViewerExitCommand);
        // With no view attached, the command stays in the queue from beforeApply and afterApply is
        // not called here. Moxy applies it when a view attaches.
        if (!hasNotView()) {
            for (ImageViewerView it : this.views) {
                it.close();
            }
            this.viewCommands.afterApply(imageViewerExitCommand);
        }
    }

    @Override
public void setDeleteButtonVisible(boolean visible) {
        SetDeleteButtonVisibilityCommand setDeleteButtonVisibilityCommand = new SetDeleteButtonVisibilityCommand(visible);
        this.viewCommands.beforeApply(setDeleteButtonVisibilityCommand);
        if (!hasNotView()) {
            for (ImageViewerView it : this.views) {
                it.setDeleteButtonVisible(visible);
            }
            this.viewCommands.afterApply(setDeleteButtonVisibilityCommand);
        }
    }

    @Override
public void showDeleteDialog(Uri uri) {
        ShowDeleteDialogCommand showDeleteDialogCommand = new ShowDeleteDialogCommand(uri);
        this.viewCommands.beforeApply(showDeleteDialogCommand);
        if (!hasNotView()) {
            for (ImageViewerView it : this.views) {
                it.showDeleteDialog(uri);
            }
            this.viewCommands.afterApply(showDeleteDialogCommand);
        }
    }

    @Override
public void setCurrentPosition(int position) {
        ScrollPagerToPositionCommand scrollPagerToPositionCommand = new ScrollPagerToPositionCommand(position);
        this.viewCommands.beforeApply(scrollPagerToPositionCommand);
        if (!hasNotView()) {
            for (ImageViewerView it : this.views) {
                it.setCurrentPosition(position);
            }
            this.viewCommands.afterApply(scrollPagerToPositionCommand);
        }
    }

    /**
     * Queued commands replay in insertion order, and AddToEndSingleStrategy moves a repeated
     * command to the end. A later showImages call therefore replays after any scroll command still
     * pending.
     */
    @Override
public void showImages(List<String> images) {
        InitViewPagerCommand initViewPagerCommand = new InitViewPagerCommand(images);
        this.viewCommands.beforeApply(initViewPagerCommand);
        if (!hasNotView()) {
            for (ImageViewerView it : this.views) {
                it.showImages(images);
            }
            this.viewCommands.afterApply(initViewPagerCommand);
        }
    }

    @Override
public void showShareDialog(String images) {
        ShowSharingDialogCommand showSharingDialogCommand = new ShowSharingDialogCommand(images);
        this.viewCommands.beforeApply(showSharingDialogCommand);
        if (!hasNotView()) {
            for (ImageViewerView it : this.views) {
                it.showShareDialog(images);
            }
            this.viewCommands.afterApply(showSharingDialogCommand);
        }
    }
}
