/*
 * Records SortView calls for the sort sheet in the shared command queue and forwards each of them
 * to every attached view. The selected sort type and the cleared selection are kept for replay,
 * while closing the sheet runs only once. Each method calls beforeApply, returns if no view is
 * attached, forwards the call and then calls afterApply.
 */
package com.example.savefromNew.files.dialogs.sort;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public final class SortDialogViewState extends MvpViewState<SortView> implements SortView {

    @Override
    public void showSortType(SortType option) {
        // Only the latest showSortType is kept. Calling showSortType with A and then with B leaves
        // only B to replay.
        CheckRadioButtonCommand checkRadioButtonCommand = new CheckRadioButtonCommand(option);
        viewCommands.beforeApply(checkRadioButtonCommand);

        if (hasNotView()) return;

        for (SortView view : views) {
            view.showSortType(option);
        }

        viewCommands.afterApply(checkRadioButtonCommand);
    }

    public final class CheckRadioButtonCommand extends ViewCommand {
        public final SortType option;

        public CheckRadioButtonCommand(SortType option) {
            super("checkRadioButton", AddToEndSingleStrategy.class);
            this.option = option;
        }

        public void apply(MvpView mvpView) {
            ((SortView) mvpView).showSortType(option);
        }
    }

    @Override
    public void clearSortSelection() {
        // Clearing has its own command class, so it does not remove a queued showSortType. Both
        // are replayed in the order of their latest calls, so whichever was called last also runs
        // last.
        UncheckAllRadioButtonsCommand uncheckAllRadioButtonsCommand = new UncheckAllRadioButtonsCommand();
        viewCommands.beforeApply(uncheckAllRadioButtonsCommand);

        if (hasNotView()) return;

        for (SortView view : views) {
            view.clearSortSelection();
        }

        viewCommands.afterApply(uncheckAllRadioButtonsCommand);
    }

    public final class UncheckAllRadioButtonsCommand extends ViewCommand {
        public UncheckAllRadioButtonsCommand() {
            super("uncheckAllRadioButtons", AddToEndSingleStrategy.class);
        }

        public void apply(MvpView mvpView) {
            ((SortView) mvpView).clearSortSelection();
        }
    }

    @Override
    public void closeSheet() {
        // Closing is one-shot, and it is held until a view attaches if none is present.
        CloseDialogCommand closeDialogCommand = new CloseDialogCommand();
        viewCommands.beforeApply(closeDialogCommand);

        if (hasNotView()) return;

        for (SortView view : views) {
            view.closeSheet();
        }

        viewCommands.afterApply(closeDialogCommand);
    }

    public final class CloseDialogCommand extends ViewCommand {
        public CloseDialogCommand() {
            super("closeDialog", OneExecutionStateStrategy.class);
        }

        public void apply(MvpView mvpView) {
            ((SortView) mvpView).closeSheet();
        }
    }
}
