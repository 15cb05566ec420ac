// Stand-in for Huawei's task type (small working replacement): a task that is complete when made; listeners run at once.
package com.huawei.hmf.tasks

class Task<T>(private val result: T) {
    fun addOnSuccessListener(listener: OnSuccessListener<T>): Task<T> = apply { listener.onSuccess(result) }

    /** The task never fails, so the listener is never called. */
    fun addOnFailureListener(listener: OnFailureListener): Task<T> = this
}

fun interface OnSuccessListener<T> {
    fun onSuccess(result: T)
}

fun interface OnFailureListener {
    fun onFailure(e: Exception)
}
