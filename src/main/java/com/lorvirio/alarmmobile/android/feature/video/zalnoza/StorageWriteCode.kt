package com.lorvirio.alarmmobile.android.feature.video.zalnoza

/**
 * The outcome of writing a downloaded clip to the app's storage or of copying it to the gallery.
 * [resultCode] is the number the gallery copy reports with its Uri: 0 for success, 3 when the
 * gallery could not be written (as a copy without storage permission reports).
 */
enum class StorageWriteCode(val resultCode: Int) {
    SUCCESS(0),
    FILE_DOES_NOT_EXIST(1),
    IO_FNF_EXCEPTION(2),
    GALLERY_WRITE_FAILED(3),
    NPE(4),
    GALLERY_FILE_DOES_NOT_EXIST(5),
}
