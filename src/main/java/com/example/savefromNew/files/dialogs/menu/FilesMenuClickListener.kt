package com.example.savefromNew.files.dialogs.menu

import android.view.View

/**
 * index: 0 share, 1 select, 2 rename, 3 delete, 4 convert, 5 info. The sheet closes after each.
 */
class FilesMenuClickListener(
    private val dialog: FilesMenuDialog,
    private val index: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        with(dialog.presenter) {
            when (index) {
                0 -> share()
                1 -> select()
                2 -> rename()
                3 -> delete()
                4 -> convert()
                else -> showInfo()
            }
            viewState.dismissDialog()
        }
    }
}
