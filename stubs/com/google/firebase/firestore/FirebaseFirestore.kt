// Stand-in for Cloud Firestore (firebase-firestore, not served): an in-memory store of collections and documents with the queries the app makes.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class FirebaseFirestore private constructor() {

    // collection path -> document id -> fields, in insertion order
    private val collections = LinkedHashMap<String, LinkedHashMap<String, Map<String, Any?>>>()

    fun collection(collectionPath: String): CollectionReference = CollectionReference(this, collectionPath)

    internal fun <T> documents(path: String, block: (LinkedHashMap<String, Map<String, Any?>>) -> T): T =
        synchronized(collections) { block(collections.getOrPut(path) { LinkedHashMap() }) }

    companion object {
        private val shared by lazy { FirebaseFirestore() }

        @JvmStatic
        fun getInstance(): FirebaseFirestore = shared
    }
}

open class Query internal constructor(
    internal val firestore: FirebaseFirestore,
    internal val path: String,
    private val filters: List<Pair<String, Any?>>,
) {
    fun whereEqualTo(field: String, value: Any?): Query = Query(firestore, path, filters + (field to value))

    fun get(): Task<QuerySnapshot> = Tasks.forResult(
        QuerySnapshot(firestore.documents(path) { docs ->
            docs.filter { (_, data) -> filters.all { (field, value) -> data[field] == value } }
                .map { (id, data) -> QueryDocumentSnapshot(id, data) }
        })
    )
}

class CollectionReference internal constructor(firestore: FirebaseFirestore, path: String) :
    Query(firestore, path, emptyList()) {

    fun document(documentPath: String): DocumentReference = DocumentReference(firestore, path, documentPath)

    fun add(data: Map<String, Any?>): Task<DocumentReference> {
        val id = UUID.randomUUID().toString().replace("-", "").take(20)
        firestore.documents(path) { it[id] = HashMap(data) }
        return Tasks.forResult(DocumentReference(firestore, path, id))
    }
}

class DocumentReference internal constructor(
    private val firestore: FirebaseFirestore,
    private val collectionPath: String,
    val id: String,
) {
    // Like Firestore, updating a missing document fails.
    fun update(data: Map<String, Any?>): Task<Void> = firestore.documents(collectionPath) { docs ->
        val old = docs[id] ?: return@documents Tasks.forException(IllegalStateException("No document to update: $id"))
        docs[id] = old + data
        Tasks.forResult(null)
    }
}

open class DocumentSnapshot internal constructor(val id: String, private val fields: Map<String, Any?>) {
    fun get(field: String): Any? = fields[field]
}

class QueryDocumentSnapshot internal constructor(id: String, fields: Map<String, Any?>) : DocumentSnapshot(id, fields)

class QuerySnapshot internal constructor(val documents: List<QueryDocumentSnapshot>) : Iterable<QueryDocumentSnapshot> {
    val isEmpty: Boolean get() = documents.isEmpty()
    override fun iterator(): Iterator<QueryDocumentSnapshot> = documents.iterator()
}
