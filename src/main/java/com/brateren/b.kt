package com.brateren

class b(private val a: PDFView) : com.brateren.subsamplincscaleimageview.decoder.b {
    override fun a(): Any {
        // J0 must be set before this runs, or !! throws. K0 becomes the page scale.
        return com.brateren.a(a, a.J0!!, a.K0)
    }
}
