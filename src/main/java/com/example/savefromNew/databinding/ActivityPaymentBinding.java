package com.example.savefromNew.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.savefromNew.R;

/**
 * Views of a page with a toolbar, a progress bar and a WebView inside a FrameLayout root.
 */
public final class ActivityPaymentBinding implements ViewBinding {

   public final FrameLayout rootView;

   public final LinearLayout llPaymentCompleting;

   public final ProgressBar pbLoading;

   public final Toolbar toolbar;

   public final WebView wvCheckout;

   /**
    * getRoot returns frameLayout, the outermost view, not llPaymentCompleting.
    */
   public ActivityPaymentBinding(
     FrameLayout frameLayout,
     LinearLayout linearLayout,
     ProgressBar progressBar1,
     Toolbar toolbar,
     WebView wvCheckout
   ) {
      rootView = frameLayout;
      llPaymentCompleting = linearLayout;
      pbLoading = progressBar1;
      this.toolbar = toolbar;
      this.wvCheckout = wvCheckout;
   }

   /**
    * Binds an inflated layout; a missing view throws NullPointerException naming its id.
    */
   public static ActivityPaymentBinding bind(View view) {
      for (int id : new int[] {R.id.ll_payment_completing, R.id.pb_loading, R.id.toolbar, R.id.wv_checkout}) {
         if (ViewBindings.findChildViewById(view, id) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
         }
      }
      return new ActivityPaymentBinding((FrameLayout) view, view.findViewById(R.id.ll_payment_completing), view.findViewById(R.id.pb_loading), view.findViewById(R.id.toolbar), view.findViewById(R.id.wv_checkout));
   }

   @Override
   public View getRoot() {
      return rootView;
   }
}
