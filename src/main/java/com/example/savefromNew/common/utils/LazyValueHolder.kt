package com.example.savefromNew.common.utils

class LazyValueHolder {
    /**
     * Computed on first read and then cached; lazy is synchronized by default.
     */
    private val lazyValue: Int by lazy { 1984 }
}
