package com.example.savefromNew.common.service.downloads

import com.example.savefromNew.update.UpdatePresenter
import com.tonyodev.fetch2.Error
import com.tonyodev.fetch2core.Func

// kind 0: target is a DownloadGateway; any other kind: target is an UpdatePresenter
class CallbackAdapter(
    val target: Any,
    val kind: Int
) : Func<Error> {
    /**
     * The cast throws ClassCastException if target does not match kind.
     */
    override fun call(result: Error) {
        when (kind) {
            // Any fetch error maps to ERROR; the Error value itself is not inspected.
            0 -> (target as DownloadGateway).sendStatus(DownloadsManager.Status.ERROR)
            else -> {
                (target as UpdatePresenter).viewState.showDownloadError()
            }
        }
    }
}
