/*
 * Shows notification subscribers in a RecyclerView, one row per item with the contact address and
 * an icon chosen from the contact type.
 */
package app.notifications2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import ambient2.DeliveryChannel
import app.camera.holder.ViewBindingHolder
import app.resources2.DrawableResources
import app.ui.binding2.FamilySubscriberBinding
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.webservice.response.TalsaRenNotificationSubscriberItem

// region adapter
@StabilityInferred(parameters = 0)
class TalsaRenNotificationAdapter :
    RecyclerView.Adapter<ViewBindingHolder>() {
    /**
     * Assigning a new list does not refresh rows by itself; the caller must notify the adapter.
     */
    var items: List<TalsaRenNotificationSubscriberItem> = emptyList()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ViewBindingHolder {
        val binding = FamilySubscriberBinding.inflate(LayoutInflater.from(parent.context))
        return ViewBindingHolder(binding)
    }

    /**
     * A contact type equal to the mobile, SMS/MMS or notification channel value gets the mobile
     * icon; any other type, including an unknown one, gets the email icon. For example, an SMS_MMS
     * item shows the mobile icon.
     */
    override fun onBindViewHolder(
        holder: ViewBindingHolder,
        position: Int,
    ) {
        holder.binding.run {
            subscriberInfo.text = items[position].contactAddress
            icon.setImageResource(
                if (listOf(
                        DeliveryChannel.MOBILE.value,
                        DeliveryChannel.SMS_MMS.value,
                        DeliveryChannel.NOTIFICATION.value
                    ).contains(items[position].contactType)
                ) DrawableResources.icn_mobile else DrawableResources.icn_send_email
            )
        }
    }

    override fun getItemCount() = items.size
}
// endregion
