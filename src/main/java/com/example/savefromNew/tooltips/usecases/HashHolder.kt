/*
 * Holds one untyped value chosen at construction: a given object, a DataStore, a container picked
 * by a type code, or an OkHttp connection pool as the default. computeHash returns the lowercase
 * hex MD5 of a string.
 */
package com.example.savefromNew.tooltips.usecases

import android.util.SparseArray
import androidx.datastore.core.DataStore
import java.security.MessageDigest
import java.util.ArrayDeque
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong

class HashHolder {
    private var value: Any?

    constructor(type: Int) {
        this.value = null
        initByType(type)
    }

    constructor(value: Any?) {
        this.value = value
    }

    constructor() {
        this.value = null
        initDefault()
    }

    constructor(dataStore: DataStore<*>) {
        value = dataStore
    }


    /**
     * Type 4 gives an ArrayList, 5 a SparseArray, 7 an AtomicLong and 8 the default pool. Any
     * other code gives an ArrayDeque.
     */
    private fun initByType(type: Int) {
        when (type) {
            4 -> value = ArrayList<Any?>()
            5 -> value = SparseArray<Any>()
            7 -> value = AtomicLong()
            8 -> {
                initDefault()
            }
            else -> value = ArrayDeque<Any?>()
        }
    }

    private fun initDefault() {
        // A pool that keeps up to 5 idle connections, each for 5 minutes.
        value = okhttp3.internal.connection.RealConnectionPool(okhttp3.internal.concurrent.TaskRunner.INSTANCE, 5, 5L, TimeUnit.MINUTES)
    }


    /**
     * Works only when the value is an AtomicLong (type 7). Any other value makes this cast throw.
     */
    fun increment() {
        (value as AtomicLong).getAndAdd(1.toLong())
    }

    fun computeHash(s: String?): String? {
        var hash: String? = ""

        try {
            // The ad SDK's own hash is not available here, so the MD5 path below always runs.
            throw UnsupportedOperationException("SDK hash")
        } catch (ex: Exception) {
            ex.printStackTrace()
            try {
                val md = MessageDigest.getInstance("MD5")
                // A null input makes the digest call throw. The exception is caught, and the
                // initial hash value is returned.
                md.update(s?.toByteArray())
                val messageDigest: ByteArray = md.digest()
                val hexString = StringBuilder()
                for (aMessageDigest in messageDigest) {
                    // Masking with 0xFF maps the signed byte to 0..255. For example, byte -1
                    // becomes "ff" rather than "ffffffff".
                    var h = Integer.toHexString(0xFF and aMessageDigest.toInt())
                    // Pads single digits, for example 0xa becomes "0a", so the 16 MD5 bytes always
                    // give 32 characters.
                    while (h.length < 2) h = "0$h"
                    hexString.append(h)
                }
                hash = hexString.toString()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        return hash
    }
}
