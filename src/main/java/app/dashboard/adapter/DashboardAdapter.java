/*
 * Base RecyclerView adapter that shows a list of AlarmView items as dashboard tiles, with the
 * holder type left to subclasses. setItems swaps the list and rebinds everything. Each bind first
 * resets the holder with onRecycle, then hands it the item at that position.
 */
package app.dashboard.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvirio.alarmmobile.android.feature.dashboard.ui.fragment.AdtDashboardFragment;

import app.alarmview.AlarmView;
import app.ui.card.CardSpanItem;

import java.util.ArrayList;
import java.util.List;

public abstract class DashboardAdapter<T extends AdtDashboardFragment.TileViewHolder> extends RecyclerView.Adapter<T> {

    protected List<AlarmView> items = new ArrayList<>();

    @Override
    public void onBindViewHolder(AdtDashboardFragment.TileViewHolder holder, int position) {
        holder.onRecycle();
        holder.bindPresentable(items.get(position));
    }

    public void setItems(List<AlarmView> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list, set through setItems, counts as zero items instead of failing.
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every item is cast to CardSpanItem, so each AlarmView must also be one; its sort order
        // doubles as the view type.
        return ((CardSpanItem) items.get(position)).getSortOrder();
    }
}
