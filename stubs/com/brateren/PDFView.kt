// Replacement for the PDF view library behind com.brateren (not served): shows a PDF's pages, stacked, through the project's PdfRenderer region decoder on subsampling-scale-image-view.
package com.brateren

import android.content.Context
import android.graphics.Rect
import android.net.Uri
import android.util.AttributeSet
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import java.io.File

class PDFView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SubsamplingScaleImageView(context, attrs) {

    /** The file that show() opens. */
    var file: File? = null

    /** Pixels per PDF point used when pages are drawn. */
    var pageScale: Float = 2f

    /** The decoder turns the whole-document low-resolution layer off for long documents; this view keeps none. */
    fun setHasBaseLayerTiles(has: Boolean) {}

    fun fromFile(path: String): PDFView = apply { file = File(path) }

    fun show() {
        setRegionDecoderFactory(PdfRegionDecoderFactory(this))
        // The whole document as a region keeps the page decoder: otherwise a document that fits in one tile goes to the image decoder, which reads no PDF.
        setImage(ImageSource.uri(Uri.fromFile(file)).region(Rect(0, 0, Int.MAX_VALUE, Int.MAX_VALUE)))
    }
}
