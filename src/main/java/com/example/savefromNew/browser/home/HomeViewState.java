package com.example.savefromNew.browser.home;

import androidx.fragment.app.DialogFragment;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/* Moxy view state: records each command and replays it to the attached views. */
public final class HomeViewState extends MvpViewState<HomeView> implements HomeView {

    /**
     * Replays setYoutubeButtonVisibility(). The newest value replaces the older queued one and stays in
     * the queue for views that attach later.
     */
    public final class SetYoutubeButtonVisibilityCommand extends ViewCommand<HomeView> {
        public final boolean visible;

        public SetYoutubeButtonVisibilityCommand(boolean visible) {
            super("setYoutubeButtonVisibility", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(HomeView homeView) {
            homeView.setYoutubeButtonVisibility(this.visible);
        }
    }

    @Override // com.example.savefromNew.browser.home.HomeView
    public void setYoutubeButtonVisibility(boolean visible) {
        SetYoutubeButtonVisibilityCommand setYoutubeButtonVisibilityCommand = new SetYoutubeButtonVisibilityCommand(visible);
        this.viewCommands.beforeApply(setYoutubeButtonVisibilityCommand);
        // With no view attached the command is only queued. Skipping afterApply keeps one-shot
        // commands pending for the next attach.
        if (hasNotView()) {
            return;
        }
        for (HomeView homeView : this.views) {
            homeView.setYoutubeButtonVisibility(visible);
        }
        this.viewCommands.afterApply(setYoutubeButtonVisibilityCommand);
    }

    /**
     * Replays setGiftBannerVisibility() under the same last-value-wins rule.
     */
    public final class SetGiftBannerVisibilityCommand extends ViewCommand<HomeView> {
        public final boolean visible;

        public SetGiftBannerVisibilityCommand(boolean visible) {
            super("setGiftBannerVisibility", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(HomeView homeView) {
            homeView.setGiftBannerVisibility(this.visible);
        }
    }

    @Override // com.example.savefromNew.browser.home.HomeView
    public void setGiftBannerVisibility(boolean visible) {
        SetGiftBannerVisibilityCommand setGiftBannerVisibilityCommand = new SetGiftBannerVisibilityCommand(visible);
        this.viewCommands.beforeApply(setGiftBannerVisibilityCommand);
        if (hasNotView()) {
            return;
        }
        for (HomeView homeView : this.views) {
            homeView.setGiftBannerVisibility(visible);
        }
        this.viewCommands.afterApply(setGiftBannerVisibilityCommand);
    }

    /**
     * This command takes no argument but uses AddToEndSingleStrategy, so hideTutorial() stays
     * queued and runs again for every view that attaches.
     */
    public final class HideTutorialCommand extends ViewCommand<HomeView> {
        public HideTutorialCommand() {
            super("hideTutorial", AddToEndSingleStrategy.class);
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(HomeView homeView) {
            homeView.hideTutorial();
        }
    }

    @Override // com.example.savefromNew.browser.home.HomeView
    public void hideTutorial() {
        HideTutorialCommand hideTutorialCommand = new HideTutorialCommand();
        this.viewCommands.beforeApply(hideTutorialCommand);
        if (hasNotView()) {
            return;
        }
        for (HomeView homeView : this.views) {
            homeView.hideTutorial();
        }
        this.viewCommands.afterApply(hideTutorialCommand);
    }

    /**
     * Replays hideSocialNetworksIcons(). It stays in the queue after delivery, so each newly attached view
     * calls hideSocialNetworksIcons() again.
     */
    public final class HideSocialNetworksIconsCommand extends ViewCommand<HomeView> {
        public HideSocialNetworksIconsCommand() {
            super("hideSocialNetworksIcons", AddToEndSingleStrategy.class);
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(HomeView homeView) {
            homeView.hideSocialNetworksIcons();
        }
    }

    @Override // com.example.savefromNew.browser.home.HomeView
    public void hideSocialNetworksIcons() {
        HideSocialNetworksIconsCommand hideSocialNetworksIconsCommand = new HideSocialNetworksIconsCommand();
        this.viewCommands.beforeApply(hideSocialNetworksIconsCommand);
        if (hasNotView()) {
            return;
        }
        for (HomeView homeView : this.views) {
            homeView.hideSocialNetworksIcons();
        }
        this.viewCommands.afterApply(hideSocialNetworksIconsCommand);
    }

    /**
     * For the same reason, loadBanner() runs again on every attach, not just the first.
     */
    public final class LoadBannerCommand extends ViewCommand<HomeView> {
        public LoadBannerCommand() {
            super("loadBanner", AddToEndSingleStrategy.class);
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(HomeView homeView) {
            homeView.loadBanner();
        }
    }

    @Override // com.example.savefromNew.browser.home.HomeView
    public void loadBanner() {
        LoadBannerCommand loadBannerCommand = new LoadBannerCommand();
        this.viewCommands.beforeApply(loadBannerCommand);
        if (hasNotView()) {
            return;
        }
        for (HomeView homeView : this.views) {
            homeView.loadBanner();
        }
        this.viewCommands.afterApply(loadBannerCommand);
    }

    /**
     * Replays closeSupport() once, then the command is removed.
     */
    public final class CloseSupportCommand extends ViewCommand<HomeView> {
        public CloseSupportCommand() {
            super("closeSupport", OneExecutionStateStrategy.class);
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(HomeView homeView) {
            homeView.closeSupport();
        }
    }

    @Override // com.example.savefromNew.browser.home.HomeView
    public void closeSupport() {
        CloseSupportCommand closeSupportCommand = new CloseSupportCommand();
        this.viewCommands.beforeApply(closeSupportCommand);
        if (hasNotView()) {
            return;
        }
        for (HomeView homeView : this.views) {
            homeView.closeSupport();
        }
        this.viewCommands.afterApply(closeSupportCommand);
    }

    /**
     * Replays closeSettings() once. A call made while detached is delivered on the next attach.
     */
    public final class CloseSettingsCommand extends ViewCommand<HomeView> {
        public CloseSettingsCommand() {
            super("closeSettings", OneExecutionStateStrategy.class);
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(HomeView homeView) {
            homeView.closeSettings();
        }
    }

    @Override // com.example.savefromNew.browser.home.HomeView
    public void closeSettings() {
        CloseSettingsCommand closeSettingsCommand = new CloseSettingsCommand();
        this.viewCommands.beforeApply(closeSettingsCommand);
        if (hasNotView()) {
            return;
        }
        for (HomeView homeView : this.views) {
            homeView.closeSettings();
        }
        this.viewCommands.afterApply(closeSettingsCommand);
    }

    /**
     * Holds the given dialog object until a view receives it. If no view attaches, this view state
     * keeps that reference.
     */
    public final class ShowDialogCommand extends ViewCommand<HomeView> {
        public final DialogFragment dialog;

        public ShowDialogCommand(DialogFragment dialog) {
            super("showDialog", OneExecutionStateStrategy.class);
            this.dialog = dialog;
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(HomeView homeView) {
            homeView.showFragment(this.dialog);
        }
    }

    @Override // com.example.savefromNew.browser.home.HomeView
    public void showFragment(DialogFragment dialog) {
        ShowDialogCommand showDialogCommand = new ShowDialogCommand(dialog);
        this.viewCommands.beforeApply(showDialogCommand);
        if (hasNotView()) {
            return;
        }
        for (HomeView homeView : this.views) {
            homeView.showFragment(dialog);
        }
        this.viewCommands.afterApply(showDialogCommand);
    }

    /**
     * Replays showClipboardDialog(). Each message sent while detached is queued separately, and all of
     * them are shown in order on the next attach.
     */
    public final class ShowClipboardDialogCommand extends ViewCommand<HomeView> {
        public final String text;

        public ShowClipboardDialogCommand(String text) {
            super("showClipboardDialog", OneExecutionStateStrategy.class);
            this.text = text;
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(HomeView homeView) {
            homeView.showClipboardDialog(this.text);
        }
    }

    @Override // com.example.savefromNew.browser.home.HomeView
    public void showClipboardDialog(String text) {
        ShowClipboardDialogCommand showClipboardDialogCommand = new ShowClipboardDialogCommand(text);
        this.viewCommands.beforeApply(showClipboardDialogCommand);
        if (hasNotView()) {
            return;
        }
        for (HomeView homeView : this.views) {
            homeView.showClipboardDialog(text);
        }
        this.viewCommands.afterApply(showClipboardDialogCommand);
    }

    /**
     * Replays showSubscriptionDialog() once with both values exactly as passed.
     */
    public final class ShowSubscriptionDialogCommand extends ViewCommand<HomeView> {
        public final String text;
        public final boolean enabled;

        public ShowSubscriptionDialogCommand(String text, boolean enabled) {
            super("showSubscriptionDialog", OneExecutionStateStrategy.class);
            this.text = text;
            this.enabled = enabled;
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(HomeView homeView) {
            homeView.showSubscriptionDialog(this.text, this.enabled);
        }
    }

    @Override // com.example.savefromNew.browser.home.HomeView
    public void showSubscriptionDialog(String text, boolean enabled) {
        ShowSubscriptionDialogCommand showSubscriptionDialogCommand = new ShowSubscriptionDialogCommand(text, enabled);
        this.viewCommands.beforeApply(showSubscriptionDialogCommand);
        if (hasNotView()) {
            return;
        }
        for (HomeView homeView : this.views) {
            homeView.showSubscriptionDialog(text, enabled);
        }
        this.viewCommands.afterApply(showSubscriptionDialogCommand);
    }

    /**
     * Replays showSettingsDialog(). The next command is the one that replays hideKeyboard().
     */
    public final class ShowSettingsDialogCommand extends ViewCommand<HomeView> {
        public ShowSettingsDialogCommand() {
            super("showSettingsDialog", OneExecutionStateStrategy.class);
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(HomeView homeView) {
            homeView.showSettingsDialog();
        }
    }

    @Override // com.example.savefromNew.browser.home.HomeView
    public void showSettingsDialog() {
        ShowSettingsDialogCommand showSettingsDialogCommand = new ShowSettingsDialogCommand();
        this.viewCommands.beforeApply(showSettingsDialogCommand);
        if (hasNotView()) {
            return;
        }
        for (HomeView homeView : this.views) {
            homeView.showSettingsDialog();
        }
        this.viewCommands.afterApply(showSettingsDialogCommand);
    }

    /**
     * Replays hideKeyboard() once.
     */
    public final class HideKeyboardCommand extends ViewCommand<HomeView> {
        public HideKeyboardCommand() {
            super("hideKeyboard", OneExecutionStateStrategy.class);
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(HomeView homeView) {
            homeView.hideKeyboard();
        }
    }

    @Override // com.example.savefromNew.browser.home.HomeView
    public void hideKeyboard() {
        HideKeyboardCommand hideKeyboardCommand = new HideKeyboardCommand();
        this.viewCommands.beforeApply(hideKeyboardCommand);
        if (hasNotView()) {
            return;
        }
        for (HomeView homeView : this.views) {
            homeView.hideKeyboard();
        }
        this.viewCommands.afterApply(hideKeyboardCommand);
    }

    /**
     * One-shot command. If both showTutorial() and closeTutorial() are sent while detached, the
     * next view gets them in the order they were called.
     */
    public final class ShowTutorialCommand extends ViewCommand<HomeView> {
        public ShowTutorialCommand() {
            super("showTutorial", OneExecutionStateStrategy.class);
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(HomeView homeView) {
            homeView.showTutorial();
        }
    }

    @Override // com.example.savefromNew.browser.home.HomeView
    public void showTutorial() {
        ShowTutorialCommand showTutorialCommand = new ShowTutorialCommand();
        this.viewCommands.beforeApply(showTutorialCommand);
        if (hasNotView()) {
            return;
        }
        for (HomeView homeView : this.views) {
            homeView.showTutorial();
        }
        this.viewCommands.afterApply(showTutorialCommand);
    }

    /**
     * Replays closeTutorial() once, in call order relative to showTutorial().
     */
    public final class CloseTutorialCommand extends ViewCommand<HomeView> {
        public CloseTutorialCommand() {
            super("closeTutorial", OneExecutionStateStrategy.class);
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(HomeView homeView) {
            homeView.closeTutorial();
        }
    }

    @Override // com.example.savefromNew.browser.home.HomeView
    public void closeTutorial() {
        CloseTutorialCommand closeTutorialCommand = new CloseTutorialCommand();
        this.viewCommands.beforeApply(closeTutorialCommand);
        if (hasNotView()) {
            return;
        }
        for (HomeView homeView : this.views) {
            homeView.closeTutorial();
        }
        this.viewCommands.afterApply(closeTutorialCommand);
    }

    /**
     * Replays clearEditText() once.
     */
    public final class ClearEditTextCommand extends ViewCommand<HomeView> {
        public ClearEditTextCommand() {
            super("clearEditText", OneExecutionStateStrategy.class);
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(HomeView homeView) {
            homeView.clearEditText();
        }
    }

    @Override // com.example.savefromNew.browser.home.HomeView
    public void clearEditText() {
        ClearEditTextCommand clearEditTextCommand = new ClearEditTextCommand();
        this.viewCommands.beforeApply(clearEditTextCommand);
        if (hasNotView()) {
            return;
        }
        for (HomeView homeView : this.views) {
            homeView.clearEditText();
        }
        this.viewCommands.afterApply(clearEditTextCommand);
    }

    /**
     * Replays closeBrowser() once. A close sent while detached still reaches the next view.
     */
    public final class CloseBrowserCommand extends ViewCommand<HomeView> {
        public CloseBrowserCommand() {
            super("closeBrowser", OneExecutionStateStrategy.class);
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(HomeView homeView) {
            homeView.closeBrowser();
        }
    }

    @Override // com.example.savefromNew.browser.home.HomeView
    public void closeBrowser() {
        CloseBrowserCommand closeBrowserCommand = new CloseBrowserCommand();
        this.viewCommands.beforeApply(closeBrowserCommand);
        if (hasNotView()) {
            return;
        }
        for (HomeView homeView : this.views) {
            homeView.closeBrowser();
        }
        this.viewCommands.afterApply(closeBrowserCommand);
    }

    /**
     * Replays showUrl() once. A URL sent while detached opens on the next attach only.
     */
    public final class OpenBrowserCommand extends ViewCommand<HomeView> {
        public final String url;

        public OpenBrowserCommand(String url) {
            super("openBrowser", OneExecutionStateStrategy.class);
            this.url = url;
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(HomeView homeView) {
            homeView.showUrl(this.url);
        }
    }

    @Override // com.example.savefromNew.browser.home.HomeView
    public void showUrl(String url) {
        OpenBrowserCommand openBrowserCommand = new OpenBrowserCommand(url);
        this.viewCommands.beforeApply(openBrowserCommand);
        if (hasNotView()) {
            return;
        }
        for (HomeView homeView : this.views) {
            homeView.showUrl(url);
        }
        this.viewCommands.afterApply(openBrowserCommand);
    }

    /**
     * Replays setProVersionButtonVisibility(). The last value wins and is kept after delivery.
     */
    public final class SetProVersionButtonVisibilityCommand extends ViewCommand<HomeView> {
        public final boolean visible;

        public SetProVersionButtonVisibilityCommand(boolean visible) {
            super("setProVersionButtonVisibility", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(HomeView homeView) {
            homeView.setProVersionButtonVisibility(this.visible);
        }
    }

    @Override // com.example.savefromNew.browser.home.HomeView
    public void setProVersionButtonVisibility(boolean visible) {
        SetProVersionButtonVisibilityCommand setProVersionButtonVisibilityCommand = new SetProVersionButtonVisibilityCommand(visible);
        this.viewCommands.beforeApply(setProVersionButtonVisibilityCommand);
        if (hasNotView()) {
            return;
        }
        for (HomeView homeView : this.views) {
            homeView.setProVersionButtonVisibility(visible);
        }
        this.viewCommands.afterApply(setProVersionButtonVisibilityCommand);
    }

    /**
     * The newest call replaces text and enabled together. Only that pair is replayed to later
     * views.
     */
    public final class UpdateProVersionButtonCommand extends ViewCommand<HomeView> {
        public final String text;
        public final boolean enabled;

        public UpdateProVersionButtonCommand(String text, boolean enabled) {
            super("updateProVersionButton", AddToEndSingleStrategy.class);
            this.text = text;
            this.enabled = enabled;
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(HomeView homeView) {
            homeView.updateProVersionButton(this.text, this.enabled);
        }
    }

    @Override // com.example.savefromNew.browser.home.HomeView
    public void updateProVersionButton(String text, boolean enabled) {
        UpdateProVersionButtonCommand updateProVersionButtonCommand = new UpdateProVersionButtonCommand(text, enabled);
        this.viewCommands.beforeApply(updateProVersionButtonCommand);
        if (hasNotView()) {
            return;
        }
        for (HomeView homeView : this.views) {
            homeView.updateProVersionButton(text, enabled);
        }
        this.viewCommands.afterApply(updateProVersionButtonCommand);
    }

    /**
     * BrowserViewState also uses the tag "setBannerVisibility". Each view state keeps its own
     * command queue, so the two never replace each other.
     */
    public final class SetHomeBannerVisibilityCommand extends ViewCommand<HomeView> {
        public final boolean visible;

        public SetHomeBannerVisibilityCommand(boolean visible) {
            super("setBannerVisibility", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(HomeView homeView) {
            // The stored flag is passed unchanged to setBannerVisibility().
            homeView.setBannerVisibility(this.visible);
        }
    }

    @Override // com.example.savefromNew.browser.home.HomeView
    public void setBannerVisibility(boolean visible) {
        SetHomeBannerVisibilityCommand setHomeBannerVisibilityCommand = new SetHomeBannerVisibilityCommand(visible);
        this.viewCommands.beforeApply(setHomeBannerVisibilityCommand);
        if (hasNotView()) {
            return;
        }
        for (HomeView homeView : this.views) {
            homeView.setBannerVisibility(visible);
        }
        this.viewCommands.afterApply(setHomeBannerVisibilityCommand);
    }
}
