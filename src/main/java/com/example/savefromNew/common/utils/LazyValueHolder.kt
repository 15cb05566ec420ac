package com.example.savefromNew.common.utils

class LazyValueHolder {
    /**
     * Computed on first read and then cached; lazy is synchronized by default.
     */
    private val lazyValue: Int by lazy { 1984 }

    /** The app's version code, read when the update check compares versions. */
    val versionCode: Lazy<Int> = lazy { lazyValue }
}
