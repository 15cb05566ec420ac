package com.example.savefromNew.files.downloads.menu

import android.view.View
import com.example.savefromNew.common.service.downloads.PauseDownloadJob
import com.google.android.exoplayer2.ui.j
import kotlinx.coroutines.flow.m0
import kotlinx.coroutines.flow.p
import moxy.presenterScope

/**
 * actionId 0 is bound to tvPause and 1 to tvRemove in DownloadsMenuDialog.
 */
class MenuActionListener(private val dialog: DownloadsMenuDialog, private val actionId: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        // Action 0 is the pause/resume/retry button, any other action removes the download
        if (actionId == 0) {
            with(dialog.presenter) {
                // argumentStatus is read once from the arguments. Later taps repeat the same
                // branch even after the layout has changed. Statuses 0, 1 and 4 do nothing here.
                when (argumentStatus) {
                    // Status 2 runs PauseDownloadJob for this id, then keeps the layout with the
                    // pause label.
                    2 -> {
                        j.A(
                            p(
                                m0(
                                    PauseDownloadJob(
                                        downloadsManager.gateway,
                                        argumentId,
                                        null
                                    )
                                ),
                                ClickPauseSuspend1(this@with, null)
                            ),
                            presenterScope
                        )
                        viewState.showRemoveConfirm()
                    }
                    // Status 3 resumes the download and shows the layout with the resume label.
                    3 -> {
                        j.A(
                            p(
                                downloadsManager.resume(argumentId),
                                ClickPauseSuspend2(this@with, null)
                            ),
                            presenterScope
                        )
                        viewState.showCancelState()
                    }
                    -1 -> {
                        // Status -1 also resumes, then shows the retry layout.
                        j.A(
                            p(
                                downloadsManager.resume(argumentId),
                                ClickPauseSuspend3(this@with, null)
                            ),
                            presenterScope
                        )
                        viewState.closeMenu()
                    }
                }
            }
        } else {
            // Remove is sent for any status, with no confirmation step here.
            with(dialog.presenter) {
                j.A(
                    p(downloadsManager.remove(argumentId), ClickRemoveSuspend1(this@with, null)),
                    presenterScope
                )
            }
        }
    }
}
