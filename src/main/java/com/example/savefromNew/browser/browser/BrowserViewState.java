package com.example.savefromNew.browser.browser;

import com.example.savefromNew.browser.quality.QualityPresenter;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/* Moxy view state: records each command and replays it to the attached views. */
public final class BrowserViewState extends MvpViewState<BrowserView> implements BrowserView {

    /**
     * One-shot command: it waits in the queue until a view receives it, and afterApply then drops
     * it. A message sent with no view attached is shown once on the next attach and never again.
     */
    public final class ToastErrorCommand extends ViewCommand<BrowserView> {
        public final String message;

        public ToastErrorCommand(String message) {
            super("toastError", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(BrowserView browserView) {
            browserView.showError(this.message);
        }
    }

    @Override // com.example.savefromNew.browser.browser.BrowserView
    public void showError(String message) {
        ToastErrorCommand toastErrorCommand = new ToastErrorCommand(message);
        // The command is recorded before the view check, so an error sent while detached is not
        // lost.
        this.viewCommands.beforeApply(toastErrorCommand);
        // With no view attached, the method returns before afterApply, so the one-shot command
        // stays pending for the next view to attach.
        if (hasNotView()) {
            return;
        }
        // Attached views are called directly here. apply() is used only when replaying to a view
        // that attaches later.
        for (BrowserView browserView : this.views) {
            browserView.showError(message);
        }
        this.viewCommands.afterApply(toastErrorCommand);
    }

    /**
     * Replays setDownloadButtonVisibility(). Only the newest value is kept, and it stays queued after
     * delivery, so each newly attached view gets the current state.
     */
    public final class SetDownloadButtonVisibilityCommand extends ViewCommand<BrowserView> {
        public final boolean visible;

        public SetDownloadButtonVisibilityCommand(boolean visible) {
            super("setDownloadButtonVisibility", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(BrowserView browserView) {
            browserView.setDownloadButtonVisibility(this.visible);
        }
    }

    @Override // com.example.savefromNew.browser.browser.BrowserView
    public void setDownloadButtonVisibility(boolean visible) {
        SetDownloadButtonVisibilityCommand setDownloadButtonVisibilityCommand = new SetDownloadButtonVisibilityCommand(visible);
        this.viewCommands.beforeApply(setDownloadButtonVisibilityCommand);
        if (hasNotView()) {
            return;
        }
        for (BrowserView browserView : this.views) {
            browserView.setDownloadButtonVisibility(visible);
        }
        this.viewCommands.afterApply(setDownloadButtonVisibilityCommand);
    }

    /**
     * Replays onHtmlLoaded() once. The tag string only keys it in the queue.
     */
    public final class SetErrorFromServerCommand extends ViewCommand<BrowserView> {
        public SetErrorFromServerCommand() {
            super("setErrorFromServer", OneExecutionStateStrategy.class);
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(BrowserView browserView) {
            browserView.onHtmlLoaded();
        }
    }

    @Override // com.example.savefromNew.browser.browser.BrowserView
    public void onHtmlLoaded() {
        SetErrorFromServerCommand setErrorFromServerCommand = new SetErrorFromServerCommand();
        this.viewCommands.beforeApply(setErrorFromServerCommand);
        if (hasNotView()) {
            return;
        }
        for (BrowserView browserView : this.views) {
            browserView.onHtmlLoaded();
        }
        this.viewCommands.afterApply(setErrorFromServerCommand);
    }

    /**
     * Stores the caller's list reference as given. Changes made to that list before a view
     * attaches show up in the replayed call.
     */
    public final class ShowQualityDialogCommand extends ViewCommand<BrowserView> {
        public final List<QualityPresenter.Content> qualities;

        public ShowQualityDialogCommand(List<QualityPresenter.Content> qualities) {
            super("showQualityDialog", OneExecutionStateStrategy.class);
            this.qualities = qualities;
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(BrowserView browserView) {
            browserView.showQualities(this.qualities);
        }
    }

    @Override // com.example.savefromNew.browser.browser.BrowserView
    public void showQualities(List<QualityPresenter.Content> qualities) {
        ShowQualityDialogCommand showQualityDialogCommand = new ShowQualityDialogCommand(qualities);
        this.viewCommands.beforeApply(showQualityDialogCommand);
        if (hasNotView()) {
            return;
        }
        for (BrowserView browserView : this.views) {
            browserView.showQualities(qualities);
        }
        this.viewCommands.afterApply(showQualityDialogCommand);
    }

    public final class LoadDownloadingWebViewCommand extends ViewCommand<BrowserView> {
        public LoadDownloadingWebViewCommand() {
            super("loadDownloadingWebView", OneExecutionStateStrategy.class);
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(BrowserView browserView) {
            browserView.loadDownloadingWebView();
        }
    }

    @Override // com.example.savefromNew.browser.browser.BrowserView
    public void loadDownloadingWebView() {
        LoadDownloadingWebViewCommand loadDownloadingWebViewCommand = new LoadDownloadingWebViewCommand();
        this.viewCommands.beforeApply(loadDownloadingWebViewCommand);
        if (hasNotView()) {
            return;
        }
        for (BrowserView browserView : this.views) {
            browserView.loadDownloadingWebView();
        }
        this.viewCommands.afterApply(loadDownloadingWebViewCommand);
    }

    /**
     * Replays setEnableDownloadButton(). Each call made while detached is queued separately and replayed in
     * order, so true then false reaches the next view as two calls ending in false.
     */
    public final class SetEnableDownloadButtonCommand extends ViewCommand<BrowserView> {
        public final boolean enabled;

        public SetEnableDownloadButtonCommand(boolean enabled) {
            super("setEnableDownloadButton", OneExecutionStateStrategy.class);
            this.enabled = enabled;
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(BrowserView browserView) {
            browserView.setEnableDownloadButton(this.enabled);
        }
    }

    @Override // com.example.savefromNew.browser.browser.BrowserView
    public void setEnableDownloadButton(boolean enabled) {
        SetEnableDownloadButtonCommand setEnableDownloadButtonCommand = new SetEnableDownloadButtonCommand(enabled);
        this.viewCommands.beforeApply(setEnableDownloadButtonCommand);
        if (hasNotView()) {
            return;
        }
        for (BrowserView browserView : this.views) {
            browserView.setEnableDownloadButton(enabled);
        }
        this.viewCommands.afterApply(setEnableDownloadButtonCommand);
    }

    /**
     * Replays setBannerVisibility(). The newest value replaces the older queued one and stays for
     * views that attach later.
     */
    public final class SetBannerVisibilityCommand extends ViewCommand<BrowserView> {
        public final boolean visible;

        public SetBannerVisibilityCommand(boolean visible) {
            super("setBannerVisibility", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(BrowserView browserView) {
            browserView.setBannerVisibility(this.visible);
        }
    }

    @Override // com.example.savefromNew.browser.browser.BrowserView
    public void setBannerVisibility(boolean visible) {
        SetBannerVisibilityCommand setBannerVisibilityCommand = new SetBannerVisibilityCommand(visible);
        this.viewCommands.beforeApply(setBannerVisibilityCommand);
        if (hasNotView()) {
            return;
        }
        for (BrowserView browserView : this.views) {
            browserView.setBannerVisibility(visible);
        }
        this.viewCommands.afterApply(setBannerVisibilityCommand);
    }

    /**
     * Replays setInterstitialVisibility() under the same rule: the last value wins and is kept after
     * delivery.
     */
    public final class SetInterstitialVisibilityCommand extends ViewCommand<BrowserView> {
        public final boolean visible;

        public SetInterstitialVisibilityCommand(boolean visible) {
            super("setInterstitialVisibility", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(BrowserView browserView) {
            browserView.setInterstitialVisibility(this.visible);
        }
    }

    @Override // com.example.savefromNew.browser.browser.BrowserView
    public void setInterstitialVisibility(boolean visible) {
        SetInterstitialVisibilityCommand setInterstitialVisibilityCommand = new SetInterstitialVisibilityCommand(visible);
        this.viewCommands.beforeApply(setInterstitialVisibilityCommand);
        if (hasNotView()) {
            return;
        }
        for (BrowserView browserView : this.views) {
            browserView.setInterstitialVisibility(visible);
        }
        this.viewCommands.afterApply(setInterstitialVisibilityCommand);
    }

    /**
     * Replays loadPage() once. A URL sent while detached is shown on the next attach only.
     */
    public final class LoadPageCommand extends ViewCommand<BrowserView> {
        public final String url;

        public LoadPageCommand(String url) {
            super("loadPage", OneExecutionStateStrategy.class);
            this.url = url;
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(BrowserView browserView) {
            browserView.loadPage(this.url);
        }
    }

    @Override // com.example.savefromNew.browser.browser.BrowserView
    public void loadPage(String url) {
        LoadPageCommand loadPageCommand = new LoadPageCommand(url);
        this.viewCommands.beforeApply(loadPageCommand);
        if (hasNotView()) {
            return;
        }
        for (BrowserView browserView : this.views) {
            browserView.loadPage(url);
        }
        this.viewCommands.afterApply(loadPageCommand);
    }
}
