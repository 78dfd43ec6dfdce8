/*
 * Holds the inflated check-in binding and hands its root view to RecyclerView.
 */
package ui.list

import androidx.recyclerview.widget.RecyclerView

import app.ui.binding2.CheckInRequestInfoBinding

class ItemViewHolder(val binding: CheckInRequestInfoBinding) : RecyclerView.ViewHolder(binding.root)
