/*
 * Builds a SharingPresenter for Koin, resolving its context, analytics manager and arguments from
 * the scope by type on each invocation.
 */
package com.example.savefromNew.common.di

import com.example.savefromNew.files.dialogs.share.SharingPresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SharingPresenterFactory : Function2<Scope, ParametersHolder, SharingPresenter> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SharingPresenter =
        scope.run {
            SharingPresenter(
                context = get(),
                analyticsManager = get(),
                arguments = get()
            )
        }
}
