/*
 * Queues and forwards commands for a file list screen: list contents, layout mode, breadcrumbs,
 * toolbar, progress, and dialogs or viewers for files, images, media and PDFs. Every BaseFilesView
 * method builds a ViewCommand holding its arguments and passes it to the inherited viewCommands
 * queue. When views are attached, it calls them directly and then marks the command applied.
 * Persistent display state uses AddToEndSingleStrategy and is replayed on each attach, while
 * dialogs and openers use OneExecutionStateStrategy and are delivered once. Replay follows queue
 * order, so the order of calls affects what a newly attached view ends up showing.
 */
package com.example.savefromNew.files.children.allfiles;

import android.net.Uri;
import android.os.Bundle;

import com.example.savefromNew.files.children.allfiles.breadcrumbs.BreadCrumbsViewObject;
import com.example.savefromNew.files.common.entities.EmptyData;
import com.example.savefromNew.files.common.entities.ToolbarData;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Both state, views and viewCommands, are inherited from MvpViewState. Each method follows the
 * same three steps: queue the command, dispatch it to the attached views, then call afterApply.
 */
public final class AllFilesViewState extends MvpViewState<BaseFilesView> implements BaseFilesView {
   @Override
   public final void openImage(int position) {
      // A one-shot command that queues without merging. openImage(3) then openImage(7) while
      // detached replays both in order, opening the viewer twice.
      OpenImageCommand command = new OpenImageCommand(position);
      // beforeApply must run before dispatch so that a view attaching later still finds the
      // command waiting in the queue.
      this.viewCommands.beforeApply(command);
      // With no view attached, the loop and afterApply are skipped. The one-shot command then
      // stays queued until the next attach delivers it.
      if(!this.hasNotView()) {
         Iterator<BaseFilesView> iterator = this.views.iterator();

         while(iterator.hasNext()) {
            iterator.next().openImage(position);
         }

         this.viewCommands.afterApply(command);
      }

   }

   @Override
   public final void setLinearLayout() {
      // setLinearLayout is queued under the tag setLinearLayout. A later setLinearLayout replaces
      // it, and the latest one is replayed on each attach.
      AllFilesViewState.SetLinearLayoutCommand command = new AllFilesViewState.SetLinearLayoutCommand();
      this.viewCommands.beforeApply(command);
      if(!this.hasNotView()) {
         Iterator<BaseFilesView> iterator = this.views.iterator();

         while(iterator.hasNext()) {
            iterator.next().setLinearLayout();
         }

         this.viewCommands.afterApply(command);
      }

   }

   @Override
   public final void showFilesInLayout(List<?> items, int newPosition, boolean isScrollingReset) {
      // The whole list is replaced under AddToEndSingleStrategy. Only the newest list, target
      // position and scroll flag survive, and they are applied again on every attach.
      UpdateAdapterItemsCommand command = new UpdateAdapterItemsCommand(items, newPosition, isScrollingReset);
      // Ordering matters against updateAdapterItem. The two are different command classes, so both
      // stay queued. Take showFilesInLayout, then updateAdapterItem, then showFilesInLayout while
      // detached. The second list call moves its command to the end, so the queue replays the item
      // update before the newer list.
      this.viewCommands.beforeApply(command);
      if(!this.hasNotView()) {
         Iterator<BaseFilesView> iterator = this.views.iterator();

         while(iterator.hasNext()) {
            iterator.next().showFilesInLayout(items, newPosition, isScrollingReset);
         }

         this.viewCommands.afterApply(command);
      }

   }

   @Override
   public final void showEmptyDataMessage(EmptyData emptyData) {
      // showEmptyDataMessage is kept under AddToEndSingleStrategy, so the latest EmptyData is shown
      // again on each attach.
      ShowEmptyDataMessageCommand command = new ShowEmptyDataMessageCommand(emptyData);
      this.viewCommands.beforeApply(command);
      if(!this.hasNotView()) {
         Iterator<BaseFilesView> iterator = this.views.iterator();

         while(iterator.hasNext()) {
            iterator.next().showEmptyDataMessage(emptyData);
         }

         this.viewCommands.afterApply(command);
      }

   }

   @Override
   public final void setGridLayout() {
      // setGridLayout is queued under the tag setGridLayout. It stays in the queue and is applied
      // again on every attach.
      AllFilesViewState.SetGridLayoutCommand command = new AllFilesViewState.SetGridLayoutCommand();
      // Grid and linear commands are separate classes, so both can stay queued, and the one called
      // last sits at the end. For example, setGridLayout then setLinearLayout while detached
      // replays grid and then linear, ending in linear. Calling setGridLayout again moves grid
      // back to the end.
      this.viewCommands.beforeApply(command);
      if(!this.hasNotView()) {
         Iterator<BaseFilesView> iterator = this.views.iterator();

         while(iterator.hasNext()) {
            iterator.next().setGridLayout();
         }

         this.viewCommands.afterApply(command);
      }

   }

   @Override
   public final void showMoveTo(List<String> files) {
      // The move-to screen is one-shot. The list of file paths is held by reference until one view
      // receives it.
      ShowMoveToCommand command = new ShowMoveToCommand(files);
      this.viewCommands.beforeApply(command);
      if(!this.hasNotView()) {
         Iterator<BaseFilesView> iterator = this.views.iterator();

         while(iterator.hasNext()) {
            iterator.next().showMoveTo(files);
         }

         this.viewCommands.afterApply(command);
      }

   }

   @Override
   public final void updateAdapterItem(Object item, int itemPosition, boolean isScrollingReset) {
      // Only the last single-item update is kept. Several updateAdapterItem calls for different
      // positions while detached leave just the final one to replay.
      UpdateAdapterItemCommand command = new UpdateAdapterItemCommand(item, itemPosition, isScrollingReset);
      this.viewCommands.beforeApply(command);
      if(!this.hasNotView()) {
         Iterator<BaseFilesView> iterator = this.views.iterator();

         while(iterator.hasNext()) {
            iterator.next().updateAdapterItem(item, itemPosition, isScrollingReset);
         }

         this.viewCommands.afterApply(command);
      }

   }

   @Override
   public final void setFragmentResultListeners(Set<String> keys, Function2<? super String, ? super Bundle, Unit> listener) {
      // The key set and the callback are replayed on each attach, so a recreated view registers
      // for the same fragment results again. A later call replaces the earlier registration in the
      // queue.
      SetFragmentResultListenerCommand command = new SetFragmentResultListenerCommand(keys, listener);
      this.viewCommands.beforeApply(command);
      if(!this.hasNotView()) {
         Iterator<BaseFilesView> iterator = this.views.iterator();

         while(iterator.hasNext()) {
            iterator.next().setFragmentResultListeners(keys, listener);
         }

         this.viewCommands.afterApply(command);
      }

   }

   @Override
   public final void showDeleteDialog(List<String> files, String title) {
      // The delete dialog opens once per call. Two calls made while detached produce two dialogs
      // on attach, in call order.
      ShowDeleteDialogCommand command = new ShowDeleteDialogCommand(files, title);
      this.viewCommands.beforeApply(command);
      if(!this.hasNotView()) {
         Iterator<BaseFilesView> iterator = this.views.iterator();

         while(iterator.hasNext()) {
            iterator.next().showDeleteDialog(files, title);
         }

         this.viewCommands.afterApply(command);
      }

   }

   @Override
   public final void updateBreadCrumbs(List<BreadCrumbsViewObject> items) {
      // Only the newest breadcrumb list is kept. An attaching view rebuilds its breadcrumbs from
      // that list alone.
      UpdateBreadCrumbsCommand command = new UpdateBreadCrumbsCommand(items);
      this.viewCommands.beforeApply(command);
      if(!this.hasNotView()) {
         Iterator<BaseFilesView> iterator = this.views.iterator();

         while(iterator.hasNext()) {
            iterator.next().updateBreadCrumbs(items);
         }

         this.viewCommands.afterApply(command);
      }

   }

   @Override
   public final void showShareDialog(List<String> paths, String name) {
      // The share dialog is one-shot. The paths and name reach showShareDialog unchanged.
      ShowSharingDialogCommand command = new ShowSharingDialogCommand(paths, name);
      this.viewCommands.beforeApply(command);
      if(!this.hasNotView()) {
         Iterator<BaseFilesView> iterator = this.views.iterator();

         while(iterator.hasNext()) {
            iterator.next().showShareDialog(paths, name);
         }

         this.viewCommands.afterApply(command);
      }

   }

   @Override
   public final void openFile(Uri uri, String ext) {
      // The Uri and extension are handed to openFile once. A reattach after delivery does not open
      // the file again.
      OpenFileCommand command = new OpenFileCommand(uri, ext);
      this.viewCommands.beforeApply(command);
      if(!this.hasNotView()) {
         Iterator<BaseFilesView> iterator = this.views.iterator();

         while(iterator.hasNext()) {
            iterator.next().openFile(uri, ext);
         }

         this.viewCommands.afterApply(command);
      }

   }

   @Override
   public final void openMedia(int mediaIndex, String name) {
      // mediaIndex and name pass through unchanged. Being one-shot, a detached call starts
      // playback only once, on the next attach.
      OpenMediaCommand command = new OpenMediaCommand(mediaIndex, name);
      this.viewCommands.beforeApply(command);
      if(!this.hasNotView()) {
         Iterator<BaseFilesView> iterator = this.views.iterator();

         while(iterator.hasNext()) {
            iterator.next().openMedia(mediaIndex, name);
         }

         this.viewCommands.afterApply(command);
      }

   }

   @Override
   public final void openPdf(String path, String name) {
      // openPdf is delivered once per call and is dropped from the queue after it reaches a view.
      OpenPdfCommand command = new OpenPdfCommand(path, name);
      this.viewCommands.beforeApply(command);
      if(!this.hasNotView()) {
         Iterator<BaseFilesView> iterator = this.views.iterator();

         while(iterator.hasNext()) {
            iterator.next().openPdf(path, name);
         }

         this.viewCommands.afterApply(command);
      }

   }

   @Override
   public final void setToolbarData(ToolbarData toolbarData) {
      // Only the newest ToolbarData is kept. setToolbarData(a) then setToolbarData(b) while
      // detached applies b alone on attach.
      UpdateToolbarCommand command = new UpdateToolbarCommand(toolbarData);
      this.viewCommands.beforeApply(command);
      if(!this.hasNotView()) {
         Iterator<BaseFilesView> iterator = this.views.iterator();

         while(iterator.hasNext()) {
            iterator.next().setToolbarData(toolbarData);
         }

         this.viewCommands.afterApply(command);
      }

   }

   @Override
   public final void updateProgress(boolean value) {
      // updateProgress is queued under the tag updateProgress. Only the latest flag is
      // replayed, so true then false while detached applies false once.
      UpdateProgressCommand command = new UpdateProgressCommand(value);
      this.viewCommands.beforeApply(command);
      if(!this.hasNotView()) {
         Iterator<BaseFilesView> iterator = this.views.iterator();

         while(iterator.hasNext()) {
            iterator.next().updateProgress(value);
         }

         this.viewCommands.afterApply(command);
      }

   }

   @Override
   public final void showCreateFolderDialog(String path, String name) {
      // A one-shot command. The path and name reach showCreateFolderDialog unchanged.
      ShowCreateFolderDialogCommand command = new ShowCreateFolderDialogCommand(path, name);
      this.viewCommands.beforeApply(command);
      if(!this.hasNotView()) {
         Iterator<BaseFilesView> iterator = this.views.iterator();

         while(iterator.hasNext()) {
            iterator.next().showCreateFolderDialog(path, name);
         }

         this.viewCommands.afterApply(command);
      }

   }

   @Override
   public final void showBreadCrumbs(boolean b) {
      // showBreadCrumbs is queued under the tag showBreadCrumbs, which is distinct from
      // updateBreadCrumbs, so the visibility flag and the breadcrumb list are both kept.
      ShowBreadCrumbsCommand command = new ShowBreadCrumbsCommand(b);
      // The flag is passed to showBreadCrumbs as is. It is kept in the command's isRefreshing
      // field and replayed on each attach.
      this.viewCommands.beforeApply(command);
      if(!this.hasNotView()) {
         Iterator<BaseFilesView> iterator = this.views.iterator();

         while(iterator.hasNext()) {
            iterator.next().showBreadCrumbs(b);
         }

         this.viewCommands.afterApply(command);
      }

   }

   @Override
   public final void showFileMenu(String name, String path, String mimeType, int itemPosition, int itemCount) {
      // All five values are stored and passed back to showFileMenu in the same order. A call
      // made while no view is attached is delivered once on attach.
      ShowFileMenuCommand command = new ShowFileMenuCommand(name, path, mimeType, itemPosition, itemCount);
      this.viewCommands.beforeApply(command);
      if(!this.hasNotView()) {
         Iterator<BaseFilesView> iterator = this.views.iterator();

         while(iterator.hasNext()) {
            iterator.next().showFileMenu(name, path, mimeType, itemPosition, itemCount);
         }

         this.viewCommands.afterApply(command);
      }

   }

   /**
    * Each command stores the arguments of its matching view method and passes them back in apply.
    * The cast to BaseFilesView holds because this view state only registers BaseFilesView
    * instances.
    */
   public final class ShowCreateFolderDialogCommand extends ViewCommand {
      public final String path;
      public final String name;

      public ShowCreateFolderDialogCommand(String path, String name) {
         super("showCreateFolderDialog", OneExecutionStateStrategy.class);
         this.path = path;
         this.name = name;
      }

      @Override
      public final void apply(MvpView view) {
         ((BaseFilesView) view).showCreateFolderDialog(this.path, this.name);
      }
   }

   /**
    * Stored under AddToEndSingleStrategy, so a view attaching mid-load is told the current
    * progress flag.
    */
   public final class UpdateProgressCommand extends ViewCommand {
      public final boolean inProgress;

      public UpdateProgressCommand(boolean inProgress) {
         super("updateProgress", AddToEndSingleStrategy.class);
         this.inProgress = inProgress;
      }

      @Override
      public final void apply(MvpView view) {
         ((BaseFilesView) view).updateProgress(this.inProgress);
      }
   }

   /**
    * The second argument is stored as title and given back to showShareDialog in that position.
    */
   public final class ShowSharingDialogCommand extends ViewCommand {
      public final List<String> paths;
      public final String title;

      public ShowSharingDialogCommand(List<String> paths, String title) {
         super("showSharingDialog", OneExecutionStateStrategy.class);
         this.paths = paths;
         this.title = title;
      }

      @Override
      public final void apply(MvpView view) {
         ((BaseFilesView) view).showShareDialog(this.paths, this.title);
      }
   }

   /**
    * Holds the paths and title for one delete dialog. The queue drops it once a view has handled
    * it.
    */
   public final class ShowDeleteDialogCommand extends ViewCommand {
      public final List<String> paths;
      public final String title;

      public ShowDeleteDialogCommand(List<String> paths, String title) {
         super("showDeleteDialog", OneExecutionStateStrategy.class);
         this.paths = paths;
         this.title = title;
      }

      @Override
      public final void apply(MvpView view) {
         ((BaseFilesView) view).showDeleteDialog(this.paths, this.title);
      }
   }

   /**
    * isScrollingNeedReset carries the isScrollingReset argument. newPosition is passed back
    * unchanged together with the list.
    */
   public final class UpdateAdapterItemsCommand extends ViewCommand {
      public final List<?> items;
      public final int newPosition;
      public final boolean isScrollingNeedReset;

      public UpdateAdapterItemsCommand(List<?> items, int newPosition, boolean isScrollingNeedReset) {
         super("updateAdapterItems", AddToEndSingleStrategy.class);
         this.items = items;
         this.newPosition = newPosition;
         this.isScrollingNeedReset = isScrollingNeedReset;
      }

      @Override
      public final void apply(MvpView view) {
         ((BaseFilesView) view).showFilesInLayout(this.items, this.newPosition, this.isScrollingNeedReset);
      }
   }

   /**
    * Has no fields. Its class and tag alone mark grid mode as the last requested layout.
    */
   public final class SetGridLayoutCommand extends ViewCommand {
      @Override
      public final void apply(MvpView view) {
         ((BaseFilesView) view).setGridLayout();
      }

      public SetGridLayoutCommand() {
         super("setGridLayout", AddToEndSingleStrategy.class);
      }
   }

   /**
    * Has no fields. Because it is a different class from SetGridLayoutCommand,
    * AddToEndSingleStrategy does not remove a queued grid command when this one is added.
    */
   public final class SetLinearLayoutCommand extends ViewCommand {
      @Override
      public final void apply(MvpView view) {
         ((BaseFilesView) view).setLinearLayout();
      }

      public SetLinearLayoutCommand() {
         super("setLinearLayout", AddToEndSingleStrategy.class);
      }
   }

   /**
    * The five fields hold the five showFileMenu arguments in order, and apply returns them in
    * that same order.
    */
   public final class ShowFileMenuCommand extends ViewCommand {
      public final String name;
      public final String path;
      public final String ext;
      public final int showDate;
      public final int showSize;

      /**
       * The itemPosition and itemCount arguments land in the showDate and showSize fields and are
       * passed back in those positions.
       */
      public ShowFileMenuCommand(String name, String path, String ext, int showDate, int showSize) {
         super("showFileMenu", OneExecutionStateStrategy.class);
         this.name = name;
         this.path = path;
         this.ext = ext;
         this.showDate = showDate;
         this.showSize = showSize;
      }

      @Override
      public final void apply(MvpView view) {
         ((BaseFilesView) view).showFileMenu(this.name, this.path, this.ext, this.showDate, this.showSize);
      }
   }

   /**
    * Holds only the toolbar data, with no page index.
    */
   public final class UpdateToolbarCommand extends ViewCommand {
      public final ToolbarData data;

      public UpdateToolbarCommand(ToolbarData data) {
         super("updateToolbar", AddToEndSingleStrategy.class);
         this.data = data;
      }

      @Override
      public final void apply(MvpView view) {
         ((BaseFilesView) view).setToolbarData(this.data);
      }
   }

   /**
    * The EmptyData is stored as item and shown again on each attach until a newer call replaces
    * it.
    */
   public final class ShowEmptyDataMessageCommand extends ViewCommand {
      public final EmptyData item;

      public ShowEmptyDataMessageCommand(EmptyData item) {
         super("showEmptyDataMessage", AddToEndSingleStrategy.class);
         this.item = item;
      }

      @Override
      public final void apply(MvpView view) {
         ((BaseFilesView) view).showEmptyDataMessage(this.item);
      }
   }

   /**
    * The breadcrumb list is held by reference, so it is replayed exactly as it was passed.
    */
   public final class UpdateBreadCrumbsCommand extends ViewCommand {
      public final List<BreadCrumbsViewObject> items;

      public UpdateBreadCrumbsCommand(List<BreadCrumbsViewObject> items) {
         super("updateBreadCrumbs", AddToEndSingleStrategy.class);
         this.items = items;
      }

      @Override
      public final void apply(MvpView view) {
         ((BaseFilesView) view).updateBreadCrumbs(this.items);
      }
   }

   /**
    * One-shot holder for the media index and name passed to openMedia.
    */
   public final class OpenMediaCommand extends ViewCommand {
      public final int mediaIndex;
      public final String name;

      public OpenMediaCommand(int mediaIndex, String name) {
         super("openMedia", OneExecutionStateStrategy.class);
         this.mediaIndex = mediaIndex;
         this.name = name;
      }

      @Override
      public final void apply(MvpView view) {
         ((BaseFilesView) view).openMedia(this.mediaIndex, this.name);
      }
   }

   /**
    * The isRefreshing field receives the showBreadCrumbs argument and returns it unchanged.
    */
   public final class ShowBreadCrumbsCommand extends ViewCommand {
      public final boolean isRefreshing;

      public ShowBreadCrumbsCommand(boolean isRefreshing) {
         super("showBreadCrumbs", AddToEndSingleStrategy.class);
         this.isRefreshing = isRefreshing;
      }

      @Override
      public final void apply(MvpView view) {
         ((BaseFilesView) view).showBreadCrumbs(this.isRefreshing);
      }
   }

   /**
    * The position is replayed exactly as given and is removed from the queue once delivered.
    */
   public final class OpenImageCommand extends ViewCommand {
      public final int position;

      public OpenImageCommand(int position) {
         super("openImage", OneExecutionStateStrategy.class);
         this.position = position;
      }

      @Override
      public final void apply(MvpView view) {
         ((BaseFilesView) view).openImage(this.position);
      }
   }

   /**
    * A single-item update. Keeping it in a class apart from UpdateAdapterItemsCommand lets a full
    * list update and an item update both wait in the queue.
    */
   public final class UpdateAdapterItemCommand extends ViewCommand {
      public final Object item;
      public final int itemPosition;
      public final boolean isScrollingNeedReset;

      public UpdateAdapterItemCommand(Object item, int itemPosition, boolean isScrollingNeedReset) {
         super("updateAdapterItem", AddToEndSingleStrategy.class);
         this.item = item;
         this.itemPosition = itemPosition;
         this.isScrollingNeedReset = isScrollingNeedReset;
      }

      @Override
      public final void apply(MvpView view) {
         ((BaseFilesView) view).updateAdapterItem(this.item, this.itemPosition, this.isScrollingNeedReset);
      }
   }

   /**
    * Stores the key set and the callback for setFragmentResultListeners and stays queued for
    * replay on each attach.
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
         ((BaseFilesView) view).setFragmentResultListeners(this.keys, this.listener);
      }
   }

   /**
    * Holds a Uri and an extension for a single open request.
    */
   public final class OpenFileCommand extends ViewCommand {
      public final Uri uri;
      public final String ext;

      public OpenFileCommand(Uri uri, String ext) {
         super("openFile", OneExecutionStateStrategy.class);
         this.uri = uri;
         this.ext = ext;
      }

      @Override
      public final void apply(MvpView view) {
         ((BaseFilesView) view).openFile(this.uri, this.ext);
      }
   }

   /**
    * Holds the file paths for one move-to request, which the queue drops after delivery.
    */
   public final class ShowMoveToCommand extends ViewCommand {
      public final List<String> files;

      public ShowMoveToCommand(List<String> files) {
         super("showMoveTo", OneExecutionStateStrategy.class);
         this.files = files;
      }

      @Override
      public final void apply(MvpView view) {
         ((BaseFilesView) view).showMoveTo(this.files);
      }
   }

   /**
    * Holds a path and a name for one PDF open, delivered once.
    */
   public final class OpenPdfCommand extends ViewCommand {
      public final String path;
      public final String name;

      public OpenPdfCommand(String path, String name) {
         super("openPdf", OneExecutionStateStrategy.class);
         this.path = path;
         this.name = name;
      }

      @Override
      public final void apply(MvpView view) {
         ((BaseFilesView) view).openPdf(this.path, this.name);
      }
   }
}
