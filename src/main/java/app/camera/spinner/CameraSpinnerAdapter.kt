/*
 * Adapts a list of camera identities to a spinner and also acts as the spinner's selection
 * listener. getView builds the collapsed view and getDropDownView builds each list row. Each of
 * them inflates a binding only when no view is recycled, then caches the view holder in the view's
 * tag for reuse. onItemSelected forwards the chosen camera's identifier to the listener and
 * records its index, which later dropdown rows use to mark the selection.
 */
package app.camera.spinner

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import app.ui.binding2.VideoPlayerSpinnerBinding
import app.ui.binding2.VideoPlayerSpinnerDropdownBinding
import ui.list2.SelectableListAdapter
import video.playback.CameraIdentity

class CameraSpinnerAdapter(context: Context, objects: List<CameraIdentity>, private val itemSelectedListener: CameraSelectionListener) :
    SelectableListAdapter<CameraIdentity>(context, objects), AdapterView.OnItemSelectedListener {

    /**
     * Starts at 0, so the first row is marked as selected until a selection event arrives.
     */
    private var selectedPosition = 0

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        var convertViewRef = convertView

        if (convertViewRef == null) {
            val binding = VideoPlayerSpinnerDropdownBinding.inflate(LayoutInflater.from(context))
            convertViewRef = binding.root
            convertViewRef.tag = CameraSelectionDropdownViewHolder(binding)
        }

        val holder = convertViewRef.tag as CameraSelectionDropdownViewHolder
        val currentItem = getItem(position)
        // A missing item is shown with an empty name instead of failing.
        val currentName = currentItem?.getName() ?: ""

        holder.bindItem(currentName, position, selectedPosition, count)

        return convertViewRef
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {

        var convertViewRef = convertView

        if (convertViewRef == null) {
            val binding = VideoPlayerSpinnerBinding.inflate(LayoutInflater.from(context))
            convertViewRef = binding.root
            convertViewRef.tag = CameraSelectionViewHolder(binding)
        }

        val holder = convertViewRef.tag as CameraSelectionViewHolder
        val currentItem = getItem(position)
        val currentName = currentItem?.getName() ?: ""

        holder.bindItem(currentName, count)

        return convertViewRef
    }

    override fun onItemSelected(parent: AdapterView<*>?, v: View?, index: Int, id: Long) {
        // The spinner's index is used directly on getItems(), so spinner positions must match the
        // list order.
        itemSelectedListener.onCameraSelected(getItems()[index].getIdentifier())
        selectedPosition = index
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
