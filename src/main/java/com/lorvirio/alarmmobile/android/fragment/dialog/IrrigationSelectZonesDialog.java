/*
 * Lists irrigation zones as checkboxes in a RecyclerView, in single- or multi-select mode, and
 * returns the chosen zone ids. Selection state lives only in the adapter's selectedIds set.
 * onCreateDialog builds the view and adapter, then seeds the set from the SELECTED_ZONES argument
 * on first creation or from the STATUS entry on recreation. onSaveInstanceState writes the set
 * under STATUS. Multi-select mode shows select-all and deselect-all buttons, and single-select
 * mode empties the set whenever a zone is checked. onPositiveButton puts the set into the
 * "extra_args" bundle.
 */
package com.lorvirio.alarmmobile.android.fragment.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lorvirio.alarmmobile.android.webservice.response.IrrigationZoneItem;
import com.lorvirio.alarmmobile.core.dialog.BaseAlarmDialogFragment;
import com.lorvirio.alarmmobile.presentation.fragment.dialog.AlarmDialogFragmentNew;

import app.res.StringRes;

import java.util.ArrayList;
import java.util.HashSet;

import app.resources2.LayoutIds;
import app.resources2.StringResources;
import app.resources2.ViewIds;

public class IrrigationSelectZonesDialog extends AlarmDialogFragmentNew
{

    private static final String EXTRA_ALLOW_MULTI_SELECT = "EXTRA_ALLOW_MULTI_SELECT";
    private static final String ZONE_ITEMS = "ZONE_ITEMS";
    private static final String SELECTED_ZONES = "SELECTED_ZONES";
    private static final String STATUS = "STATUS";

    private ArrayList<IrrigationZoneItem> zoneItems;
    private boolean allowMultiSelect;
    private ZoneListAdapter adapter;
    private TextView selectAllButton;
    private TextView deselectAllButton;
    private RecyclerView zonesList;


    private View createContentView()
    {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View contentView = inflater.inflate(LayoutIds.irrigation_select_zones_dialog, null);

        // The select-all and deselect-all buttons and the divider are looked up, shown and wired
        // only in multi-select mode. In single-select mode they keep their layout defaults and the
        // fields stay null.
        if (allowMultiSelect)
        {
            selectAllButton = contentView.findViewById(ViewIds.select_all_button);
            selectAllButton.setVisibility(View.VISIBLE);
            selectAllButton.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    adapter.selectAll();
                    // notifyDataSetChanged rebinds every row, so each checkbox re-reads its state
                    // from the changed set.
                    adapter.notifyDataSetChanged();
                }
            });

            deselectAllButton = contentView.findViewById(ViewIds.deselect_all_button);
            deselectAllButton.setVisibility(View.VISIBLE);
            deselectAllButton.setOnClickListener(new View.OnClickListener()
            {

                @Override
                public void onClick(View v)
                {
                    adapter.clearSelection();
                    adapter.notifyDataSetChanged();
                }
            });

            View buttonsDivider = contentView.findViewById(ViewIds.buttons_divider);
            buttonsDivider.setVisibility(View.VISIBLE);
        }
        zonesList = contentView.findViewById(ViewIds.zones_list);

        // The adapter is created here, so both restoreSelection calls in onCreateDialog depend on
        // createContentView having run first.
        adapter = new ZoneListAdapter(zoneItems);
        LinearLayoutManager lm = new LinearLayoutManager(getActivity());
        zonesList.setLayoutManager(lm);
        zonesList.setAdapter(adapter);

        return contentView;
    }

    public static IrrigationSelectZonesDialog newInstance(final Context context,
                                                          final String tag,
                                                          final int requestCode,
                                                          final String title,
                                                          final boolean allowMulti,
                                                          final ArrayList<IrrigationZoneItem> zoneItems,
                                                          final HashSet<Integer> selectedZones)
    {
        IrrigationSelectZonesDialog irrigationSelectZonesDialog = new IrrigationSelectZonesDialog();

        Bundle args = new Bundle();
        args.putString("tag", tag);
        args.putBoolean(EXTRA_ALLOW_MULTI_SELECT, allowMulti);
        args.putParcelableArrayList(ZONE_ITEMS, zoneItems);
        args.putSerializable(SELECTED_ZONES, selectedZones);

        // The caller's title is substituted into the dialog title format string, and the result is
        // stored as a ready string.
        String titleForZones = String.format(
                context.getString(StringResources.irrigation_run_zones_dialog_title),
                title
        );
        args.putString("title_string", titleForZones);
        args.putInt(BaseAlarmDialogFragment.positiveButtonKey, StringRes.okay);
        args.putInt(BaseAlarmDialogFragment.negativeButtonKey, StringRes.generic_dialog_cancel);
        args.putInt("request_code", requestCode);

        irrigationSelectZonesDialog.setArguments(args);
        return irrigationSelectZonesDialog;
    }

    @Override
    protected void onPositiveButton()
    {
        // getSelectedZones returns the adapter's own set, so what goes into the bundle reflects
        // the selection at the moment of confirming.
        HashSet<Integer> selected = adapter.getSelectedZones();
        if(selected == null)
        {
            return;
        }

        Bundle existingBundle = getArguments().getBundle("extra_args");
        Bundle bundle = existingBundle == null ? new Bundle() : existingBundle;
        bundle.putSerializable("selected_multi_choice_items", selected);
        getArguments().putBundle("extra_args", bundle);
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState)
    {
        super.onSaveInstanceState(savedInstanceState);
        // Saving the set under STATUS lets a recreated dialog restore the user's changes instead
        // of the original arguments.
        savedInstanceState.putSerializable(STATUS, adapter.getSelectedZones());
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        MaterialDialog.Builder materialDialogBuilder = new MaterialDialog.Builder(getActivity());

        Bundle bundle = getArguments();
        if(bundle != null)
        {
            zoneItems = bundle.getParcelableArrayList(ZONE_ITEMS);
            allowMultiSelect = bundle.getBoolean(EXTRA_ALLOW_MULTI_SELECT);

            materialDialogBuilder.customView(createContentView(), false);
            applyButtons(bundle, materialDialogBuilder);
            applyTitle(bundle, materialDialogBuilder);

            // The initial selection from the arguments is applied only on first creation, so it
            // does not overwrite the user's edits restored below. The SELECTED_ZONES argument must
            // not be null, since restoreSelection iterates it.
            if (savedInstanceState == null)
            {
                adapter.restoreSelection((HashSet<Integer>)bundle.getSerializable(SELECTED_ZONES));
            }
        }

        if (savedInstanceState != null)
        {
            adapter.restoreSelection((HashSet<Integer>)savedInstanceState.getSerializable(STATUS));
        }

        return materialDialogBuilder.build();
    }

    /**
     * Binds each zone to a checkbox row and keeps the selected zone ids, not list positions, in
     * selectedIds. The enclosing dialog reads and restores the selection through the public
     * methods.
     */
    public class ZoneListAdapter extends RecyclerView.Adapter<ZoneListAdapter.ZoneViewHolder>
    {

        private final HashSet<Integer> selectedIds;
        private final ArrayList<IrrigationZoneItem> items;

        public ZoneListAdapter(ArrayList<IrrigationZoneItem> items)
        {
            this.items = items;
            this.selectedIds = new HashSet<>();
        }

        @Override
        public ZoneViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
        {
            LayoutInflater mInflater = LayoutInflater.from(parent.getContext());
            LinearLayout row = (LinearLayout) mInflater.inflate(LayoutIds.irrigation_select_zones_row, parent, false);
            return new ZoneViewHolder(row);
        }

        @Override
        public void onBindViewHolder(ZoneViewHolder holder, int position)
        {
            final IrrigationZoneItem zone = items.get(position);
            final int id = zone.getZoneId();

            holder.checkBox.setId(id);
            holder.checkBox.setText(zone.getZoneName());
            if (zone.isEnabled())
            {
                holder.checkBox.setEnabled(true);
                // The checked state is recomputed from the set on every bind, because recycled
                // rows carry the previous zone's state.
                holder.checkBox.setChecked(selectedIds.contains(id));
                // A click listener is used instead of a checked-change listener, so setChecked
                // calls during binding never change the set.
                holder.checkBox.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        if (holder.checkBox.isChecked())
                        {
                            holder.checkBox.setChecked(true);

                            // In single-select mode the set is cut down to this id, and all rows
                            // are rebound so the previously checked box clears. For example, with
                            // {2} selected, tapping zone 5 leaves {5}.
                            if (!allowMultiSelect)
                            {
                                selectedIds.clear();
                                selectedIds.add(id);
                                notifyDataSetChanged();
                            } else
                            {
                                selectedIds.add(id);
                            }
                        } else
                        {
                            holder.checkBox.setChecked(false);
                            selectedIds.remove(id);
                        }
                    }
                });
            }
            else
            {
                // Disabled zones always show unchecked, whatever the set contains.
                holder.checkBox.setEnabled(false);
                holder.checkBox.setOnCheckedChangeListener(null);
                holder.checkBox.setChecked(false);
            }
        }

        @Override
        public int getItemCount()
        {
            // A null zone list is treated as empty.
            if(items == null)
            {
                return 0;
            }
            return items.size();
        }

        /**
         * Only enabled zones are added, and ids already in the set are kept.
         */
        public void selectAll()
        {
            for (IrrigationZoneItem item : items)
            {
                if (item.isEnabled())
                {
                    selectedIds.add(item.getZoneId());
                }
            }
        }

        public void clearSelection()
        {
            selectedIds.clear();
        }

        /**
         * Adds to the current set without clearing it first, so it merges with any earlier
         * selection.
         */
        public void restoreSelection(HashSet<Integer> selected)
        {
            for(Integer id : selected)
            {
                selectedIds.add(id);
            }
        }

        public HashSet<Integer> getSelectedZones()
        {
            return selectedIds;
        }

        public class ZoneViewHolder extends RecyclerView.ViewHolder
        {

            private final CheckBox checkBox;

            public ZoneViewHolder(View itemView)
            {
                super(itemView);

                checkBox = itemView.findViewById(ViewIds.zones_checkbox_list_item);
            }

        }

    }

}
