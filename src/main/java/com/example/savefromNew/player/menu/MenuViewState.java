/*
 * Queues the player menu's view calls and forwards them to attached views, so calls made while no
 * view is attached are not lost. Each public method wraps its arguments in a command and hands it
 * to viewCommands.beforeApply. If no view is attached it stops there; otherwise it calls every
 * attached view and then afterApply. The strategy passed to each command's constructor decides
 * what stays queued for replay when a view attaches. AddToEndSingleStrategy keeps only the newest
 * command of its class, while OneExecutionStateStrategy runs a command once and then drops it.
 */
package com.example.savefromNew.player.menu;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public final class MenuViewState extends MvpViewState<PlayerMenuView> implements PlayerMenuView {
    /**
     * The three flags reach the view unchanged, both on a live call and on replay, under the tag
     * "adaptMenuToVideoOrAudio".
     */
    @Override
    public void setRemoveFromQueueVisible(boolean video, boolean audio, boolean playlist) {
        AdaptMenuToVideoOrAudioCommand adaptMenuToVideoOrAudioCommand
                = new AdaptMenuToVideoOrAudioCommand(video, audio, playlist);
        // beforeApply runs before the attached-view check, so the command is queued even when no
        // view exists yet; a view attached later receives it from the queue.
        viewCommands.beforeApply(adaptMenuToVideoOrAudioCommand);
        // Returning here skips afterApply, which is what keeps a one-shot command queued until
        // some view attaches and consumes it.
        if (hasNotView()) {
            return;
        }

        // Each attached view receives the same call with the same arguments.
        for (PlayerMenuView playerMenuView : views) {
            playerMenuView.setRemoveFromQueueVisible(video, audio, playlist);
        }
        // afterApply lets the strategy trim the queue after delivery. One-shot commands are
        // removed here, and AddToEndSingle commands stay for the next attach.
        viewCommands.afterApply(adaptMenuToVideoOrAudioCommand);
    }

    /**
     * AddToEndSingleStrategy removes any earlier command of this class before adding the new one.
     * For example, calls with (true,false,false) then (false,true,false) leave only the second for
     * replay.
     */
    public final class AdaptMenuToVideoOrAudioCommand extends ViewCommand<PlayerMenuView> {
        public final boolean video;
        public final boolean audio;
        public final boolean playlist;

        public AdaptMenuToVideoOrAudioCommand(boolean video, boolean audio, boolean playlist) {
            super("adaptMenuToVideoOrAudio", AddToEndSingleStrategy.class);
            this.video = video;
            this.audio = audio;
            this.playlist = playlist;
        }

        @Override
        public void apply(PlayerMenuView mvpView) {
            mvpView.setRemoveFromQueueVisible(video, audio, playlist);

        }
    }

    @Override
    public void hideSystemBars() {
        HideSystemBarsCommand hideSystemBarsCommand = new HideSystemBarsCommand();
        viewCommands.beforeApply(hideSystemBarsCommand);
        if (hasNotView()) {
            return;
        }

        for (PlayerMenuView playerMenuView : views) {
            playerMenuView.hideSystemBars();
        }
        viewCommands.afterApply(hideSystemBarsCommand);
    }

    /**
     * This is one-shot. It is kept only while no view is attached, then runs once and is removed,
     * so a view that attaches again does not hide the bars again.
     */
    public final class HideSystemBarsCommand extends ViewCommand<PlayerMenuView> {
        public HideSystemBarsCommand() {
            super("hideSystemBars", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PlayerMenuView mvpView) {
            mvpView.hideSystemBars();
        }
    }

    @Override
    public void setBackgroundListeningChecked(boolean backgroundListeningChecked) {
        UpdateBackgroundListeningCheckboxCommand updateBackgroundListeningCheckboxCommand
                = new UpdateBackgroundListeningCheckboxCommand(backgroundListeningChecked);
        viewCommands.beforeApply(updateBackgroundListeningCheckboxCommand);
        if (hasNotView()) {
            return;
        }

        for (PlayerMenuView playerMenuView : views) {
            playerMenuView.setBackgroundListeningChecked(backgroundListeningChecked);
        }
        viewCommands.afterApply(updateBackgroundListeningCheckboxCommand);
    }

    /**
     * Only the latest checkbox state survives in the queue. After calls with true then false while
     * detached, an attaching view is set to false once and never sees true.
     */
    public final class UpdateBackgroundListeningCheckboxCommand extends ViewCommand<PlayerMenuView> {
        public final boolean backgroundListeningChecked;

        public UpdateBackgroundListeningCheckboxCommand(boolean backgroundListeningChecked) {
            super("updateBackgroundListeningCheckbox", AddToEndSingleStrategy.class);
            this.backgroundListeningChecked = backgroundListeningChecked;
        }

        @Override
        public void apply(PlayerMenuView mvpView) {
            mvpView.setBackgroundListeningChecked(backgroundListeningChecked);

        }
    }

    /**
     * Each removal request is queued separately, because the one-shot strategy does not replace
     * earlier commands.
     */
    @Override
    public void sendRemoveFromQueueRequest(int index) {
        NotifyPlayListOnTrackRemoveCommand notifyPlayListOnTrackRemoveCommand =
                new NotifyPlayListOnTrackRemoveCommand(index);
        viewCommands.beforeApply(notifyPlayListOnTrackRemoveCommand);
        if (hasNotView()) {
            return;
        }

        for (PlayerMenuView playerMenuView : views) {
            playerMenuView.sendRemoveFromQueueRequest(index);
        }
        viewCommands.afterApply(notifyPlayListOnTrackRemoveCommand);
    }

    /**
     * With no view attached, calls with index 3 then 5 are both queued and replayed in that order
     * on attach, then removed, so neither is delivered twice.
     */
    public final class NotifyPlayListOnTrackRemoveCommand extends ViewCommand<PlayerMenuView> {
        public final int index;

        public NotifyPlayListOnTrackRemoveCommand(int index) {
            super("notifyPlayListOnTrackRemove", OneExecutionStateStrategy.class);
            this.index = index;
        }

        @Override
        public void apply(PlayerMenuView mvpView) {
            mvpView.sendRemoveFromQueueRequest(index);

        }
    }

    /**
     * ExitCommand is one-shot, so a view attached after close has been delivered is not closed
     * again.
     */
    @Override
    public void close() {

        ExitCommand exitCommand = new ExitCommand();
        viewCommands.beforeApply(exitCommand);
        if (hasNotView()) {
            return;
        }

        for (PlayerMenuView playerMenuView : views) {
            playerMenuView.close();
        }
        viewCommands.afterApply(exitCommand);
    }

    public final class ExitCommand extends ViewCommand<PlayerMenuView> {
        public ExitCommand() {
            super("exit", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PlayerMenuView mvpView) {
            mvpView.close();
        }
    }

    @Override
    public void shareTrack(String url) {
        ShowSharingDialogCommand showSharingDialogCommand =
                new ShowSharingDialogCommand(url);
        viewCommands.beforeApply(showSharingDialogCommand);
        if (hasNotView()) {
            return;
        }

        for (PlayerMenuView playerMenuView : views) {
            playerMenuView.shareTrack(url);
        }
        viewCommands.afterApply(showSharingDialogCommand);
    }

    /**
     * The url is stored exactly as passed, so a null reaches shareTrack as null.
     */
    public final class ShowSharingDialogCommand extends ViewCommand<PlayerMenuView> {
        public final String url;

        public ShowSharingDialogCommand(String url) {
            super("showSharingDialog", OneExecutionStateStrategy.class);
            this.url = url;
        }

        @Override
        public void apply(PlayerMenuView mvpView) {
            mvpView.shareTrack(url);

        }
    }

    /**
     * Because the dialog command is one-shot, a view that reattaches later does not reopen the
     * speed dialog.
     */
    @Override
    public void showSpeedDialog() {

        ShowChoiceSpeedDialogCommand showChoiceSpeedDialogCommand =
                new ShowChoiceSpeedDialogCommand();
        viewCommands.beforeApply(showChoiceSpeedDialogCommand);
        if (hasNotView()) {
            return;
        }

        for (PlayerMenuView playerMenuView : views) {
            playerMenuView.showSpeedDialog();
        }
        viewCommands.afterApply(showChoiceSpeedDialogCommand);

    }

    public final class ShowChoiceSpeedDialogCommand extends ViewCommand<PlayerMenuView> {
        public ShowChoiceSpeedDialogCommand() {
            super("showChoiceSpeedDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PlayerMenuView mvpView) {
            mvpView.showSpeedDialog();
        }
    }


}
