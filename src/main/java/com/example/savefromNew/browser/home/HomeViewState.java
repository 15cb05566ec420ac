package com.example.savefromNew.browser.home;

import androidx.fragment.app.DialogFragment;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/* Moxy view state: records each command and replays it to the attached views. */
public final class HomeViewState extends MvpViewState<HomeView> implements HomeView {

    /**
     * Replays setProgressVisible(). The newest value replaces the older queued one and stays in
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
            homeView.setProgressVisible(this.visible);
        }
    }

    @Override // com.example.savefromNew.browser.home.HomeView
    public void setProgressVisible(boolean visible) {
        SetYoutubeButtonVisibilityCommand setYoutubeButtonVisibilityCommand = new SetYoutubeButtonVisibilityCommand(visible);
        this.viewCommands.beforeApply(setYoutubeButtonVisibilityCommand);
        // With no view attached the command is only queued. Skipping afterApply keeps one-shot
        // commands pending for the next attach.
        if (hasNotView()) {
            return;
        }
        for (HomeView homeView : this.views) {
            homeView.setProgressVisible(visible);
        }
        this.viewCommands.afterApply(setYoutubeButtonVisibilityCommand);
    }

    /**
     * Replays setGiftsEnabled() under the same last-value-wins rule.
     */
    public final class SetGiftBannerVisibilityCommand extends ViewCommand<HomeView> {
        public final boolean visible;

        public SetGiftBannerVisibilityCommand(boolean visible) {
            super("setGiftBannerVisibility", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(HomeView homeView) {
            homeView.setGiftsEnabled(this.visible);
        }
    }

    @Override // com.example.savefromNew.browser.home.HomeView
    public void setGiftsEnabled(boolean visible) {
        SetGiftBannerVisibilityCommand setGiftBannerVisibilityCommand = new SetGiftBannerVisibilityCommand(visible);
        this.viewCommands.beforeApply(setGiftBannerVisibilityCommand);
        if (hasNotView()) {
            return;
        }
        for (HomeView homeView : this.views) {
            homeView.setGiftsEnabled(visible);
        }
        this.viewCommands.afterApply(setGiftBannerVisibilityCommand);
    }

    /**
     * This command takes no argument but uses AddToEndSingleStrategy, so showGiftDialog() stays
     * queued and runs again for every view that attaches.
     */
    public final class HideTutorialCommand extends ViewCommand<HomeView> {
        public HideTutorialCommand() {
            super("hideTutorial", AddToEndSingleStrategy.class);
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(HomeView homeView) {
            homeView.showGiftDialog();
        }
    }

    @Override // com.example.savefromNew.browser.home.HomeView
    public void showGiftDialog() {
        HideTutorialCommand hideTutorialCommand = new HideTutorialCommand();
        this.viewCommands.beforeApply(hideTutorialCommand);
        if (hasNotView()) {
            return;
        }
        for (HomeView homeView : this.views) {
            homeView.showGiftDialog();
        }
        this.viewCommands.afterApply(hideTutorialCommand);
    }

    /**
     * Replays showRateDialog(). It stays in the queue after delivery, so each newly attached view
     * calls showRateDialog() again.
     */
    public final class HideSocialNetworksIconsCommand extends ViewCommand<HomeView> {
        public HideSocialNetworksIconsCommand() {
            super("hideSocialNetworksIcons", AddToEndSingleStrategy.class);
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(HomeView homeView) {
            homeView.showRateDialog();
        }
    }

    @Override // com.example.savefromNew.browser.home.HomeView
    public void showRateDialog() {
        HideSocialNetworksIconsCommand hideSocialNetworksIconsCommand = new HideSocialNetworksIconsCommand();
        this.viewCommands.beforeApply(hideSocialNetworksIconsCommand);
        if (hasNotView()) {
            return;
        }
        for (HomeView homeView : this.views) {
            homeView.showRateDialog();
        }
        this.viewCommands.afterApply(hideSocialNetworksIconsCommand);
    }

    /**
     * For the same reason, hideGiftDialog() runs again on every attach, not just the first.
     */
    public final class LoadBannerCommand extends ViewCommand<HomeView> {
        public LoadBannerCommand() {
            super("loadBanner", AddToEndSingleStrategy.class);
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(HomeView homeView) {
            homeView.hideGiftDialog();
        }
    }

    @Override // com.example.savefromNew.browser.home.HomeView
    public void hideGiftDialog() {
        LoadBannerCommand loadBannerCommand = new LoadBannerCommand();
        this.viewCommands.beforeApply(loadBannerCommand);
        if (hasNotView()) {
            return;
        }
        for (HomeView homeView : this.views) {
            homeView.hideGiftDialog();
        }
        this.viewCommands.afterApply(loadBannerCommand);
    }

    /**
     * Replays showHome() once, then the command is removed.
     */
    public final class CloseSupportCommand extends ViewCommand<HomeView> {
        public CloseSupportCommand() {
            super("closeSupport", OneExecutionStateStrategy.class);
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(HomeView homeView) {
            homeView.showHome();
        }
    }

    @Override // com.example.savefromNew.browser.home.HomeView
    public void showHome() {
        CloseSupportCommand closeSupportCommand = new CloseSupportCommand();
        this.viewCommands.beforeApply(closeSupportCommand);
        if (hasNotView()) {
            return;
        }
        for (HomeView homeView : this.views) {
            homeView.showHome();
        }
        this.viewCommands.afterApply(closeSupportCommand);
    }

    /**
     * Replays showLoading() once. A call made while detached is delivered on the next attach.
     */
    public final class CloseSettingsCommand extends ViewCommand<HomeView> {
        public CloseSettingsCommand() {
            super("closeSettings", OneExecutionStateStrategy.class);
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(HomeView homeView) {
            homeView.showLoading();
        }
    }

    @Override // com.example.savefromNew.browser.home.HomeView
    public void showLoading() {
        CloseSettingsCommand closeSettingsCommand = new CloseSettingsCommand();
        this.viewCommands.beforeApply(closeSettingsCommand);
        if (hasNotView()) {
            return;
        }
        for (HomeView homeView : this.views) {
            homeView.showLoading();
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
     * Replays showMessage(). Each message sent while detached is queued separately, and all of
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
            homeView.showMessage(this.text);
        }
    }

    @Override // com.example.savefromNew.browser.home.HomeView
    public void showMessage(String text) {
        ShowClipboardDialogCommand showClipboardDialogCommand = new ShowClipboardDialogCommand(text);
        this.viewCommands.beforeApply(showClipboardDialogCommand);
        if (hasNotView()) {
            return;
        }
        for (HomeView homeView : this.views) {
            homeView.showMessage(text);
        }
        this.viewCommands.afterApply(showClipboardDialogCommand);
    }

    /**
     * Replays showNotification() once with both values exactly as passed.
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
            homeView.showNotification(this.text, this.enabled);
        }
    }

    @Override // com.example.savefromNew.browser.home.HomeView
    public void showNotification(String text, boolean enabled) {
        ShowSubscriptionDialogCommand showSubscriptionDialogCommand = new ShowSubscriptionDialogCommand(text, enabled);
        this.viewCommands.beforeApply(showSubscriptionDialogCommand);
        if (hasNotView()) {
            return;
        }
        for (HomeView homeView : this.views) {
            homeView.showNotification(text, enabled);
        }
        this.viewCommands.afterApply(showSubscriptionDialogCommand);
    }

    /**
     * Replays hideKeyboard(). The next command is the one that replays showEmptyState().
     */
    public final class ShowSettingsDialogCommand extends ViewCommand<HomeView> {
        public ShowSettingsDialogCommand() {
            super("showSettingsDialog", OneExecutionStateStrategy.class);
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(HomeView homeView) {
            homeView.hideKeyboard();
        }
    }

    @Override // com.example.savefromNew.browser.home.HomeView
    public void hideKeyboard() {
        ShowSettingsDialogCommand showSettingsDialogCommand = new ShowSettingsDialogCommand();
        this.viewCommands.beforeApply(showSettingsDialogCommand);
        if (hasNotView()) {
            return;
        }
        for (HomeView homeView : this.views) {
            homeView.hideKeyboard();
        }
        this.viewCommands.afterApply(showSettingsDialogCommand);
    }

    /**
     * Replays showEmptyState() once.
     */
    public final class HideKeyboardCommand extends ViewCommand<HomeView> {
        public HideKeyboardCommand() {
            super("hideKeyboard", OneExecutionStateStrategy.class);
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(HomeView homeView) {
            homeView.showEmptyState();
        }
    }

    @Override // com.example.savefromNew.browser.home.HomeView
    public void showEmptyState() {
        HideKeyboardCommand hideKeyboardCommand = new HideKeyboardCommand();
        this.viewCommands.beforeApply(hideKeyboardCommand);
        if (hasNotView()) {
            return;
        }
        for (HomeView homeView : this.views) {
            homeView.showEmptyState();
        }
        this.viewCommands.afterApply(hideKeyboardCommand);
    }

    /**
     * One-shot command. If both hideLoading() and openDownloads() are sent while detached, the
     * next view gets them in the order they were called.
     */
    public final class ShowTutorialCommand extends ViewCommand<HomeView> {
        public ShowTutorialCommand() {
            super("showTutorial", OneExecutionStateStrategy.class);
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(HomeView homeView) {
            homeView.hideLoading();
        }
    }

    @Override // com.example.savefromNew.browser.home.HomeView
    public void hideLoading() {
        ShowTutorialCommand showTutorialCommand = new ShowTutorialCommand();
        this.viewCommands.beforeApply(showTutorialCommand);
        if (hasNotView()) {
            return;
        }
        for (HomeView homeView : this.views) {
            homeView.hideLoading();
        }
        this.viewCommands.afterApply(showTutorialCommand);
    }

    /**
     * Replays openDownloads() once, in call order relative to hideLoading().
     */
    public final class CloseTutorialCommand extends ViewCommand<HomeView> {
        public CloseTutorialCommand() {
            super("closeTutorial", OneExecutionStateStrategy.class);
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(HomeView homeView) {
            homeView.openDownloads();
        }
    }

    @Override // com.example.savefromNew.browser.home.HomeView
    public void openDownloads() {
        CloseTutorialCommand closeTutorialCommand = new CloseTutorialCommand();
        this.viewCommands.beforeApply(closeTutorialCommand);
        if (hasNotView()) {
            return;
        }
        for (HomeView homeView : this.views) {
            homeView.openDownloads();
        }
        this.viewCommands.afterApply(closeTutorialCommand);
    }

    /**
     * Replays showGiftsBanner() once.
     */
    public final class ClearEditTextCommand extends ViewCommand<HomeView> {
        public ClearEditTextCommand() {
            super("clearEditText", OneExecutionStateStrategy.class);
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(HomeView homeView) {
            homeView.showGiftsBanner();
        }
    }

    @Override // com.example.savefromNew.browser.home.HomeView
    public void showGiftsBanner() {
        ClearEditTextCommand clearEditTextCommand = new ClearEditTextCommand();
        this.viewCommands.beforeApply(clearEditTextCommand);
        if (hasNotView()) {
            return;
        }
        for (HomeView homeView : this.views) {
            homeView.showGiftsBanner();
        }
        this.viewCommands.afterApply(clearEditTextCommand);
    }

    /**
     * Replays showTutorial() once. A close sent while detached still reaches the next view.
     */
    public final class CloseBrowserCommand extends ViewCommand<HomeView> {
        public CloseBrowserCommand() {
            super("closeBrowser", OneExecutionStateStrategy.class);
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(HomeView homeView) {
            homeView.showTutorial();
        }
    }

    @Override // com.example.savefromNew.browser.home.HomeView
    public void showTutorial() {
        CloseBrowserCommand closeBrowserCommand = new CloseBrowserCommand();
        this.viewCommands.beforeApply(closeBrowserCommand);
        if (hasNotView()) {
            return;
        }
        for (HomeView homeView : this.views) {
            homeView.showTutorial();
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
     * Replays setBottomBarVisible(). The last value wins and is kept after delivery.
     */
    public final class SetProVersionButtonVisibilityCommand extends ViewCommand<HomeView> {
        public final boolean visible;

        public SetProVersionButtonVisibilityCommand(boolean visible) {
            super("setProVersionButtonVisibility", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(HomeView homeView) {
            homeView.setBottomBarVisible(this.visible);
        }
    }

    @Override // com.example.savefromNew.browser.home.HomeView
    public void setBottomBarVisible(boolean visible) {
        SetProVersionButtonVisibilityCommand setProVersionButtonVisibilityCommand = new SetProVersionButtonVisibilityCommand(visible);
        this.viewCommands.beforeApply(setProVersionButtonVisibilityCommand);
        if (hasNotView()) {
            return;
        }
        for (HomeView homeView : this.views) {
            homeView.setBottomBarVisible(visible);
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
            homeView.showBanner(this.text, this.enabled);
        }
    }

    @Override // com.example.savefromNew.browser.home.HomeView
    public void showBanner(String text, boolean enabled) {
        UpdateProVersionButtonCommand updateProVersionButtonCommand = new UpdateProVersionButtonCommand(text, enabled);
        this.viewCommands.beforeApply(updateProVersionButtonCommand);
        if (hasNotView()) {
            return;
        }
        for (HomeView homeView : this.views) {
            homeView.showBanner(text, enabled);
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
            // The stored flag is passed unchanged to setGiftBannerHidden().
            homeView.setGiftBannerHidden(this.visible);
        }
    }

    @Override // com.example.savefromNew.browser.home.HomeView
    public void setGiftBannerHidden(boolean visible) {
        SetHomeBannerVisibilityCommand setHomeBannerVisibilityCommand = new SetHomeBannerVisibilityCommand(visible);
        this.viewCommands.beforeApply(setHomeBannerVisibilityCommand);
        if (hasNotView()) {
            return;
        }
        for (HomeView homeView : this.views) {
            homeView.setGiftBannerHidden(visible);
        }
        this.viewCommands.afterApply(setHomeBannerVisibilityCommand);
    }
}
