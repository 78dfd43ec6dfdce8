/*
 * Wraps a FamilySubscriberBinding so a RecyclerView adapter can hold its root view.
 */
package app.camera.holder

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.FamilySubscriberBinding

class ViewBindingHolder(val binding: FamilySubscriberBinding) : RecyclerView.ViewHolder(binding.root)
