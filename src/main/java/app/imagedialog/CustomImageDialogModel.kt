/*
 * Holds an image dialog's settings as one value, with equality, hashing and copy from the data
 * class.
 */
package app.imagedialog

import android.os.Bundle

data class CustomImageDialogModel (
    val listenerTag: String?,
    val requestCode: Int,
    val title: String,
    val imageResource: Int,
    val message: String,
    val positiveBtnResId: Int,
    val negativeBtnResId: Int,
    val cancelable: Boolean,
    val extraArgs: Bundle
)
