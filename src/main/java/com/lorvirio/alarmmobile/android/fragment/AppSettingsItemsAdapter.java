/*
 * Shows a list of SettingItem rows in a RecyclerView, one basic_settings_layout row per item. Each
 * bind sets the title, shows the subtitle only when it has a resource id, and makes the row
 * clickable and fully enabled or disabled based on the item's enabled flag.
 */
package com.lorvirio.alarmmobile.android.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.util.ViewExtensionsKt;

import java.util.ArrayList;

public class AppSettingsItemsAdapter extends RecyclerView.Adapter<AppSettingsItemsAdapter.ViewHolder> {

    private ArrayList<SettingItem> mmSettingsList;

    /**
     * Only stores the reference, without notifying the adapter, so the caller must trigger a
     * refresh for the list to show the change.
     */
    public void setSettingsList(ArrayList<SettingItem> settings){
        this.mmSettingsList = settings;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewGroup v = (ViewGroup) LayoutInflater.from(parent.getContext()).inflate(R.layout.basic_settings_layout, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final SettingItem item = mmSettingsList.get(position);
        holder.mmName.setText(item.getTitleResId());

        // A subtitle resource id of 0 or less counts as absent and collapses the subtitle view.
        if(item.getSubtitleResId() > 0){
            holder.mmSubtitle.setVisibility(View.VISIBLE);
            holder.mmSubtitle.setText(item.getSubtitleResId());
        } else {
            holder.mmSubtitle.setVisibility(View.GONE);
        }

        // Both branches reset the listener, clickable flag and enabled look, because a recycled
        // row must not keep the state of the item it showed before.
        if(item.isEnabled()){
            holder.mmRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    item.onSelected();
                }
            });
            holder.mmRow.setClickable(true);
            ViewExtensionsKt.setEnabledAndAlpha(holder.mmRow, true);
        } else {
            holder.mmRow.setOnClickListener(null);
            holder.mmRow.setClickable(false);
            ViewExtensionsKt.setEnabledAndAlpha(holder.mmRow, false);
        }
    }

    @Override
    public int getItemCount() {
        // A list that was never set yields zero rows instead of failing.
        return mmSettingsList == null ? 0 : mmSettingsList.size();
    }

    /**
     * The inflated root view group is kept as the row, so clicks and enabling apply to the whole
     * row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView mmName;
        private TextView mmSubtitle;
        private ViewGroup mmRow;

        public ViewHolder(final ViewGroup v) {
            super(v);
            mmName = (TextView) v.findViewById(R.id.settings_title);
            mmSubtitle = (TextView) v.findViewById(R.id.settings_subtitle);
            mmRow = v;
        }
    }
}
