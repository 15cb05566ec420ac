/*
 * Queues the splash screen's navigation and exit calls so they reach the view even if issued
 * before it attaches. Each method registers its command through beforeApply and returns if no view
 * is attached. Otherwise it calls every attached view and then afterApply. All four commands use
 * OneExecutionStateStrategy, so each is delivered once, in call order, and then removed from the
 * queue.
 */
package com.example.savefromNew.splash;

import android.content.Intent;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public final class SplashViewState extends MvpViewState<SplashView> implements SplashView {

    @Override
    public void startIntent(Intent intent) {
        // The Intent is stored as given and handed unchanged to startIntent, both live and on
        // replay, under the tag "openBrowser".
        OpenBrowserCommand openBrowserCommand = new OpenBrowserCommand(intent);
        viewCommands.beforeApply(openBrowserCommand);
        if (hasNotView()) {
            return;
        }

        for (SplashView splashView : views) {
            splashView.startIntent(intent);
        }
        viewCommands.afterApply(openBrowserCommand);
    }

    public final class OpenBrowserCommand extends ViewCommand<SplashView> {
        public final Intent intent;

        public OpenBrowserCommand(Intent intent) {
            super("openBrowser", OneExecutionStateStrategy.class);
            this.intent = intent;
        }

        @Override
        public void apply(SplashView mvpView) {
            mvpView.startIntent(intent);

        }
    }

    @Override
    public void openOnboarding() {
        // If no view is attached, this command waits in the queue and runs on the first attach.
        OpenOnboardingCommand openOnboardingCommand = new OpenOnboardingCommand();
        viewCommands.beforeApply(openOnboardingCommand);
        if (hasNotView()) {
            return;
        }

        for (SplashView splashView : views) {
            splashView.openOnboarding();
        }
        viewCommands.afterApply(openOnboardingCommand);
    }


    public final class OpenOnboardingCommand extends ViewCommand<SplashView> {
        public OpenOnboardingCommand() {
            super("openOnboarding", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SplashView mvpView) {
            mvpView.openOnboarding();
        }
    }

    @Override
    public void openMain() {

        // One-shot commands are not replaced by later ones. If openOnboarding and openMain are
        // both called while detached, both are replayed in that order.
        OpenMainCommand openMainCommand
                = new OpenMainCommand();
        viewCommands.beforeApply(openMainCommand);
        if (hasNotView()) {
            return;
        }

        for (SplashView splashView : views) {
            splashView.openMain();
        }
        viewCommands.afterApply(openMainCommand);
    }

    public final class OpenMainCommand extends ViewCommand<SplashView> {
        public OpenMainCommand() {
            super("openMain", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SplashView mvpView) {
            mvpView.openMain();
        }
    }

    @Override
    public void close() {

        // ExitCommand runs once and is removed in afterApply, so a view attached after delivery is
        // not closed again.
        ExitCommand exitCommand = new ExitCommand();
        viewCommands.beforeApply(exitCommand);
        if (hasNotView()) {
            return;
        }

        for (SplashView splashView : views) {
            splashView.close();
        }
        viewCommands.afterApply(exitCommand);
    }

    public final class ExitCommand extends ViewCommand<SplashView> {
        public ExitCommand() {
            super("exit", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SplashView mvpView) {
            mvpView.close();
        }
    }

}
