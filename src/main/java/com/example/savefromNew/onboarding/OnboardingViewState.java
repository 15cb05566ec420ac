/*
 * Mirrors the onboarding view's calls as Moxy commands, forwarding each one to every attached view
 * and queuing it for views that attach later. Each method registers its command with beforeApply,
 * returns early when no view is attached, and otherwise calls the view method with the same
 * arguments before afterApply. The page text and page image commands use AddToEndSingleStrategy:
 * only the latest of each is kept, and it survives application, so a recreated view shows the
 * current page. Close, switch clicks and opening the main screen are one-execution commands that
 * run once and are then discarded.
 */
package com.example.savefromNew.onboarding;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public final class OnboardingViewState extends MvpViewState<OnboardingView> implements OnboardingView {
    public final class UpdatePageInfoCommand extends ViewCommand<OnboardingView> {
        public final String title;
        public final String subtitle;
        public final String buttonText;
        /**
         * showButton is kept with the three strings because the whole page state is replayed as
         * one showPage call.
         */
        public final boolean showButton;

        public UpdatePageInfoCommand(String str, String str2, String str3, boolean showButton) {
            // AddToEndSingle keeps only the newest "updatePageInfo" command; if pages advance from
            // the first to the third while detached, only the third page's text is applied on
            // attach.
            super("updatePageInfo", AddToEndSingleStrategy.class);
            this.title = str;
            this.subtitle = str2;
            this.buttonText = str3;
            this.showButton = showButton;
        }

        @Override
        public final void apply(OnboardingView onboardingView) {
            onboardingView.showPage(title, subtitle, buttonText, showButton);
        }
    }

    @Override
    public final void showPage(String str, String str2, String str3, boolean showButton) {
        UpdatePageInfoCommand updatePageInfoCommand = new UpdatePageInfoCommand(str, str2, str3, showButton);
        // beforeApply evicts any earlier page-info command before this one is queued, so stale
        // page text is never replayed.
        this.viewCommands.beforeApply(updatePageInfoCommand);
        if (hasNotView()) {
            return;
        }
        for (OnboardingView onboardingView : this.views) {
            onboardingView.showPage(str, str2, str3, showButton);
        }
        // For this strategy afterApply keeps the command, which is what lets a recreated view
        // restore the page.
        this.viewCommands.afterApply(updatePageInfoCommand);
    }

    public final class ExitCommand extends ViewCommand<OnboardingView> {
        public ExitCommand() {
            super("exit", OneExecutionStateStrategy.class);
        }

        @Override
        public final void apply(OnboardingView onboardingView) {
            onboardingView.close();
        }
    }

    @Override
    public final void close() {
        ExitCommand exitCommand = new ExitCommand();
        this.viewCommands.beforeApply(exitCommand);
        if (hasNotView()) {
            return;
        }
        for (OnboardingView onboardingView : this.views) {
            onboardingView.close();
        }
        this.viewCommands.afterApply(exitCommand);
    }

    public final class UpdatePageImageCommand extends ViewCommand<OnboardingView> {
        public final int pageIndex;

        public UpdatePageImageCommand(int pageIndex) {
            // Queued under its own tag, so the image index is restored independently of the page
            // text and replaces only an earlier image command.
            super("updatePageImage", AddToEndSingleStrategy.class);
            this.pageIndex = pageIndex;
        }

        @Override
        public final void apply(OnboardingView onboardingView) {
            onboardingView.setPageImage(pageIndex);
        }
    }

    @Override
    public final void setPageImage(int pageIndex) {
        UpdatePageImageCommand updatePageImageCommand = new UpdatePageImageCommand(pageIndex);
        this.viewCommands.beforeApply(updatePageImageCommand);
        // Without a view, the newest index waits in the queue and is applied when a view attaches.
        if (hasNotView()) {
            return;
        }
        for (OnboardingView onboardingView : this.views) {
            onboardingView.setPageImage(pageIndex);
        }
        this.viewCommands.afterApply(updatePageImageCommand);
    }

    public final class CallClickSwitchCommand extends ViewCommand<OnboardingView> {
        public CallClickSwitchCommand() {
            // One-execution: a switch click recorded while detached is replayed once and then
            // dropped, so reattaching does not click again.
            super("callClickSwitch", OneExecutionStateStrategy.class);
        }

        @Override
        public final void apply(OnboardingView onboardingView) {
            onboardingView.clickSwitch();
        }
    }

    @Override
    public final void clickSwitch() {
        CallClickSwitchCommand callClickSwitchCommand = new CallClickSwitchCommand();
        this.viewCommands.beforeApply(callClickSwitchCommand);
        if (hasNotView()) {
            return;
        }
        for (OnboardingView onboardingView : this.views) {
            onboardingView.clickSwitch();
        }
        this.viewCommands.afterApply(callClickSwitchCommand);
    }

    public final class OpenMainCommand extends ViewCommand<OnboardingView> {
        public OpenMainCommand() {
            // Opening the main screen is one-execution, so the navigation happens at most once per
            // queued call.
            super("openMain", OneExecutionStateStrategy.class);
        }

        @Override
        public final void apply(OnboardingView onboardingView) {
            onboardingView.openMain();
        }
    }

    @Override
    public final void openMain() {
        OpenMainCommand openMainCommand = new OpenMainCommand();
        this.viewCommands.beforeApply(openMainCommand);
        if (hasNotView()) {
            // Returning here keeps the open-main command pending until a view attaches.
            return;
        }
        for (OnboardingView onboardingView : this.views) {
            onboardingView.openMain();
        }
        this.viewCommands.afterApply(openMainCommand);
    }
}
