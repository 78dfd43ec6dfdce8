/*
 * Uploads the app log as one gzip file. uploadLogs checks the log-to-file feature gate and then
 * runs prepareAndUpload on a new thread. prepareAndUpload requires "<log name>.0" in filesDir,
 * puts "<log name>.1" ahead of it when that file exists, gzips the result into
 * TempAlarmLogsDirectory and submits an UploadLogFileRequest. UploadLogCallback reports the result
 * to the ResponseListener and deletes TempAlarmLogsDirectory once the request finishes. That
 * directory name is written out in both prepareAndUpload and onFinished, so the two must stay in
 * step.
 */
package logupload

import app.ambient.data.SystemGroupStoreDelegate
import app.ambient.data2.SessionManager2
import app.core2.AlarmAppContract
import logging2.AppLogger
import app.teldezo.MwsResponseHandler
import app.permissions.gates.LogToFileFeatureGate
import app.util2.AppInfo
import app.util4.Logger2
import com.lorvirio.alarmmobile.android.feature.appdiagnostics.webservice.response.UploadLogFileResponse
import diagnostics.logtransfer.UploadLogFileRequest
import uploadlistener.ResponseListener
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.FileReader
import java.io.IOException
import java.io.PrintWriter
import java.util.zip.GZIPOutputStream
import kotlin.concurrent.thread

internal class LogUploader {
    
    /**
     * Gzips the input into outputFilePath in chunks of up to 10000 bytes and returns a File for
     * the output path.
     */
    private fun compressFile(inputFilePath: String, outputFilePath: String): File {
        val fis = FileInputStream(inputFilePath)
        val fos = FileOutputStream(outputFilePath)
        val gzipOS = GZIPOutputStream(fos)
        val buf = ByteArray(10000)
        var len = 0
        // Each pass writes the chunk read on the previous pass and then reads the next one, so the
        // first pass writes zero bytes. When read returns -1 at end of file, the loop ends before
        // -1 is ever used as a length.
        do {
            // Write compressed data.
            gzipOS.write(buf, 0, len)
            len = fis.read(buf)
        } while (len != -1)
        // Close stream.
        gzipOS.close()
        // The gzipOS.close() above writes the gzip trailer, so the output is only complete after
        // that call.
        fos.close()
        fis.close()
        return File(outputFilePath)
    }

    /**
     * Builds the request from the customer id, transfer id, session account key, the literal 1 and
     * the compressed file. It attaches UploadLogCallback before submitting through a new
     * SessionManager2, so the outcome only reaches the listener through that callback.
     */
    private fun uploadLogFile(alarmApplication: AlarmAppContract, transferId: Int, compressedFileToUpload: File, uploadLogRequestListener: ResponseListener) {
        val uploadLogFileRequest = UploadLogFileRequest(
                alarmApplication.customerId,
                transferId,
                AppInfo.getAccountKeyFromSession(alarmApplication),
                1,
                compressedFileToUpload
        )

        uploadLogFileRequest.setListener(UploadLogCallback(alarmApplication, uploadLogFileRequest, uploadLogRequestListener))
        SessionManager2().submitRequest(uploadLogFileRequest)
    }

    /**
     * Copies every line of the first file, then a separator, then every line of the second into
     * outputFilePath, replacing any existing content. It returns outputFilePath, which
     * prepareAndUpload passes to compressFile.
     */
    fun mergeFiles(firstFilePath: String, secondFilePath: String, outputFilePath: String): String {

        val writer = PrintWriter(outputFilePath)

        // Read logs from the first file
        val reader1 = BufferedReader(FileReader(firstFilePath))
        var line = reader1.readLine()
        while (line != null) {
            writer.println(line)
            line = reader1.readLine()
        }
        reader1.close()

        // The newline inside the string plus println's own line ending leave a blank line after
        // the separator.
        writer.println("-----LOG FILES MERGE LINE-----\n")

        // Read logs from the second file
        val reader2 = BufferedReader(FileReader(secondFilePath))
        line = reader2.readLine()
        while (line != null) {
            writer.println(line)
            line = reader2.readLine()
        }
        writer.flush()
        reader2.close()
        writer.close()

        return outputFilePath
    }

    /**
     * onResponse turns response.isSuccess into onUploadSucceeded or onUploadFailed; onFinished
     * then removes the temporary upload files.
     */
    class UploadLogCallback internal constructor(private val alarmApplication: AlarmAppContract, uploadLogFileRequest: UploadLogFileRequest, private val uploadLogRequestListener: ResponseListener) : MwsResponseHandler<UploadLogFileResponse>(alarmApplication, uploadLogFileRequest) {

        override fun onResponse(response: UploadLogFileResponse) {
            Logger2.logInfo("UploadLogResponse token valid.")
            if (response.isSuccess) {
                Logger2.logInfo("UploadLogResponse.isSuccess() is true.")
                uploadLogRequestListener.onUploadSucceeded()
            } else {
                Logger2.logInfo("UploadLogResponse.isSuccess() is false.")
                uploadLogRequestListener.onUploadFailed()
            }
        }

        override fun onFinished() {
            super.onFinished()
            // This is the directory prepareAndUpload writes into. Deleting it removes the
            // compressed copy and any merged copy, but not the log files themselves in filesDir.
            val tempLogFileDirectory = File(alarmApplication.context.filesDir, "TempAlarmLogsDirectory")

            Logger2.logInfo("deleting temp log files generated for log-upload.")
            // A SecurityException from the delete is only logged, so onFinished still returns
            // normally.
            try {
                if (tempLogFileDirectory.isDirectory) {
                    tempLogFileDirectory.deleteRecursively()
                }
            } catch (ex: SecurityException) {
                AppLogger.logError(ex, "Exception occurred while trying to delete temporary log files after log-upload request")
            }
        }
    }

    /**
     * Returns at once. Without log-to-file permission it only logs an error; otherwise the work
     * runs on a thread named UploadLogThread.
     */
    fun uploadLogs(alarmApplication: AlarmAppContract, transferId: Int, uploadLogRequestListener: ResponseListener) {

        if (!SystemGroupStoreDelegate().checkPermission(LogToFileFeatureGate())) {
            Logger2.logError("Cannot upload logs for log-transfer-id: $transferId. Because there are no log-to-file permissions for customer-id: ${alarmApplication.customerId}")
            return
        }

        thread(name = "UploadLogThread") {
            prepareAndUpload(transferId, alarmApplication, this@LogUploader, uploadLogRequestListener)
        }
    }

    companion object {
        
        /**
         * Example with log name app.log: requires filesDir/app.log.0. If app.log.1 exists, it
         * writes .1 then .0 into TempAlarmLogsDirectory/MERGED-app.log. It then compresses the
         * chosen file to TempAlarmLogsDirectory/app.log.gz.
         */
        private fun prepareAndUpload(logTransferID: Int, alarmApplication: AlarmAppContract, logUploader: LogUploader, uploadLogRequestListener: ResponseListener) {
            try {

                Logger2.logInfo("Preparing to upload LOG file for log-transfer-id: $logTransferID.")

                val tempFileDirectory = File(alarmApplication.context.filesDir, "TempAlarmLogsDirectory")
                if (!tempFileDirectory.exists()) {
                    tempFileDirectory.mkdir()
                }

                val logPath = alarmApplication.context.filesDir.absolutePath + "/" + AppLogger.getLogFileName()
                val pathOfCompressedLogFileToCreate = tempFileDirectory.absolutePath + "/" + AppLogger.getLogFileName() + FILE_TYPE

                val logFilePath0 = "$logPath.0"
                val logFilePath1 = "$logPath.1"
                val logFile0 = File(logFilePath0)
                val logFile1 = File(logFilePath1)

                val mergedLogPath = tempFileDirectory.absolutePath + "/MERGED-" + AppLogger.getLogFileName()

                // A missing .0 file ends the attempt through the IOException catch below.
                if (!logFile0.exists()) {
                    throw IOException("No Log file found to upload!")
                }

                val newestLogFile = if (logFile1.exists()) {

                    logUploader.mergeFiles(logFilePath1, logFilePath0, mergedLogPath)

                } else {

                    logFilePath0
                }

                val compressedFile = logUploader.compressFile(newestLogFile, pathOfCompressedLogFileToCreate)
                Logger2.logInfo("Prepared compressed logFile to upload. name: " + compressedFile.name + ", size: " + compressedFile.length() + ", freeSpace: " + compressedFile.freeSpace)
                logUploader.uploadLogFile(alarmApplication, logTransferID, compressedFile, uploadLogRequestListener)

            } catch (ex: FileNotFoundException) {
                Logger2.logDebug("Exception occurred while trying to upload log for 'log-transfer-id: $logTransferID \n $ex")
            } catch (ex: IOException) {
                Logger2.logDebug("Exception occurred while trying to upload log for 'log-transfer-id: $logTransferID \n $ex")
            }
        }

        /**
         * Suffix appended to the log file name for the compressed upload file.
         */
        private const val FILE_TYPE = ".gz"
    }
}
