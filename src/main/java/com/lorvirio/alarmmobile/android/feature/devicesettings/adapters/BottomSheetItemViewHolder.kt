/*
 * Looks up the row layout and its text view once, when the holder is created, so the adapter can
 * set the text and the click listener on each bind without searching the view tree again.
 */
package com.lorvirio.alarmmobile.android.feature.devicesettings.adapters

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lorvirio.alarmmobile.android.R

/**
 * Holds the bottomsheet item
 * @param[itemView]: A single sheet item
 */
internal class BottomSheetItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val mainLayout: LinearLayout = itemView.findViewById(R.id.document_type_layout)
    val documentTypeTextView: TextView = itemView.findViewById(R.id.document_type_text_view)
}
