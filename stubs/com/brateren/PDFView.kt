// Replacement for the PDF view library behind com.brateren (not served): shows a PDF's pages, stacked, through the project's PdfRenderer region decoder on subsampling-scale-image-view.
package com.brateren

import android.content.Context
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

    /** Whether a whole-document low-resolution layer is wanted; long documents turn it off. */
    var hasBaseLayerTiles: Boolean = true
        private set

    fun setHasBaseLayerTiles(has: Boolean) {
        hasBaseLayerTiles = has
    }

    fun fromFile(path: String): PDFView = apply { file = File(path) }

    fun show() {
        setRegionDecoderFactory(b(this))
        setImage(ImageSource.uri(Uri.fromFile(file)))
    }
}
