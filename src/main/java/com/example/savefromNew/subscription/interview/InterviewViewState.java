/*
 * Queues survey screen updates from a presenter and forwards them to each attached SurveyView.
 * Both methods record their command through beforeApply, call every view in views and finish with
 * afterApply, returning early when no view is attached. The continue button state is kept for
 * replay to later views, while close is delivered once.
 */
package com.example.savefromNew.subscription.interview;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public final class InterviewViewState extends MvpViewState<SurveyView> implements SurveyView {

    @Override
    public final void setContinueButtonState(boolean enabled, int textResource) {
        // Example: with no view attached, setContinueButtonState(false, a) then
        // setContinueButtonState(true, b) keeps only the second command, and a view that attaches
        // then receives (true, b).
        SetContinueButtonStateCommand command = new SetContinueButtonStateCommand(enabled, textResource);
        viewCommands.beforeApply(command);
        if(hasNotView()) { return; }
        for(SurveyView view: views) {
            view.setContinueButtonState(enabled, textResource);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public final void close() {
        ExitCommand command = new ExitCommand();
        viewCommands.beforeApply(command);
        if(hasNotView()) { return; }
        for(SurveyView view: views) {
            view.close();
        }
        viewCommands.afterApply(command);
    }

    public final class SetContinueButtonStateCommand extends ViewCommand<SurveyView> {

        public final boolean enabled;
        public final int textResource;

        public SetContinueButtonStateCommand(boolean enabled, int textResource) {
            super("setContinueButtonState", AddToEndSingleStrategy.class);
            this.enabled = enabled;
            this.textResource = textResource;
        }

        @Override
        public final void apply(SurveyView view) {
            view.setContinueButtonState(enabled, textResource);
        }
    }

    public final class ExitCommand extends ViewCommand<SurveyView> {

        public ExitCommand() {
            // OneExecutionStateStrategy keeps close from being repeated on a reattached view.
            super("exit", OneExecutionStateStrategy.class);
        }

        @Override
        public final void apply(SurveyView view) {
            view.close();
        }

    }
    
}
