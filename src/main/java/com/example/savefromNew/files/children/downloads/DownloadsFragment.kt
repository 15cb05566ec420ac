/*
 * Shows the downloads tab by reusing the shared all-files fragment, with a Moxy-retained
 * FilesDownloadsPresenter resolved from Koin.
 */
package com.example.savefromNew.files.children.downloads

import com.example.savefromNew.files.children.allfiles.BaseAllFilesFragment
import com.example.savefromNew.files.children.allfiles.BaseFilesPresenter
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get

class DownloadsFragment : BaseAllFilesFragment() {

    override val presenter: FilesDownloadsPresenter by moxyPresenter { get<FilesDownloadsPresenter>() }

}
