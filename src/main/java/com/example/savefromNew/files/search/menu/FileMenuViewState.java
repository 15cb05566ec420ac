/*
 * Records each call made on the search menu view as a Moxy command and forwards it to every
 * attached view, so calls made while no view is attached are not lost. Each public method builds
 * its command and passes it to viewCommands.beforeApply, which lets the command's strategy place
 * it in the replay queue. The method then returns early if no view is attached; otherwise it makes
 * the same call with the same arguments on each view, and afterApply finishes the command. All
 * four commands use OneExecutionStateStrategy, so each is replayed at most once to a view that
 * attaches later and is removed after being applied.
 */
package com.example.savefromNew.files.search.menu;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public final class FileMenuViewState extends MvpViewState<SearchMenuView> implements SearchMenuView {
    /**
     * Holds the list passed to showShareDialog so that apply can repeat the exact same call on a
     * view that attaches later.
     */
    public final class ShowSharingDialogCommand extends ViewCommand<SearchMenuView> {
        public final List<String> items;

        public ShowSharingDialogCommand(List<String> items) {
            // The tag "showSharingDialog" identifies this command in the queue; with the
            // one-execution strategy it is removed once afterApply runs, so a view that reattaches
            // does not see the share dialog a second time.
            super("showSharingDialog", OneExecutionStateStrategy.class);
            this.items = items;
        }

        @Override
        public final void apply(SearchMenuView searchMenuView) {
            searchMenuView.showShareDialog(items);
        }
    }

    @Override
    public final void showShareDialog(List<String> list) {
        ShowSharingDialogCommand showSharingDialogCommand = new ShowSharingDialogCommand(list);
        // This has to happen before the view check: with no view attached, the queued command is
        // the only record of the call and is delivered when a view attaches.
        this.viewCommands.beforeApply(showSharingDialogCommand);
        // Returning here skips afterApply, which leaves the command pending instead of marking it
        // delivered.
        if (hasNotView()) {
            return;
        }
        for (SearchMenuView searchMenuView : this.views) {
            searchMenuView.showShareDialog(list);
        }
        // Runs only after every attached view has received the call, letting the strategy drop the
        // command from the queue.
        this.viewCommands.afterApply(showSharingDialogCommand);
    }

    public final class ExitCommand extends ViewCommand<SearchMenuView> {
        public ExitCommand() {
            super("exit", OneExecutionStateStrategy.class);
        }

        @Override
        public final void apply(SearchMenuView searchMenuView) {
            searchMenuView.close();
        }
    }

    @Override
    public final void close() {
        ExitCommand exitCommand = new ExitCommand();
        this.viewCommands.beforeApply(exitCommand);
        if (hasNotView()) {
            return;
        }
        for (SearchMenuView searchMenuView : this.views) {
            searchMenuView.close();
        }
        this.viewCommands.afterApply(exitCommand);
    }

    public final class ShowInFilesCommand extends ViewCommand<SearchMenuView> {
        public final String fileName;

        /**
         * The path argument is stored in fileName and passed unchanged to showFile when the
         * command is replayed.
         */
        public ShowInFilesCommand(String path) {
            super("showInFiles", OneExecutionStateStrategy.class);
            this.fileName = path;
        }

        @Override
        public final void apply(SearchMenuView searchMenuView) {
            searchMenuView.showFile(fileName);
        }
    }

    @Override
    public final void showFile(String path) {
        ShowInFilesCommand showInFilesCommand = new ShowInFilesCommand(path);
        this.viewCommands.beforeApply(showInFilesCommand);
        if (hasNotView()) {
            return;
        }
        for (SearchMenuView searchMenuView : this.views) {
            searchMenuView.showFile(path);
        }
        this.viewCommands.afterApply(showInFilesCommand);
    }

    public final class ShowDeleteDialogCommand extends ViewCommand<SearchMenuView> {
        public final List<String> items;
        public final String requestKey;

        /**
         * Both the list and requestKey are kept, so a replayed delete dialog reports back under
         * the same key as the original call.
         */
        public ShowDeleteDialogCommand(List<String> list, String requestKey) {
            super("showDeleteDialog", OneExecutionStateStrategy.class);
            this.items = list;
            this.requestKey = requestKey;
        }

        @Override
        public final void apply(SearchMenuView searchMenuView) {
            searchMenuView.showDeleteDialog(items, requestKey);
        }
    }

    @Override
    public final void showDeleteDialog(List<String> list, String requestKey) {
        ShowDeleteDialogCommand showDeleteDialogCommand = new ShowDeleteDialogCommand(list, requestKey);
        this.viewCommands.beforeApply(showDeleteDialogCommand);
        if (hasNotView()) {
            return;
        }
        for (SearchMenuView searchMenuView : this.views) {
            searchMenuView.showDeleteDialog(list, requestKey);
        }
        this.viewCommands.afterApply(showDeleteDialogCommand);
    }
}
