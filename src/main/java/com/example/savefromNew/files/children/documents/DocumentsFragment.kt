/*
 * Shows documents on the shared all-files screen. It takes its DocumentsPresenter from Koin and
 * lets Moxy keep that presenter across view recreation.
 */
package com.example.savefromNew.files.children.documents

import com.example.savefromNew.files.children.allfiles.BaseAllFilesFragment
import com.example.savefromNew.files.children.allfiles.BaseFilesPresenter
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get

class DocumentsFragment : BaseAllFilesFragment() {

    override val presenter: DocumentsPresenter by moxyPresenter {
        get<DocumentsPresenter>()
    }


}
