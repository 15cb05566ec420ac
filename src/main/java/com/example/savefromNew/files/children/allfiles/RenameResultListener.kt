package com.example.savefromNew.files.children.allfiles

import android.os.Bundle
import com.example.savefromNew.files.common.entities.FileItem
import java.io.File

class RenameResultListener(private val presenter: BaseFilesPresenter) : (Bundle) -> Unit {
    override fun invoke(data: Bundle) {
        val name = data.getString("result_key_rename") ?: ""
        val position = data.getInt("argument_position", 0)
        // position must be a valid index into files, or this throws.
        val path = presenter.files[position]

        // Swap the file name after the last slash, keeping the extension
        // The dialog keeps the extension on disk, and a folder or a file without one has none.
        val extension = File(path.path).extension
        val newName = if (extension.isEmpty()) name else "$name.$extension"
        val newPath = path.path.replaceAfterLast("/", newName)

        // Example: "/a/b/old.mp4" renamed to "new" gives "/a/b/new.mp4". A path with no slash
        // stays unchanged.
        val newFileItem = FileItem(
            newName,
            newPath,
            path.extension,
            path.date,
            path.size,
            path.duration
        )

        presenter.files[position] = newFileItem

        // Only the edited position is passed for refresh.
        presenter.updateLayoutByType(position)
    }

}
