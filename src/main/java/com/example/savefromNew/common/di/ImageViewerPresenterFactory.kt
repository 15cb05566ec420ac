/*
 * Builds an ImageViewerPresenter for Koin from two unnamed scope lookups. Each lookup's type is
 * fixed by the constructor parameter it fills.
 */
package com.example.savefromNew.common.di

import com.example.savefromNew.files.children.images.imageviewer.ImageViewerPresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ImageViewerPresenterFactory : Function2<Scope, ParametersHolder, ImageViewerPresenter> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ImageViewerPresenter {
        return ImageViewerPresenter(scope.get(), scope.get())
    }
}
