/*
 * Wraps a RecyclerView of Wi-Fi profile rows in a card view that NetworkCardBase callers can show
 * and refresh. The constructor inflates the layout, attaches a ProfileRecyclerAdapter and an
 * optional divider, and keeps the root view. Later item lists arrive through setItems, which diffs
 * them against what the adapter holds and dispatches only the changed rows.
 */
package app.profile

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.actionsheet.ActionSheetDrawables
import app.adapter.ProfileRecyclerAdapter
import app.cards.NetworkCardBase
import compat.ContextColors
import app.listener.NetworkListener
import app.presentable.WifiPresentable
import app.presentable.WifiProfile
import app.ui.binding2.CardWifiProfileBinding
import app.wifi3.DeviceListDiffCallback
import com.lorvirio.alarmmobile.commonui.view.DividerDecoration

@StabilityInferred(parameters = 0)
class WifiProfileListAdapter(context: Context, items: List<WifiProfile>) :
    NetworkCardBase(items) {
    private val adapter: ProfileRecyclerAdapter
    private var items: List<WifiProfile>
    private val binding: CardWifiProfileBinding
    private val root: LinearLayout

    init {
        this.items = items
        binding = CardWifiProfileBinding.inflate(LayoutInflater.from(context))
        adapter = ProfileRecyclerAdapter(items)

        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        // The divider is added only when the drawable resolves; a null result leaves the list
        // without separators.
        ContextColors.getDrawable(context, ActionSheetDrawables.action_sheet_line_divider)
            ?.also { divider ->
                binding.recyclerView.addItemDecoration(
                    DividerDecoration(
                        divider
                    )
                )
            }
        root = binding.root
    }

    private fun submitProfiles(profiles: List<WifiProfile>) {
        // The diff must be taken from adapter.profiles before setProfiles replaces them; otherwise
        // the old and new lists would be the same and no change would be dispatched.
        val diffResult = DiffUtil.calculateDiff(DeviceListDiffCallback(adapter.profiles, profiles))
        items = profiles
        adapter.setProfiles(profiles)
        diffResult.dispatchUpdatesTo(adapter)
    }

    override fun getView(): View {
        return root
    }

    fun setListener(listener: NetworkListener) {
        adapter.setListener(listener)
    }

    override fun setItems(item: List<WifiPresentable>) {
        // Every element must be a WifiProfile; any other WifiPresentable makes the cast throw
        // ClassCastException.
        val profiles = item.map { it as WifiProfile }
        submitProfiles(profiles)
    }
}
