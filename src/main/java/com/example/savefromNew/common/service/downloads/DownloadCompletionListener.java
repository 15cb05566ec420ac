package com.example.savefromNew.common.service.downloads;

import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2.Status;
import com.tonyodev.fetch2core.Func2;

/**
 * Callback whose call receives the download and may queue one of owner's stored request ids.
 */
public final class DownloadCompletionListener implements Func2<Download> {

    public final int mode;
    public final DownloadGateway owner;

    public DownloadCompletionListener(DownloadGateway downloadGateway, int mode) {
        this.mode = mode;
        this.owner = downloadGateway;
    }

    @Override
    public final void call(Download download) {
        // mode picks which request id of the gateway is queued again
        switch (mode) {
            case 0: {
                DownloadGateway downloadGateway = this.owner;

                if (download != null) {
                    // Only a running download queues a stored id; any other status deletes the
                    // download by its own id instead.
                    if (download.getStatus() == Status.DOWNLOADING) {
                        downloadGateway.pendingRequests.add(downloadGateway.pendingRequestId);
                    } else {
                        downloadGateway.fetch.delete(download.getId());
                    }
                }
                return;
            }
            // Every mode other than 0 lands here and queues activeRequestId rather than
            // pendingRequestId.
            default: {
                DownloadGateway downloadGateway = this.owner;

                if (download != null) {
                    if (download.getStatus() == Status.DOWNLOADING) {
                        downloadGateway.pendingRequests.add(downloadGateway.activeRequestId);
                    } else {
                        downloadGateway.fetch.delete(download.getId());
                    }
                }
                return;
            }
        }
    }

}
