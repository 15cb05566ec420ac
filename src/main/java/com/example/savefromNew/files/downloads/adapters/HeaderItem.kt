/*
 * Section header row holding a string resource id for its title.
 */
package com.example.savefromNew.files.downloads.adapters

class HeaderItem(
    val textResId: Int
)
