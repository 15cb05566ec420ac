package com.example.savefromNew.files.dialogs.share

import android.os.Bundle

/**
 * Item callback of the share list: rows are not clickable, so every call is ignored.
 */
object IgnoreBundleResult : (Any, Bundle?) -> Unit {
    override fun invoke(item: Any, extras: Bundle?) = Unit
}
