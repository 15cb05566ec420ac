/*
 * Queues the speed sheet's view calls and forwards them to attached views. Every method registers
 * a command through beforeApply and returns early when no view is attached. Otherwise it calls
 * each attached view and ends with afterApply. The current speed is kept for replay as the newest
 * value only, while closing and hiding system bars are one-shot.
 */
package com.example.savefromNew.player.speed;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public final class SpeedViewState extends MvpViewState<PlayerSpeedView> implements PlayerSpeedView {

    /**
     * Only the newest speed is kept for replay. For example, showSpeed(1.5f) then showSpeed(2.0f)
     * while detached hands 2.0 alone to the next attaching view.
     */
    @Override
    public void showSpeed(float speedValue) {
        ShowCurrentSpeedRateImgVisibleCommand showCurrentSpeedRateImgVisibleCommand =
                new ShowCurrentSpeedRateImgVisibleCommand(speedValue);
        viewCommands.beforeApply(showCurrentSpeedRateImgVisibleCommand);
        if (hasNotView()) {
            return;
        }

        for (PlayerSpeedView playerSpeedView : views) {
            playerSpeedView.showSpeed(speedValue);
        }
        viewCommands.afterApply(showCurrentSpeedRateImgVisibleCommand);
    }

    public final class ShowCurrentSpeedRateImgVisibleCommand extends ViewCommand<PlayerSpeedView> {
        public final float speedValue;

        public ShowCurrentSpeedRateImgVisibleCommand(float speedValue) {
            super("showCurrentSpeedRateImgVisible", AddToEndSingleStrategy.class);
            this.speedValue = speedValue;
        }

        @Override
        public void apply(PlayerSpeedView mvpView) {
            mvpView.showSpeed(speedValue);

        }
    }

    @Override
    public void closeSheet() {

        // One-shot, so a closed sheet is not closed again when a view reattaches.
        ExitCommand exitCommand = new ExitCommand();
        viewCommands.beforeApply(exitCommand);
        if (hasNotView()) {
            return;
        }

        for (PlayerSpeedView playerSpeedView : views) {
            playerSpeedView.closeSheet();
        }
        viewCommands.afterApply(exitCommand);
    }

    public final class ExitCommand extends ViewCommand<PlayerSpeedView> {
        public ExitCommand() {
            super("exit", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PlayerSpeedView mvpView) {
            mvpView.closeSheet();
        }
    }

    @Override
    public void hideSystemBars() {

        // Queued before the attached check, so a call made while detached still hides the bars
        // once a view attaches.
        HideSystemBarsCommand hideSystemBarsCommand = new HideSystemBarsCommand();
        viewCommands.beforeApply(hideSystemBarsCommand);
        if (hasNotView()) {
            return;
        }

        for (PlayerSpeedView playerSpeedView : views) {
            playerSpeedView.hideSystemBars();
        }
        viewCommands.afterApply(hideSystemBarsCommand);
    }

    /**
     * This is one-shot. It runs hideSystemBars once and is not replayed on reattach.
     */
    public final class HideSystemBarsCommand extends ViewCommand<PlayerSpeedView> {
        public HideSystemBarsCommand() {
            super("hideSystemBars", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PlayerSpeedView mvpView) {
            mvpView.hideSystemBars();
        }
    }
}
