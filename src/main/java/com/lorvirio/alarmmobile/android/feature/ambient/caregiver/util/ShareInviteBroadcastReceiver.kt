/*
 * Copies the EXTRA_TEXT string of a received broadcast onto the system clipboard as an unlabeled
 * plain-text clip, replacing the current primary clip.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.util

import android.content.BroadcastReceiver
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent

class ShareInviteBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // getStringExtra yields null when the intent carries no EXTRA_TEXT.
        val clip = ClipData.newPlainText(null, intent.getStringExtra(Intent.EXTRA_TEXT))
        clipboard.setPrimaryClip(clip)
    }
}
