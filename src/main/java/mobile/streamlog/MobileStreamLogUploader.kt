/*
 * Queues stream-log uploads as network requests through the inherited BaseController machinery.
 * The base controller is built with a fresh SessionManager2 for each uploader.
 */
package mobile.streamlog

import app.ambient.data2.SessionManager2
import app.controller.BaseController
import app.controller.ViewCallbacks
import app.core2.AlarmAppContract
import app.teldezo.TeldeZoCallback
import app.util4.Logger2
import app.video.streamlog.MobileStreamLogUploadRequest

class MobileStreamLogUploader(application: AlarmAppContract, listener: ViewCallbacks.ViewDispatcher) :
    BaseController(application, SessionManager2(), listener), StreamLogUploader {

    /**
     * Compares the canonical class name of MobileStreamLogUploadRequest, so a name string matches
     * only that exact class.
     */
    override fun canHandle(requestClass: String): Boolean =
        requestClass == MobileStreamLogUploadRequest::class.java.canonicalName

    override fun queueUpload(streamListJson: String) {
        val request = MobileStreamLogUploadRequest(streamListJson)
        // mAppNetworkInterface comes from BaseController.
        val callback = TeldeZoCallback(request, mAppNetworkInterface)
        // Logs the whole request body through the PII debug logger.
        Logger2.logDebugPii("Queuing MobileStreamLogUploadRequest: ${request.requestBody}")
        runWithCallback(request, callback)
    }

}
