/*
 * Hands Koin the Firestore instance returned by FirebaseFirestore.getInstance(), which is shared
 * across the app, so the scope and parameters play no part.
 */
package com.example.savefromNew.common.di

import com.google.firebase.firestore.FirebaseFirestore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object FirestoreFactory : Function2<Scope, ParametersHolder, FirebaseFirestore> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): FirebaseFirestore =
        FirebaseFirestore.getInstance()
}
