/*
 * Binds one call participant row and keeps it current through partial updates. An empty payload
 * list binds everything, including name, status and photo through the shared drawable cache. A
 * non-empty list only refreshes the status text or color named by each payload. Click handling is
 * reset and reapplied on every bind, full or partial, so it always follows the current model.
 */
package call.ui

import android.graphics.drawable.Drawable
import ambient.voice.flow.CallStatusStyle
import ambient.voice.flow.ListWeight
import rows.ParticipantRowItem
import ambient2.AmbientProvidersModule
import androidx.recyclerview.widget.RecyclerView
import app.ambient.ProfilePhotoLoader
import app.resources2.StringResources
import app.ui.binding2.AmbientCallParticipantCardBinding
import compat.ContextColors.getColor

class CallParticipantViewHolder(
    private val viewBinding: AmbientCallParticipantCardBinding,
    private val drawableCache: MutableMap<String, Drawable>
) : RecyclerView.ViewHolder(viewBinding.root) {
    private val context = itemView.context

    private fun bindContact(model: ParticipantRowItem) {
        viewBinding.contactName.text = model.name
        viewBinding.callStatus.text = context.getString(model.callStatus)
        viewBinding.callStatus.setTextColor(getColor(context, model.callStatusTextColor))

        ProfilePhotoLoader().loadProfilePhoto(
            profilePhotoUrl = model.teldeZoImageUrl.photoUrl,
            placeholderDrawable = drawableCache.getOrDefault(
                key = model.id,
                defaultValue = AmbientProvidersModule().provideNicknameView(itemView.context, model.name)
            ),
            profilePhotoView = viewBinding.contactImage,
            headers = model.teldeZoImageUrl.headers,
            onDrawableReady = { mutableDrawable ->
                drawableCache[model.id] = mutableDrawable
            }
        )
    }

    /**
     * Each payload is matched against the two CallStatusStyle tokens; any other value is ignored,
     * and a list holding both updates text and color.
     */
    private fun bindPayloadChanges(model: ParticipantRowItem, payloads: MutableList<Any>) {
        payloads.forEach {
            if (it == CallStatusStyle.CALL_STATUS) {
                viewBinding.callStatus.text = context.getString(model.callStatus)
            } else if (it == CallStatusStyle.CALL_STATUS_COLOR) {
                viewBinding.callStatus.setTextColor(getColor(context, model.callStatusTextColor))
            }
        }
    }

    private fun bindClickHandling(model: ParticipantRowItem) {
        viewBinding.callStatus.isEnabled = model.isClickable

        //we set the click listener to null because we are recycling the view.
        itemView.setOnClickListener(null)
        // Passing null to setOnClickListener does not reset clickability, so it is cleared here
        // explicitly.
        itemView.isClickable = false

        // A contact-list row needs isClickable to get the mute action, but an in-call row gets the
        // call action whenever its status is connected. For example, weight
        // IN_CALL_PARTICIPANT_WEIGHT, connected, isClickable false: callStatus is disabled, yet
        // the row click still calls onCallClicked. Rows matching neither case keep no listener.
        if (model.isClickable && model.weight == ListWeight.CONTACT_LIST_PARTICIPANT_WEIGHT) {
            itemView.setOnClickListener {
                model.clickListener.onMuteClicked(model.id)
            }
        } else if (model.weight == ListWeight.IN_CALL_PARTICIPANT_WEIGHT && model.callStatus == StringResources.ambient_voice_connected) {
            itemView.setOnClickListener {
                model.clickListener.onCallClicked(model.id)
            }
        }
    }

    fun bind(model: ParticipantRowItem, payloads: MutableList<Any> = mutableListOf()) {
        if (payloads.isEmpty()) {
            bindContact(model)
        } else {
            bindPayloadChanges(model, payloads)
        }
        bindClickHandling(model)
    }
}
