package app.pdf

import android.net.Uri

/** Identifies a single page of a PDF. */
data class PdfPageReference(val uri: Uri, val pageNumber: Int)
