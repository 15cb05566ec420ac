/*
 * Creates a SharingFileViewHolder for a given parent; SharingAdapter registers this function
 * object for SharingFileViewObject items.
 */
package com.example.savefromNew.files.dialogs.share.adapter

import android.view.ViewGroup

object SharingViewHolderFactory : (ViewGroup) -> SharingFileViewHolder {
    override fun invoke(parent: ViewGroup): SharingFileViewHolder {
        return SharingFileViewHolder(parent)
    }
}
