/*
 * Holds a footer row's root view, with no binding logic.
 */
package app.activityhistory3

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.FooterBinding

class GenericViewHolder(viewBinding: FooterBinding) : RecyclerView.ViewHolder(viewBinding.root)
