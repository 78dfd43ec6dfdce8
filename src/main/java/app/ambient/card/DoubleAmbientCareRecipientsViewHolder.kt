package app.ambient.card

import app.ui.binding2.WellnessStatusBinding

/**
 * The two view holders for each CareRecipient.
 */

data class DoubleAmbientCareRecipientsViewHolder(
    val firstUserInfoView: WellnessStatusBinding,
    val secondUserInfoView: WellnessStatusBinding
)
