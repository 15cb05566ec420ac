/*
 * Holds the sort sheet's root LinearLayout plus six row layouts and six radio buttons: one row and
 * one button for each pairing of name, date or size with ascending or descending order. inflate
 * loads dialog_sort detached, attaches it by hand when asked and passes the root to bind. bind
 * resolves all twelve children, failing on the first missing one, and calls the constructor, which
 * only copies references. The holder keeps no selection state; whether a button is checked lives
 * in the views themselves.
 */
package com.example.savefromNew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.savefromNew.R;

/**
 * Views of the sort sheet: a row and a radio button per sort type.
 */
public final class DialogSortBinding implements ViewBinding {

   public final LinearLayout rootView;

   /**
    * The six row layouts come first; each pairs by name with the radio button of the same key and
    * direction declared below.
    */
   public final LinearLayout llSortNameAsc;

   public final LinearLayout llSortNameDesc;

   public final LinearLayout llSortDateAsc;

   public final LinearLayout llSortDateDesc;

   public final LinearLayout llSortSizeAsc;

   public final LinearLayout llSortSizeDesc;

   /**
    * The radio buttons are independent fields. This class holds no logic linking them, so any
    * exclusivity among them is left to the views or the caller.
    */
   public final RadioButton rbSortNameAsc;

   public final RadioButton rbSortNameDesc;

   public final RadioButton rbSortDateAsc;

   public final RadioButton rbSortDateDesc;

   public final RadioButton rbSortSizeAsc;

   public final RadioButton rbSortSizeDesc;

   /**
    * Arguments are matched by position: six LinearLayouts, then six RadioButtons, each block
    * ordered name asc, name desc, date asc, date desc, size asc, size desc. Swapping two
    * same-typed arguments still compiles but wires the wrong row or button.
    */
   public DialogSortBinding(LinearLayout rootView, LinearLayout llSortNameAsc, LinearLayout llSortNameDesc, LinearLayout llSortDateAsc, LinearLayout llSortDateDesc, LinearLayout llSortSizeAsc, LinearLayout llSortSizeDesc, RadioButton rbSortNameAsc, RadioButton rbSortNameDesc, RadioButton rbSortDateAsc, RadioButton rbSortDateDesc, RadioButton rbSortSizeAsc, RadioButton rbSortSizeDesc) {
      this.rootView = rootView;
      this.llSortNameAsc = llSortNameAsc;
      this.llSortNameDesc = llSortNameDesc;
      this.llSortDateAsc = llSortDateAsc;
      this.llSortDateDesc = llSortDateDesc;
      this.llSortSizeAsc = llSortSizeAsc;
      this.llSortSizeDesc = llSortSizeDesc;
      this.rbSortNameAsc = rbSortNameAsc;
      this.rbSortNameDesc = rbSortNameDesc;
      this.rbSortDateAsc = rbSortDateAsc;
      this.rbSortDateDesc = rbSortDateDesc;
      this.rbSortSizeAsc = rbSortSizeAsc;
      this.rbSortSizeDesc = rbSortSizeDesc;
   }

   @Override
   public View getRoot() {
      return rootView;
   }

   /**
    * attachToRoot false makes the inflater return the dialog_sort root rather than parent, which
    * bind needs; the manual addView then attaches it. parent must be non-null when attachToParent
    * is true.
    */
   public static DialogSortBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.dialog_sort, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   /**
    * Performs twelve lookups in the constructor's order, rows first and then radio buttons, each
    * searching below the given view. The first null throws NullPointerException naming that id,
    * and later ids are not checked. For example, if ll_sort_date_asc and rb_sort_name_asc are both
    * missing, the message names ll_sort_date_asc.
    */
   public static DialogSortBinding bind(View view) {
      LinearLayout llSortNameAsc = ViewBindings.findChildViewById(view, R.id.ll_sort_name_asc);
      if (llSortNameAsc == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.ll_sort_name_asc)));
      }
      LinearLayout llSortNameDesc = ViewBindings.findChildViewById(view, R.id.ll_sort_name_desc);
      if (llSortNameDesc == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.ll_sort_name_desc)));
      }
      LinearLayout llSortDateAsc = ViewBindings.findChildViewById(view, R.id.ll_sort_date_asc);
      if (llSortDateAsc == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.ll_sort_date_asc)));
      }
      LinearLayout llSortDateDesc = ViewBindings.findChildViewById(view, R.id.ll_sort_date_desc);
      if (llSortDateDesc == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.ll_sort_date_desc)));
      }
      LinearLayout llSortSizeAsc = ViewBindings.findChildViewById(view, R.id.ll_sort_size_asc);
      if (llSortSizeAsc == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.ll_sort_size_asc)));
      }
      LinearLayout llSortSizeDesc = ViewBindings.findChildViewById(view, R.id.ll_sort_size_desc);
      if (llSortSizeDesc == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.ll_sort_size_desc)));
      }
      // Radio buttons are checked only after all six rows have been found.
      RadioButton rbSortNameAsc = ViewBindings.findChildViewById(view, R.id.rb_sort_name_asc);
      if (rbSortNameAsc == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.rb_sort_name_asc)));
      }
      RadioButton rbSortNameDesc = ViewBindings.findChildViewById(view, R.id.rb_sort_name_desc);
      if (rbSortNameDesc == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.rb_sort_name_desc)));
      }
      RadioButton rbSortDateAsc = ViewBindings.findChildViewById(view, R.id.rb_sort_date_asc);
      if (rbSortDateAsc == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.rb_sort_date_asc)));
      }
      RadioButton rbSortDateDesc = ViewBindings.findChildViewById(view, R.id.rb_sort_date_desc);
      if (rbSortDateDesc == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.rb_sort_date_desc)));
      }
      RadioButton rbSortSizeAsc = ViewBindings.findChildViewById(view, R.id.rb_sort_size_asc);
      if (rbSortSizeAsc == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.rb_sort_size_asc)));
      }
      RadioButton rbSortSizeDesc = ViewBindings.findChildViewById(view, R.id.rb_sort_size_desc);
      if (rbSortSizeDesc == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.rb_sort_size_desc)));
      }
      // The root is cast last, so a root that is not a LinearLayout fails here with
      // ClassCastException only after all twelve children were found.
      return new DialogSortBinding((LinearLayout) view, llSortNameAsc, llSortNameDesc, llSortDateAsc, llSortDateDesc, llSortSizeAsc, llSortSizeDesc, rbSortNameAsc, rbSortNameDesc, rbSortDateAsc, rbSortDateDesc, rbSortSizeAsc, rbSortSizeDesc);
   }
}
