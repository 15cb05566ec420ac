/*
 * Binds the views of a support screen rooted at a ConstraintLayout: a purchase description panel,
 * a copy icon, a toolbar, a mail text and a separator view. bind resolves the five children by id
 * in order and throws a NullPointerException naming the first missing one. Only after all are
 * found does it cast the root and build the instance.
 */
package com.example.savefromNew.databinding;

import androidx.viewbinding.ViewBindings;
import com.example.savefromNew.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * rootView is the layout root and the other five fields are descendants looked up by bind; no
 * field is reassigned after construction.
 */
public final class FragmentSupportBinding implements ViewBinding {

   public final ConstraintLayout rootView;

   public final ConstraintLayout clPurchaseDescription;

   public final ImageView ivCopy;

   public final Toolbar toolbar;

   public final TextView tvMail;

   /**
    * Typed as View, so any view class under v_separator fits without a cast failure.
    */
   public final View vSeparator;

   /**
    * The first ConstraintLayout is the root and the second becomes clPurchaseDescription; view is stored as
    * vSeparator, and a view of any type fits that slot.
    */
   public FragmentSupportBinding(
     ConstraintLayout constraintLayout,
     ConstraintLayout constraintLayout2,
     ImageView imageView2,
     Toolbar toolbar,
     TextView textView2,
     View view
   ) {
      rootView = constraintLayout;
      clPurchaseDescription = constraintLayout2;
      ivCopy = imageView2;
      this.toolbar = toolbar;
      tvMail = textView2;
      vSeparator = view;
   }

   /**
    * Binds an inflated FragmentSupportBinding layout; a missing view throws NullPointerException naming its id.
    */
   public static FragmentSupportBinding bind(View view) {
      // findChildViewById searches only below view, and the checks run in this order, so with
      // several ids missing, cl_purchase_description is reported first if it is among them.
      ConstraintLayout clPurchaseDescription = ViewBindings.findChildViewById(view, R.id.cl_purchase_description);
      if (clPurchaseDescription == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.cl_purchase_description)));
      }
      ImageView ivCopy = ViewBindings.findChildViewById(view, R.id.iv_copy);
      if (ivCopy == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.iv_copy)));
      }
      Toolbar toolbar = ViewBindings.findChildViewById(view, R.id.toolbar);
      if (toolbar == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.toolbar)));
      }
      TextView tvMail = ViewBindings.findChildViewById(view, R.id.tv_mail);
      if (tvMail == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tv_mail)));
      }
      // The only constraint here is the plain View type, so this lookup fails only when
      // v_separator is absent.
      View vSeparator = ViewBindings.findChildViewById(view, R.id.v_separator);
      if (vSeparator == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.v_separator)));
      }
      // The root is cast rather than found by id, so a root of another type throws
      // ClassCastException here, after all five child checks.
      return new FragmentSupportBinding((ConstraintLayout) view, clPurchaseDescription, ivCopy, toolbar, tvMail, vSeparator);
   }

   @Override
   public View getRoot() {
      return rootView;
   }
}
