/*
 * Routes every SearchView call for the search screen through the shared command queue, forwarding
 * each call to all attached views and keeping what a later view must replay. Results, loading,
 * empty state, the toolbar icons, the sort dialog and repeatSearch use AddToEndSingleStrategy,
 * which keeps one queued command per class and replays them in the order of their latest calls.
 * Clicks, file opening, the bottom dialog, the search result and initSearch are one-shot. They are
 * delivered once to the attached views, or held until the next attach when none is present, and
 * then removed. Each method builds its command, calls beforeApply, returns early when there is no
 * view, forwards the call and calls afterApply.
 */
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

public final class SearchViewState extends MvpViewState<SearchView> implements SearchView {

    @Override
    public void showGridResults(List<SearchGridViewObject> objects) {
        // Grid and linear results are separate classes. After showGridResults and then
        // showLinearResults, both stay queued and a reattaching view receives the grid results
        // first and the linear results last. A newer grid call replaces only the older grid
        // command.
        UpdateGridLayoutCommand updateGridLayoutCommand = new UpdateGridLayoutCommand(objects);
        viewCommands.beforeApply(updateGridLayoutCommand);

        // With no view attached, the command stays queued for the next attach and afterApply is
        // skipped.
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
            // The list is held by reference, so replay passes on the same list object that the
            // caller passed in.
            this.objects = objects;
        }

        /**
         * apply is what replay calls for a view that attaches later. It casts the view to
         * SearchView and repeats the original call.
         */
        public void apply(MvpView mvpView) {
            ((SearchView) mvpView).showGridResults(this.objects);
        }
    }

    @Override
    public void showLinearResults(List<SearchLinearViewObject> objects) {
        // A second showLinearResults drops the first linear command and appends the new one at the
        // end of the queue.
        UpdateLinearLayoutCommand updateLinearLayoutCommand = new UpdateLinearLayoutCommand(objects);
        viewCommands.beforeApply(updateLinearLayoutCommand);

        if (hasNotView()) return;

        for (SearchView view : views) {
            view.showLinearResults(objects);
        }

        // afterApply runs only when a view was called, and for this kept command it leaves the
        // queue as beforeApply set it.
        viewCommands.afterApply(updateLinearLayoutCommand);
    }

    /**
     * Command that holds the linear results list for replay.
     */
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
    public void sendResultOnSearch(String requestKey) {
        // sendResultOnSearch is held until a view attaches if none is present, then it is
        // delivered and dropped.
        SendResultOnSearchCommand sendResultOnSearchCommand = new SendResultOnSearchCommand(requestKey);
        viewCommands.beforeApply(sendResultOnSearchCommand);

        if (hasNotView()) return;

        for (SearchView view : views) {
            view.sendResultOnSearch(requestKey);
        }

        // For this one-shot command, afterApply removes it, so it is not delivered again to a
        // later view.
        viewCommands.afterApply(sendResultOnSearchCommand);
    }

    /**
     * Command for sendResultOnSearch, which carries requestKey back to the view unchanged.
     */
    public final class SendResultOnSearchCommand extends ViewCommand {
        public final String requestKey;

        public SendResultOnSearchCommand(String requestKey) {
            // One-shot, so the result is sent once and not again on recreation.
            super("sendResultOnSearch", OneExecutionStateStrategy.class);
            this.requestKey = requestKey;
        }

        public void apply(MvpView mvpView) {
            ((SearchView) mvpView).sendResultOnSearch(this.requestKey);
        }
    }

    @Override
    public void hideKeyboard() {
        // hideKeyboard carries no data, so each new call simply moves its single command to the
        // end of the queue.
        HideKeyboardCommand hideKeyboardCommand = new HideKeyboardCommand();
        viewCommands.beforeApply(hideKeyboardCommand);

        if (hasNotView()) return;

        for (SearchView view : views) {
            view.hideKeyboard();
        }

        viewCommands.afterApply(hideKeyboardCommand);
    }

    public final class HideKeyboardCommand extends ViewCommand {
        public HideKeyboardCommand() {
            // Kept for replay, so hideKeyboard runs again on every reattach.
            super("hideKeyboard", AddToEndSingleStrategy.class);
        }

        public void apply(MvpView mvpView) {
            ((SearchView) mvpView).hideKeyboard();
        }
    }

    @Override
    public void showFile(String filePath) {
        // The path is stored in a field named fileName and passed back unchanged to showFile.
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
            super("sendShowFileResult", OneExecutionStateStrategy.class);
            this.fileName = filePath;
        }

        public void apply(MvpView mvpView) {
            ((SearchView) mvpView).showFile(this.fileName);
        }
    }

    @Override
    public void onImageClick(String uri) {
        // The uri string is forwarded as given, and nothing here parses or checks it.
        OnImageClickCommand onImageClickCommand = new OnImageClickCommand(uri);
        viewCommands.beforeApply(onImageClickCommand);

        if (hasNotView()) return;

        for (SearchView view : views) {
            view.onImageClick(uri);
        }

        viewCommands.afterApply(onImageClickCommand);
    }

    public final class OnImageClickCommand extends ViewCommand {
        public final String uri;

        public OnImageClickCommand(String uri) {
            // One-shot. The image opens once, or on the first attach if no view is present.
            super("onImageClick", OneExecutionStateStrategy.class);
            this.uri = uri;
        }

        public void apply(MvpView mvpView) {
            ((SearchView) mvpView).onImageClick(this.uri);
        }
    }

    @Override
    public void onMediaClick(int position, String name) {
        // If two media clicks happen while no view is attached, both one-shot commands are queued
        // and both run on the next attach, in the order of the clicks.
        OnMediaClickCommand onMediaClickCommand = new OnMediaClickCommand(position, name);
        viewCommands.beforeApply(onMediaClickCommand);

        if (hasNotView()) return;

        for (SearchView view : views) {
            // position is passed on as received, and no range check happens here.
            view.onMediaClick(position, name);
        }

        viewCommands.afterApply(onMediaClickCommand);
    }

    public final class OnMediaClickCommand extends ViewCommand {
        public final int position;
        public final String name;

        public OnMediaClickCommand(int position, String name) {
            // One-shot. position and name are passed through unchanged.
            super("onMediaClick", OneExecutionStateStrategy.class);
            this.position = position;
            this.name = name;
        }

        public void apply(MvpView mvpView) {
            ((SearchView) mvpView).onMediaClick(this.position, this.name);
        }
    }

    @Override
    public void onPdfClick(String mediaPath, String name) {
        OnPdfClickCommand onPdfClickCommand = new OnPdfClickCommand(mediaPath, name);
        viewCommands.beforeApply(onPdfClickCommand);

        if (hasNotView()) return;

        for (SearchView view : views) {
            // Each attached view is asked to open the same PDF path and name.
            view.onPdfClick(mediaPath, name);
        }

        viewCommands.afterApply(onPdfClickCommand);
    }

    public final class OnPdfClickCommand extends ViewCommand {
        public final String mediaPath;
        public final String name;

        public OnPdfClickCommand(String mediaPath, String name) {
            // One-shot, so the PDF viewer is not reopened when the view is recreated.
            super("onPdfClick", OneExecutionStateStrategy.class);
            this.mediaPath = mediaPath;
            this.name = name;
        }

        public void apply(MvpView mvpView) {
            ((SearchView) mvpView).onPdfClick(this.mediaPath, this.name);
        }
    }

    @Override
    public void openFile(Uri fileUri, String mimeType) {
        // The openFile method is backed by a command class named OnFileClickCommand. It is
        // one-shot, so the file is opened once and not again on recreation.
        OnFileClickCommand onFileClickCommand = new OnFileClickCommand(fileUri, mimeType);
        viewCommands.beforeApply(onFileClickCommand);

        if (hasNotView()) return;

        for (SearchView view : views) {
            view.openFile(fileUri, mimeType);
        }

        // afterApply removes the one-shot open-file command once every attached view has been
        // asked to open the file.
        viewCommands.afterApply(onFileClickCommand);
    }

    public final class OnFileClickCommand extends ViewCommand {
        public final Uri fileUri;
        public final String mimeType;

        public OnFileClickCommand(Uri fileUri, String mimeType) {
            super("onFileClick", OneExecutionStateStrategy.class);
            this.fileUri = fileUri;
            this.mimeType = mimeType;
        }

        public void apply(MvpView mvpView) {
            ((SearchView) mvpView).openFile(this.fileUri, this.mimeType);
        }
    }

    @Override
    public void repeatSearch() {
        // repeatSearch is kept, so a view that attaches later also receives repeatSearch when
        // replay reaches it.
        RepeatSearchCommand repeatSearchCommand = new RepeatSearchCommand();
        viewCommands.beforeApply(repeatSearchCommand);

        if (hasNotView()) return;

        for (SearchView view : views) {
            view.repeatSearch();
        }

        viewCommands.afterApply(repeatSearchCommand);
    }

    public final class RepeatSearchCommand extends ViewCommand {
        public RepeatSearchCommand() {
            // repeatSearch is its own command class, so it can be queued alongside the results
            // commands. Whichever of them was called last also runs last on replay.
            super("repeatSearch", AddToEndSingleStrategy.class);
        }

        public void apply(MvpView mvpView) {
            ((SearchView) mvpView).repeatSearch();
        }
    }

    @Override
    public void setLoading(boolean loading) {
        // Calling setLoading with true and then with false leaves only the false command queued,
        // so a reattaching view receives just false.
        ShowProgressCommand showProgressCommand = new ShowProgressCommand(loading);
        viewCommands.beforeApply(showProgressCommand);

        // If no view is attached, the flag only waits in the queue, and the newest flag is the one
        // a later view sees.
        if (hasNotView()) return;

        for (SearchView view : views) {
            view.setLoading(loading);
        }

        viewCommands.afterApply(showProgressCommand);
    }

    public final class ShowProgressCommand extends ViewCommand {
        public final boolean loading;

        public ShowProgressCommand(boolean loading) {
            // Only the newest loading flag is kept. showSortDialog uses another class, so replay
            // applies the two in the order of their latest calls.
            super("showProgress", AddToEndSingleStrategy.class);
            this.loading = loading;
        }

        public void apply(MvpView mvpView) {
            ((SearchView) mvpView).setLoading(this.loading);
        }
    }

    @Override
    public void showSortDialog() {
        // showSortDialog stays queued after it is shown, so every reattaching view is asked to
        // show the sort dialog again.
        ShowSortDialogCommand showSortDialogCommand = new ShowSortDialogCommand();
        viewCommands.beforeApply(showSortDialogCommand);

        if (hasNotView()) return;

        for (SearchView view : views) {
            view.showSortDialog();
        }

        viewCommands.afterApply(showSortDialogCommand);
    }

    /**
     * Command for showSortDialog, kept by AddToEndSingleStrategy until a newer call of the same
     * class replaces it.
     */
    public final class ShowSortDialogCommand extends ViewCommand {
        public ShowSortDialogCommand() {
            super("showSortDialog", AddToEndSingleStrategy.class);
        }

        public void apply(MvpView mvpView) {
            ((SearchView) mvpView).showSortDialog();
        }
    }

    @Override
    public void changeToolbarSortIcon(Drawable sortIcon) {
        // The sort icon and the layout icon have separate command classes, so changing one does
        // not discard the queued other.
        ChangeToolbarSortIconCommand changeToolbarSortIconCommand = new ChangeToolbarSortIconCommand(sortIcon);
        viewCommands.beforeApply(changeToolbarSortIconCommand);

        if (hasNotView()) return;

        for (SearchView view : views) {
            view.changeToolbarSortIcon(sortIcon);
        }

        viewCommands.afterApply(changeToolbarSortIconCommand);
    }

    public final class ChangeToolbarSortIconCommand extends ViewCommand {
        public final Drawable sortIcon;

        public ChangeToolbarSortIconCommand(Drawable sortIcon) {
            // Only the latest sort icon is kept. The same Drawable instance is handed to each
            // view that replays it.
            super("changeToolbarSortIcon", AddToEndSingleStrategy.class);
            this.sortIcon = sortIcon;
        }

        public void apply(MvpView mvpView) {
            ((SearchView) mvpView).changeToolbarSortIcon(this.sortIcon);
        }
    }

    @Override
    public void changeToolbarLayoutIcon(Drawable layoutIcon) {
        // Calling changeToolbarLayoutIcon with a and then with b leaves only b in the queue.
        ChangeToolbarLayoutIconCommand changeToolbarLayoutIconCommand = new ChangeToolbarLayoutIconCommand(layoutIcon);
        viewCommands.beforeApply(changeToolbarLayoutIconCommand);

        if (hasNotView()) return;

        for (SearchView view : views) {
            view.changeToolbarLayoutIcon(layoutIcon);
        }

        viewCommands.afterApply(changeToolbarLayoutIconCommand);
    }

    public final class ChangeToolbarLayoutIconCommand extends ViewCommand {
        public final Drawable layoutIcon;

        public ChangeToolbarLayoutIconCommand(Drawable layoutIcon) {
            // Only the latest layout icon is kept, and the same Drawable instance is reused on
            // every replay.
            super("changeToolbarLayoutIcon", AddToEndSingleStrategy.class);
            this.layoutIcon = layoutIcon;
        }

        public void apply(MvpView mvpView) {
            ((SearchView) mvpView).changeToolbarLayoutIcon(this.layoutIcon);
        }
    }

    @Override
    public void setEmptyState(boolean emptyState) {
        // setEmptyState keeps only its newest flag, placed after whatever was already queued.
        ShowNoticeCommand showNoticeCommand = new ShowNoticeCommand(emptyState);
        viewCommands.beforeApply(showNoticeCommand);

        if (hasNotView()) return;

        for (SearchView view : views) {
            // Every attached view receives the same flag, and the command keeps it for a view that
            // attaches later.
            view.setEmptyState(emptyState);
        }

        viewCommands.afterApply(showNoticeCommand);
    }

    /**
     * Command for setEmptyState. Its tag string showNotice differs from the method name, but
     * AddToEndSingleStrategy matches commands by class, not by tag.
     */
    public final class ShowNoticeCommand extends ViewCommand {
        public final boolean emptyState;

        public ShowNoticeCommand(boolean emptyState) {
            super("showNotice", AddToEndSingleStrategy.class);
            this.emptyState = emptyState;
        }

        public void apply(MvpView mvpView) {
            ((SearchView) mvpView).setEmptyState(this.emptyState);
        }
    }

    @Override
    public void showBottomDialog(String path) {
        // With a view attached, afterApply removes this command right after the bottom dialog has
        // been requested.
        ShowBottomDialogCommand showBottomDialogCommand = new ShowBottomDialogCommand(path);
        viewCommands.beforeApply(showBottomDialogCommand);

        if (hasNotView()) return;

        for (SearchView view : views) {
            view.showBottomDialog(path);
        }

        viewCommands.afterApply(showBottomDialogCommand);
    }

    public final class ShowBottomDialogCommand extends ViewCommand {
        public final String path;

        public ShowBottomDialogCommand(String path) {
            // One-shot, so the menu is shown once and not again after recreation.
            super("showBottomDialog", OneExecutionStateStrategy.class);
            this.path = path;
        }

        public void apply(MvpView mvpView) {
            ((SearchView) mvpView).showBottomDialog(this.path);
        }
    }

    @Override
    public void initSearch() {
        // initSearch is one-shot and is held for the first attach when no view is present yet.
        InitSearchCommand initSearchCommand = new InitSearchCommand();
        viewCommands.beforeApply(initSearchCommand);

        if (hasNotView()) return;

        for (SearchView view : views) {
            // Every attached view is initialised in this single pass.
            view.initSearch();
        }

        viewCommands.afterApply(initSearchCommand);
    }

    public final class InitSearchCommand extends ViewCommand {
        public InitSearchCommand() {
            // One-shot, so the input is set up once and a recreated view keeps what it currently
            // shows.
            super("initSearch", OneExecutionStateStrategy.class);
        }

        public void apply(MvpView mvpView) {
            ((SearchView) mvpView).initSearch();
        }
    }
}
