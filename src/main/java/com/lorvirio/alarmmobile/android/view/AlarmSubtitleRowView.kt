/*
 * A settings row built from an inflated binding with a title, subtitle, glyph, toggle, arrow,
 * extra-info label and divider. XML attributes are applied in init through the same setters used
 * at runtime. Most setters then call updateAccessibilityState, which copies the toggle's state
 * description to the row container and gives the container a click accessibility action that flips
 * isChecked while the toggle is visible and enabled. Arrow and extra-info click listeners are
 * attached only while extra info is shown.
 */
package com.lorvirio.alarmmobile.android.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import app.res.ColorRes
import app.resources2.StyleableAttrs
import app.ui.DisplayUnits
import app.ui.binding2.AlarmSubtitleRowBinding
import app.util4.ColorUtils

/**
 * Row with a title, an optional subtitle and an optional glyph, switch, arrow and extra info.
 */
class AlarmSubtitleRowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * attachToRoot is true, so the inflated views become children of this ConstraintLayout.
     */
    private val binding: AlarmSubtitleRowBinding =
        AlarmSubtitleRowBinding.inflate(LayoutInflater.from(getContext()), this, true)

    /**
     * Checked with isInitialized before use, so clicks before a listener is set don't crash.
     */
    private lateinit var onRowClickListener: OnRowClickListener

    init {
        // Without attrs no setter runs, so the layout's own defaults stay in place.
        if (attrs != null) {
            context.obtainStyledAttributes(attrs, StyleableAttrs.AlarmSubtitleRowView)
                .apply {
                    // Iterates only the attributes actually present in XML, so setters for absent
                    // attributes never run and the getBoolean defaults below are only fallbacks.
                    repeat(indexCount) { index ->
                        val attr = getIndex(index)
                        when (attr) {
                            StyleableAttrs.AlarmSubtitleRowView_rowTitle -> setTitle(getString(attr))
                            StyleableAttrs.AlarmSubtitleRowView_showArrow -> setArrowVisible(
                                getBoolean(
                                    attr,
                                    true
                                )
                            )

                            StyleableAttrs.AlarmSubtitleRowView_showExtraInfo -> setExtraInfoVisible(
                                getBoolean(
                                    attr,
                                    false
                                )
                            )

                            StyleableAttrs.AlarmSubtitleRowView_showSwitch -> setSwitchVisible(
                                getBoolean(
                                    attr,
                                    true
                                )
                            )

                            // setSubtitle also makes the divider visible. Combined with
                            // showDividerAdc, whichever of the two attributes is processed later
                            // decides the divider's visibility.
                            StyleableAttrs.AlarmSubtitleRowView_rowSubtitle -> setSubtitle(
                                getString(attr)
                            )

                            StyleableAttrs.AlarmSubtitleRowView_glyph -> setGlyph(
                                getDrawable(
                                    attr
                                )
                            )

                            StyleableAttrs.AlarmSubtitleRowView_glyphTint -> setGlyphTint(
                                getColor(
                                    attr,
                                    ContextCompat.getColor(
                                        getContext(),
                                        ColorRes.black_40
                                    )
                                )
                            )

                            StyleableAttrs.AlarmSubtitleRowView_showDividerAdc -> setDividerVisible(
                                getBoolean(
                                    attr,
                                    true
                                )
                            )
                        }
                    }
                    // The TypedArray is recycled before the final accessibility sync, which
                    // touches only views and no longer reads it.
                    recycle()

                    // Runs once after every attribute is applied, so the accessibility state
                    // matches the final view states.
                    updateAccessibilityState()
                }
        }
    }

    private fun updateAccessibilityState() {
        // stateDescription exists only from API 30. On older versions only the click action is
        // kept in sync.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            binding.rowContainer.stateDescription = binding.toggle.stateDescription
        }

        if (binding.toggle.visibility == VISIBLE && binding.toggle.isEnabled) {
            // A null label keeps the default click label. The lambda returns toggleChecked's true
            // to report the action as handled. The isChecked setter reruns this method, so the
            // state description follows the new value.
            ViewCompat.replaceAccessibilityAction(
                binding.rowContainer,
                AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK,
                null
            ) { _, _ ->
                toggleChecked()
            }
        } else {
            // While the toggle is hidden or disabled, the container keeps no custom click action.
            ViewCompat.removeAccessibilityAction(
                binding.rowContainer,
                AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK.id
            )
        }
    }

    private fun setArrowVisible(show: Boolean) {
        binding.arrow.visibility = if (show) VISIBLE else GONE
        updateAccessibilityState()
    }

    private fun setDividerVisible(show: Boolean) {
        binding.divider.visibility = if (show) VISIBLE else GONE
    }

    fun setTitle(titleText: String?) {
        binding.title.text = titleText
        updateAccessibilityState()
    }

    /**
     * Backed directly by the toggle. Setting it also fires any listener added with
     * setOnCheckedListener.
     */
    var isChecked: Boolean
        get() = binding.toggle.isChecked
        set(checked) {
            binding.toggle.isChecked = checked
            updateAccessibilityState()
        }

    /**
     * Hiding extra info also detaches the arrow's click listener, even if the arrow itself stays
     * visible.
     */
    private fun setExtraInfoVisible(show: Boolean) {
        binding.titleInfo.visibility = if (show) VISIBLE else GONE
        if (show) {
            binding.arrow.setOnClickListener { onArrowClicked(it) }
            binding.titleInfo.setOnClickListener { onExtraInfoClicked(it) }
        } else {
            binding.arrow.setOnClickListener(null)
            binding.titleInfo.setOnClickListener(null)
        }
        updateAccessibilityState()
    }

    fun setExtraInfo(text: String) {
        binding.titleInfo.text = text
        updateAccessibilityState()
    }

    @JvmName("setOnRowClickListener")
    fun setOnRowClickListener(onRowClickListener: OnRowClickListener) {
        this.onRowClickListener = onRowClickListener
    }

    private fun setSwitchVisible(show: Boolean) {
        binding.toggle.visibility = if (show) VISIBLE else GONE
        updateAccessibilityState()
    }

    /**
     * Propagates the enabled state to the interactive children. The toggle's enabled state decides
     * whether the accessibility click action is offered.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.titleInfo.isEnabled = enabled
        binding.arrow.isEnabled = enabled
        binding.toggle.isEnabled = enabled
        updateAccessibilityState()
    }

    /**
     * Shows the subtitle and divider even when the text is null, which leaves an empty subtitle
     * view.
     */
    private fun setSubtitle(subtitleText: String?) {
        binding.subtitle.visibility = VISIBLE
        binding.divider.visibility = VISIBLE
        binding.subtitle.text = subtitleText
        updateAccessibilityState()
    }

    /**
     * The glyph view is shown even for a null drawable.
     */
    fun setGlyph(glyphDrawable: Drawable?) {
        binding.glyph.visibility = VISIBLE
        binding.glyph.setImageDrawable(glyphDrawable)

        // Adjust the title margin to account for the glyph.
        val layoutParams = binding.title.layoutParams
        (layoutParams as ViewGroup.MarginLayoutParams).setMargins(
            DisplayUnits.dpToPixels(14).toInt(),
            0,
            0,
            0
        )
        // Reassigning layoutParams makes the view apply the changed margins and request a new
        // layout.
        binding.title.layoutParams = layoutParams
    }

    fun setGlyphTint(tint: Int) {
        ColorUtils.setDrawableTint(binding.glyph, tint)
    }

    fun setOnCheckedListener(listener: CompoundButton.OnCheckedChangeListener) {
        binding.toggle.setOnCheckedChangeListener(listener)
    }

    private fun onArrowClicked(clickedView: View) {
        if (::onRowClickListener.isInitialized) {
        }
    }

    private fun onExtraInfoClicked(clickedView: View) {
        if (::onRowClickListener.isInitialized) {
        }
    }

    /**
     * Always returns true, which the accessibility action uses to report that the click was
     * handled.
     */
    private fun toggleChecked(): Boolean {
        isChecked = !isChecked
        return true
    }

    /**
     * Interface for consumers of the [AlarmSubtitleRowView] to set a click listener
     */
    interface OnRowClickListener

    companion object
}
