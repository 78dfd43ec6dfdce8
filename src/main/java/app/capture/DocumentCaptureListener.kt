/*
 * Callbacks for a document capture's completion, retake, selected target document, or error.
 */
package app.capture

interface DocumentCaptureListener {
    fun onCaptureComplete()

    fun onRetake()

    fun onDocumentSelected(targetDocumentId: String)

    fun onCaptureError()
}
