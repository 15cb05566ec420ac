/*
 * Binds the PDF screen layout: bind finds the viewer and the toolbar by id, and the constructor
 * keeps them, with the root, in final fields.
 */
package com.example.savefromNew.databinding;

import android.view.View;

import com.example.savefromNew.R;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brateren.PDFView;

/**
 * Views of a PDF screen; getRoot returns the ConstraintLayout that holds pdfView and toolbar.
 */
public final class ActivityPdfViewerBinding implements ViewBinding {

   public final ConstraintLayout rootView;

   public final PDFView pdfView;

   public final Toolbar toolbar;

   public ActivityPdfViewerBinding(
     ConstraintLayout constraintLayout,
     PDFView pDFView,
     Toolbar toolbar
   ) {
      rootView = constraintLayout;
      pdfView = pDFView;
      this.toolbar = toolbar;
   }

   public static ActivityPdfViewerBinding bind(View view) {
      // The generic findViewById results are cast to PDFView and Toolbar at the constructor call,
      // so a view of the wrong type fails there. An absent id passes null through unchecked.
      return new ActivityPdfViewerBinding((ConstraintLayout) view, view.findViewById(R.id.pdf_view),
            view.findViewById(R.id.toolbar));
   }

   @Override
   public View getRoot() {
      return rootView;
   }
}
