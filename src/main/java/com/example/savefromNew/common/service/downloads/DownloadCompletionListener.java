package com.example.savefromNew.common.service.downloads;

import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2core.j;

/**
 * Callback whose b receives the result as a plain Object and may queue one of owner's stored
 * request ids.
 */
public final class DownloadCompletionListener implements j {

    public final int mode;
    public final DownloadGateway owner;

    public DownloadCompletionListener(DownloadGateway downloadGateway, int mode) {
        this.mode = mode;
        this.owner = downloadGateway;
    }

    @Override
    public final void b(Object result) {
        // mode picks which request id of the gateway is queued again
        switch (mode) {
            case 0: {
                DownloadGateway downloadGateway = this.owner;
                Download download = (Download) result;

                if (download != null) {
                    // Only a P0() value of 2 queues a stored id; any other value calls fetch.L
                    // with the download's own id instead.
                    if (download.P0() == 2) {
                        downloadGateway.pendingRequests.add(downloadGateway.pendingRequestId);
                    } else {
                        downloadGateway.fetch.L(download.getId());
                    }
                }
                return;
            }
            // Every mode other than 0 lands here and queues activeRequestId rather than
            // pendingRequestId.
            default: {
                DownloadGateway downloadGateway = this.owner;
                Download download = (Download) result;

                if (download != null) {
                    if (download.P0() == 2) {
                        downloadGateway.pendingRequests.add(downloadGateway.activeRequestId);
                    } else {
                        downloadGateway.fetch.L(download.getId());
                    }
                }
                return;
            }
        }
    }

}
