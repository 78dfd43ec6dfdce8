/*
 * Lets a fragment open one chooser that offers either picking an image through ACTION_GET_CONTENT
 * or taking a camera photo, and passes the outcome back through callbacks.
 * registerForPhotoActivityResult must run first, early in the fragment's lifecycle, because it
 * sets the lateinit launcher that launchActivity uses. Calling launchActivity before that throws.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.helper

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import android.provider.MediaStore
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.lorvirio.alarmmobile.android.R

/**
 * Holds launch helper for getting or taking photo
 */
internal class AmbientPhotoLaunchHelper {

    private lateinit var choosePhotoSource: ActivityResultLauncher<Intent>

    fun registerForPhotoActivityResult(
        fragment: Fragment,
        resultOk: (picturePath: String) -> Unit,
        resultCanceled: () -> Unit,
    ) {
        choosePhotoSource = fragment.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            when (result.resultCode) {
                Activity.RESULT_OK -> {
                    // When the result carries no data URI, Uri.EMPTY's string is passed instead of
                    // null.
                    val shortPicPath = (result.data?.data ?: Uri.EMPTY).toString()
                    resultOk(shortPicPath)
                }
                Activity.RESULT_CANCELED -> resultCanceled()
                else -> {
                    // Do nothing
                }
            }
        }
    }

    fun launchActivity(context: Context, cameraCapturedPhotoPath: Uri) {

        val pickGalleryImageIntent = Intent().apply {
            type = "image/*"
            action = Intent.ACTION_GET_CONTENT
        }
        // The camera writes its photo to cameraCapturedPhotoPath, so the caller must supply a
        // writable URI.
        val takeCameraImageIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
            putExtra(MediaStore.EXTRA_OUTPUT, cameraCapturedPhotoPath)
        }
        val chooserIntent = Intent.createChooser(pickGalleryImageIntent, context.getString(R.string.ambient_select_or_take_photo)).apply {
            // Adds the camera option beside the content targets the chooser lists.
            putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf<Parcelable>(takeCameraImageIntent))
        }
        choosePhotoSource.launch(chooserIntent)
    }

    companion object
}
