/*
 * Orders pairs by their Int first value, largest first, and ignores the second values.
 */
package com.example.savefromNew.browser.browser.uscases

import kotlin.Pair

internal class SignatureComparator<T> : Comparator<Pair<Int, T>> {
    override fun compare(a: Pair<Int, T>, b: Pair<Int, T>): Int {
        return compareValues(b.first, a.first)
    }
}
