package app.streamlog

/**
 * Interface for stream log upload task.
 */
interface UploadTask {

    /**
     * Send the stream log data to the server.
     */
    fun uploadLogs()
}
