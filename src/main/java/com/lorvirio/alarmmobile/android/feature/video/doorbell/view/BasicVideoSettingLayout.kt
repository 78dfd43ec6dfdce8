/*
 * Builds a horizontal settings row with a title, a subtitle and a content gravity, all read from
 * XML attributes and changeable afterwards through its setters. Each text setter also controls
 * visibility: the String overloads hide the view when the text is empty, while the resource
 * overloads always show it. The private GravityEnum maps the row's XML gravity values to Android
 * Gravity constants and falls back to no gravity.
 */
package com.lorvirio.alarmmobile.android.feature.video.doorbell.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.compose.runtime.internal.StabilityInferred
import app.ui.binding2.VideoBasicSettingsLayoutBinding
import app.resources2.StyleableAttrs

@StabilityInferred(parameters = 0)
class BasicVideoSettingLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val binding: VideoBasicSettingsLayoutBinding

    init {
        // Attaching to this view makes the inflated layout the row's only content.
        binding = VideoBasicSettingsLayoutBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
        layoutParams =
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        orientation = HORIZONTAL
        // Both typed arrays are recycled in finally blocks, so they are released even if a read
        // throws.
        val textAttrs = context.theme.obtainStyledAttributes(
            attrs,
            StyleableAttrs.Texts,
            0, 0
        )
        try {
            val title: String? = textAttrs.getString(StyleableAttrs.Texts_title)
            binding.settingsTitle.visibility = if (!title.isNullOrEmpty()) VISIBLE else GONE
            // setTitle shows or hides the title again from the same emptiness check, so a missing
            // attribute ends up as GONE.
            setTitle(title.orEmpty())

            val subtitle: String? = textAttrs.getString(StyleableAttrs.Texts_subtitle)
            binding.settingsSubtitle.visibility = if (!subtitle.isNullOrEmpty()) VISIBLE else GONE
            setSubtitle(subtitle.orEmpty())
        } finally {
            textAttrs.recycle()
        }
        val gravityAttrs = context.theme.obtainStyledAttributes(
            attrs, StyleableAttrs.BasicVideoSettingLayout, 0, 0
        )
        val gravity = try {
            // A missing attribute yields -1, which maps to NONE. An unknown value such as 5 makes
            // fromValue return null, which also becomes NONE and so NO_GRAVITY.
            GravityEnum.fromValue(gravityAttrs.getInt(StyleableAttrs.BasicVideoSettingLayout_gravity, GravityEnum.NONE.value))
                ?: GravityEnum.NONE
        } finally {
            gravityAttrs.recycle()
        }
        binding.settingsContainer.gravity = GravityEnum.toGravity(gravity)
    }

    fun centerContent() {
        // This is full CENTER, unlike the XML center value, which maps only to CENTER_HORIZONTAL.
        binding.settingsContainer.gravity = Gravity.CENTER
    }

    fun disable() {
        // Only the row's own enabled flag changes; ViewGroup does not pass it on to the title and
        // subtitle views.
        isEnabled = false
        alpha = 0.5f
    }

    /**
     * Only visibility changes here; whatever text was set before stays in place.
     */
    fun showSubtitle() {
        binding.settingsTitle.visibility = GONE
        binding.settingsSubtitle.visibility = VISIBLE
    }

    fun showTitle() {
        binding.settingsTitle.visibility = VISIBLE
        binding.settingsSubtitle.visibility = GONE
    }

    fun setSubtitle(subtitle: String) {
        binding.settingsSubtitle.text = subtitle
        binding.settingsSubtitle.visibility = if (subtitle.isNotEmpty()) VISIBLE else GONE
    }

    fun setSubtitle(subtitleRes: Int) {
        binding.settingsSubtitle.setText(subtitleRes)
        // The view is shown even if the resource's text is empty.
        binding.settingsSubtitle.visibility = VISIBLE
    }

    fun setTitle(title: String) {
        binding.settingsTitle.text = title
        binding.settingsTitle.visibility = if (title.isNotEmpty()) VISIBLE else GONE
    }

    fun setTitle(titleRes: Int) {
        binding.settingsTitle.setText(titleRes)
        binding.settingsTitle.visibility = VISIBLE
    }

    fun setTitleColor(color: Int) {
        binding.settingsTitle.setTextColor(color)
    }

    /**
     * The row's layout holds only its title and subtitle, no arrow, so there is nothing to hide.
     */
    fun hideArrow() {}

    private enum class GravityEnum(val value: Int) {
        NONE(-1),
        START(0),
        CENTER(1),
        END(2);

        companion object {
            fun fromValue(value: Int): GravityEnum? {
                for (it in GravityEnum.entries) {
                    if (it.value == value)
                        return it
                }
                // Unsupported value
                return null
            }

            /**
             * The when covers every entry without an else, so adding an entry will not compile
             * until it is mapped here.
             */
            fun toGravity(gravityEnum: GravityEnum): Int {
                return when (gravityEnum) {
                    START -> Gravity.START
                    CENTER -> Gravity.CENTER_HORIZONTAL
                    END -> Gravity.END
                    NONE -> Gravity.NO_GRAVITY
                }
            }
        }
    }

}
