/*
 * Sends every SubscriptionPricesView call to all attached views and records it as a ViewCommand so
 * that a view attaching later can be brought up to date. Each interface method builds its command
 * and passes it to viewCommands.beforeApply. It returns early when hasNotView() reports no
 * attached view; otherwise it calls the same method on each entry of views and then calls
 * afterApply. The inner command classes store the call's arguments, and their apply() repeats that
 * call on one view during replay. Commands built with AddToEndSingleStrategy keep only the newest
 * instance of their class in the queue, while OneExecutionStateStrategy commands stay queued only
 * until they have been applied once.
 */
package com.example.savefromNew.subscription;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Because this class implements SubscriptionPricesView itself, it can be handed to any code that
 * expects the view, so that code's calls reach every view in views and are also recorded for
 * replay.
 */
public final class SubscriptionViewState extends MvpViewState<com.example.savefromNew.subscription.SubscriptionPricesView> implements com.example.savefromNew.subscription.SubscriptionPricesView {

    /**
     * apply() replays setContinueButtonVisibility. Only the latest value is kept, and it is
     * replayed to each newly attached view.
     */
    public final class ContinueButtonVisibilityCommand extends ViewCommand {
        /**
         * Stored so that apply() can repeat the call with the same argument when the queue is
         * replayed.
         */
        public final boolean visible;

        public ContinueButtonVisibilityCommand(boolean z) {
            // The first argument is the command's tag string; the strategy class decides how the
            // command is kept in the queue.
            super("setContinueButtonVisibility", AddToEndSingleStrategy.class);
            this.visible = z;
        }

        @Override
        public final void apply(MvpView view) {
            ((com.example.savefromNew.subscription.SubscriptionPricesView) view).setContinueButtonVisibility(visible);
        }
    }

    /**
     * Queued with OneExecutionStateStrategy, so it is not kept as lasting state. Once applied it
     * leaves the queue, and a view that attaches afterwards does not receive it. apply() forwards
     * url, amount and recurring to showPriceBadge.
     */
    public final class PaymentActivityCommand extends ViewCommand {
        public final int amount;
        public final boolean recurring;
        public final String url;

        /**
         * The arguments arrive in the order that showPriceBadge takes them, so apply() can pass
         * the fields straight through.
         */
        public PaymentActivityCommand(String str, int i, boolean z) {
            super("showPaymentActivity", OneExecutionStateStrategy.class);
            this.url = str;
            this.amount = i;
            this.recurring = z;
        }

        @Override
        public final void apply(MvpView view) {
            ((com.example.savefromNew.subscription.SubscriptionPricesView) view).showPriceBadge(url, amount, recurring);
        }
    }

    /**
     * Replays showSubscriptionNotice(visible, text, linkText), so an attaching view receives the
     * last notice state that was set.
     */
    public final class RobokassaAgreementCommand extends ViewCommand {
        public final String linkText;
        public final String text;
        public final boolean visible;

        public RobokassaAgreementCommand(boolean z, String str, String str2) {
            // AddToEndSingleStrategy drops any earlier RobokassaAgreementCommand from the queue
            // before appending this one. For example, with no view attached,
            // showSubscriptionNotice(true, "a", "b") followed by showSubscriptionNotice(false,
            // "c", "d") leaves a single queued command, and an attaching view receives only
            // (false, "c", "d").
            super("setRobokassaAgreementVisibilityAndText", AddToEndSingleStrategy.class);
            this.visible = z;
            this.text = str;
            this.linkText = str2;
        }

        @Override
        public final void apply(MvpView view) {
            ((com.example.savefromNew.subscription.SubscriptionPricesView) view).showSubscriptionNotice(visible, text, linkText);
        }
    }

    /**
     * Replays showGiftOffer(visible, text, secondaryText); as with the other AddToEndSingle
     * commands, a newer call replaces the queued one.
     */
    public final class RewardedGroupCommand extends ViewCommand {
        public final String secondaryText;
        public final String text;
        public final boolean visible;

        /**
         * The boolean comes first and then the two strings, mirroring showGiftOffer's parameter
         * order.
         */
        public RewardedGroupCommand(boolean z, String str, String str2) {
            super("setRewardedGroupVisibilityAndText", AddToEndSingleStrategy.class);
            this.visible = z;
            this.text = str;
            this.secondaryText = str2;
        }

        @Override
        public final void apply(MvpView view) {
            ((com.example.savefromNew.subscription.SubscriptionPricesView) view).showGiftOffer(visible, text, secondaryText);
        }
    }

    /**
     * apply() replays showSignInButton. Repeated calls still leave a single queued entry.
     */
    public final class ShowSignInButtonCommand extends ViewCommand {
        @Override
        public final void apply(MvpView view) {
            ((com.example.savefromNew.subscription.SubscriptionPricesView) view).showSignInButton();
        }

        public ShowSignInButtonCommand() {
            super("showSingInButton", AddToEndSingleStrategy.class);
        }
    }

    /**
     * A one-shot command with no arguments. If showGoogleAuth is called while no view is attached,
     * the command waits in the queue, fires on the next attach and is then removed.
     */
    public final class SignInDialogCommand extends ViewCommand {
        @Override
        public final void apply(MvpView view) {
            ((com.example.savefromNew.subscription.SubscriptionPricesView) view).showGoogleAuth();
        }

        public SignInDialogCommand() {
            super("showSignInDialog", OneExecutionStateStrategy.class);
        }
    }

    /**
     * Replays setContinueEnabled; the stored flag is the enabled state that was passed to that
     * call.
     */
    public final class SubscriptionGroupVisibilityCommand extends ViewCommand {
        public final boolean visible;

        public SubscriptionGroupVisibilityCommand(boolean z) {
            super("setSubscriptionGroupVisibility", AddToEndSingleStrategy.class);
            this.visible = z;
        }

        @Override
        public final void apply(MvpView view) {
            ((com.example.savefromNew.subscription.SubscriptionPricesView) view).setContinueEnabled(visible);
        }
    }

    /**
     * apply() replays setWatchAdsButtonVisibilityAndText; a later call replaces the queued
     * visibility and text.
     */
    public final class WatchAdsButtonCommand extends ViewCommand {
        public final String text;
        public final boolean visible;

        public WatchAdsButtonCommand(boolean z, String str) {
            super("setWatchAdsButtonVisibilityAndText", AddToEndSingleStrategy.class);
            this.visible = z;
            this.text = str;
        }

        @Override
        public final void apply(MvpView view) {
            ((com.example.savefromNew.subscription.SubscriptionPricesView) view).setWatchAdsButtonVisibilityAndText(visible, text);
        }
    }

    /**
     * Every method below follows the same sequence. beforeApply queues the command first, so the
     * command exists even when hasNotView() makes the method return. afterApply runs only after
     * all views have been called, and for this one-shot command that step removes it from the
     * queue. A call made while detached therefore stays queued and shows the dialog once, when a
     * view attaches.
     */
    @Override
    public final void showRobokassaAgreementDialog(String str) {
        RobokassaDialogCommand robokassaDialogCommand = new RobokassaDialogCommand(str);
        viewCommands.beforeApply(robokassaDialogCommand);
        if (hasNotView()) {
            return;
        }
        for (com.example.savefromNew.subscription.SubscriptionPricesView subscriptionPricesView : views) {
            subscriptionPricesView.showRobokassaAgreementDialog(str);
        }
        viewCommands.afterApply(robokassaDialogCommand);
    }

    /**
     * Forwards the four ints unchanged and in order; ContractColorCommand keeps them for replay.
     */
    @Override
    public final void updateContractViewsColor(int i, int i2, int i3, int i4) {
        ContractColorCommand contractColorCommand = new ContractColorCommand(i, i2, i3, i4);
        viewCommands.beforeApply(contractColorCommand);
        if (hasNotView()) {
            return;
        }
        for (com.example.savefromNew.subscription.SubscriptionPricesView subscriptionPricesView : views) {
            subscriptionPricesView.updateContractViewsColor(i, i2, i3, i4);
        }
        viewCommands.afterApply(contractColorCommand);
    }

    /**
     * Recorded as a SubscriptionGroupVisibilityCommand, whose apply() calls setContinueEnabled, so
     * the latest enabled flag is restored when a view attaches.
     */
    @Override
    public final void setContinueEnabled(boolean z) {
        SubscriptionGroupVisibilityCommand subscriptionGroupVisibilityCommand = new SubscriptionGroupVisibilityCommand(z);
        viewCommands.beforeApply(subscriptionGroupVisibilityCommand);
        if (hasNotView()) {
            return;
        }
        for (com.example.savefromNew.subscription.SubscriptionPricesView subscriptionPricesView : views) {
            subscriptionPricesView.setContinueEnabled(z);
        }
        viewCommands.afterApply(subscriptionGroupVisibilityCommand);
    }

    @Override
    public final void showGiftOffer(boolean z, String str, String str2) {
        RewardedGroupCommand rewardedGroupCommand = new RewardedGroupCommand(z, str, str2);
        viewCommands.beforeApply(rewardedGroupCommand);
        if (hasNotView()) {
            return;
        }
        for (com.example.savefromNew.subscription.SubscriptionPricesView subscriptionPricesView : views) {
            subscriptionPricesView.showGiftOffer(z, str, str2);
        }
        viewCommands.afterApply(rewardedGroupCommand);
    }

    /**
     * The one-shot PaymentActivityCommand is queued before the views are checked, so the badge
     * call is delivered once, either now or at the next attach.
     */
    @Override
    public final void showPriceBadge(String str, int i, boolean z) {
        PaymentActivityCommand paymentActivityCommand = new PaymentActivityCommand(str, i, z);
        viewCommands.beforeApply(paymentActivityCommand);
        if (hasNotView()) {
            return;
        }
        for (com.example.savefromNew.subscription.SubscriptionPricesView subscriptionPricesView : views) {
            subscriptionPricesView.showPriceBadge(str, i, z);
        }
        viewCommands.afterApply(paymentActivityCommand);
    }

    /**
     * A later call replaces the queued WatchAdsButtonCommand, so replay restores only the newest
     * visibility and text.
     */
    @Override
    public final void setWatchAdsButtonVisibilityAndText(boolean z, String str) {
        WatchAdsButtonCommand watchAdsButtonCommand = new WatchAdsButtonCommand(z, str);
        viewCommands.beforeApply(watchAdsButtonCommand);
        if (hasNotView()) {
            return;
        }
        for (com.example.savefromNew.subscription.SubscriptionPricesView subscriptionPricesView : views) {
            subscriptionPricesView.setWatchAdsButtonVisibilityAndText(z, str);
        }
        viewCommands.afterApply(watchAdsButtonCommand);
    }

    /**
     * No arguments are stored, and the queue holds at most one ShowSignInButtonCommand. Each view
     * that attaches therefore gets a single showSignInButton call, however many times the method
     * was called.
     */
    @Override
    public final void showSignInButton() {
        ShowSignInButtonCommand showSignInButtonCommand = new ShowSignInButtonCommand();
        viewCommands.beforeApply(showSignInButtonCommand);
        if (hasNotView()) {
            return;
        }
        for (com.example.savefromNew.subscription.SubscriptionPricesView subscriptionPricesView : views) {
            subscriptionPricesView.showSignInButton();
        }
        viewCommands.afterApply(showSignInButtonCommand);
    }

    @Override
    public final void setContinueButtonVisibility(boolean z) {
        ContinueButtonVisibilityCommand continueButtonVisibilityCommand = new ContinueButtonVisibilityCommand(z);
        viewCommands.beforeApply(continueButtonVisibilityCommand);
        if (hasNotView()) {
            return;
        }
        for (com.example.savefromNew.subscription.SubscriptionPricesView subscriptionPricesView : views) {
            subscriptionPricesView.setContinueButtonVisibility(z);
        }
        viewCommands.afterApply(continueButtonVisibilityCommand);
    }

    /**
     * One-shot: a closeDialog issued while no view is attached is delivered to the next view that
     * attaches, and the command is then removed.
     */
    public final class ExitCommand extends ViewCommand {
        @Override
        public final void apply(MvpView view) {
            ((com.example.savefromNew.subscription.SubscriptionPricesView) view).closeDialog();
        }

        public ExitCommand() {
            super("exit", OneExecutionStateStrategy.class);
        }
    }

    @Override
    public final void closeDialog() {
        ExitCommand exitCommand = new ExitCommand();
        viewCommands.beforeApply(exitCommand);
        if (hasNotView()) {
            return;
        }
        for (com.example.savefromNew.subscription.SubscriptionPricesView subscriptionPricesView : views) {
            subscriptionPricesView.closeDialog();
        }
        viewCommands.afterApply(exitCommand);
    }

    /**
     * apply() replays setButtonEnabledAndColors(enabled, colors); the int is passed through
     * unchanged.
     */
    public final class ButtonEnabledCommand extends ViewCommand {
        public final int colors;
        public final boolean enabled;

        public ButtonEnabledCommand(boolean z, int i) {
            // Replaces any queued ButtonEnabledCommand, so only the latest enabled and colors pair
            // is replayed.
            super("setButtonEnabledAndColors", AddToEndSingleStrategy.class);
            this.enabled = z;
            this.colors = i;
        }

        @Override
        public final void apply(MvpView view) {
            ((com.example.savefromNew.subscription.SubscriptionPricesView) view).setButtonEnabledAndColors(enabled, colors);
        }
    }

    /**
     * apply() passes layoutId to setContainerLayout as is.
     */
    public final class ContainerLayoutCommand extends ViewCommand {
        public final int layoutId;

        public ContainerLayoutCommand(int i) {
            super("setContainerLayout", AddToEndSingleStrategy.class);
            this.layoutId = i;
        }

        @Override
        public final void apply(MvpView view) {
            ((com.example.savefromNew.subscription.SubscriptionPricesView) view).setContainerLayout(layoutId);
        }
    }

    /**
     * Fields map in order to updateContractViewsColor, e.g. (1, 2, 3, 4) replays as
     * updateContractViewsColor(1, 2, 3, 4).
     */
    public final class ContractColorCommand extends ViewCommand {
        public final int firstColor;
        public final int fourthColor;
        public final int secondColor;
        public final int thirdColor;

        public ContractColorCommand(int i, int i2, int i3, int i4) {
            super("updateContractViewsColor", AddToEndSingleStrategy.class);
            this.firstColor = i;
            this.secondColor = i2;
            this.thirdColor = i3;
            this.fourthColor = i4;
        }

        @Override
        public final void apply(MvpView view) {
            ((com.example.savefromNew.subscription.SubscriptionPricesView) view).updateContractViewsColor(firstColor, secondColor, thirdColor, fourthColor);
        }
    }

    /**
     * Replays showPlanOptions(visible, oldPrices, newPrices). The arrays are stored as references
     * without copying, so any change a caller makes to them after the call is visible on replay.
     */
    public final class DiscountCommand extends ViewCommand {
        public final String[] oldPrices;
        public final String[] newPrices;
        public final boolean visible;

        public DiscountCommand(boolean z, String[] strArr, String[] strArr2) {
            super("updateDiscountVisibilityAndPrices", AddToEndSingleStrategy.class);
            this.visible = z;
            this.oldPrices = strArr;
            this.newPrices = strArr2;
        }

        @Override
        public final void apply(MvpView view) {
            ((com.example.savefromNew.subscription.SubscriptionPricesView) view).showPlanOptions(visible, oldPrices, newPrices);
        }
    }

    /**
     * The dialog reference stays in the queue until a view attaches and takes this command.
     */
    public final class GiftDiscountDialogCommand extends ViewCommand {
        public final androidx.fragment.app.DialogFragment dialog;

        public GiftDiscountDialogCommand(androidx.fragment.app.DialogFragment lVar) {
            super("showGiftDiscountDialog", OneExecutionStateStrategy.class);
            this.dialog = lVar;
        }

        @Override
        public final void apply(MvpView view) {
            ((com.example.savefromNew.subscription.SubscriptionPricesView) view).showGift1Dialog(dialog);
        }
    }

    /**
     * Replays showSurvey. Under OneExecutionStateStrategy, views that attach after the command has
     * been applied do not get the survey again.
     */
    public final class InterviewDialogCommand extends ViewCommand {
        @Override
        public final void apply(MvpView view) {
            ((com.example.savefromNew.subscription.SubscriptionPricesView) view).showSurvey();
        }

        public InterviewDialogCommand() {
            super("showInterviewDialog", OneExecutionStateStrategy.class);
        }
    }

    @Override
    public final void showGoogleAuth() {
        SignInDialogCommand signInDialogCommand = new SignInDialogCommand();
        viewCommands.beforeApply(signInDialogCommand);
        if (hasNotView()) {
            return;
        }
        for (com.example.savefromNew.subscription.SubscriptionPricesView subscriptionPricesView : views) {
            subscriptionPricesView.showGoogleAuth();
        }
        viewCommands.afterApply(signInDialogCommand);
    }

    @Override
    public final void setButtonEnabledAndColors(boolean z, int i) {
        ButtonEnabledCommand buttonEnabledCommand = new ButtonEnabledCommand(z, i);
        viewCommands.beforeApply(buttonEnabledCommand);
        if (hasNotView()) {
            return;
        }
        for (com.example.savefromNew.subscription.SubscriptionPricesView subscriptionPricesView : views) {
            subscriptionPricesView.setButtonEnabledAndColors(z, i);
        }
        viewCommands.afterApply(buttonEnabledCommand);
    }

    @Override
    public final void showSurvey() {
        InterviewDialogCommand interviewDialogCommand = new InterviewDialogCommand();
        viewCommands.beforeApply(interviewDialogCommand);
        if (hasNotView()) {
            return;
        }
        for (com.example.savefromNew.subscription.SubscriptionPricesView subscriptionPricesView : views) {
            subscriptionPricesView.showSurvey();
        }
        viewCommands.afterApply(interviewDialogCommand);
    }

    /**
     * The newest (visible, oldPrices, newPrices) triple replaces any earlier DiscountCommand in
     * the queue.
     */
    @Override
    public final void showPlanOptions(boolean z, String[] strArr, String[] strArr2) {
        DiscountCommand discountCommand = new DiscountCommand(z, strArr, strArr2);
        viewCommands.beforeApply(discountCommand);
        if (hasNotView()) {
            return;
        }
        for (com.example.savefromNew.subscription.SubscriptionPricesView subscriptionPricesView : views) {
            subscriptionPricesView.showPlanOptions(z, strArr, strArr2);
        }
        viewCommands.afterApply(discountCommand);
    }

    /**
     * apply() replays showRobokassaAgreementDialog. As a one-shot command, the dialog is not shown
     * again on reattach.
     */
    public final class RobokassaDialogCommand extends ViewCommand {
        /**
         * The text handed to showRobokassaAgreementDialog when this one-shot command is applied.
         */
        public final String agreementText;

        public RobokassaDialogCommand(String str) {
            super("showRobokassaAgreementDialog", OneExecutionStateStrategy.class);
            this.agreementText = str;
        }

        @Override
        public final void apply(MvpView view) {
            ((com.example.savefromNew.subscription.SubscriptionPricesView) view).showRobokassaAgreementDialog(agreementText);
        }
    }

    /**
     * Uses RobokassaAgreementCommand. RobokassaDialogCommand belongs to
     * showRobokassaAgreementDialog instead, so the two calls are queued independently.
     */
    @Override
    public final void showSubscriptionNotice(boolean z, String str, String str2) {
        RobokassaAgreementCommand robokassaAgreementCommand = new RobokassaAgreementCommand(z, str, str2);
        viewCommands.beforeApply(robokassaAgreementCommand);
        if (hasNotView()) {
            return;
        }
        for (com.example.savefromNew.subscription.SubscriptionPricesView subscriptionPricesView : views) {
            subscriptionPricesView.showSubscriptionNotice(z, str, str2);
        }
        viewCommands.afterApply(robokassaAgreementCommand);
    }

    /**
     * Queued with AddToEndSingleStrategy, so an attaching view receives the most recent layout id.
     */
    @Override
    public final void setContainerLayout(int i) {
        ContainerLayoutCommand containerLayoutCommand = new ContainerLayoutCommand(i);
        viewCommands.beforeApply(containerLayoutCommand);
        if (hasNotView()) {
            return;
        }
        for (com.example.savefromNew.subscription.SubscriptionPricesView subscriptionPricesView : views) {
            subscriptionPricesView.setContainerLayout(i);
        }
        viewCommands.afterApply(containerLayoutCommand);
    }

    @Override
    public final void showGift1Dialog(androidx.fragment.app.DialogFragment lVar) {
        // If no view is attached, this dialog is held until one attaches.
        GiftDiscountDialogCommand giftDiscountDialogCommand = new GiftDiscountDialogCommand(lVar);
        viewCommands.beforeApply(giftDiscountDialogCommand);
        if (hasNotView()) {
            return;
        }
        for (com.example.savefromNew.subscription.SubscriptionPricesView subscriptionPricesView : views) {
            subscriptionPricesView.showGift1Dialog(lVar);
        }
        // For this one-shot command, afterApply drops it from the queue, which releases the held
        // dialog reference once all views have received it.
        viewCommands.afterApply(giftDiscountDialogCommand);
    }
}
