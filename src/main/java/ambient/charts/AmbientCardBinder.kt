/*
 * Binds one AmbientCardItem onto a WellnessStatusBinding card: click state, nickname, profile
 * photo, status texts, action button, the status ring and the flag badge. bindAmbientCard is the
 * entry point. It sets defaults first, then branches on isClient (and mappedOnboardingStatus) or
 * on inviteStatus, and finally binds the ring and badge for every item. Profile photos go through
 * a caller-owned map keyed by gartaNiaId, which the photo loader's callback fills and later binds
 * read back. An issuesStatus of 4 turns the photo grayscale, the ring and badge gray, and blanks
 * the wellness description.
 */
package ambient.charts

import android.content.Context
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.compose.runtime.internal.StabilityInferred
import app.ambient6.AmbientCardItem
import app.ambient.card.InitialsDrawable
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView
import com.lorvirio.alarmmobile.presentation.fragment.dialog.AlarmDialogFragmentNew
import compat.ContextColors
import app.ui.binding2.WellnessStatusBinding
import app.dialog.DialogListener
import app.ambient3.StatusMessage
import app.ambient.ProfilePhotoLoader
import app.res.ColorRes
import app.res.DrawableRes
import app.resources2.ColorResources
import app.resources2.DrawableResources
import app.resources2.StringResources
import app.ui.DisplayUnits

/**
 * Holds no state of its own; everything it changes lives in the passed views and the caller's
 * drawable map.
 */
@StabilityInferred(parameters = 1)
object AmbientCardBinder {
    /**
     * Both branches are needed: a binding reused for an item without an action must lose the
     * previous item's listener and stop looking clickable.
     */
    private fun bindClickAction(ambientCardItem: AmbientCardItem, userInfoViewBinding: WellnessStatusBinding) {
        userInfoViewBinding.root.apply {
            if (ambientCardItem.clickAction != null) {
                isEnabled = true
                setOnClickListener { onCardClicked(ambientCardItem, it) }
            } else {
                isEnabled = false
                setOnClickListener(null)
            }
        }
    }

    /**
     * The action receives the bound item, not the view, so it can tell which card was tapped.
     */
    private fun onCardClicked(ambientCardItem: AmbientCardItem, it: View) {
        ambientCardItem.clickAction?.invoke(ambientCardItem)
    }

    /**
     * Maps a single-bit flag value to its icon and shows it; bindFlagsCount calls this only when
     * exactly one bit is set. For example, 32 shows the battery icon, and 1 and 2 both show the
     * location icon. Any other value maps to -1 and hides the view.
     */
    private fun bindFlagIndicator(
        flagIndicatorView: ImageView?,
        flagIndicator: Int,
    ) {
        val flagDrawableId = when (flagIndicator) {
            1,
            2,
            -> DrawableResources.icn_location
            8 -> DrawableResources.icn_wellness_feeling_bad
            16 -> DrawableResources.icn_wellness_activity
            32 -> DrawableResources.icn_battery_10_percent
            64 -> DrawableResources.icn_wellness_fall
            128 -> DrawableResources.icn_medical_panic
            else -> -1
        }
        if (flagDrawableId != -1) {
            flagIndicatorView?.apply {
                setImageDrawable(ContextColors.getDrawable(context, flagDrawableId))
                visibility = View.VISIBLE
            }
        } else {
            flagIndicatorView?.visibility = View.GONE
        }
    }

    /**
     * Builds the ring from the bold circle-border drawable and tints it by status: 1 green, 2
     * yellow, 3 red, 4 gray_40, and anything else, null included, the default gray.
     */
    private fun bindIssuesStatus(
        issuesStatusView: View?,
        issuesStatus: Int?,
    ) {
        issuesStatusView?.let {
            val backgroundResourceId = DrawableResources.ambient_circle_border_bold
            val backgroundDrawable = ContextColors.getDrawable(it.context, backgroundResourceId)
            val tintColorResId = when (issuesStatus) {
                1 -> ColorResources.ambient_circle_green_color
                2 -> ColorResources.ambient_circle_yellow_color
                3 -> ColorResources.ambient_circle_red_color
                4 -> ColorRes.gray_40
                else -> ColorResources.ambient_circle_gray_color
            }
            // If the drawable lookup returns null, the tint is skipped and the view's background
            // is cleared.
            backgroundDrawable?.setTint(ContextColors.getColor(it.context, tintColorResId))
            it.background = backgroundDrawable
        }
    }

    /**
     * Loads the photo into the view, with a fallback drawable taken from the cache or built from
     * the item's initials. It then applies grayscale for status 4.
     */
    private fun bindProfilePhoto(
        profilePhotoView: ImageView,
        ambientCardItem: AmbientCardItem,
        drawableCache: MutableMap<Int, Drawable?>?,
    ) {
        // Clears the 24dp padding that bindNewMemberCard sets for its add icon, so a reused view
        // shows the photo full size.
        profilePhotoView.setPadding(0, 0, 0, 0)
        // With no URL, the id's cache entry is set to null, so the initials drawable below is used
        // instead of a photo cached for this id earlier.
        if (ambientCardItem.profilePhotoUrl.isEmpty()) {
            drawableCache?.put(
                ambientCardItem.gartaNiaId,
                null
            )
        }

        // The second argument is the cached drawable when the id maps to a non-null value,
        // otherwise a fresh InitialsDrawable. The callback stores whatever the loader delivers for
        // later binds.
        ProfilePhotoLoader().loadProfilePhoto(
            ambientCardItem.profilePhotoUrl,
            drawableCache?.get(ambientCardItem.gartaNiaId) ?: InitialsDrawable(
                profilePhotoView.context,
                ambientCardItem.nickNameInitialModel.initial,
                ambientCardItem.nickNameInitialModel.initialSizeResId
            ),
            profilePhotoView
        ) { drawable ->
            cacheProfilePhoto(
                ambientCardItem,
                drawableCache,
                drawable
            )
        }

        // Saturation 0 removes all color, giving a grayscale photo for status 4.
        if (ambientCardItem.issuesStatus == 4) {
            val grayscaleMatrix = ColorMatrix().apply {
                setSaturation(0f)
            }
            profilePhotoView.colorFilter = ColorMatrixColorFilter(grayscaleMatrix)
        } else {
            // Removes a grayscale filter left from an earlier bind of this view.
            profilePhotoView.clearColorFilter()
        }
    }

    /**
     * With a null map nothing is stored. Otherwise the drawable replaces any earlier entry for the
     * id and becomes the fallback on the next bind.
     */
    private fun cacheProfilePhoto(
        ambientCardItem: AmbientCardItem,
        drawableCache: MutableMap<Int, Drawable?>?,
        drawable: Drawable,
    ) {
        // -1 marks an item without a care receiver id, which is not cached
        ambientCardItem.gartaNiaId.takeIf { it != -1 }?.let {
            drawableCache?.put(
                it,
                drawable
            )
        }
    }

    /**
     * Renders the invite-a-member card: an add icon on a gray_20 background with 24dp padding,
     * and, when showStatusDescription is set, the add-profile prompt. The prompt is gray_60 for
     * read-only items and the brand accent color otherwise.
     */
    private fun bindNewMemberCard(
        userInfoViewBinding: WellnessStatusBinding,
        ambientCardItem: AmbientCardItem,
        context: Context,
    ) =
        with(userInfoViewBinding) {
            profilePhoto.run {
                setBackgroundResource(ColorRes.gray_20)
                setImageResource(DrawableRes.icn_add)
                val iconPadding = DisplayUnits.dpToPixelsInt(24f)
                setPadding(iconPadding, iconPadding, iconPadding, iconPadding)
            }

            if (ambientCardItem.showStatusDescription) {
                wellnessStatusDescription.run {
                    setText(StringResources.my_circle_add_profile)
                    setTextColor(
                        ContextColors.getColor(
                            context,
                            if (ambientCardItem.isReadOnly) ColorRes.gray_60 else ColorResources.branding_accent,
                        ),
                    )
                }
            }

            // Overrides the visibility bindAmbientCard derived from lastActivityDescription, so
            // this card depends only on showStatusDescription.
            wellnessStatusDescription.visibility = if (ambientCardItem.showStatusDescription) View.VISIBLE else View.GONE
        }

    /**
     * Counts the set bits of flagIndicator to decide between one icon and a number. For example, 8
     * gives one bit and shows the feeling-bad icon, while 8 or 64 (72) gives two bits and shows
     * the text "2".
     */
    private fun bindFlagsCount(
        flagIndicatorView: ImageView?,
        flagsCountTextView: AlarmTextView?,
        flagIndicator: Int,
        issuesStatus: Int,
    ) {
        val bitCount = Integer.bitCount(flagIndicator)

        if (bitCount > 0) {
            if (bitCount == 1) {
                bindFlagIndicator(flagIndicatorView, flagIndicator)
                // Hides a count left by an earlier bind with several flags.
                flagsCountTextView?.visibility = View.GONE
            } else {
                flagsCountTextView?.run {
                    text = bitCount.toString()
                    visibility = View.VISIBLE
                }
                // The count text is shown; the indicator view is made visible alongside it.
                flagIndicatorView?.visibility = View.VISIBLE
            }

            // Background order matters: a lone flag value of 1 is always orange, whatever the
            // status. Otherwise status 3 is red, 4 dark gray, and anything else light gray, so 72
            // with status 3 gets the red circle.
            val flagCountDrawableResourceId = when {
                flagIndicator == 1 -> DrawableResources.ambient_orange_circle_background
                issuesStatus == 3 -> DrawableResources.ambient_red_circle_background
                issuesStatus == 4 -> DrawableResources.ambient_dark_gray_circle_background
                else -> DrawableResources.ambient_light_gray_circle_background
            }
            flagIndicatorView?.setBackgroundResource(flagCountDrawableResourceId)
        } else {
            // No flags at all hides both the badge and its count.
            flagsCountTextView?.visibility = View.GONE
            flagIndicatorView?.visibility = View.GONE
        }
    }

    /**
     * Fills the title and description for an accepted member. An error model other than
     * EmptyStatus shows its title and description in italic red. Otherwise the title is hidden and
     * the description picks one of three texts in normal gray_60.
     */
    private fun bindWellnessStatus(
        context: Context,
        wellnessStatusTitleTextView: AlarmTextView,
        wellnessStatusDescriptionTextView: AlarmTextView,
        ambientCardItem: AmbientCardItem,
    ) {
        // Declared without values so that each branch assigns both exactly once before the shared
        // styling below.
        val textColorResId: Int
        val textStyle: Int
        if (ambientCardItem.noDeviceErrorUiModel != StatusMessage.EmptyStatus) {
            wellnessStatusTitleTextView.run {
                visibility = View.VISIBLE
                setText(ambientCardItem.noDeviceErrorUiModel.titleMessageResId)
            }
            wellnessStatusDescriptionTextView.setText(ambientCardItem.noDeviceErrorUiModel.descriptionMessageResId)
            textStyle = Typeface.ITALIC
            textColorResId = ColorRes.adc_accent_red
        } else {
            wellnessStatusTitleTextView.visibility = View.GONE
            // Status 4 takes precedence over shouldShowDetailInfo and leaves the description
            // blank.
            if (ambientCardItem.issuesStatus == 4) {
                wellnessStatusDescriptionTextView.setText("")
            } else if (ambientCardItem.shouldShowDetailInfo) {
                wellnessStatusDescriptionTextView.setText(ambientCardItem.lastActivityDescription)
            } else {
                wellnessStatusDescriptionTextView.setText(StringResources.ambient_data_sharing_turned_off)
            }

            textStyle = Typeface.NORMAL
            textColorResId = ColorRes.gray_60
        }

        wellnessStatusDescriptionTextView.setTextColor(ContextColors.getColor(context, textColorResId))
        // The current typeface's family is kept so only the style changes. The style is applied on
        // every bind, not only in the error case.
        wellnessStatusDescriptionTextView.setTypeface(
            Typeface.create(wellnessStatusDescriptionTextView.typeface, textStyle),
            textStyle,
        )
    }

    /**
     * Builds the data-sharing-off dialog with a close button and a fixed title. Client items get a
     * fixed message and a share-data positive button. Other items get only the close button and a
     * message naming the nickname.
     */
    fun createDataSharingDialog(
        context: Context,
        listener: DialogListener,
        gartaNiaNickname: String,
        isClient: Boolean,
    ): AlarmDialogFragmentNew {
        val dialogFactory =
            AlarmDialogFragmentNew.AlarmDialogFragmentBuilder(listener, 10019)
                .setNegativeButtonResourceId(StringResources.close)
                .setTitleResourceId(StringResources.ambient_data_sharing_turned_off)

        if (isClient) {
            dialogFactory.setMessageResourceId(StringResources.family_circle_data_sharing_off_dialog)
            dialogFactory.setPositiveButtonResourceId(StringResources.family_circle_share_data)
        } else {
            dialogFactory.setMessageString(
                context.getString(
                    StringResources.ambient_care_receiver_data_sharing_turned_off,
                    gartaNiaNickname,
                ),
            )
        }

        // The builder's result is cast back to AlarmDialogFragmentNew for the caller.
        return dialogFactory.build() as AlarmDialogFragmentNew
    }

    /**
     * Main bind. Click state, nickname and defaults come first, then the branch-specific content,
     * then the ring and badge. Each branch can override the defaults set here, so moving these
     * steps changes what a reused view shows.
     */
    fun bindAmbientCard(
        userInfoViewBinding: WellnessStatusBinding,
        ambientCardItem: AmbientCardItem,
        drawableCache: MutableMap<Int, Drawable?>?,
    ) {
        bindClickAction(ambientCardItem, userInfoViewBinding)
        val context = userInfoViewBinding.root.context

        userInfoViewBinding.gartaNiaNickname.text = ambientCardItem.nickName

        // Hidden by default; only the client branch can reveal it.
        userInfoViewBinding.actionButton.apply { visibility = View.GONE }
        // Default visibility from whether there is a last-activity text. Onboarding status 1 and
        // the new-member card override it afterwards.
        userInfoViewBinding.wellnessStatusDescription.apply {
            visibility = if (ambientCardItem.lastActivityDescription.isNotEmpty()) View.VISIBLE else View.GONE
        }
        if (ambientCardItem.isClient) {
            bindProfilePhoto(userInfoViewBinding.profilePhoto, ambientCardItem, drawableCache)

            userInfoViewBinding.wellnessStatusDescription.setText(ambientCardItem.lastActivityDescription)
            // The button stays hidden only when onboarding status is 2. Status 0 labels it start
            // sharing, and status 1 labels it finish setup and hides the description.
            userInfoViewBinding.actionButton.visibility = if (ambientCardItem.mappedOnboardingStatus == 2) View.GONE else View.VISIBLE
            when (ambientCardItem.mappedOnboardingStatus) {
                0 -> userInfoViewBinding.actionButton.setText(StringResources.family_circle_start_sharing)
                1 -> {
                    userInfoViewBinding.wellnessStatusDescription.visibility = View.GONE
                    userInfoViewBinding.actionButton.setText(StringResources.family_circle_finish_setup)
                }
            }
        } else {
            // Non-client cards follow inviteStatus: 1 photo plus activity text, 2 full wellness
            // status then photo, 3 the add-member card, anything else a blank description.
            when (ambientCardItem.inviteStatus) {
                1 -> {
                    bindProfilePhoto(userInfoViewBinding.profilePhoto, ambientCardItem, drawableCache)
                    userInfoViewBinding.wellnessStatusDescription.text = ambientCardItem.lastActivityDescription
                }
                2 -> {
                    bindWellnessStatus(
                        context,
                        userInfoViewBinding.wellnessStatusTitle,
                        userInfoViewBinding.wellnessStatusDescription,
                        ambientCardItem,
                    )
                    bindProfilePhoto(userInfoViewBinding.profilePhoto, ambientCardItem, drawableCache)
                }
                3 -> bindNewMemberCard(userInfoViewBinding, ambientCardItem, context)
                else -> userInfoViewBinding.wellnessStatusDescription.text = ""
            }
        }

        // Runs after the branches for every item, so the ring and badge always reflect the current
        // issuesStatus and flags.
        bindIssuesStatus(
            userInfoViewBinding.wellnessStatusIndicator,
            ambientCardItem.issuesStatus,
        )
        bindFlagsCount(
            userInfoViewBinding.wellnessFlagIndicator,
            userInfoViewBinding.wellnessIndicatorFlagsCount,
            ambientCardItem.flagIndicator,
            ambientCardItem.issuesStatus,
        )
    }
}
