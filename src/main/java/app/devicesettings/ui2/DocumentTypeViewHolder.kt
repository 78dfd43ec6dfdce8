/*
 * Finds the row's LinearLayout and TextView once per holder, so BottomSheetAdapter can set text
 * and click handling on every bind without repeated lookups.
 */
package app.devicesettings.ui2

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.resources2.ViewIds

class DocumentTypeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
  val layout: LinearLayout = itemView.findViewById(ViewIds.document_type_layout)
  val textView: TextView = itemView.findViewById(ViewIds.document_type_text_view)
}
