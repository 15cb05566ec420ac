package com.example.savefromNew.browser.chooser;

import com.example.savefromNew.browser.quality.QualityPresenter;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/* Moxy view state: records each command and replays it to the attached views. */
public final class ChooserViewState extends MvpViewState<ChooserView> implements ChooserView {

    /**
     * One-shot command. A dialog request made while no view is attached opens on the next attach
     * and is then removed from the queue.
     */
    public final class OpenQualityDialogCommand extends ViewCommand<ChooserView> {
        public final QualityPresenter.Content content;

        public OpenQualityDialogCommand(QualityPresenter.Content content) {
            super("openQualityDialog", OneExecutionStateStrategy.class);
            this.content = content;
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(ChooserView chooserView) {
            chooserView.openQualityDialog(this.content);
        }
    }

    @Override // com.example.savefromNew.browser.chooser.ChooserView
    public void openQualityDialog(QualityPresenter.Content content) {
        OpenQualityDialogCommand openQualityDialogCommand = new OpenQualityDialogCommand(content);
        this.viewCommands.beforeApply(openQualityDialogCommand);
        // Returning before afterApply keeps the command queued until some view receives it.
        if (hasNotView()) {
            return;
        }
        for (ChooserView chooserView : this.views) {
            chooserView.openQualityDialog(content);
        }
        this.viewCommands.afterApply(openQualityDialogCommand);
    }

    /**
     * Queued like any one-shot command, so an exit issued while detached still reaches the next
     * view to attach.
     */
    public final class ExitCommand extends ViewCommand<ChooserView> {
        public ExitCommand() {
            super("exit", OneExecutionStateStrategy.class);
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(ChooserView chooserView) {
            chooserView.exit();
        }
    }

    @Override // com.example.savefromNew.browser.chooser.ChooserView
    public void exit() {
        ExitCommand exitCommand = new ExitCommand();
        this.viewCommands.beforeApply(exitCommand);
        if (hasNotView()) {
            return;
        }
        for (ChooserView chooserView : this.views) {
            chooserView.exit();
        }
        this.viewCommands.afterApply(exitCommand);
    }

    /**
     * Only the latest resource id is kept, and it outlives delivery, so a newly attached view gets
     * the current label.
     */
    public final class SetSelectAllTextCommand extends ViewCommand<ChooserView> {
        public final int textResId;

        public SetSelectAllTextCommand(int textResId) {
            super("setSelectAllText", AddToEndSingleStrategy.class);
            this.textResId = textResId;
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(ChooserView chooserView) {
            chooserView.setSelectAllText(this.textResId);
        }
    }

    @Override // com.example.savefromNew.browser.chooser.ChooserView
    public void setSelectAllText(int textResId) {
        SetSelectAllTextCommand setSelectAllTextCommand = new SetSelectAllTextCommand(textResId);
        this.viewCommands.beforeApply(setSelectAllTextCommand);
        if (hasNotView()) {
            return;
        }
        for (ChooserView chooserView : this.views) {
            chooserView.setSelectAllText(textResId);
        }
        this.viewCommands.afterApply(setSelectAllTextCommand);
    }

    /**
     * The last list wins. The stored reference is the caller's list, so later changes to it reach
     * views that replay this command.
     */
    public final class SetVariantsCommand extends ViewCommand<ChooserView> {
        public final List<?> variants;

        public SetVariantsCommand(List<?> variants) {
            super("setVariants", AddToEndSingleStrategy.class);
            this.variants = variants;
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(ChooserView chooserView) {
            chooserView.setVariants(this.variants);
        }
    }

    @Override // com.example.savefromNew.browser.chooser.ChooserView
    public void setVariants(List<?> variants) {
        SetVariantsCommand setVariantsCommand = new SetVariantsCommand(variants);
        this.viewCommands.beforeApply(setVariantsCommand);
        if (hasNotView()) {
            return;
        }
        for (ChooserView chooserView : this.views) {
            chooserView.setVariants(variants);
        }
        this.viewCommands.afterApply(setVariantsCommand);
    }

    /**
     * Kept after delivery. The newest checked value replaces any older queued one.
     */
    public final class CheckSelectAllCommand extends ViewCommand<ChooserView> {
        public final boolean checked;

        public CheckSelectAllCommand(boolean checked) {
            super("checkSelectAll", AddToEndSingleStrategy.class);
            this.checked = checked;
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(ChooserView chooserView) {
            chooserView.checkSelectAll(this.checked);
        }
    }

    @Override // com.example.savefromNew.browser.chooser.ChooserView
    public void checkSelectAll(boolean checked) {
        CheckSelectAllCommand checkSelectAllCommand = new CheckSelectAllCommand(checked);
        this.viewCommands.beforeApply(checkSelectAllCommand);
        if (hasNotView()) {
            return;
        }
        for (ChooserView chooserView : this.views) {
            chooserView.checkSelectAll(checked);
        }
        this.viewCommands.afterApply(checkSelectAllCommand);
    }
}
