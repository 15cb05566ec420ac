/*
 * Creates a PdfViewerPresenter for an Intent looked up in the Koin scope; the call parameters are
 * dropped, so the Intent must be a scope definition.
 */
package com.example.savefromNew.common.di

import android.content.Intent
import com.example.savefromNew.pdf.PdfViewerPresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class PdfViewerPresenterFactory : (Scope, ParametersHolder) -> Any {

    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return PdfViewerPresenter(
            KoinUtils.resolve(scope, "\$this\$factory", params, "it", Intent::class.java, null, null) as Intent
        )
    }
}
