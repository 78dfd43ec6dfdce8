package uploadlistener

/**
 * Told how a log upload ended: the server accepted the file or did not.
 */
interface ResponseListener {
    fun onUploadSucceeded()

    fun onUploadFailed()
}
