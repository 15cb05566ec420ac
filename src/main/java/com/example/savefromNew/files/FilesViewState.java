/*
 * Buffers calls to the files screen view so that a presenter can issue them whether or not a view
 * is attached, using the Moxy view-state pattern. Each FilesView method wraps its arguments in a
 * matching ViewCommand and hands it to the inherited viewCommands queue through beforeApply. If
 * any views are attached, it calls the same method on each of them and then calls afterApply. The
 * strategy each command names decides what the queue keeps. AddToEndSingleStrategy keeps only the
 * newest command of a kind and replays it on every attach, while OneExecutionStateStrategy
 * delivers a command once and then drops it.
 */
package com.example.savefromNew.files;

import android.graphics.drawable.Drawable;
import android.os.Bundle;

import com.example.savefromNew.files.common.entities.ToolbarData;
import com.example.savefromNew.main.usecases.SubscribeBadgesStatesUseCase;

import java.util.Iterator;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * The views set and the viewCommands queue come from MvpViewState and are shared by every method
 * below. A command reaches a view either directly at call time or later, when the queue is
 * replayed to a view that attaches.
 */
public final class FilesViewState extends MvpViewState<FilesView> implements FilesView {
   @Override
   public final void popBackStack() {
      // Popping the child back stack is one-shot. A pop requested while nothing is attached waits
      // in the queue and runs once on the next attach, not on every later attach.
      PopChildFragmentBackStackCommand command = new PopChildFragmentBackStackCommand();
      // Queueing has to happen before dispatch. Otherwise a call made while detached would simply
      // be lost instead of waiting for a view.
      this.viewCommands.beforeApply(command);
      // hasNotView is true when the views set is empty. In that case no view method runs and
      // afterApply is skipped, so the command only sits in the queue until a view attaches.
      if(!this.hasNotView()) {
         Iterator<FilesView> iterator = this.views.iterator();

         while(iterator.hasNext()) {
            iterator.next().popBackStack();
         }

         // afterApply runs only after every attached view has handled the call. For a one-shot
         // command this removes it from the queue, so it is not delivered a second time.
         this.viewCommands.afterApply(command);
      }

   }

   @Override
   public final void showToolbar(ToolbarData toolbarData, int pageIndex) {
      // Kept under AddToEndSingleStrategy, so only the newest toolbar state survives.
      // showToolbar(dataA, 0) followed by showToolbar(dataB, 1) while detached replays only dataB
      // with page 1 when a view attaches.
      UpdateToolbarCommand command = new UpdateToolbarCommand(toolbarData, pageIndex);
      this.viewCommands.beforeApply(command);
      if(!this.hasNotView()) {
         Iterator<FilesView> iterator = this.views.iterator();

         while(iterator.hasNext()) {
            iterator.next().showToolbar(toolbarData, pageIndex);
         }

         this.viewCommands.afterApply(command);
      }

   }

   @Override
   public final void closeSearchIfOpen() {
      // This close is a one-shot command, so it leaves the queue after running and is not
      // applied again when a view attaches.
      CloseSearchFragmentCommand command = new CloseSearchFragmentCommand();
      this.viewCommands.beforeApply(command);
      if(!this.hasNotView()) {
         Iterator<FilesView> iterator = this.views.iterator();

         while(iterator.hasNext()) {
            iterator.next().closeSearchIfOpen();
         }

         this.viewCommands.afterApply(command);
      }

   }

   @Override
   public final void sendFragmentResult(String key, Bundle result) {
      // The key and the Bundle are held by the command until a view receives them, and the command
      // is dropped after one delivery. Two results sent while detached are both delivered, in call
      // order.
      SetFragmentResultCommand command = new SetFragmentResultCommand(key, result);
      this.viewCommands.beforeApply(command);
      if(!this.hasNotView()) {
         Iterator<FilesView> iterator = this.views.iterator();

         while(iterator.hasNext()) {
            iterator.next().sendFragmentResult(key, result);
         }

         this.viewCommands.afterApply(command);
      }

   }

   @Override
   public final void openSearch(String query) {
      // One-shot and not merged, so openSearch("a") and then openSearch("b") while detached
      // replays both, in that order, on attach.
      ShowSearchFragmentCommand command = new ShowSearchFragmentCommand(query);
      this.viewCommands.beforeApply(command);
      if(!this.hasNotView()) {
         Iterator<FilesView> iterator = this.views.iterator();

         while(iterator.hasNext()) {
            iterator.next().openSearch(query);
         }

         this.viewCommands.afterApply(command);
      }

   }

   @Override
   public final void setupToolbar(int pageIndex) {
      // pageIndex is stored in the command's toolbarId field and passed back out unchanged. Setup
      // runs once per call rather than on each attach.
      SetupToolbarCommand command = new SetupToolbarCommand(pageIndex);
      this.viewCommands.beforeApply(command);
      if(!this.hasNotView()) {
         Iterator<FilesView> iterator = this.views.iterator();

         while(iterator.hasNext()) {
            iterator.next().setupToolbar(pageIndex);
         }

         this.viewCommands.afterApply(command);
      }

   }

   @Override
   public final void setSortIcon(Drawable icon) {
      // Only the newest sort icon is kept. Because each attach replays it, a view recreated after
      // a configuration change shows the last icon set here without the presenter setting it
      // again.
      FilesViewState.ChangeMenuItemSortIconCommand command = new FilesViewState.ChangeMenuItemSortIconCommand(icon);
      this.viewCommands.beforeApply(command);
      if(!this.hasNotView()) {
         Iterator<FilesView> iterator = this.views.iterator();

         while(iterator.hasNext()) {
            iterator.next().setSortIcon(icon);
         }

         this.viewCommands.afterApply(command);
      }

   }

   @Override
   public final void setFragmentResultListener(Set<String> keys, Function2<? super String, ? super Bundle, Unit> listener) {
      // The listener command stays in the queue and is replayed on every attach. A recreated view
      // therefore registers the same keys and callback again. A later call replaces both the key
      // set and the listener together.
      SetFragmentResultListenerCommand command = new SetFragmentResultListenerCommand(keys, listener);
      this.viewCommands.beforeApply(command);
      if(!this.hasNotView()) {
         Iterator<FilesView> iterator = this.views.iterator();

         while(iterator.hasNext()) {
            iterator.next().setFragmentResultListener(keys, listener);
         }

         this.viewCommands.afterApply(command);
      }

   }

   @Override
   public final void setBannerVisible(boolean visible) {
      // The newest visibility flag wins. setBannerVisible(true) then setBannerVisible(false) while
      // detached applies false once on attach.
      SetBannerVisibleCommand command = new SetBannerVisibleCommand(visible);
      this.viewCommands.beforeApply(command);
      if(!this.hasNotView()) {
         Iterator<FilesView> iterator = this.views.iterator();

         while(iterator.hasNext()) {
            iterator.next().setBannerVisible(visible);
         }

         this.viewCommands.afterApply(command);
      }

   }

   @Override
   public final void setDisplayTypeIcon(Drawable icon) {
      // This icon command is a different class from the sort icon command, so each keeps its own
      // latest value in the queue and neither overwrites the other.
      ChangeToolbarLayoutIconCommand command = new ChangeToolbarLayoutIconCommand(icon);
      this.viewCommands.beforeApply(command);
      if(!this.hasNotView()) {
         Iterator<FilesView> iterator = this.views.iterator();

         while(iterator.hasNext()) {
            iterator.next().setDisplayTypeIcon(icon);
         }

         this.viewCommands.afterApply(command);
      }

   }

   @Override
   public final void showSortDialog() {
      // The sort dialog is requested once per call. Once it has been delivered, a reattached view
      // does not reopen it.
      ShowSortDialogCommand command = new ShowSortDialogCommand();
      this.viewCommands.beforeApply(command);
      if(!this.hasNotView()) {
         Iterator<FilesView> iterator = this.views.iterator();

         while(iterator.hasNext()) {
            iterator.next().showSortDialog();
         }

         this.viewCommands.afterApply(command);
      }

   }

   @Override
   public final void selectTab(int tab) {
      // Tab selection is one-shot. After delivery the view's own tab state is not overridden by a
      // replay when it attaches again.
      OpenTabCommand command = new OpenTabCommand(tab);
      this.viewCommands.beforeApply(command);
      if(!this.hasNotView()) {
         Iterator<FilesView> iterator = this.views.iterator();

         while(iterator.hasNext()) {
            iterator.next().selectTab(tab);
         }

         this.viewCommands.afterApply(command);
      }

   }

   @Override
   public final void updateBadges(SubscribeBadgesStatesUseCase.BadgesState videoState,
         SubscribeBadgesStatesUseCase.BadgesState musicState, SubscribeBadgesStatesUseCase.BadgesState docsState) {
      // The three badge states travel in one command, so a newer call replaces all three at once
      // and the view never receives a mix of old and new states.
      UpdateBadgesCommand command = new UpdateBadgesCommand(videoState, musicState, docsState);
      this.viewCommands.beforeApply(command);
      if(!this.hasNotView()) {
         Iterator<FilesView> iterator = this.views.iterator();

         while(iterator.hasNext()) {
            iterator.next().updateBadges(videoState, musicState, docsState);
         }

         this.viewCommands.afterApply(command);
      }

   }

   /**
    * Each command stores the arguments of its matching view method and passes them back in apply.
    * The cast to FilesView holds because this view state only registers FilesView instances.
    */
   public final class ChangeMenuItemSortIconCommand extends ViewCommand {
      public final Drawable icon;

      public ChangeMenuItemSortIconCommand(Drawable icon) {
         super("changeMenuItemSortIcon", AddToEndSingleStrategy.class);
         this.icon = icon;
      }

      @Override
      public final void apply(MvpView view) {
         ((FilesView) view).setSortIcon(this.icon);
      }
   }

   /**
    * The toolbarId field receives the pageIndex argument from setupToolbar and is handed back to
    * setupToolbar as is.
    */
   public final class SetupToolbarCommand extends ViewCommand {
      public final int toolbarId;

      public SetupToolbarCommand(int toolbarId) {
         super("setupToolbar", OneExecutionStateStrategy.class);
         this.toolbarId = toolbarId;
      }

      @Override
      public final void apply(MvpView view) {
         ((FilesView) view).setupToolbar(this.toolbarId);
      }
   }

   public final class ShowSearchFragmentCommand extends ViewCommand {
      public final String query;

      public ShowSearchFragmentCommand(String query) {
         super("showSearchFragment", OneExecutionStateStrategy.class);
         this.query = query;
      }

      @Override
      public final void apply(MvpView view) {
         ((FilesView) view).openSearch(this.query);
      }
   }

   public final class OpenTabCommand extends ViewCommand {
      public final int tab;

      public OpenTabCommand(int tab) {
         super("openTab", OneExecutionStateStrategy.class);
         this.tab = tab;
      }

      @Override
      public final void apply(MvpView view) {
         ((FilesView) view).selectTab(this.tab);
      }
   }

   public final class ChangeToolbarLayoutIconCommand extends ViewCommand {
      public final Drawable icon;

      public ChangeToolbarLayoutIconCommand(Drawable icon) {
         super("changeToolbarLayoutIcon", AddToEndSingleStrategy.class);
         this.icon = icon;
      }

      @Override
      public final void apply(MvpView view) {
         ((FilesView) view).setDisplayTypeIcon(this.icon);
      }
   }

   /**
    * The tag string given to super is the command's Moxy tag, and the strategy class decides how
    * the queue keeps the command.
    */
   public final class PopChildFragmentBackStackCommand extends ViewCommand {
      @Override
      public final void apply(MvpView view) {
         ((FilesView) view).popBackStack();
      }

      public PopChildFragmentBackStackCommand() {
         super("childFragmentPopBackStack", OneExecutionStateStrategy.class);
      }
   }

   public final class ShowSortDialogCommand extends ViewCommand {
      @Override
      public final void apply(MvpView view) {
         ((FilesView) view).showSortDialog();
      }

      public ShowSortDialogCommand() {
         super("showSortDialog", OneExecutionStateStrategy.class);
      }
   }

   public final class SetFragmentResultCommand extends ViewCommand {
      public final String key;
      public final Bundle result;

      public SetFragmentResultCommand(String key, Bundle result) {
         super("setFragmentResult", OneExecutionStateStrategy.class);
         this.key = key;
         this.result = result;
      }

      @Override
      public final void apply(MvpView view) {
         ((FilesView) view).sendFragmentResult(this.key, this.result);
      }
   }

   public final class UpdateBadgesCommand extends ViewCommand {
      public final SubscribeBadgesStatesUseCase.BadgesState videoState;
      public final SubscribeBadgesStatesUseCase.BadgesState musicState;
      public final SubscribeBadgesStatesUseCase.BadgesState docsState;

      public UpdateBadgesCommand(SubscribeBadgesStatesUseCase.BadgesState videoState,
            SubscribeBadgesStatesUseCase.BadgesState musicState, SubscribeBadgesStatesUseCase.BadgesState docsState) {
         // AddToEndSingleStrategy removes any queued UpdateBadgesCommand before adding this one to
         // the end, so at most one badge update waits in the queue.
         super("updateBadges", AddToEndSingleStrategy.class);
         this.videoState = videoState;
         this.musicState = musicState;
         this.docsState = docsState;
      }

      @Override
      public final void apply(MvpView view) {
         ((FilesView) view).updateBadges(this.videoState, this.musicState, this.docsState);
      }
   }

   public final class SetBannerVisibleCommand extends ViewCommand {
      public final boolean visible;

      public SetBannerVisibleCommand(boolean visible) {
         super("setBannerVisible", AddToEndSingleStrategy.class);
         this.visible = visible;
      }

      @Override
      public final void apply(MvpView view) {
         ((FilesView) view).setBannerVisible(this.visible);
      }
   }

   /**
    * This leaves the queue once it runs, so a later reattach does not close search again.
    */
   public final class CloseSearchFragmentCommand extends ViewCommand {
      @Override
      public final void apply(MvpView view) {
         ((FilesView) view).closeSearchIfOpen();
      }

      public CloseSearchFragmentCommand() {
         super("closeSearchFragment", OneExecutionStateStrategy.class);
      }
   }

   /**
    * Keys and listener are stored by reference, and apply re-registers them on each attached view.
    */
   public final class SetFragmentResultListenerCommand extends ViewCommand {
      public final Set<String> keys;
      public final Function2<? super String, ? super Bundle, Unit> listener;

      public SetFragmentResultListenerCommand(Set<String> keys, Function2<? super String, ? super Bundle, Unit> listener) {
         super("setFragmentResultListener", AddToEndSingleStrategy.class);
         this.keys = keys;
         this.listener = listener;
      }

      @Override
      public final void apply(MvpView view) {
         ((FilesView) view).setFragmentResultListener(this.keys, this.listener);
      }
   }

   /**
    * Carries both the toolbar data and its page index, so the replayed toolbar always matches the
    * page it was built for.
    */
   public final class UpdateToolbarCommand extends ViewCommand {
      public final ToolbarData toolbarData;
      public final int pageIndex;

      public UpdateToolbarCommand(ToolbarData toolbarData, int pageIndex) {
         super("updateToolbar", AddToEndSingleStrategy.class);
         this.toolbarData = toolbarData;
         this.pageIndex = pageIndex;
      }

      @Override
      public final void apply(MvpView view) {
         ((FilesView) view).showToolbar(this.toolbarData, this.pageIndex);
      }
   }
}
