package com.example.savefromNew.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brateren.PDFView;

/**
 * Views of a PDF screen; getRoot returns the ConstraintLayout that holds pdfView and toolbar.
 */
public final class PdfBinding implements ViewBinding {

   public final ConstraintLayout rootView;

   public final PDFView pdfView;

   public final Toolbar toolbar;

   public PdfBinding(
     ConstraintLayout constraintLayout,
     PDFView pDFView,
     Toolbar toolbar
   ) {
      rootView = constraintLayout;
      pdfView = pDFView;
      this.toolbar = toolbar;
   }

   @Override
   public View getRoot() {
      return rootView;
   }
}
