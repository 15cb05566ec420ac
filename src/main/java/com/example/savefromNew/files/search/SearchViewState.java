package com.example.savefromNew.files.search;

import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.example.savefromNew.files.search.adapter.SearchGridViewObject;
import com.example.savefromNew.files.search.adapter.SearchLinearViewObject;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * View state for SearchView. Each call is recorded before delivery, so views attaching later or
 * after recreation get the commands still kept.
 */
public final class SearchViewState extends MvpViewState<SearchView> implements SearchView {

    @Override
    public void showGridResults(List<SearchGridViewObject> objects) {
        // Grid and linear results are separate command classes, so both can stay queued. Replay
        // runs them in the order of their latest calls.
        UpdateGridLayoutCommand updateGridLayoutCommand = new UpdateGridLayoutCommand(objects);
        viewCommands.beforeApply(updateGridLayoutCommand);

        if (hasNotView()) return;

        for (SearchView view : views) {
            view.showGridResults(objects);
        }

        viewCommands.afterApply(updateGridLayoutCommand);
    }

    public final class UpdateGridLayoutCommand extends ViewCommand {
        public final List<SearchGridViewObject> objects;

        public UpdateGridLayoutCommand(List<SearchGridViewObject> objects) {
            super("updateGridLayout", AddToEndSingleStrategy.class);
            // The list is held by reference. Later changes to it by the caller appear when the
            // command is replayed.
            this.objects = objects;
        }

        public void apply(MvpView mvpView) {
            ((SearchView) mvpView).showGridResults(this.objects);
        }
    }

    @Override
    public void showLinearResults(List<SearchLinearViewObject> objects) {
        UpdateLinearLayoutCommand updateLinearLayoutCommand = new UpdateLinearLayoutCommand(objects);
        viewCommands.beforeApply(updateLinearLayoutCommand);

        if (hasNotView()) return;

        for (SearchView view : views) {
            view.showLinearResults(objects);
        }

        viewCommands.afterApply(updateLinearLayoutCommand);
    }

    public final class UpdateLinearLayoutCommand extends ViewCommand {
        public final List<SearchLinearViewObject> objects;

        public UpdateLinearLayoutCommand(List<SearchLinearViewObject> objects) {
            super("updateLinearLayout", AddToEndSingleStrategy.class);
            this.objects = objects;
        }

        public void apply(MvpView mvpView) {
            ((SearchView) mvpView).showLinearResults(this.objects);
        }
    }

    @Override
    public void setQuery(String query) {
        SendResultOnSearchCommand sendResultOnSearchCommand = new SendResultOnSearchCommand(query);
        viewCommands.beforeApply(sendResultOnSearchCommand);

        if (hasNotView()) return;

        for (SearchView view : views) {
            view.setQuery(query);
        }

        viewCommands.afterApply(sendResultOnSearchCommand);
    }

    public final class SendResultOnSearchCommand extends ViewCommand {
        public final String query;

        public SendResultOnSearchCommand(String query) {
            // One-shot, so the query text is set once and not pushed again on recreation.
            super("sendResultOnSearch", OneExecutionStateStrategy.class);
            this.query = query;
        }

        public void apply(MvpView mvpView) {
            ((SearchView) mvpView).setQuery(this.query);
        }
    }

    @Override
    public void showResults() {
        HideKeyboardCommand hideKeyboardCommand = new HideKeyboardCommand();
        viewCommands.beforeApply(hideKeyboardCommand);

        if (hasNotView()) return;

        for (SearchView view : views) {
            view.showResults();
        }

        viewCommands.afterApply(hideKeyboardCommand);
    }

    public final class HideKeyboardCommand extends ViewCommand {
        public HideKeyboardCommand() {
            // Kept for replay, so showResults runs again on every reattach.
            super("hideKeyboard", AddToEndSingleStrategy.class);
        }

        public void apply(MvpView mvpView) {
            ((SearchView) mvpView).showResults();
        }
    }

    @Override
    public void showFile(String filePath) {
        SendShowFileResultCommand sendShowFileResultCommand = new SendShowFileResultCommand(filePath);
        viewCommands.beforeApply(sendShowFileResultCommand);

        if (hasNotView()) return;

        for (SearchView view : views) {
            view.showFile(filePath);
        }

        viewCommands.afterApply(sendShowFileResultCommand);
    }

    public final class SendShowFileResultCommand extends ViewCommand {
        public final String fileName;

        public SendShowFileResultCommand(String filePath) {
            // One-shot, so a recreated view does not open the file a second time.
            super("sendShowFileResult", OneExecutionStateStrategy.class);
            this.fileName = filePath;
        }

        public void apply(MvpView mvpView) {
            ((SearchView) mvpView).showFile(this.fileName);
        }
    }

    @Override
    public void showError(String error) {
        OnImageClickCommand onImageClickCommand = new OnImageClickCommand(error);
        viewCommands.beforeApply(onImageClickCommand);

        if (hasNotView()) return;

        for (SearchView view : views) {
            view.showError(error);
        }

        viewCommands.afterApply(onImageClickCommand);
    }

    public final class OnImageClickCommand extends ViewCommand {
        public final String message;

        public OnImageClickCommand(String error) {
            // One-shot. The error is shown once, or on the first attach if no view is present.
            super("onImageClick", OneExecutionStateStrategy.class);
            this.message = error;
        }

        public void apply(MvpView mvpView) {
            ((SearchView) mvpView).showError(this.message);
        }
    }

    @Override
    public void showSnackbar(int stringRes, String errorMessage) {
        OnMediaClickCommand onMediaClickCommand = new OnMediaClickCommand(stringRes, errorMessage);
        viewCommands.beforeApply(onMediaClickCommand);

        if (hasNotView()) return;

        for (SearchView view : views) {
            view.showSnackbar(stringRes, errorMessage);
        }

        viewCommands.afterApply(onMediaClickCommand);
    }

    public final class OnMediaClickCommand extends ViewCommand {
        public final int stringRes;
        public final String errorMessage;

        public OnMediaClickCommand(int stringRes, String errorMessage) {
            // One-shot. stringRes and errorMessage are passed through unchanged.
            super("onMediaClick", OneExecutionStateStrategy.class);
            this.stringRes = stringRes;
            this.errorMessage = errorMessage;
        }

        public void apply(MvpView mvpView) {
            ((SearchView) mvpView).showSnackbar(this.stringRes, this.errorMessage);
        }
    }

    @Override
    public void showShareDialog(String mediaPath, String mimeType) {
        OnPdfClickCommand onPdfClickCommand = new OnPdfClickCommand(mediaPath, mimeType);
        viewCommands.beforeApply(onPdfClickCommand);

        if (hasNotView()) return;

        for (SearchView view : views) {
            view.showShareDialog(mediaPath, mimeType);
        }

        viewCommands.afterApply(onPdfClickCommand);
    }

    public final class OnPdfClickCommand extends ViewCommand {
        public final String mediaPath;
        public final String mimeType;

        public OnPdfClickCommand(String mediaPath, String mimeType) {
            // One-shot, so the share dialog is not reopened when the view is recreated.
            super("onPdfClick", OneExecutionStateStrategy.class);
            this.mediaPath = mediaPath;
            this.mimeType = mimeType;
        }

        public void apply(MvpView mvpView) {
            ((SearchView) mvpView).showShareDialog(this.mediaPath, this.mimeType);
        }
    }

    @Override
    public void openFile(Uri fileUri, String mimeType) {
        OnFileClickCommand onFileClickCommand = new OnFileClickCommand(fileUri, mimeType);
        viewCommands.beforeApply(onFileClickCommand);

        if (hasNotView()) return;

        for (SearchView view : views) {
            view.openFile(fileUri, mimeType);
        }

        viewCommands.afterApply(onFileClickCommand);
    }

    public final class OnFileClickCommand extends ViewCommand {
        public final Uri fileUri;
        public final String mimeType;

        public OnFileClickCommand(Uri fileUri, String mimeType) {
            // One-shot, so returning to the screen does not open the file again.
            super("onFileClick", OneExecutionStateStrategy.class);
            this.fileUri = fileUri;
            this.mimeType = mimeType;
        }

        public void apply(MvpView mvpView) {
            ((SearchView) mvpView).openFile(this.fileUri, this.mimeType);
        }
    }

    @Override
    public void clearResults() {
        RepeatSearchCommand repeatSearchCommand = new RepeatSearchCommand();
        viewCommands.beforeApply(repeatSearchCommand);

        if (hasNotView()) return;

        for (SearchView view : views) {
            view.clearResults();
        }

        viewCommands.afterApply(repeatSearchCommand);
    }

    public final class RepeatSearchCommand extends ViewCommand {
        public RepeatSearchCommand() {
            // clearResults is its own command class, so it can be queued alongside the results
            // commands. Whichever of them was called last also runs last on replay.
            super("repeatSearch", AddToEndSingleStrategy.class);
        }

        public void apply(MvpView mvpView) {
            ((SearchView) mvpView).clearResults();
        }
    }

    @Override
    public void setLoading(boolean loading) {
        ShowProgressCommand showProgressCommand = new ShowProgressCommand(loading);
        viewCommands.beforeApply(showProgressCommand);

        if (hasNotView()) return;

        for (SearchView view : views) {
            view.setLoading(loading);
        }

        viewCommands.afterApply(showProgressCommand);
    }

    public final class ShowProgressCommand extends ViewCommand {
        public final boolean loading;

        public ShowProgressCommand(boolean loading) {
            // Only the newest loading flag is kept. hideProgress uses another class, so replay
            // applies the two in the order of their latest calls.
            super("showProgress", AddToEndSingleStrategy.class);
            this.loading = loading;
        }

        public void apply(MvpView mvpView) {
            ((SearchView) mvpView).setLoading(this.loading);
        }
    }

    @Override
    public void hideProgress() {
        ShowSortDialogCommand showSortDialogCommand = new ShowSortDialogCommand();
        viewCommands.beforeApply(showSortDialogCommand);

        if (hasNotView()) return;

        for (SearchView view : views) {
            view.hideProgress();
        }

        viewCommands.afterApply(showSortDialogCommand);
    }

    public final class ShowSortDialogCommand extends ViewCommand {
        public ShowSortDialogCommand() {
            super("showSortDialog", AddToEndSingleStrategy.class);
        }

        public void apply(MvpView mvpView) {
            ((SearchView) mvpView).hideProgress();
        }
    }

    @Override
    public void setPlaceholder(Drawable sortIcon) {
        ChangeToolbarSortIconCommand changeToolbarSortIconCommand = new ChangeToolbarSortIconCommand(sortIcon);
        viewCommands.beforeApply(changeToolbarSortIconCommand);

        if (hasNotView()) return;

        for (SearchView view : views) {
            view.setPlaceholder(sortIcon);
        }

        viewCommands.afterApply(changeToolbarSortIconCommand);
    }

    public final class ChangeToolbarSortIconCommand extends ViewCommand {
        public final Drawable sortIcon;

        public ChangeToolbarSortIconCommand(Drawable sortIcon) {
            // Only the latest placeholder is kept. The same Drawable instance is handed to each
            // view that replays it.
            super("changeToolbarSortIcon", AddToEndSingleStrategy.class);
            this.sortIcon = sortIcon;
        }

        public void apply(MvpView mvpView) {
            ((SearchView) mvpView).setPlaceholder(this.sortIcon);
        }
    }

    @Override
    public void setThumbnail(Drawable layoutIcon) {
        ChangeToolbarLayoutIconCommand changeToolbarLayoutIconCommand = new ChangeToolbarLayoutIconCommand(layoutIcon);
        viewCommands.beforeApply(changeToolbarLayoutIconCommand);

        if (hasNotView()) return;

        for (SearchView view : views) {
            view.setThumbnail(layoutIcon);
        }

        viewCommands.afterApply(changeToolbarLayoutIconCommand);
    }

    public final class ChangeToolbarLayoutIconCommand extends ViewCommand {
        public final Drawable layoutIcon;

        public ChangeToolbarLayoutIconCommand(Drawable layoutIcon) {
            // Only the latest thumbnail is kept, and the same Drawable instance is reused on every
            // replay.
            super("changeToolbarLayoutIcon", AddToEndSingleStrategy.class);
            this.layoutIcon = layoutIcon;
        }

        public void apply(MvpView mvpView) {
            ((SearchView) mvpView).setThumbnail(this.layoutIcon);
        }
    }

    @Override
    public void setEmptyState(boolean emptyState) {
        ShowNoticeCommand showNoticeCommand = new ShowNoticeCommand(emptyState);
        viewCommands.beforeApply(showNoticeCommand);

        if (hasNotView()) return;

        for (SearchView view : views) {
            view.setEmptyState(emptyState);
        }

        viewCommands.afterApply(showNoticeCommand);
    }

    public final class ShowNoticeCommand extends ViewCommand {
        public final boolean emptyState;

        public ShowNoticeCommand(boolean emptyState) {
            // Only the newest empty-state flag survives for replay.
            super("showNotice", AddToEndSingleStrategy.class);
            this.emptyState = emptyState;
        }

        public void apply(MvpView mvpView) {
            ((SearchView) mvpView).setEmptyState(this.emptyState);
        }
    }

    @Override
    public void showMessage(String snackMessageRes) {
        ShowBottomDialogCommand showBottomDialogCommand = new ShowBottomDialogCommand(snackMessageRes);
        viewCommands.beforeApply(showBottomDialogCommand);

        if (hasNotView()) return;

        for (SearchView view : views) {
            view.showMessage(snackMessageRes);
        }

        viewCommands.afterApply(showBottomDialogCommand);
    }

    public final class ShowBottomDialogCommand extends ViewCommand {
        public final String snackMessageRes;

        public ShowBottomDialogCommand(String snackMessageRes) {
            // One-shot, so the message is shown once and not again after recreation.
            super("showBottomDialog", OneExecutionStateStrategy.class);
            this.snackMessageRes = snackMessageRes;
        }

        public void apply(MvpView mvpView) {
            ((SearchView) mvpView).showMessage(this.snackMessageRes);
        }
    }

    @Override
    public void clearSearchInput() {
        InitSearchCommand initSearchCommand = new InitSearchCommand();
        viewCommands.beforeApply(initSearchCommand);

        if (hasNotView()) return;

        for (SearchView view : views) {
            view.clearSearchInput();
        }

        viewCommands.afterApply(initSearchCommand);
    }

    public final class InitSearchCommand extends ViewCommand {
        public InitSearchCommand() {
            // One-shot, so the input is cleared once and a recreated view keeps what it currently
            // shows.
            super("initSearch", OneExecutionStateStrategy.class);
        }

        public void apply(MvpView mvpView) {
            ((SearchView) mvpView).clearSearchInput();
        }
    }
}
