package com.example.savefromNew.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.savefromNew.R;

/**
 * Views of a layout with a button, a progress bar, one text and two containers.
 */
public final class ActivityUpdateBinding implements ViewBinding {

   public final ConstraintLayout rootView;

   public final Button btnUpdate;

   public final LinearLayout llInfo;

   public final LinearLayout llProgress;

   public final ProgressBar pbDownloading;

   public final TextView tvProgress;

   /**
    * linearLayout1 becomes llInfo and linearLayout2 llProgress; both are LinearLayout,
    * so swapping them compiles silently.
    */
   public ActivityUpdateBinding(
     ConstraintLayout constraintLayout,
     Button button1,
     LinearLayout linearLayout1,
     LinearLayout linearLayout2,
     ProgressBar progressBar1,
     TextView tvProgress
   ) {
      rootView = constraintLayout;
      btnUpdate = button1;
      llInfo = linearLayout1;
      llProgress = linearLayout2;
      pbDownloading = progressBar1;
      this.tvProgress = tvProgress;
   }

   /**
    * Binds an inflated layout; a missing view throws NullPointerException naming its id.
    */
   public static ActivityUpdateBinding bind(View view) {
      for (int id : new int[] {R.id.btn_update, R.id.ll_info, R.id.ll_progress, R.id.pb_downloading, R.id.tv_progress}) {
         if (ViewBindings.findChildViewById(view, id) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
         }
      }
      return new ActivityUpdateBinding((ConstraintLayout) view, view.findViewById(R.id.btn_update), view.findViewById(R.id.ll_info), view.findViewById(R.id.ll_progress), view.findViewById(R.id.pb_downloading), view.findViewById(R.id.tv_progress));
   }

   @Override
   public View getRoot() {
      return rootView;
   }
}
