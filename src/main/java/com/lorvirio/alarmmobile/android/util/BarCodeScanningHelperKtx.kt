/*
 * Registers a fragment activity-result launcher for a scanning activity. RESULT_OK passes the
 * BARCODE_SCAN_RESULT string extra to onFetched, and RESULT_CANCELED calls onCanceled. Any other
 * result code is ignored.
 */
package com.lorvirio.alarmmobile.android.util

import android.app.Activity.RESULT_CANCELED
import android.app.Activity.RESULT_OK
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment

/**
 * As registerForActivityResult requires, call this before the fragment is started, for example as
 * a property initializer.
 */
fun Fragment.registerForBarcodeScanning(onFetched: (barCode: String) -> Unit, onCanceled: () -> Unit): ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            when (result.resultCode) {
                RESULT_OK -> {
                    // If the result has no data or no such extra, neither callback runs.
                    result.data?.getStringExtra("BARCODE_SCAN_RESULT")?.let {
                        onFetched(it)
                    }
                }
                RESULT_CANCELED -> {
                    onCanceled()
                }
                else -> {}
            }
        }
