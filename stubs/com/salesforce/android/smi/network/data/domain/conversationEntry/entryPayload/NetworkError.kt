// Stand-in for the in-app messaging SDK (com.salesforce.android.smi, served by no registry here): why the server refused an entry.
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload

sealed class NetworkError(message: String) : Exception(message) {
    /** The attachment is larger than the deployment allows ([fileSizeLimit] in megabytes). */
    class FileSizeLimitError(val fileSizeLimit: Int) : NetworkError("File is larger than $fileSizeLimit MB")

    class PreconditionFailedError : NetworkError("Precondition failed")

    class UnsupportedFileTypeError : NetworkError("Unsupported file type")

    class ExpectationFailedError : NetworkError("Additional information required")
}
