/*
 * Builds a FirestoreInvoiceIdSource around the FirebaseFirestore found in the Koin scope;
 * KoinUtils.resolve ignores the call parameters, so they are not passed on.
 */
package com.example.savefromNew.common.di

import com.example.savefromNew.subscription.usecases.FirestoreInvoiceIdSource
import com.google.firebase.firestore.FirebaseFirestore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class FirestoreUseCaseFactory : (Scope, ParametersHolder) -> Any {

    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return FirestoreInvoiceIdSource(KoinUtils.resolve(scope, "\$this\$factory", params, "it", FirebaseFirestore::class.java, null, null) as FirebaseFirestore)
    }
}
