/*
 * Adds the queueUpload operation to ViewCallbacks.
 */
package mobile.streamlog

import app.controller.ViewCallbacks

interface StreamLogUploader : ViewCallbacks {
    fun queueUpload(streamListJson: String)
}
