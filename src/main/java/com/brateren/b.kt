package com.brateren

class b(private val a: PDFView) : com.davemorrissey.labs.subscaleview.decoder.DecoderFactory<com.davemorrissey.labs.subscaleview.decoder.ImageRegionDecoder> {
    override fun make(): com.davemorrissey.labs.subscaleview.decoder.ImageRegionDecoder {
        // file must be set before this runs, or !! throws. pageScale becomes the page scale.
        return com.brateren.a(a, a.file!!, a.pageScale)
    }
}
