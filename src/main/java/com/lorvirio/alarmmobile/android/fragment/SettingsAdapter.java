/*
 * Shows SettingItem rows in a RecyclerView. Every row inflates the same basic layout and fills in
 * the title, subtitle and category. A click is wired to the item's onSelected only while the item
 * is enabled. Items come from setItems; until then the adapter reports zero rows.
 */
package com.lorvirio.alarmmobile.android.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import app.ui.ViewUtils;

import java.util.ArrayList;

public class SettingsAdapter extends RecyclerView.Adapter<SettingsAdapter.SettingsViewHolder> {

    /**
     * Null until setItems is called; getItemCount treats null as zero rows.
     */
    private ArrayList<SettingItem> items;

    @Override
    public SettingsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        int layoutId = LayoutIds.basic_settings_layout;
        ViewGroup itemView = (ViewGroup) LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new SettingsViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(SettingsViewHolder holder, int position) {
        // Assumes setItems ran first. RecyclerView only binds positions below getItemCount, which
        // is zero while the list is null.
        SettingItem item = items.get(position);

        holder.titleView.setText(item.getTitleResId());

        // A subtitle id of 0 or less means no subtitle. The view is set to GONE so it takes no
        // space.
        if (item.getSubtitleResId() > 0) {
            holder.subtitleView.setVisibility(View.VISIBLE);
            holder.subtitleView.setText(item.getSubtitleResId());
        } else {
            holder.subtitleView.setVisibility(View.GONE);
        }
        // A null or empty category hides the header. For example, an item built with the
        // title-only constructor shows no category.
        if (item.getCategory() != null && !item.getCategory().isEmpty()) {
            holder.categoryView.setVisibility(View.VISIBLE);
            holder.categoryView.setText(item.getCategory());
        } else {
            holder.categoryView.setVisibility(View.GONE);
        }

        // Both branches reset the listener, clickability and enabled state, because a recycled
        // holder keeps whatever the previous row set.
        if (item.isEnabled()) {
            holder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    item.onSelected();
                }
            });
            holder.rootView.setClickable(true);
            ViewUtils.setViewEnabled(holder.rootView, true);
        } else {
            // Clearing the listener means a recycled row from an enabled item cannot fire that
            // item's onSelected.
            holder.rootView.setOnClickListener(null);
            holder.rootView.setClickable(false);
            ViewUtils.setViewEnabled(holder.rootView, false);
        }
    }

    /**
     * Keeps the given list reference and does not notify, so rows update only after a notify call.
     */
    public void setItems(ArrayList<SettingItem> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Caches the three text views. The inflated root is also the view that receives click
     * handling.
     */
    public class SettingsViewHolder extends RecyclerView.ViewHolder {
        private final TextView titleView;
        private final TextView subtitleView;
        private final TextView categoryView;
        private final ViewGroup rootView;

        public SettingsViewHolder(ViewGroup itemView) {
            super(itemView);
            titleView = itemView.findViewById(ViewIds.settings_title);
            subtitleView = itemView.findViewById(ViewIds.settings_subtitle);
            categoryView = itemView.findViewById(ViewIds.settings_category);
            rootView = itemView;
        }
    }
}
