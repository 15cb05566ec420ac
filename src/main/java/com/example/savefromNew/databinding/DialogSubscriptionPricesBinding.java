/*
 * Holds the subscription prices sheet's root ConstraintLayout and eighteen child views: two
 * buttons, the agreement checkbox, three inner ConstraintLayouts, a container, a Group and ten
 * texts. bind, the only factory, checks all eighteen ids under the given view before anything is
 * built. It then looks each id up again and passes the results in constructor order. The holder is
 * immutable and holds no logic; the visibility and text of these views are set by whoever uses it.
 */
package com.example.savefromNew.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.savefromNew.R;

/**
 * Views of the subscription prices sheet: plan cards, prices, agreement, sign-in and offer texts.
 */
public final class DialogSubscriptionPricesBinding implements ViewBinding {

   public final ConstraintLayout rootView;

   public final Button btnFreeDownload;

   public final Button btnStartPro;

   public final CheckBox cbAgreement;

   public final ConstraintLayout clAgreement;

   public final ConstraintLayout clOneMonth;

   public final ConstraintLayout clSixMonths;

   public final FrameLayout flContainer;

   /**
    * A ConstraintLayout Group applies its visibility to the views it references in the layout
    * rather than containing them.
    */
   public final Group groupSubscription;

   public final TextView tvAgreement;

   public final TextView tvAgreementHint;

   public final TextView tvContinueWithoutFeature;

   public final TextView tvOnePrice;

   public final TextView tvOnePriceOff;

   public final TextView tvOr;

   public final TextView tvSignIn;

   public final TextView tvSixPrice;

   public final TextView tvSixPriceOff;

   public final TextView tvWatchAds;

   /**
    * Parameters are positional and many share a type, notably the ten TextViews and three
    * ConstraintLayouts, so an argument in the wrong slot compiles and binds the wrong view.
    */
   public DialogSubscriptionPricesBinding(
     ConstraintLayout rootView,
     Button btnFreeDownload,
     Button btnStartPro,
     CheckBox cbAgreement,
     ConstraintLayout clAgreement,
     ConstraintLayout clOneMonth,
     ConstraintLayout clSixMonths,
     FrameLayout flContainer,
     Group groupSubscription,
     TextView tvAgreement,
     TextView tvAgreementHint,
     TextView tvContinueWithoutFeature,
     TextView tvOnePrice,
     TextView tvOnePriceOff,
     TextView tvOr,
     TextView tvSignIn,
     TextView tvSixPrice,
     TextView tvSixPriceOff,
     TextView tvWatchAds
   ) {
      this.rootView = rootView;
      this.btnFreeDownload = btnFreeDownload;
      this.btnStartPro = btnStartPro;
      this.cbAgreement = cbAgreement;
      this.clAgreement = clAgreement;
      this.clOneMonth = clOneMonth;
      this.clSixMonths = clSixMonths;
      this.flContainer = flContainer;
      this.groupSubscription = groupSubscription;
      this.tvAgreement = tvAgreement;
      this.tvAgreementHint = tvAgreementHint;
      this.tvContinueWithoutFeature = tvContinueWithoutFeature;
      this.tvOnePrice = tvOnePrice;
      this.tvOnePriceOff = tvOnePriceOff;
      this.tvOr = tvOr;
      this.tvSignIn = tvSignIn;
      this.tvSixPrice = tvSixPrice;
      this.tvSixPriceOff = tvSixPriceOff;
      this.tvWatchAds = tvWatchAds;
   }

   /**
    * Binds an inflated layout; a missing view throws NullPointerException naming its id.
    */
   public static DialogSubscriptionPricesBinding bind(View view) {
      // Checks ids in the constructor's order and stops at the first missing one, naming it in the
      // exception. For example, with tv_or and tv_sign_in both missing, the message names tv_or.
      for (int id : new int[] {R.id.btn_free_download, R.id.btn_start_pro, R.id.cb_agreement, R.id.cl_agreement, R.id.cl_one_month, R.id.cl_six_months, R.id.fl_container, R.id.group_subscription, R.id.tv_agreement, R.id.tv_agreement_hint, R.id.tv_continue_without_feature, R.id.tv_one_price, R.id.tv_one_price_off, R.id.tv_or, R.id.tv_sign_in, R.id.tv_six_price, R.id.tv_six_price_off, R.id.tv_watch_ads}) {
         if (ViewBindings.findChildViewById(view, id) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
         }
      }
      // Every id is fetched again with findViewById after the checks have passed; the order must
      // match the constructor's parameters exactly.
      return new DialogSubscriptionPricesBinding((ConstraintLayout) view, view.findViewById(R.id.btn_free_download), view.findViewById(R.id.btn_start_pro), view.findViewById(R.id.cb_agreement), view.findViewById(R.id.cl_agreement), view.findViewById(R.id.cl_one_month), view.findViewById(R.id.cl_six_months), view.findViewById(R.id.fl_container), view.findViewById(R.id.group_subscription), view.findViewById(R.id.tv_agreement), view.findViewById(R.id.tv_agreement_hint), view.findViewById(R.id.tv_continue_without_feature), view.findViewById(R.id.tv_one_price), view.findViewById(R.id.tv_one_price_off), view.findViewById(R.id.tv_or), view.findViewById(R.id.tv_sign_in), view.findViewById(R.id.tv_six_price), view.findViewById(R.id.tv_six_price_off), view.findViewById(R.id.tv_watch_ads));
   }

   @Override
   public View getRoot() {
      return rootView;
   }
}
