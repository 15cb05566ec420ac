/*
 * Turns each MediaPlayerView call into a queued Moxy command and forwards it to the attached
 * views, so player UI state survives views detaching and reattaching. Every interface method
 * follows one order: build the command, pass it to viewCommands.beforeApply, return if no view is
 * attached, call the same method on each attached view, then call afterApply. Because the early
 * return comes after beforeApply, calls made while detached stay queued and reach the next view to
 * attach, one-execution ones included. Command fields carry the arguments in call order even where
 * their names differ from the parameters.
 */
package com.example.savefromNew.player;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state for the media player. Each MediaPlayerView call becomes a command so that views
 * attaching or reattaching later are brought up to date. Most command tags are the names of the
 * view methods they replay; the rest differ, so match those by the apply body.
 * Add-to-end-single commands keep only their newest instance and are replayed on every attach.
 * One-execution commands run once and are then dropped.
 */
public final class PlayerViewState extends MvpViewState<MediaPlayerView> implements MediaPlayerView {

    /**
     * Replays updateBehaviorDraggable with the last flag passed. Any earlier queued instance of
     * this class is removed.
     */
    public final class UpdateBehaviorDraggableCommand extends ViewCommand<MediaPlayerView> {
        public final boolean draggable;

        public UpdateBehaviorDraggableCommand(boolean draggable) {
            // The tag is only a label under this strategy; which queued commands get replaced is
            // decided by AddToEndSingleStrategy comparing command classes, not tags.
            super("updateBehaviorDraggable", AddToEndSingleStrategy.class);
            this.draggable = draggable;
        }

        @Override
        public final void apply(MediaPlayerView view) {
            // Called both on replay at attach time and never during the direct forwarding loop,
            // which invokes the view method itself.
            view.updateBehaviorDraggable(this.draggable);
        }
    }

    /**
     * Replays setBarsVisibility. Both flags are stored in call order and handed back in the same
     * order.
     */
    public final class SetBarsVisibilityCommand extends ViewCommand<MediaPlayerView> {
        public final boolean visible;
        public final boolean isControl;

        /**
         * Arguments land in the fields exactly as received, with no checks on either flag.
         */
        public SetBarsVisibilityCommand(final boolean visible, final boolean isControl) {
            super("setBarsVisibility", AddToEndSingleStrategy.class);
            this.visible = visible;
            this.isControl = isControl;
        }

        @Override
        public final void apply(final MediaPlayerView media) {
            media.setBarsVisibility(this.visible, this.isControl);
        }
    }

    /**
     * Replays updateOrientation. The two fields hold the call's first and second arguments in
     * order, whatever their names say.
     */
    public final class UpdateOrientationCommand extends ViewCommand<MediaPlayerView> {
        public final boolean landscape;
        public final boolean isLandscape;

        public UpdateOrientationCommand(final boolean landscape, final boolean isLandscape) {
            super("updateOrientation", AddToEndSingleStrategy.class);
            this.landscape = landscape;
            this.isLandscape = isLandscape;
        }

        @Override
        public final void apply(final MediaPlayerView media) {
            media.updateOrientation(this.landscape, this.isLandscape);
        }
    }

    /**
     * One-execution wrapper for showPlayList. The first view to receive it runs it, then it is
     * dropped, so a reattached view does not open the playlist again.
     */
    public final class ShowPlayListCommand extends ViewCommand<MediaPlayerView> {
        public ShowPlayListCommand() {
            // OneExecutionStateStrategy appends this in beforeApply and removes it in afterApply,
            // so it lives in the queue only between a call and its first delivery.
            super("showPlayList", OneExecutionStateStrategy.class);
        }

        @Override
        public final void apply(final MediaPlayerView s) {
            s.showPlayList();
        }
    }

    /**
     * Replays displayNextTrackTitle with the latest text. A newer message replaces any older one
     * still queued.
     */
    public final class DisplayNextTrackTitleCommand extends ViewCommand<MediaPlayerView> {
        public final String title;

        /**
         * The text, null included, is stored and replayed unchanged.
         */
        public DisplayNextTrackTitleCommand(final String title) {
            super("displayNextTrackTitle", AddToEndSingleStrategy.class);
            this.title = title;
        }

        @Override
        public final void apply(final MediaPlayerView view) {
            view.displayNextTrackTitle(this.title);
        }
    }

    /**
     * One-execution wrapper for notifyPlayListOnCurrentTrackChanged. It is delivered once and never
     * replayed.
     */
    public final class NotifyPlayListCommand extends ViewCommand<MediaPlayerView> {
        public NotifyPlayListCommand() {
            // The tag matches the view method even though the class name is shorter.
            super("notifyPlayListOnCurrentTrackChanged", OneExecutionStateStrategy.class);
        }

        @Override
        public final void apply(final MediaPlayerView s) {
            s.notifyPlayListOnCurrentTrackChanged();
        }
    }

    /**
     * One-execution wrapper for showOnboarding, so the dialog is not shown again when a view
     * reattaches.
     */
    public final class ShowOnboardingCommand extends ViewCommand<MediaPlayerView> {
        public ShowOnboardingCommand() {
            super("showOnboarding", OneExecutionStateStrategy.class);
        }

        @Override
        public final void apply(final MediaPlayerView view) {
            view.showOnboarding();
        }
    }

    /**
     * Replays displayFullScreenPlayerAudioImage with the latest flag.
     */
    public final class DisplayFullScreenPlayerAudioImageCommand extends ViewCommand<MediaPlayerView> {
        /**
         * Holds the single flag passed to displayFullScreenPlayerAudioImage and hands it back
         * unchanged.
         */
        public final boolean repeatMode;

        public DisplayFullScreenPlayerAudioImageCommand(final boolean repeatMode) {
            super("displayFullScreenPlayerAudioImage", AddToEndSingleStrategy.class);
            this.repeatMode = repeatMode;
        }

        @Override
        public final void apply(final MediaPlayerView view) {
            view.displayFullScreenPlayerAudioImage(this.repeatMode);
        }
    }

    /**
     * Replays setNextEnabled under the tag updateLandPlayerNextButton. The muted field stores the
     * flag given to setNextEnabled, and apply passes it straight back, so true in means true out.
     */
    public final class UpdateLandPlayerNextButtonCommand extends ViewCommand<MediaPlayerView> {
        public final boolean muted;

        public UpdateLandPlayerNextButtonCommand(final boolean muted) {
            super("updateLandPlayerNextButton", AddToEndSingleStrategy.class);
            this.muted = muted;
        }

        @Override
        public final void apply(final MediaPlayerView view) {
            view.setNextEnabled(this.muted);
        }
    }

    /**
     * Replays updateLandPlayerPrevButton. The field holds the flag given to
     * updateLandPlayerPrevButton.
     */
    public final class UpdateLandPlayerPrevButtonCommand extends ViewCommand<MediaPlayerView> {
        /**
         * Stores the flag given to updateLandPlayerPrevButton, whose parameter is named muted
         * there.
         */
        public final boolean looping;

        public UpdateLandPlayerPrevButtonCommand(final boolean looping) {
            super("updateLandPlayerPrevButton", AddToEndSingleStrategy.class);
            this.looping = looping;
        }

        @Override
        public final void apply(final MediaPlayerView view) {
            view.updateLandPlayerPrevButton(this.looping);
        }
    }

    /**
     * Replays showPlaybackSpeed under the tag updateDisplayingSpeedRate. The title field holds the
     * speed text passed to showPlaybackSpeed, and only the newest text stays queued.
     */
    public final class UpdateDisplayingSpeedRateCommand extends ViewCommand<MediaPlayerView> {
        public final String title;

        public UpdateDisplayingSpeedRateCommand(final String title) {
            super("updateDisplayingSpeedRate", AddToEndSingleStrategy.class);
            this.title = title;
        }

        @Override
        public final void apply(final MediaPlayerView audioPlayer) {
            audioPlayer.showPlaybackSpeed(this.title);
        }
    }

    /**
     * Replays updateLandPlayerPlayPauseButtons with the latest flag.
     */
    public final class UpdateLandPlayerPlayPauseButtonsCommand extends ViewCommand<MediaPlayerView> {
        /**
         * Receives the visible argument of updateLandPlayerPlayPauseButtons.
         */
        public final boolean bol;

        public UpdateLandPlayerPlayPauseButtonsCommand(final boolean bol) {
            super("updateLandPlayerPlayPauseButtons", AddToEndSingleStrategy.class);
            this.bol = bol;
        }

        @Override
        public final void apply(final MediaPlayerView view) {
            view.updateLandPlayerPlayPauseButtons(this.bol);
        }
    }

    /**
     * Replays changeUiByOrientationAndFileType with both arguments in call order.
     */
    public final class ChangeUiByOrientationAndFileTypeCommand extends ViewCommand<MediaPlayerView> {
        public final boolean looping;
        public final boolean isPortrait;

        public ChangeUiByOrientationAndFileTypeCommand(final boolean looping, final boolean isPortrait) {
            super("changeUiByOrientationAndFileType", AddToEndSingleStrategy.class);
            this.looping = looping;
            this.isPortrait = isPortrait;
        }

        @Override
        public final void apply(final MediaPlayerView view) {
            view.changeUiByOrientationAndFileType(this.looping, this.isPortrait);
        }
    }

    /**
     * One-execution wrapper for showSpeedRateDialog, so a reattached view does not show the dialog a
     * second time.
     */
    public final class ShowSpeedRateDialogCommand extends ViewCommand<MediaPlayerView> {
        public ShowSpeedRateDialogCommand() {
            super("showSpeedRateDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public final void apply(final MediaPlayerView audioPlayer) {
            audioPlayer.showSpeedRateDialog();
        }
    }

    /**
     * One-execution wrapper for showPlayerMenu. The path, flags and animated fields hold the
     * call's string, int and flag in order. A menu requested while detached opens once on the next
     * attach and is not replayed after that.
     */
    public final class ShowPlayerMenuCommand extends ViewCommand<MediaPlayerView> {
        public final String path;
        public final int flags;
        public final boolean animated;

        public ShowPlayerMenuCommand(final String path, final int flags, final boolean animated) {
            super("showPlayerMenu", OneExecutionStateStrategy.class);
            this.path = path;
            this.flags = flags;
            this.animated = animated;
        }

        @Override
        public final void apply(final MediaPlayerView audioPlayer) {
            audioPlayer.showPlayerMenu(this.path, this.flags, this.animated);
        }
    }

    /**
     * One-execution wrapper for exit.
     */
    public final class ExitCommand extends ViewCommand<MediaPlayerView> {
        public ExitCommand() {
            // Tag "exit" and the one-execution strategy mean an exit queued while detached fires
            // on the next attach and is then removed.
            super("exit", OneExecutionStateStrategy.class);
        }

        @Override
        public final void apply(final MediaPlayerView audioPlayer) {
            audioPlayer.exit();
        }
    }

    /**
     * Replays setBannerVisibility with the latest flag.
     */
    public final class SetBannerVisibilityCommand extends ViewCommand<MediaPlayerView> {
        /**
         * Receives the active argument of setBannerVisibility as is.
         */
        public final boolean active;

        public SetBannerVisibilityCommand(final boolean active) {
            super("setBannerVisibility", AddToEndSingleStrategy.class);
            this.active = active;
        }

        @Override
        public final void apply(final MediaPlayerView view) {
            view.setBannerVisibility(this.active);
        }
    }

    /**
     * Replays displayCollapseImage. Only one instance is ever queued, so a reattaching view gets a
     * single call.
     */
    public final class DisplayCollapseImageCommand extends ViewCommand<MediaPlayerView> {
        public DisplayCollapseImageCommand() {
            super("displayCollapseImage", AddToEndSingleStrategy.class);
        }

        @Override
        public final void apply(final MediaPlayerView audioPlayer) {
            audioPlayer.displayCollapseImage();
        }
    }

    /**
     * Replays showMediaTitle under the tag collapseSetTitle. The constructor stores its first
     * argument in subtitle and its second in title, and apply passes subtitle first, so
     * showMediaTitle("A", "B") replays as ("A", "B").
     */
    public final class CollapseSetTitleCommand extends ViewCommand<MediaPlayerView> {
        public final String subtitle;
        public final String title;

        public CollapseSetTitleCommand(final String subtitle, final String title) {
            super("collapseSetTitle", AddToEndSingleStrategy.class);
            this.subtitle = subtitle;
            this.title = title;
        }

        @Override
        public final void apply(final MediaPlayerView audioPlayer) {
            audioPlayer.showMediaTitle(this.subtitle, this.title);
        }
    }

    /**
     * Replays showPlaying under the tag collapsePlayClicked. It and CollapsePauseClickedCommand
     * are different classes, so add-to-end-single does not let one replace the other; both can be
     * queued, with the more recently called one later in the queue.
     */
    public final class CollapsePlayClickedCommand extends ViewCommand<MediaPlayerView> {
        public CollapsePlayClickedCommand() {
            super("collapsePlayClicked", AddToEndSingleStrategy.class);
        }

        @Override
        public final void apply(final MediaPlayerView audioPlayer) {
            audioPlayer.showPlaying();
        }
    }

    /**
     * Replays showPaused. Calling showPlaying, showPaused and then showPlaying while detached
     * leaves pause first and play last in the queue, because the second play removes the first and
     * is appended. An attaching view therefore ends in the playing state.
     */
    public final class CollapsePauseClickedCommand extends ViewCommand<MediaPlayerView> {
        public CollapsePauseClickedCommand() {
            super("collapsePauseClicked", AddToEndSingleStrategy.class);
        }

        @Override
        public final void apply(final MediaPlayerView audioPlayer) {
            audioPlayer.showPaused();
        }
    }

    /**
     * Replays collapsePlayer.
     */
    public final class CollapsePlayerCommand extends ViewCommand<MediaPlayerView> {
        public CollapsePlayerCommand() {
            // With no arguments, each call after the first just moves the single queued instance
            // to the end of the queue.
            super("collapsePlayer", AddToEndSingleStrategy.class);
        }

        @Override
        public final void apply(final MediaPlayerView media) {
            media.collapsePlayer();
        }
    }

    /**
     * Replays setCollapseVisibility with both flags in call order.
     */
    public final class SetCollapseVisibilityCommand extends ViewCommand<MediaPlayerView> {
        /**
         * Holds the first argument of setCollapseVisibility, named repeatMode at the call site;
         * pip holds the second, named animate.
         */
        public final boolean shown;
        public final boolean pip;

        public SetCollapseVisibilityCommand(final boolean shown, final boolean pip) {
            super("setCollapseVisibility", AddToEndSingleStrategy.class);
            this.shown = shown;
            this.pip = pip;
        }

        @Override
        public final void apply(final MediaPlayerView view) {
            view.setCollapseVisibility(this.shown, this.pip);
        }
    }

    /**
     * Replays initCollapsePlayer.
     */
    public final class InitCollapsePlayerCommand extends ViewCommand<MediaPlayerView> {
        public InitCollapsePlayerCommand() {
            super("initCollapsePlayer", AddToEndSingleStrategy.class);
        }

        @Override
        public final void apply(final MediaPlayerView audioPlayer) {
            audioPlayer.initCollapsePlayer();
        }
    }

    /**
     * Replays fullScreenSetTitle. As with the collapsed title, the first argument is stored in
     * subtitle and passed first again, so the order is preserved.
     */
    public final class FullScreenSetTitleCommand extends ViewCommand<MediaPlayerView> {
        public final String subtitle;
        public final String title;

        public FullScreenSetTitleCommand(final String subtitle, final String title) {
            super("fullScreenSetTitle", AddToEndSingleStrategy.class);
            this.subtitle = subtitle;
            this.title = title;
        }

        @Override
        public final void apply(final MediaPlayerView audioPlayer) {
            audioPlayer.fullScreenSetTitle(this.subtitle, this.title);
        }
    }

    /**
     * Replays fullScreenRestore with the latest flag.
     */
    public final class FullScreenRestoreCommand extends ViewCommand<MediaPlayerView> {
        /**
         * Holds the enabled argument of fullScreenRestore.
         */
        public final boolean shown;

        public FullScreenRestoreCommand(final boolean shown) {
            super("fullScreenRestore", AddToEndSingleStrategy.class);
            this.shown = shown;
        }

        @Override
        public final void apply(final MediaPlayerView view) {
            view.fullScreenRestore(this.shown);
        }
    }

    /**
     * Replays setFullScreenTopBarVisibility: the int first, then the two flags, all in call order.
     */
    public final class SetFullScreenTopBarVisibilityCommand extends ViewCommand<MediaPlayerView> {
        /**
         * Receives the int parameter that setFullScreenTopBarVisibility names visible, and it is
         * replayed first.
         */
        public final int leftMarginSpace;
        public final boolean visible;
        public final boolean isVisible;

        public SetFullScreenTopBarVisibilityCommand(final int leftMarginSpace, final boolean visible, final boolean isVisible) {
            super("setFullScreenTopBarVisibility", AddToEndSingleStrategy.class);
            this.leftMarginSpace = leftMarginSpace;
            this.visible = visible;
            this.isVisible = isVisible;
        }

        @Override
        public final void apply(final MediaPlayerView media) {
            media.setFullScreenTopBarVisibility(this.leftMarginSpace, this.visible, this.isVisible);
        }
    }

    /**
     * Replays setFullScreenVisibility with the three flags in call order.
     */
    public final class SetFullScreenVisibilityCommand extends ViewCommand<MediaPlayerView> {
        /**
         * top, middle and bottom receive progressVisible, progressLayoutVisible and shuffleVisible
         * in that order.
         */
        public final boolean top;
        public final boolean middle;
        public final boolean bottom;

        public SetFullScreenVisibilityCommand(final boolean top, final boolean middle, final boolean bottom) {
            super("setFullScreenVisibility", AddToEndSingleStrategy.class);
            this.top = top;
            this.middle = middle;
            this.bottom = bottom;
        }

        @Override
        public final void apply(final MediaPlayerView media) {
            media.setFullScreenVisibility(this.top, this.middle, this.bottom);
        }
    }

    /**
     * Replays setPlayer under the tag initFullScreenPlayer. While this command stays queued it
     * holds a reference to the ExoPlayer instance, and every attaching view is handed that same
     * instance.
     */
    public final class InitFullScreenPlayerCommand extends ViewCommand<MediaPlayerView> {
        public final com.google.android.exoplayer2.ExoPlayer dataSourceFactory;

        public InitFullScreenPlayerCommand(final com.google.android.exoplayer2.ExoPlayer dataSourceFactory) {
            super("initFullScreenPlayer", AddToEndSingleStrategy.class);
            this.dataSourceFactory = dataSourceFactory;
        }

        @Override
        public final void apply(final MediaPlayerView view) {
            view.setPlayer(this.dataSourceFactory);
        }
    }

    /**
     * When no view is attached, the command stays queued because afterApply is skipped; the next
     * attaching view shows the onboarding, and the replay then removes it.
     */
    @Override
    public final void showOnboarding() {
        final ShowOnboardingCommand command = new ShowOnboardingCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator<MediaPlayerView> iterator = views.iterator();
        while (iterator.hasNext()) {
            final MediaPlayerView next = iterator.next();
            next.showOnboarding();
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * Repeated calls collapse to one queued instance, but each call made with views attached still
     * invokes initCollapsePlayer on them directly.
     */
    @Override
    public final void initCollapsePlayer() {
        final InitCollapsePlayerCommand command = new InitCollapsePlayerCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator<MediaPlayerView> iterator = views.iterator();
        while (iterator.hasNext()) {
            final MediaPlayerView next = iterator.next();
            next.initCollapsePlayer();
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * The flag reaches attached views at once and also replaces any earlier queued value: true and
     * then false leaves only false to replay.
     */
    @Override
    public final void displayFullScreenPlayerAudioImage(final boolean repeatMode) {
        final DisplayFullScreenPlayerAudioImageCommand command = new DisplayFullScreenPlayerAudioImageCommand(repeatMode);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator<MediaPlayerView> iterator = views.iterator();
        while (iterator.hasNext()) {
            final MediaPlayerView next = iterator.next();
            next.displayFullScreenPlayerAudioImage(repeatMode);
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * With two views attached, both show the dialog in the loop, and afterApply then removes the
     * single queued command.
     */
    @Override
    public final void showSpeedRateDialog() {
        final ShowSpeedRateDialogCommand command = new ShowSpeedRateDialogCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator<MediaPlayerView> iterator = views.iterator();
        while (iterator.hasNext()) {
            final MediaPlayerView next = iterator.next();
            next.showSpeedRateDialog();
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * The parameter named muted here is the same flag that UpdateLandPlayerPrevButtonCommand
     * stores in looping.
     */
    @Override
    public final void updateLandPlayerPrevButton(final boolean muted) {
        final UpdateLandPlayerPrevButtonCommand command = new UpdateLandPlayerPrevButtonCommand(muted);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator<MediaPlayerView> iterator = views.iterator();
        while (iterator.hasNext()) {
            final MediaPlayerView next = iterator.next();
            next.updateLandPlayerPrevButton(muted);
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * playing and fullscreen are stored as visible and isControl and replayed in that same order.
     */
    @Override
    public final void setBarsVisibility(final boolean playing, final boolean fullscreen) {
        final SetBarsVisibilityCommand command = new SetBarsVisibilityCommand(playing, fullscreen);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator<MediaPlayerView> iterator = views.iterator();
        while (iterator.hasNext()) {
            final MediaPlayerView next = iterator.next();
            next.setBarsVisibility(playing, fullscreen);
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * The parameter named shuffle becomes the command's draggable field; only the newest value is
     * replayed.
     */
    @Override
    public final void updateBehaviorDraggable(final boolean shuffle) {
        final UpdateBehaviorDraggableCommand command = new UpdateBehaviorDraggableCommand(shuffle);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator<MediaPlayerView> iterator = views.iterator();
        while (iterator.hasNext()) {
            final MediaPlayerView next = iterator.next();
            next.updateBehaviorDraggable(shuffle);
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * Both flags are forwarded unchanged, and on reattach the view receives only the last pair
     * passed.
     */
    @Override
    public final void changeUiByOrientationAndFileType(final boolean looping, final boolean isPortrait) {
        final ChangeUiByOrientationAndFileTypeCommand command = new ChangeUiByOrientationAndFileTypeCommand(looping, isPortrait);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator<MediaPlayerView> iterator = views.iterator();
        while (iterator.hasNext()) {
            final MediaPlayerView next = iterator.next();
            next.changeUiByOrientationAndFileType(looping, isPortrait);
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * title, theme and shown map to path, flags and animated. afterApply removes the command once
     * the loop has reached every attached view.
     */
    @Override
    public final void showPlayerMenu(final String title, final int theme, final boolean shown) {
        final ShowPlayerMenuCommand command = new ShowPlayerMenuCommand(title, theme, shown);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator<MediaPlayerView> iterator = views.iterator();
        while (iterator.hasNext()) {
            final MediaPlayerView next = iterator.next();
            next.showPlayerMenu(title, theme, shown);
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * Add-to-end-single is used even though nothing is passed, so a reattached view calls
     * collapsePlayer again as long as this command stays queued.
     */
    @Override
    public final void collapsePlayer() {
        final CollapsePlayerCommand command = new CollapsePlayerCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator<MediaPlayerView> iterator = views.iterator();
        while (iterator.hasNext()) {
            final MediaPlayerView next = iterator.next();
            next.collapsePlayer();
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * title goes into the command's subtitle field and subtitle into its title field. apply reads
     * them back in the same positions, so views see the arguments exactly as given here.
     */
    @Override
    public final void showMediaTitle(final String title, final String subtitle) {
        final CollapseSetTitleCommand command = new CollapseSetTitleCommand(title, subtitle);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator<MediaPlayerView> iterator = views.iterator();
        while (iterator.hasNext()) {
            final MediaPlayerView next = iterator.next();
            next.showMediaTitle(title, subtitle);
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * The enabled flag is stored as shown, and a later call replaces it in the queue.
     */
    @Override
    public final void fullScreenRestore(final boolean enabled) {
        final FullScreenRestoreCommand command = new FullScreenRestoreCommand(enabled);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator<MediaPlayerView> iterator = views.iterator();
        while (iterator.hasNext()) {
            final MediaPlayerView next = iterator.next();
            next.fullScreenRestore(enabled);
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * repeatMode and animate become shown and pip and are replayed in that order.
     */
    @Override
    public final void setCollapseVisibility(final boolean repeatMode, final boolean animate) {
        final SetCollapseVisibilityCommand command = new SetCollapseVisibilityCommand(repeatMode, animate);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator<MediaPlayerView> iterator = views.iterator();
        while (iterator.hasNext()) {
            final MediaPlayerView next = iterator.next();
            next.setCollapseVisibility(repeatMode, animate);
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * An exit issued with no view attached stays queued and closes the first view to attach;
     * afterApply removes it once delivered.
     */
    @Override
    public final void exit() {
        final ExitCommand command = new ExitCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator<MediaPlayerView> iterator = views.iterator();
        while (iterator.hasNext()) {
            final MediaPlayerView next = iterator.next();
            next.exit();
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * Only the latest active flag survives in the queue for attaching views.
     */
    @Override
    public final void setBannerVisibility(final boolean active) {
        final SetBannerVisibilityCommand command = new SetBannerVisibilityCommand(active);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator<MediaPlayerView> iterator = views.iterator();
        while (iterator.hasNext()) {
            final MediaPlayerView next = iterator.next();
            next.setBannerVisibility(active);
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * Uses the same subtitle-then-title field layout as showMediaTitle, so the order of the two
     * strings is kept from call to replay.
     */
    @Override
    public final void fullScreenSetTitle(final String title, final String subtitle) {
        final FullScreenSetTitleCommand command = new FullScreenSetTitleCommand(title, subtitle);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator<MediaPlayerView> iterator = views.iterator();
        while (iterator.hasNext()) {
            final MediaPlayerView next = iterator.next();
            next.fullScreenSetTitle(title, subtitle);
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * visible is stored in the command's bol field and replayed as the sole argument.
     */
    @Override
    public final void updateLandPlayerPlayPauseButtons(final boolean visible) {
        final UpdateLandPlayerPlayPauseButtonsCommand command = new UpdateLandPlayerPlayPauseButtonsCommand(visible);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator<MediaPlayerView> iterator = views.iterator();
        while (iterator.hasNext()) {
            final MediaPlayerView next = iterator.next();
            next.updateLandPlayerPlayPauseButtons(visible);
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * Queues CollapsePlayClickedCommand; see CollapsePauseClickedCommand for how it orders against
     * showPaused.
     */
    @Override
    public final void showPlaying() {
        final CollapsePlayClickedCommand command = new CollapsePlayClickedCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator<MediaPlayerView> iterator = views.iterator();
        while (iterator.hasNext()) {
            final MediaPlayerView next = iterator.next();
            next.showPlaying();
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * All three flags are forwarded in call order, and a newer triple replaces the older one in
     * the queue as a unit.
     */
    @Override
    public final void setFullScreenVisibility(final boolean progressVisible, final boolean progressLayoutVisible, final boolean shuffleVisible) {
        final SetFullScreenVisibilityCommand command = new SetFullScreenVisibilityCommand(progressVisible, progressLayoutVisible, shuffleVisible);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator<MediaPlayerView> iterator = views.iterator();
        while (iterator.hasNext()) {
            final MediaPlayerView next = iterator.next();
            next.setFullScreenVisibility(progressVisible, progressLayoutVisible, shuffleVisible);
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * The int parameter named visible is stored as leftMarginSpace and passed back first, with the
     * two flags following in order.
     */
    @Override
    public final void setFullScreenTopBarVisibility(final int visible, final boolean shuffleVisible, final boolean playbackState) {
        final SetFullScreenTopBarVisibilityCommand command = new SetFullScreenTopBarVisibilityCommand(visible, shuffleVisible, playbackState);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator<MediaPlayerView> iterator = views.iterator();
        while (iterator.hasNext()) {
            final MediaPlayerView next = iterator.next();
            next.setFullScreenTopBarVisibility(visible, shuffleVisible, playbackState);
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * nextTitle is forwarded now and kept as the single queued title for later attaches.
     */
    @Override
    public final void displayNextTrackTitle(final String nextTitle) {
        final DisplayNextTrackTitleCommand command = new DisplayNextTrackTitleCommand(nextTitle);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator<MediaPlayerView> iterator = views.iterator();
        while (iterator.hasNext()) {
            final MediaPlayerView next = iterator.next();
            next.displayNextTrackTitle(nextTitle);
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * Only views attached at call time, or the first attach after a call made while detached,
     * receive this notification; after that it is gone from the queue.
     */
    @Override
    public final void notifyPlayListOnCurrentTrackChanged() {
        final NotifyPlayListCommand command = new NotifyPlayListCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator<MediaPlayerView> iterator = views.iterator();
        while (iterator.hasNext()) {
            final MediaPlayerView next = iterator.next();
            next.notifyPlayListOnCurrentTrackChanged();
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * Queues InitFullScreenPlayerCommand, so a view attaching later is handed the most recent
     * ExoPlayer passed here.
     */
    @Override
    public final void setPlayer(final com.google.android.exoplayer2.ExoPlayer dataSourceFactory) {
        final InitFullScreenPlayerCommand command = new InitFullScreenPlayerCommand(dataSourceFactory);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator<MediaPlayerView> iterator = views.iterator();
        while (iterator.hasNext()) {
            final MediaPlayerView next = iterator.next();
            next.setPlayer(dataSourceFactory);
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * Delivered once; afterApply drops it, so reattaching does not reopen the playlist.
     */
    @Override
    public final void showPlayList() {
        final ShowPlayListCommand command = new ShowPlayListCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator<MediaPlayerView> iterator = views.iterator();
        while (iterator.hasNext()) {
            final MediaPlayerView next = iterator.next();
            next.showPlayList();
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * Queues CollapsePauseClickedCommand; a later showPaused replaces it, but a later showPlaying
     * does not.
     */
    @Override
    public final void showPaused() {
        final CollapsePauseClickedCommand command = new CollapsePauseClickedCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator<MediaPlayerView> iterator = views.iterator();
        while (iterator.hasNext()) {
            final MediaPlayerView next = iterator.next();
            next.showPaused();
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * portrait and fullscreen become the command's landscape and isLandscape fields; the values
     * themselves are passed through unaltered.
     */
    @Override
    public final void updateOrientation(final boolean portrait, final boolean fullscreen) {
        final UpdateOrientationCommand command = new UpdateOrientationCommand(portrait, fullscreen);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator<MediaPlayerView> iterator = views.iterator();
        while (iterator.hasNext()) {
            final MediaPlayerView next = iterator.next();
            next.updateOrientation(portrait, fullscreen);
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * Queues UpdateLandPlayerNextButtonCommand, storing enabled in its muted field.
     */
    @Override
    public final void setNextEnabled(final boolean enabled) {
        final UpdateLandPlayerNextButtonCommand command = new UpdateLandPlayerNextButtonCommand(enabled);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator<MediaPlayerView> iterator = views.iterator();
        while (iterator.hasNext()) {
            final MediaPlayerView next = iterator.next();
            next.setNextEnabled(enabled);
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * No state is carried, so replay just repeats the displayCollapseImage call once per attach.
     */
    @Override
    public final void displayCollapseImage() {
        final DisplayCollapseImageCommand command = new DisplayCollapseImageCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator<MediaPlayerView> iterator = views.iterator();
        while (iterator.hasNext()) {
            final MediaPlayerView next = iterator.next();
            next.displayCollapseImage();
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * Queues UpdateDisplayingSpeedRateCommand with speedRate in its title field; the text is
     * forwarded without being parsed.
     */
    @Override
    public final void showPlaybackSpeed(final String speedRate) {
        final UpdateDisplayingSpeedRateCommand command = new UpdateDisplayingSpeedRateCommand(speedRate);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator<MediaPlayerView> iterator = views.iterator();
        while (iterator.hasNext()) {
            final MediaPlayerView next = iterator.next();
            next.showPlaybackSpeed(speedRate);
        }
        this.viewCommands.afterApply(command);
    }
}
