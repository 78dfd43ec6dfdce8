package com.lorvirio.alarmmobile.android.debug

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * The row holder that each kind of debug menu item (toggle, dropdown, radio, button) extends.
 */
abstract class BaseDebugFeatureItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
