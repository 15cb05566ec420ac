/*
 * Records each PdfViewerView call as a Moxy command and forwards it to the attached views, so that
 * a view attaching later catches up. Each interface method builds its command and hands it to
 * viewCommands.beforeApply. It then returns early if no view is attached; otherwise it calls the
 * same method on each view and ends with afterApply. Open, title and share-button commands use
 * add-to-end-single and are replayed on each attach. Exit and sharing commands use one-execution
 * and are removed once they have run.
 */
package com.example.savefromNew.pdf;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public final class PdfViewState extends MvpViewState<PdfViewerView> implements PdfViewerView {
    
    /**
     * One-execution wrapper for closeScreen under the tag "exit". If it is queued while no view is
     * attached, the next view to attach closes once, and the command is then removed.
     */
    public final class ExitCommand extends ViewCommand<PdfViewerView> {
        public ExitCommand() {
            super("exit", OneExecutionStateStrategy.class);
        }

        @Override
        public final void apply(PdfViewerView viewer) {
            viewer.closeScreen();
        }
    }

    
    /**
     * One-execution wrapper for sharePdf. The url field holds the location given to sharePdf and
     * is passed back unchanged, so the sharing dialog opens once rather than on every attach.
     */
    public final class ShowSharingDialogCommand extends ViewCommand<PdfViewerView> {
        
        public final String url;

        public ShowSharingDialogCommand(String url) {
            super("showSharingDialog", OneExecutionStateStrategy.class);
            this.url = url;
        }

        @Override
        public final void apply(PdfViewerView viewer) {
            viewer.sharePdf(url);
        }
    }

    
    /**
     * Takes no arguments, so under add-to-end-single at most one instance sits in the queue, and
     * each attaching view gets showShareMenuItem once.
     */
    public final class ShowShareButtonCommand extends ViewCommand<PdfViewerView> {
        public ShowShareButtonCommand() {
            super("showShareButton", AddToEndSingleStrategy.class);
        }

        @Override
        public final void apply(PdfViewerView viewer) {
            viewer.showShareMenuItem();
        }
    }

    
    /**
     * Replays loadPdf; the title field holds the location passed to loadPdf. Only the newest
     * location stays queued: loading a and then b while detached leaves only b to reload on
     * attach.
     */
    public final class OpenFileCommand extends ViewCommand<PdfViewerView> {
        
        public final String title;

        public OpenFileCommand(String title) {
            super("openFile", AddToEndSingleStrategy.class);
            this.title = title;
        }

        @Override
        public final void apply(PdfViewerView viewer) {
            viewer.loadPdf(title);
        }
    }

    
    /**
     * Replays showTitle, keeping only the title from the most recent call.
     */
    public final class DisplayFileNameCommand extends ViewCommand<PdfViewerView> {
        
        public final String title;

        public DisplayFileNameCommand(String title) {
            super("displayFileName", AddToEndSingleStrategy.class);
            this.title = title;
        }

        @Override
        public final void apply(PdfViewerView viewer) {
            viewer.showTitle(title);
        }
    }

    /**
     * beforeApply queues the command before the view check, so a call made with no view attached
     * is delivered on the next attach. The early return also skips afterApply, which is what keeps
     * a one-execution command in the queue.
     */
    @Override
    public final void showShareMenuItem() {
        PdfViewState.ShowShareButtonCommand command = new PdfViewState.ShowShareButtonCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        for (Iterator<PdfViewerView> iterator = this.views.iterator(); iterator.hasNext();) {
            PdfViewerView viewer = iterator.next();
            viewer.showShareMenuItem();
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * The location goes both into the replayed command and straight to each view attached now.
     */
    @Override
    public final void loadPdf(String location) {
        PdfViewState.OpenFileCommand command = new PdfViewState.OpenFileCommand(location);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        for (Iterator<PdfViewerView> iterator = this.views.iterator(); iterator.hasNext();) {
            PdfViewerView viewer = iterator.next();
            viewer.loadPdf(location);
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * Calling this with no view attached leaves the exit command queued, so the screen closes as
     * soon as a view attaches; afterApply then removes it.
     */
    @Override
    public final void closeScreen() {
        PdfViewState.ExitCommand command = new PdfViewState.ExitCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        for (Iterator<PdfViewerView> iterator = this.views.iterator(); iterator.hasNext();) {
            PdfViewerView viewer = iterator.next();
            viewer.closeScreen();
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * Each attached view gets sharePdf in the loop; afterApply then drops the command, so a
     * reattached view does not reopen the dialog.
     */
    @Override
    public final void sharePdf(String location) {
        PdfViewState.ShowSharingDialogCommand command = new PdfViewState.ShowSharingDialogCommand(location);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        for (Iterator<PdfViewerView> iterator = this.views.iterator(); iterator.hasNext();) {
            PdfViewerView view = iterator.next();
            view.sharePdf(location);
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * Repeated calls replace each other in the queue: titles A and then B while detached leave
     * only B to replay.
     */
    @Override
    public final void showTitle(String title) {
        PdfViewState.DisplayFileNameCommand command = new PdfViewState.DisplayFileNameCommand(title);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        for (Iterator<PdfViewerView> iterator = this.views.iterator(); iterator.hasNext();) {
            PdfViewerView view = iterator.next();
            view.showTitle(title);
        }
        this.viewCommands.afterApply(command);
    }
}
