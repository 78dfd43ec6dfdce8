/*
 * Holds a format template for sample log-file text, with a %s slot for a transfer id, and declares
 * an upload-request entry point that takes the application object and an integer transfer id.
 */
package com.lorvirio.alarmmobile.android.generic

import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication

class UploadLogHelper {

    /**
     * Sample log file text for the debug builds of the Android app.
     */
    private val debugSampleLogFileText = "TransferId: %s. This is not the actual log file. In the DEBUG " +
        "Android app builds,\n we upload a sample log file instead of the actual one. To get the actual log " +
        "file, make sure to login from the non-debug version of the app after creating a log-transfer-request."

    fun sendUploadLogRequest(alarmApplication: AlarmApplication, transferId: Int) {
    }

    companion object

}
