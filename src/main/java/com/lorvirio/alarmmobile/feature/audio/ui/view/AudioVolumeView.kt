/*
 * Composite volume control inflated from a binding: a seek bar, a mute button, a speaker button
 * and labels. init wires the user input to VolumeListener, and every constructor calls it. The
 * mutable, showPercent and volumeItem fields are the state that refresh redraws from, and each of
 * their setters calls refresh. The mute and volume taps are only reported to the listener.
 * volumeItem is not changed here, so the next refresh shows whatever the item then holds.
 */
package com.lorvirio.alarmmobile.feature.audio.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.SeekBar
import app.audio.databinding.AudioVolumeSelectorBinding
import app.audio.res.StringRes
import app.audio.res.StyleableRes
import app.res.ColorRes
import app.res.DrawableRes
import app.util4.ColorUtils
import branding.BrandingDelegate
import com.lorvirio.alarmmobile.android.feature.audio.ui.view.AudioVolumeView.VolumeItem

open class AudioVolumeView : LinearLayout {

    interface VolumeListener {

        /**
         * Called when the user changed the seek bar's volume
         *
         * @param volume The new volume
         */
        fun onVolumeChanged(volume: Int)

        /**
         * Called when the user pressed the mute button container
         *
         * @param isMuted The new state of mutedness
         */
        fun onMuteChanged(isMuted: Boolean)

        /**
         * Called when the user tapped the speaker button
         */
        fun onSpeakerClick()

        /**
         * Called when the user began seeking on the seek bar
         */
        fun onSeekStarted()

        /**
         * Called when the user ended seeking on the seek bar
         *
         * @param volume The volume when the seek ended
         */
        fun onSeekStopped(volume: Int)
    }

    /**
     * Gates both whether the mute button is enabled and whether a muted item is drawn as muted.
     */
    private var mutable = false
    private var showPercent = false
    /**
     * Assigned at the start of init, before the attribute loop calls setters that reach refresh.
     */
    private lateinit var viewBinding: AudioVolumeSelectorBinding
    /**
     * Supplies the volume, muted and fixed state; while it is null, refresh leaves the seek bar
     * and icon untouched.
     */
    private var volumeItem: VolumeItem? = null
    private var listener: VolumeListener? = null

    private fun init(context: Context, attrs: AttributeSet?) {
        val inflater = LayoutInflater.from(context)
        viewBinding = AudioVolumeSelectorBinding.inflate(inflater, this, true)

        // The one-argument constructor passes null, so mutable and showPercent keep their false
        // initial values.
        if (attrs != null) {
            context.obtainStyledAttributes(attrs, StyleableRes.AudioVolumeView).run {
                // Only attributes actually set are visited, so an unset showPercent stays false
                // instead of taking the true default passed to getBoolean.
                for (i in 0 until indexCount) {
                    val attr = getIndex(i)
                    when (attr) {
                        StyleableRes.AudioVolumeView_isMutable -> setMutable(getBoolean(attr, false))
                        StyleableRes.AudioVolumeView_showPercent -> setShowPercent(
                            getBoolean(
                                attr,
                                true
                            )
                        )
                        StyleableRes.AudioVolumeView_text -> setText(getString(attr))
                    }
                }
                recycle()
            }
        }

        // The icon flips at once from the item's current state; a null item counts as unmuted, so
        // the first tap shows muted.
        viewBinding.muteButtonContainer.setOnClickListener {
            if (mutable) {
                val muted = volumeItem?.isMuted() ?: false
                updateMuteIcon(!muted)
                listener?.onMuteChanged(!muted)
            }
        }

        viewBinding.speakerButton.setOnClickListener { listener?.onSpeakerClick() }

        // A range of 0 to 100 lets progress double as the percentage shown in the label.
        viewBinding.volumeSeekBar.max = 100
        viewBinding.volumeSeekBar.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // The label tracks programmatic changes too, while the listener only hears drags
                // made by the user.
                if (showPercent)
                    updateVolumeText(progress)
                if (fromUser)
                    listener?.onVolumeChanged(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                listener?.onSeekStarted()
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                listener?.onSeekStopped(seekBar.progress)
            }
        })
    }

    private fun refresh() {
        viewBinding.muteButtonContainer.isEnabled = isEnabled && mutable
        // The percentage label and the speaker button are mutually exclusive; showPercent true
        // shows the label and hides the button.
        viewBinding.volumePercentage.visibility = if (showPercent) View.VISIBLE else View.GONE
        viewBinding.speakerButton.visibility = if (showPercent) View.GONE else View.VISIBLE

        volumeItem?.let {
            // A fixed-volume item disables the seek bar even when the view is enabled.
            viewBinding.volumeSeekBar.isEnabled = isEnabled && !it.isVolumeFixed()
            viewBinding.volumeSeekBar.progress = it.getVolume()
            // A muted item is drawn as unmuted unless the view is mutable.
            updateMuteIcon(mutable && it.isMuted())
            // The text is updated even when showPercent hides the label, so it is current if the
            // label is shown later.
            updateVolumeText(it.getVolume())
        }
    }

    private fun updateMuteIcon(isMuted: Boolean) {
        viewBinding.muteButtonContainer.contentDescription =
            context.getString(if (isMuted) StringRes.audio_unmute else StringRes.audio_mute)
        viewBinding.muteButtonGlyph.setImageResource(if (isMuted) DrawableRes.icn_sound_mute else DrawableRes.icn_sound_off)
        // The branding toolbar colour is the accent. When muted, the glyph takes the accent and
        // the seek bar turns gray. When unmuted, the glyph is dark gray and the seek bar takes the
        // accent.
        val color = BrandingDelegate().getToolbarColor(context)
        ColorUtils.setDrawableTint(viewBinding.muteButtonGlyph, if (isMuted) color else context.getColor(ColorRes.dark_gray))
        viewBinding.volumeSeekBar.setColor(if (isMuted) context.getColor(ColorRes.gray) else color)
    }

    private fun updateVolumeText(volume: Int) {
        viewBinding.volumePercentage.text =
            resources.getString(StringRes.audio_volume_percentage, volume)
    }

    fun setShowPercent(showPercent: Boolean) {
        this.showPercent = showPercent
        refresh()
    }

    fun setVolumeItem(volumeItem: VolumeItem?) {
        this.volumeItem = volumeItem
        refresh()
    }

    fun setListener(listener: VolumeListener?) {
        this.listener = listener
    }

    fun setMutable(mutable: Boolean) {
        this.mutable = mutable
        refresh()
    }

    fun setSpeakerCount(sourceZoneCount: Int) {
        viewBinding.zonesPlayingSourceCount.text = sourceZoneCount.toString()
    }

    fun setSpeakerClickable(clickable: Boolean) {
        // A disabled view keeps the button disabled whatever is passed.
        viewBinding.speakerButton.isEnabled = isEnabled && clickable
    }

    fun setText(text: String?) {
        viewBinding.volumeText.text = text
    }

    fun setTextVisibility(visibleOrGone: Int) {
        viewBinding.volumeText.visibility = visibleOrGone
    }

    /**
     * Enables the children directly, bypassing the mutable and fixed-volume checks that refresh
     * applies until refresh runs again.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        viewBinding.muteButtonContainer.isEnabled = enabled
        viewBinding.speakerButton.isEnabled = enabled
        viewBinding.volumeSeekBar.isEnabled = enabled
        // A disabled control is drawn at half opacity.
        alpha = if (enabled) 1f else 0.5f
    }

    /**
     * Every constructor funnels into init, so viewBinding is always assigned after construction.
     */
    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context, attrs)
    }
}
