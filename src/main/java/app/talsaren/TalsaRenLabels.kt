/*
 * Marks the current user in a list of cards: the first card with a client item on either side gets
 * that item renamed to the localized "me" string.
 */
package app.talsaren

import android.content.Context
import app.ambient.card.AmbientCardPresentable
import app.ambient6.AmbientCardItem
import app.resources2.StringResources

fun List<AmbientCardPresentable>.applyPrimaryLabel(context: Context) {
    val currentUser: AmbientCardPresentable? =
        find { it.leftItem.isClient || it.rightItem?.isClient == true }
    currentUser?.let {
        val clientProfile: AmbientCardItem? =
            when (true) {
                it.leftItem.isClient -> it.leftItem
                else -> it.rightItem
            }
        clientProfile?.nickName = context.getString(StringResources.me)
        // Only onboarding status 2 keeps the last activity text
        if (clientProfile?.mappedOnboardingStatus != 2) {
            clientProfile?.lastActivityDescription = ""
        }
    }
}
