/*
 * Robolectric shadows that back PdfRenderer and PdfRenderer.Page with Apache PDFBox. The renderer
 * shadow parses the whole document when it is constructed and keeps it in a public field. Each
 * page, created through the real Page constructor, takes that document from its renderer's shadow
 * and answers sizes and drawing by page index. Only the renderer's close closes the document;
 * closing a page does nothing.
 */
package com.example.savefromNew.pdf

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import org.apache.pdfbox.Loader
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.rendering.PDFRenderer
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadow.api.Shadow
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import java.awt.Color
import java.awt.geom.AffineTransform
import java.awt.image.BufferedImage
import java.io.FileInputStream

/**
 * The phone's PDF engine behind PdfRenderer, which Robolectric lacks, played by pdfbox: the document
 * read from the descriptor, its page count, and pages opened, measured in points and drawn.
 */
@Implements(PdfRenderer::class)
class ShadowPdfRenderer {
    @RealObject private lateinit var real: PdfRenderer
    lateinit var document: PDDocument

    @Implementation
    fun __constructor__(input: ParcelFileDescriptor) {
        // Reads the descriptor's bytes from its current position to the end into memory, then
        // parses them.
        document = Loader.loadPDF(FileInputStream(input.fileDescriptor).readBytes())
    }

    @Implementation
    fun getPageCount() = document.numberOfPages

    @Implementation
    fun openPage(index: Int): PdfRenderer.Page = ReflectionHelpers.callConstructor(
        PdfRenderer.Page::class.java, ClassParameter.from(PdfRenderer::class.java, real), ClassParameter.from(Int::class.java, index)
    )

    @Implementation
    fun close() = document.close()
}

@Implements(PdfRenderer.Page::class)
class ShadowPdfPage {
    private lateinit var document: PDDocument
    private var index = 0

    @Implementation
    fun __constructor__(renderer: PdfRenderer, index: Int) {
        document = Shadow.extract<ShadowPdfRenderer>(renderer).document
        this.index = index
    }

    /**
     * Sizes are the page's crop box in PDF points, truncated to Int; a 200×100 pt page gives 200
     * and 100.
     */
    @Implementation
    fun getWidth() = document.getPage(index).cropBox.width.toInt()

    @Implementation
    fun getHeight() = document.getPage(index).cropBox.height.toInt()

    /** Draws the page, white paper and its content, over the bitmap's pixels, placed by [transform]. */
    @Implementation
    fun render(destination: Bitmap, clip: Rect?, transform: Matrix, mode: Int) {
        val (w, h) = destination.width to destination.height
        // Copying the bitmap's pixels in and back out leaves everything outside the transformed
        // page as it was.
        val pixels = IntArray(w * h).also { destination.getPixels(it, 0, w, 0, 0, w, h) }
        val image = BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB).apply { setRGB(0, 0, w, h, pixels, 0, w) }
        // Android's Matrix values are row-major: scaleX, skewX, transX, skewY, scaleY, transY,
        // then perspective. AffineTransform takes m00, m10, m01, m11, m02, m12, hence the order 0,
        // 3, 1, 4, 2, 5, with the perspective entries dropped.
        val v = FloatArray(9).also(transform::getValues)
        image.createGraphics().run {
            transform(AffineTransform(v[0], v[3], v[1], v[4], v[2], v[5]))
            // PDFBox clears the page area with the graphics background before drawing, which gives
            // the white paper.
            background = Color.WHITE
            PDFRenderer(document).renderPageToGraphics(index, this)
            dispose()
        }
        // getRGB fills the same pixels array with ARGB ints and returns it, the layout
        // Bitmap.setPixels expects.
        destination.setPixels(image.getRGB(0, 0, w, h, pixels, 0, w), 0, w, 0, 0, w, h)
    }

    @Implementation
    fun close() {}
}
