/*
 * Queues the playlist screen's view calls and passes them to attached views, using the same
 * pattern as each method here. A command is built and registered through beforeApply, then sent to
 * every attached view, and afterApply lets its strategy prune the queue. Commands using
 * AddToEndSingleStrategy keep only the newest call of their class for replay on attach. Commands
 * using OneExecutionStateStrategy are delivered once and then dropped. If no view is attached, the
 * method returns after beforeApply and the command waits in the queue.
 */
package com.example.savefromNew.player.playlist;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public final class PlaylistViewState extends MvpViewState<PlayListView> implements PlayListView {
    /**
     * Only the latest list and scroll position are replayed to a view that attaches, because
     * earlier UpdateAdapterItemsCommand instances are replaced.
     */
    @Override
    public void showPlayList(List<?> items, int positionScroll) {
        UpdateAdapterItemsCommand updateAdapterItemsCommand = new UpdateAdapterItemsCommand(items, positionScroll);
        viewCommands.beforeApply(updateAdapterItemsCommand);
        if (hasNotView()) {
            return;
        }

        for (PlayListView playListView : views) {
            playListView.showPlayList(items, positionScroll);
        }
        viewCommands.afterApply(updateAdapterItemsCommand);
    }

    public final class UpdateAdapterItemsCommand extends ViewCommand<PlayListView> {
        public final List<?> items;
        public final int positionScroll;

        /**
         * The list reference is stored as given, not copied. A replay therefore passes the same
         * list object, with whatever contents it holds by then.
         */
        public UpdateAdapterItemsCommand(List<?> items, int positionScroll) {
            super("updateAdapterItems", AddToEndSingleStrategy.class);
            this.items = items;
            this.positionScroll = positionScroll;
        }

        @Override
        public void apply(PlayListView mvpView) {
            mvpView.showPlayList(items, positionScroll);

        }
    }

    @Override
    public void setNextTrackName(String url) {
        // The parameter named url is passed to setNextTrackName unchanged.
        DisplayNextTrackCommand displayNextTrackCommand = new DisplayNextTrackCommand(url);
        viewCommands.beforeApply(displayNextTrackCommand);
        if (hasNotView()) {
            return;
        }

        for (PlayListView playListView : views) {
            playListView.setNextTrackName(url);
        }
        viewCommands.afterApply(displayNextTrackCommand);
    }

    public final class DisplayNextTrackCommand extends ViewCommand<PlayListView> {
        public final String url;

        public DisplayNextTrackCommand(String url) {
            super("displayNextTrack", AddToEndSingleStrategy.class);
            this.url = url;
        }

        @Override
        public void apply(PlayListView mvpView) {
            mvpView.setNextTrackName(url);

        }
    }

    @Override
    public void setLoading(boolean value) {
        // Loading state replays as its last value. After setLoading(true) then setLoading(false)
        // while detached, an attaching view only gets false.
        ShowProgressBarCommand showProgressBarCommand = new ShowProgressBarCommand(value);
        viewCommands.beforeApply(showProgressBarCommand);
        if (hasNotView()) {
            return;
        }

        for (PlayListView playListView : views) {
            playListView.setLoading(value);
        }
        viewCommands.afterApply(showProgressBarCommand);
    }

    public final class ShowProgressBarCommand extends ViewCommand<PlayListView> {
        public final boolean value;

        public ShowProgressBarCommand(boolean value) {
            super("showProgressBar", AddToEndSingleStrategy.class);
            this.value = value;
        }

        @Override
        public void apply(PlayListView mvpView) {
            mvpView.setLoading(value);

        }
    }

    @Override
    public void showItemMenu(String trackLink, int id, boolean video) {
        // The item menu is one-shot, so the same trackLink, id and video are shown once and not
        // again on a later attach.
        ShowBottomDialogCommand showBottomDialogCommand = new ShowBottomDialogCommand(trackLink, id, video);
        viewCommands.beforeApply(showBottomDialogCommand);
        if (hasNotView()) {
            return;
        }

        for (PlayListView playListView : views) {
            playListView.showItemMenu(trackLink, id, video);
        }
        viewCommands.afterApply(showBottomDialogCommand);
    }

    public final class ShowBottomDialogCommand extends ViewCommand<PlayListView> {
        public final String trackLink;
        public final int id;
        public final boolean video;

        public ShowBottomDialogCommand(String trackLink, int id, boolean video) {
            super("showBottomDialog", OneExecutionStateStrategy.class);
            this.trackLink = trackLink;
            this.id = id;
            this.video = video;
        }

        @Override
        public void apply(PlayListView mvpView) {
            mvpView.showItemMenu(trackLink, id, video);

        }
    }

    @Override
    public void sendParentFragmentResult(String requestCode) {
        // SendParentFragmentResultCommand uses AddToEndSingleStrategy, so it is not dropped after
        // delivery and is applied again each time a view attaches. A second call with another code
        // replaces the first.
        SendParentFragmentResultCommand sendParentFragmentResultCommand = new SendParentFragmentResultCommand(requestCode);
        viewCommands.beforeApply(sendParentFragmentResultCommand);
        if (hasNotView()) {
            return;
        }

        for (PlayListView playListView : views) {
            playListView.sendParentFragmentResult(requestCode);
        }
        viewCommands.afterApply(sendParentFragmentResultCommand);
    }

    public final class SendParentFragmentResultCommand extends ViewCommand<PlayListView> {
        public final String requestCode;

        public SendParentFragmentResultCommand(String requestCode) {
            super("sendParentFragmentResult", AddToEndSingleStrategy.class);
            this.requestCode = requestCode;
        }

        @Override
        public void apply(PlayListView mvpView) {
            mvpView.sendParentFragmentResult(requestCode);

        }
    }

    @Override
    public void closeSheet() {

        // ExitCommand is removed after it closes the sheet, so a reattached view does not close
        // again.
        ExitCommand exitCommand = new ExitCommand();
        viewCommands.beforeApply(exitCommand);
        if (hasNotView()) {
            return;
        }

        for (PlayListView playListView : views) {
            playListView.closeSheet();
        }
        viewCommands.afterApply(exitCommand);
    }

    public final class ExitCommand extends ViewCommand<PlayListView> {
        public ExitCommand() {
            super("exit", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PlayListView mvpView) {
            mvpView.closeSheet();
        }
    }

}
