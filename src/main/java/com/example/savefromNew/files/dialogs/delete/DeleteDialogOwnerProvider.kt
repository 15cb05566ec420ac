/*
 * Supplies the dialog's host activity; requireActivity throws if the fragment is detached.
 */
package com.example.savefromNew.files.dialogs.delete

class DeleteDialogOwnerProvider(
    private val fragment: DeleteDialog
) : () -> Any {

    override fun invoke(): Any {
        return fragment.requireActivity()
    }
}
