/*
 * Supplies the playback-speed spinner with two kinds of row and relays the user's selection.
 * getView draws the closed item using per-speed text color and background. getDropDownView draws
 * list rows, with a check mark on the last selected position. onItemSelected both notifies the
 * listener and records that position. Reused row views keep their matching view holder in the view
 * tag.
 */
package playbackspeed

import ui.list2.SelectableListAdapter
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import compat.ContextColors
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.model.SupportedPlaybackSpeed
import video.playback.getSpeedBackgroundColor
import video.playback.getSpeedTextColor
import app.resources2.StringResources
import app.ui.binding2.PlaybackSpeedBinding
import app.ui.binding2.VideoPlayerSpinnerDropdownBinding

/**
 * Adapter for the spinner that displays the playback speed options. It reports the selected
 * playback speed to the listener when a new item is selected.
 */
internal class PlaybackSpeedAdapter(
    context: Context,
    objects: List<SupportedPlaybackSpeed>,
    private val itemSelectedListener: PlaybackSpeedSelectedListener
) : SelectableListAdapter<SupportedPlaybackSpeed>(context, objects), AdapterView.OnItemSelectedListener {

    /**
     * Starts at 0, so the first row shows the check mark until the spinner reports a selection.
     */
    private var selectedPosition = 0

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled convertView already carries its holder in its tag, so inflating and tagging
        // happen only for new views.
        val view = convertView ?: VideoPlayerSpinnerDropdownBinding.inflate(LayoutInflater.from(context)).let { binding ->
            binding.root.apply {
                tag = PlaybackSpeedDropdownViewHolder(binding)
            }
        }

        val holder = view.tag as PlaybackSpeedDropdownViewHolder
        val speedText = context.getString(
            StringResources.supported_playback_speed_multiplier_representation,
            getItem(position)?.speedRepresentation
        )
        // count lets the holder hide the divider under the last row.
        holder.bind(speedText, position, selectedPosition, count)

        return view
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView ?: PlaybackSpeedBinding.inflate(LayoutInflater.from(context)).let { binding ->
            binding.root.apply {
                tag = PlaybackSpeedViewHolder(binding)
            }
        }

        val holder = view.tag as PlaybackSpeedViewHolder
        val speedText = context.getString(
            StringResources.supported_playback_speed_multiplier_representation,
            getItem(position)?.speedRepresentation
        )
        // A missing item falls back to 0 for both the color resource and the background resource.
        val speedTextColor = ContextColors.resolveColor(context, getItem(position)?.getSpeedTextColor() ?: 0)
        val backgroundDrawable = getItem(position)?.getSpeedBackgroundColor() ?: 0
        holder.bindSpeed(speedText, speedTextColor, backgroundDrawable)

        return view
    }

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // The listener is told before selectedPosition changes; the check mark moves the next time
        // the dropdown rows are drawn.
        itemSelectedListener.onPlaybackSpeedSelected(getItems()[position])
        selectedPosition = position
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
        // no-op
    }
}
