/*
 * Runs the dialog's menu actions against its presenter: on click it reads the download id and
 * status from dialog.presenter, starts the matching downloads manager flow in presenterScope, and
 * routes any failure to an error handler built on the presenter.
 */
package com.example.savefromNew.files.downloads.menu

import android.view.View
import com.example.savefromNew.common.service.downloads.PauseDownloadJob
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import moxy.presenterScope

class MenuActionListener(private val dialog: DownloadsMenuDialog, private val actionId: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        // Action 0 is the pause/resume/retry button, any other action removes the download
        if (actionId == 0) {
            with(dialog.presenter) {
                // Only statuses 2, 3 and -1 start work; for 0, 1 and 4 a press on this button does
                // nothing.
                when (argumentStatus) {
                    2 -> {
                        // The pause job runs inside a cold flow so it gets the same catch and
                        // launchIn handling as resume and remove; launchIn returns at once, so the
                        // view state below is set without waiting for the job.
                        flow<Unit> {
                            PauseDownloadJob(
                                downloadsManager.gateway,
                                argumentId
                            )(this)
                        }
                            .catch { with(PauseErrorHandler(this@with)) { invoke(it) } }
                            .launchIn(presenterScope)
                        viewState.setVisibleRunning()
                    }
                    3 -> {
                        downloadsManager.resume(argumentId)
                            .catch { with(ResumeErrorHandler(this@with)) { invoke(it) } }
                            .launchIn(presenterScope)
                        viewState.setVisiblePause()
                    }
                    -1 -> {
                        downloadsManager.resume(argumentId)
                            .catch { with(RetryErrorHandler(this@with)) { invoke(it) } }
                            .launchIn(presenterScope)
                        viewState.setVisibleError()
                    }
                }
            }
        } else {
            // Remove runs whatever the download's status is.
            with(dialog.presenter) {
                downloadsManager.remove(argumentId)
                    .catch { with(RemoveErrorHandler(this@with)) { invoke(it) } }
                    .launchIn(presenterScope)
            }
        }
    }
}
