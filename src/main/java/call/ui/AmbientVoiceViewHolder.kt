/*
 * Binds one voice contact into a participant card for a RecyclerView list. The bind step sets the
 * nickname, a fixed gray name color, the call-status label and color, and the divider color, and
 * loads the profile photo. The Drawable map passed to the constructor is read and written by bind,
 * so every holder given the same map shares cached placeholders. Tapping the call-status text
 * reports the contact's participantId to the listener given on that bind.
 */
package call.ui

import android.graphics.drawable.Drawable
import rows.ParticipantSelectListener
import ambient2.AmbientProvidersModule
import androidx.recyclerview.widget.RecyclerView
import app.ambient.ProfilePhotoLoader
import app.models.TeldeZoImageUrl
import app.welvalor.TeldeZo
import app.res.ColorRes
import app.resources2.ColorResources
import app.resources2.StringResources
import app.ui.binding2.AmbientCallParticipantCardBinding
import com.lorvirio.alarmmobile.android.feature.ambient.voice.webservices.response.VoiceContactResult
import compat.ContextColors.getColor

class AmbientVoiceViewHolder(private val viewBinding: AmbientCallParticipantCardBinding, private val drawableCache: MutableMap<String, Drawable>) :
    RecyclerView.ViewHolder(viewBinding.root) {
    fun bind(model: VoiceContactResult, listener: ParticipantSelectListener) {
        viewBinding.contactName.text = model.nickname
        viewBinding.contactName.setTextColor(getColor(itemView.context, ColorRes.gray_80))
        viewBinding.callStatus.text = itemView.context.getString(StringResources.ambient_voice_call)
        viewBinding.voiceDivider.setBackgroundColor(getColor(itemView.context, ColorRes.white_translucent_20_percent))
        // The placeholder is the drawable cached under participantId, or a new nickname drawable
        // when none is cached yet; onDrawableReady stores the loaded drawable under the same key,
        // so a later bind of that participant starts from it.
        ProfilePhotoLoader().loadProfilePhoto(
            profilePhotoUrl = model.participantImageUrl,
            placeholderDrawable = drawableCache.getOrDefault(
                key = model.participantId,
                defaultValue = AmbientProvidersModule().provideNicknameView(itemView.context, model.nickname)
            ),
            profilePhotoView = viewBinding.contactImage,
            headers = TeldeZoImageUrl(model.participantImageUrl, TeldeZo.AmbientVoice).headers,
            onDrawableReady = { mutableDrawable ->
                drawableCache[model.participantId] = mutableDrawable
            }
        )
        viewBinding.callStatus.setTextColor(getColor(itemView.context, ColorResources.voice_add_to_call))
        // setOnClickListener replaces the listener set by any earlier bind, so a recycled holder
        // reports only the current model's participantId.
        viewBinding.callStatus.setOnClickListener {
            listener.onParticipantSelected(model.participantId)
        }
    }
}
