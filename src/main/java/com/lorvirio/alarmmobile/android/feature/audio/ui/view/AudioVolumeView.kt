/*
 * A compound volume control that inflates a mute button, a speaker button, a 0–100 seek bar, a
 * percent label and a caption into itself, and reports user actions through a Listener. Its state
 * lives in isMutable, showPercent and the current VolumeItem. The setters that change these store
 * the new value and then call update(), which reapplies enablement, visibility, seek bar progress
 * and mute styling. A mute click restyles the view at once and then notifies the listener with the
 * new state.
 */
package com.lorvirio.alarmmobile.android.feature.audio.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.databinding.AudioVolumeSelectorBinding
import com.lorvirio.alarmmobile.core.util.BaseBrandingUtils

open class AudioVolumeView : LinearLayout {

    /**
     * The only constructor, taking an AttributeSet, so the view can be inflated from XML.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    private lateinit var viewBinding: AudioVolumeSelectorBinding

    private var listener: Listener? = null

    private var isMutable = false
    private var showPercent = false
    private var volumeItem: VolumeItem? = null

    private fun init(context: Context, attrs: AttributeSet?) {
        // The binding must exist before the attributes are applied, because setMutable and
        // showPercent call update(), which reads viewBinding.
        viewBinding = AudioVolumeSelectorBinding.inflate(LayoutInflater.from(context), this, true)
        if (attrs != null) {
            val a = this.context.obtainStyledAttributes(attrs, R.styleable.AudioVolumeView)

            val n = a.indexCount
            // Only attributes actually set in XML are visited, so unset ones keep the field
            // defaults (isMutable and showPercent both false).
            for (i in 0 until n) {
                val attr = a.getIndex(i)

                when (attr) {
                    R.styleable.AudioVolumeView_mutable -> setMutable(a.getBoolean(attr, false))
                    R.styleable.AudioVolumeView_showPercent -> showPercent(a.getBoolean(attr, true))
                    R.styleable.AudioVolumeView_text -> setText(a.getString(attr))
                }
            }
            a.recycle()
        }

        // Clicks do nothing unless mutable. The new state is the inverse of the item's flag, and a
        // missing item counts as unmuted. volumeItem is not changed here, so the flag stays as
        // reported until update(volume) is called.
        viewBinding.audioMuteButtonContainer.setOnClickListener {
            if (isMutable) {
                val isMuted = volumeItem?.isMuted() ?: false
                updateMuteButtonAndSeekBar(!isMuted)
                listener?.onMuteClicked(!isMuted)
            }
        }

        viewBinding.audioSpeakerButton.setOnClickListener { listener?.onSpeakerButtonClicked() }

        // Progress is a percentage, so VolumeItem.getVolume() and the listener values share this
        // 0–100 scale.
        viewBinding.audioVolumeSeekbar.max = 100
        viewBinding.audioVolumeSeekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // This also fires when update() sets progress in code. The label is refreshed either
            // way, but only user drags reach the listener.
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (showPercent) {
                    updatePercent(progress)
                }
                if (fromUser) {
                    listener?.onVolumeChanged(progress)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                listener?.onStartTrackingVolume()
            }

            // Passes the final progress when the drag ends, for example 40 after a drag from 10 to
            // 40.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                listener?.onStopTrackingVolume(seekBar.progress)
            }
        })
    }

    /**
     * The volume source read by update(). Nothing is pushed back into it.
     */
    interface VolumeItem {
        fun getVolume(): Int
        fun isMuted(): Boolean
        fun isVolumeFixed(): Boolean
    }

    interface Listener {
        fun onVolumeChanged(percentage: Int)
        fun onStopTrackingVolume(percentage: Int)
        fun onStartTrackingVolume()
        fun onMuteClicked(newMuteState: Boolean)
        fun onSpeakerButtonClicked()
    }


    /**
     * The percent label and speaker button are mutually exclusive. Muted styling needs both
     * isMutable and a muted item, so a muted item on a non-mutable view is drawn as unmuted.
     */
    private fun update() {
        viewBinding.audioMuteButtonContainer.isEnabled = isEnabled && isMutable
        viewBinding.audioVolumePercentage.visibility = if (showPercent) View.VISIBLE else View.GONE
        viewBinding.audioSpeakerButton.visibility = if (showPercent) View.GONE else View.VISIBLE

        volumeItem?.let {
            viewBinding.audioVolumeSeekbar.isEnabled = isEnabled && !it.isVolumeFixed()
            viewBinding.audioVolumeSeekbar.progress = it.getVolume()

            updateMuteButtonAndSeekBar(isMutable && it.isMuted())

            updatePercent(it.getVolume())
        }
    }

    /**
     * A null item counts as not fixed, so the seek bar follows enabled. The mute container follows
     * enabled regardless of isMutable until the next update().
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        viewBinding.audioMuteButtonContainer.isEnabled = enabled
        viewBinding.audioSpeakerButton.isEnabled = enabled
        viewBinding.audioVolumeSeekbar.isEnabled = enabled && volumeItem?.isVolumeFixed() != true
        this.alpha = if (enabled) 1.0f else 0.5f
    }

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    fun setMutable(mutable: Boolean) {
        this.isMutable = mutable
        update()
    }

    fun showPercent(showPercent: Boolean) {
        this.showPercent = showPercent
        update()
    }

    fun update(volume: VolumeItem?) {
        this.volumeItem = volume
        update()
    }

    /**
     * Combined with the view's own enabled state. A later setEnabled(true) re-enables the button
     * regardless.
     */
    fun setSpeakerClickable(enabled: Boolean) {
        viewBinding.audioSpeakerButton.isEnabled = isEnabled && enabled
    }

    fun setSpeakerCount(count: Int) {
        viewBinding.audioZonesPlayingSourceCount.text = count.toString()
    }

    fun setText(text: String?) {
        viewBinding.audioVolumeText.text = text
    }

    fun setTextVisibility(visibility: Int) {
        viewBinding.audioVolumeText.visibility = visibility
    }

    /**
     * Muted gives an accent glyph and a gray seek bar. Unmuted gives a dark gray glyph and an
     * accent seek bar. The content description names the action a click would take.
     */
    private fun updateMuteButtonAndSeekBar(isMuted: Boolean) {
        viewBinding.audioMuteButtonContainer.contentDescription = context.getString(
            if (isMuted) R.string.audio_unmute else R.string.audio_mute
        )
        viewBinding.audioMuteButtonGlyph.setImageResource(
            if (isMuted) R.drawable.icn_sound_mute else R.drawable.icn_sound
        )
        BaseBrandingUtils.setImageViewTint(
            viewBinding.audioMuteButtonGlyph,
            ContextCompat.getColor(
                context,
                if (isMuted) R.color.branding_accent else R.color.dark_gray
            )
        )
        viewBinding.audioVolumeSeekbar.setColor(
            ContextCompat.getColor(
                context,
                if (isMuted) R.color.gray else R.color.branding_accent
            )
        )
    }

    private fun updatePercent(percentage: Int) {
        viewBinding.audioVolumePercentage.text = resources.getString(R.string.audio_volume_percentage, percentage)
    }

    companion object
}
