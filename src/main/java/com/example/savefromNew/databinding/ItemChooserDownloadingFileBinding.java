/*
 * Holds the four views of one downloading-file row in a chooser list under a LinearLayout root.
 * inflate builds the row from item_chooser_downloading_file and hands it to bind. bind finds each
 * child by id, fails on the first missing one and passes the results to the constructor. getRoot
 * then returns that same root.
 */
package com.example.savefromNew.databinding;

import androidx.viewbinding.ViewBindings;
import com.example.savefromNew.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ItemChooserDownloadingFileBinding implements ViewBinding {

   public final LinearLayout rootView;

   public final CheckBox checkbox;

   public final ImageView ivThumbnail;

   public final TextView tvTitle;

   public final TextView tvSubtitle;

   /**
    * textView1 fills tvTitle and textView2 tvSubtitle; CheckBox is also a TextView, so it too
    * would compile in those slots.
    */
   public ItemChooserDownloadingFileBinding(
     LinearLayout linearLayout,
     CheckBox checkBox1,
     ImageView imageView2,
     TextView textView1,
     TextView textView2
   ) {
      rootView = linearLayout;
      checkbox = checkBox1;
      ivThumbnail = imageView2;
      tvTitle = textView1;
      tvSubtitle = textView2;
   }

   /**
    * Binds an inflated ItemChooserDownloadingFileBinding layout; a missing view throws NullPointerException naming its id.
    */
   public static ItemChooserDownloadingFileBinding bind(View view) {
      // findChildViewById searches only below view, never view itself. Its generic result is cast
      // to CheckBox here, so a view with this id but another type throws ClassCastException.
      CheckBox checkbox = ViewBindings.findChildViewById(view, R.id.checkbox);
      if (checkbox == null) {
         // Checks run in field order, so the first absent id is the one reported; the name comes
         // from getResourceName in package:type/entry form, for example one ending in id/checkbox.
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.checkbox)));
      }
      ImageView ivThumbnail = ViewBindings.findChildViewById(view, R.id.iv_thumbnail);
      if (ivThumbnail == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.iv_thumbnail)));
      }
      TextView tvTitle = ViewBindings.findChildViewById(view, R.id.tv_title);
      if (tvTitle == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tv_title)));
      }
      TextView tvSubtitle = ViewBindings.findChildViewById(view, R.id.tv_subtitle);
      if (tvSubtitle == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tv_subtitle)));
      }
      return new ItemChooserDownloadingFileBinding((LinearLayout) view, checkbox, ivThumbnail, tvTitle, tvSubtitle);
   }

   public static ItemChooserDownloadingFileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Inflating against parent without attaching lets the root's layout parameters be built from
      // parent; attaching is done separately below.
      View root = inflater.inflate(R.layout.item_chooser_downloading_file, parent, false);
      if (attachToParent) {
         // With attachToParent true, parent must be non-null or this throws NullPointerException.
         parent.addView(root);
      }
      return bind(root);
   }

   @Override
   public View getRoot() {
      return rootView;
   }
}
