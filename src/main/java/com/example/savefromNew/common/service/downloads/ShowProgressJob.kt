/*
 * Emits a copy of the status record, so later writes to it don't change what was sent.
 */
package com.example.savefromNew.common.service.downloads

class ShowProgressJob(private val gateway: DownloadGateway) {

    suspend operator fun invoke() {
        gateway.statusChannel.emit(gateway.downloadData.copy())
    }
}
