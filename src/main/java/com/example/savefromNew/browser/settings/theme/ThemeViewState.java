/*
 * Forwards ChoiceThemeView calls through Moxy's command queue to the attached views of the theme
 * chooser. Each method queues its command with beforeApply, returns if no view is attached, and
 * otherwise calls the same method on every view before calling afterApply. All four commands are
 * one-shot, so a selection is delivered once and is not restored for a view that attaches after it
 * ran.
 */
package com.example.savefromNew.browser.settings.theme;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public final class ThemeViewState extends MvpViewState<ChoiceThemeView> implements ChoiceThemeView {

    @Override
    public void close() {
        final ViewCommand<ChoiceThemeView> command = new ExitCommand();
        // Queueing before the view check keeps a close request that is made while detached, so it
        // runs once on attach.
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ChoiceThemeView view : views) {
            view.close();
        }
        // This drops the delivered one-shot command, so a recreated view is not closed again.
        viewCommands.afterApply(command);
    }

    public final class ExitCommand extends ViewCommand<ChoiceThemeView> {

        public ExitCommand() {
            super("exit", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ChoiceThemeView mvpView) {
            mvpView.close();
        }
    }

    @Override
    public void selectSystemTheme() {
        // One-shot commands are only appended, so calling selectDarkTheme and then
        // selectLightTheme with no view attached leaves both queued, and they run in that order on
        // attach.
        final ViewCommand<ChoiceThemeView> command = new CheckSystemThemeCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ChoiceThemeView view : views) {
            view.selectSystemTheme();
        }
        viewCommands.afterApply(command);
    }

    public final class CheckSystemThemeCommand extends ViewCommand<ChoiceThemeView> {

        public CheckSystemThemeCommand() {
            super("checkSystemTheme", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ChoiceThemeView mvpView) {
            mvpView.selectSystemTheme();
        }
    }

    @Override
    public void selectDarkTheme() {
        final ViewCommand<ChoiceThemeView> command = new CheckDarkThemeCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ChoiceThemeView view : views) {
            view.selectDarkTheme();
        }
        viewCommands.afterApply(command);
    }

    public final class CheckDarkThemeCommand extends ViewCommand<ChoiceThemeView> {

        public CheckDarkThemeCommand() {
            super("checkDarkTheme", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ChoiceThemeView mvpView) {
            mvpView.selectDarkTheme();
        }
    }

    @Override
    public void selectLightTheme() {
        final ViewCommand<ChoiceThemeView> command = new CheckLightThemeCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ChoiceThemeView view : views) {
            view.selectLightTheme();
        }
        viewCommands.afterApply(command);
    }

    public final class CheckLightThemeCommand extends ViewCommand<ChoiceThemeView> {

        public CheckLightThemeCommand() {
            super("checkLightTheme", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ChoiceThemeView mvpView) {
            mvpView.selectLightTheme();
        }
    }
}
