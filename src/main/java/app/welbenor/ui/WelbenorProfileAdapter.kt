/*
 * Lists profile models as rows showing initials, full name and, only for managers, a profile-type
 * label. Each row's disable control hands its profile back to the callback given at construction.
 * Updates are diffed by loginId for identity and by equality for contents.
 */
package app.welbenor.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.SubscriptionProfileItemBinding
import com.lorvirio.alarmmobile.android.feature.welbenor.setupflow.model.WelbenorProfileModel

class WelbenorProfileAdapter(private val onDisableClickListener: (WelbenorProfileModel) -> Unit) :
    ListAdapter<WelbenorProfileModel,
        WelbenorProfileAdapter.ProfileViewHolder>(ProfileDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProfileViewHolder {
        val binding = SubscriptionProfileItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ProfileViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ProfileViewHolder, position: Int) {
        val profile = getItem(position)

        holder.binding.profileInitials.text = profile.initials
        holder.binding.profileName.text = profile.fullName
        // GONE rather than INVISIBLE, so non-manager rows collapse the label's space; both
        // branches are set because a recycled holder may still carry the previous row's
        // visibility.
        holder.binding.profileType.visibility = if (profile.isManager) View.VISIBLE else View.GONE
        // The listener is replaced on every bind, so a recycled row reports its current profile
        // rather than the one it was first bound to.
        holder.binding.disableProfile.setOnClickListener { onDisableClicked(profile, it) }
    }

    private fun onDisableClicked(profile: WelbenorProfileModel, view: View) {
        onDisableClickListener.invoke(profile)
    }

    class ProfileDiffCallback : DiffUtil.ItemCallback<WelbenorProfileModel>() {
        override fun areItemsTheSame(oldItem: WelbenorProfileModel, newItem: WelbenorProfileModel): Boolean {
            return oldItem.loginId == newItem.loginId
        }

        override fun areContentsTheSame(oldItem: WelbenorProfileModel, newItem: WelbenorProfileModel): Boolean {
            return oldItem == newItem
        }
    }

    class ProfileViewHolder(val binding: SubscriptionProfileItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
