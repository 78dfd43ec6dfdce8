/*
 * Makes sure a list of card items has an entry for the client. An existing client item is renamed
 * to the localized "me" string in place. Otherwise a placeholder client item is appended, with a
 * plus-sign initial and a subtitle saying the user isn't sharing with family.
 */
package app.talsaren

import android.content.Context
import app.ambient3.AmbientInitialModel
import app.ambient6.AmbientCardItem
import app.resources2.DimenRes
import app.resources2.StringResources

fun List<AmbientCardItem>.addSelfEntry(
    context: Context,
    clickAction: ((AmbientCardItem) -> Unit)?
): List<AmbientCardItem> {
    // Stays true only when no item in the list is marked as a client.
    var addYourProfile = true
    // Only the first client item is renamed; any later client items keep their nicknames.
    find { it.isClient }?.let {
        it.nickName = context.getString(StringResources.me)
        addYourProfile = false
    }
    if (addYourProfile) {
        val nickName: String = context.getString(StringResources.me)
        val textAndSubtitle = context.getString(StringResources.family_circle_you_are_not_sharing_with_your_family)
        val cardIconInitialModel = AmbientInitialModel(
            context.getString(StringResources.plus_sign),
            DimenRes.ambient_care_giver_profile_photo_plus_sign_size
        )
        val emptyProfile = AmbientCardItem(
            nickName = nickName,
            nickNameInitialModel = cardIconInitialModel,
            lastActivityDescription = textAndSubtitle,
            inviteStatus = 0,
            isClient = true,
            clickAction = clickAction
        )
        // Builds a new list with the placeholder last; the receiver list itself isn't changed.
        return this + emptyProfile
    }
    // When a client item was found, the same list comes back, with only that item's nickname
    // changed.
    return this
}
