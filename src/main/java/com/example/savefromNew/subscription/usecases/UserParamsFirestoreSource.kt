package com.example.savefromNew.subscription.usecases

import com.google.firebase.firestore.FirebaseFirestore

class UserParamsFirestoreSource(private val db: FirebaseFirestore) {

    /**
     * Defaults on every field give this class a no-arg constructor.
     */
    data class Params(
        val id: String = "",
        val email: String = "",
    )
}
