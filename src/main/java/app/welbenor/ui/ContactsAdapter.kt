/*
 * Shows emergency contacts as RecyclerView rows with each contact's name and phone number. In edit
 * mode every row is clickable and shows an arrow icon, and a click passes that contact's id to the
 * listener set through setOnEditClickListener. List updates are diffed by contact id and by
 * equality.
 */
package app.welbenor.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.contact.EmergencyContactListItem
import app.ui.binding2.EmergencyContactsItemBinding

class ContactsAdapter(private val isEditMode: Boolean = false) :
    ListAdapter<EmergencyContactListItem,
        ContactsAdapter.ContactViewHolder>(ContactDiffCallback()) {

    /**
     * Defaults to a no-op so a click before any listener is set does nothing; rows already bound
     * keep the listener they captured until they are rebound.
     */
    private var onEditClickListener: (Int) -> Unit = { _ -> }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactsAdapter.ContactViewHolder {
        val binding = EmergencyContactsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ContactViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ContactsAdapter.ContactViewHolder, position: Int) {
        val contact = getItem(position)

        holder.bind(contact, onEditClickListener, isEditMode)
    }

    fun setOnEditClickListener(listener: (Int) -> Unit) {
        onEditClickListener = listener
    }

    class ContactViewHolder(private val binding: EmergencyContactsItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(contact: EmergencyContactListItem, onEditClickListener: (Int) -> Unit, isEditMode: Boolean) {
            binding.name.text = contact.name
            binding.phoneNumber.text = contact.phoneNumber

            if (isEditMode) {
                // Only edit mode attaches a click handler, and because the mode is fixed for the
                // whole adapter, every recycled row gets the same treatment.
                binding.root.setOnClickListener { onEditClicked(onEditClickListener, contact, it) }
                binding.arrowIcon.visibility = View.VISIBLE
            }
        }

        private fun onEditClicked(onEditClickListener: (Int) -> Unit, contact: EmergencyContactListItem, view: View) {
            onEditClickListener.invoke(contact.id)
        }
    }

    private class ContactDiffCallback : DiffUtil.ItemCallback<EmergencyContactListItem>() {
        /**
         * Identity is the contact id: if an entry keeps id 7 but changes its phone number, it
         * counts as the same row, areContentsTheSame returns false, and the row is rebound in
         * place.
         */
        override fun areItemsTheSame(oldItem: EmergencyContactListItem, newItem: EmergencyContactListItem): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: EmergencyContactListItem, newItem: EmergencyContactListItem): Boolean {
            return oldItem == newItem
        }
    }
}
