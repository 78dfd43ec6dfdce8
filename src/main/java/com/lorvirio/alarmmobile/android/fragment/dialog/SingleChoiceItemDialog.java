/*
 * Shows a list of parcelable choices in a RecyclerView, with an optional header string, and
 * reports the tapped choice. Tapping a row stores the item's value in the adapter, copies it into
 * the "extra_args" bundle inside the fragment arguments under "selected_single_choice_item", and
 * then calls sendResultAndDismiss(1). Four boolean flags read from the arguments in onCreateDialog
 * control touch highlighting, mirrored rows, dividers and a compact layout; the adapter reads
 * these as shared fields while binding rows.
 */
package com.lorvirio.alarmmobile.android.fragment.dialog;

import android.app.Dialog;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lorvirio.alarmmobile.android.AlarmMobile;
import com.lorvirio.alarmmobile.android.util.SingleChoiceItem;
import com.lorvirio.alarmmobile.commonui.view.BrandedCheckBox;
import com.lorvirio.alarmmobile.presentation.fragment.dialog.AlarmDialogFragmentNew;

import commonresources.CommonColors;
import compat.ContextColors;
import app.ui.DisplayUnits;
import app.dialog.DialogListener;
import app.resources2.ColorResources;
import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import app.util4.StringUtils;

import java.util.ArrayList;

/**
 Shows a selectable list of items for clients to apply
 */

public class SingleChoiceItemDialog extends AlarmDialogFragmentNew {

    /**
     @return Instance of {@link SingleChoiceItemDialog}.
     */
    public static SingleChoiceItemDialog newInstance(final DialogListener listener, final ArrayList<? extends SingleChoiceItem> choices,
                                                     final int requestCode, final int titleResourceId, final int headerResourceId, final boolean isCancelable,
                                                     @Nullable Bundle extraArgs) {
        // No layout flags are stored, so onCreateDialog reads all four as false.
        SingleChoiceItemDialog dialog = new SingleChoiceItemDialog();
        Bundle args = new Bundle();
        args.putParcelableArrayList("items", choices);
        args.putString("tag", listener.getListenerTag());
        args.putInt("request_code", requestCode);
        args.putInt("title_resource_id", titleResourceId);
        args.putBoolean("cancelable", isCancelable);
        args.putInt("header_resource_id", headerResourceId);
        args.putParcelable("extra_args", extraArgs);
        dialog.setArguments(args);
        return dialog;
    }

    /**
     @param flipIconOrientation If set to true, the locations of the images and text changes to the right side of the row item
     @param compactListView     View that removes check box from views and reduces spacing between items
     @param addDividers         Adds divider between items
     @param highlightItem       Highlights the item when it is clicked
     @return Instance of {@link SingleChoiceItemDialog}.
     */
    public static SingleChoiceItemDialog newInstanceWithFlags(final DialogListener listener, final ArrayList<? extends SingleChoiceItem> choices, final int requestCode,
                                                              final int titleResourceId, final int headerResourceId, final boolean isCancelable,
                                                              final Boolean flipIconOrientation, final Boolean compactListView, final Boolean addDividers, final Boolean highlightItem,
                                                              @Nullable Bundle extraArgs) {
        // The four flag parameters are boxed Booleans and putBoolean unboxes them, so passing null
        // throws NullPointerException.
        SingleChoiceItemDialog dialog = new SingleChoiceItemDialog();
        Bundle args = new Bundle();
        args.putParcelableArrayList("items", choices);
        args.putString("tag", listener.getListenerTag());
        args.putInt("request_code", requestCode);
        args.putInt("title_resource_id", titleResourceId);
        args.putBoolean("cancelable", isCancelable);
        args.putInt("header_resource_id", headerResourceId);
        args.putBoolean("flip_icon_orientation", flipIconOrientation);
        args.putBoolean("compact_list_view", compactListView);
        args.putBoolean("dividers_between_items", addDividers);
        args.putBoolean("highlight_item_on_click", highlightItem);
        args.putParcelable("extra_args", extraArgs);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // When the arguments are null the dialog is built with no content, no title and the
        // default cancelable state.
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        Bundle args = getArguments();
        if (args != null) {
            // The flags must be copied into the fields before any row binds, because
            // onBindViewHolder and bindItem read these fields, not the arguments.
            flipIconOrientation = args.getBoolean("flip_icon_orientation", false);
            compactListView = args.getBoolean("compact_list_view", false);
            dividersBetweenItems = args.getBoolean("dividers_between_items", false);
            highlightItemOnClick = args.getBoolean("highlight_item_on_click", false);
            setupRecyclerView(builder, args);

            applyTitle(args, builder);
            // A missing "cancelable" key reads as false, so the dialog is then not cancelable.
            setCancelable(args.getBoolean("cancelable"));
        }

        return builder.build();
    }

    private void setupRecyclerView(MaterialDialog.Builder builder, Bundle args) {
        // The view is inflated without a parent, and builder.customView then attaches it to the
        // dialog.
        View contentView = LayoutInflater.from(getContext()).inflate(LayoutIds.dialog_recycler_view_with_header, null);
        setupHeader(contentView);

        final RecyclerView recyclerView = contentView.findViewById(ViewIds.recycler_view);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());


        // The list is shared by reference with the adapter. getItemCount calls size() on it, so
        // the "items" entry must be present.
        ArrayList<? extends SingleChoiceItem> list = args.getParcelableArrayList("items");
        // This is kept in a field so that saveSelectedItem can read the selection the adapter
        // recorded on tap.
        adapter = new ItemAdapter(LayoutIds.dialog_multi_choice_row_item, list);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        builder.customView(contentView, false);
    }


    /**
     * These are set from the arguments in onCreateDialog and are false until then.
     */
    boolean flipIconOrientation = false;
    boolean compactListView = false;
    boolean dividersBetweenItems = false;
    boolean highlightItemOnClick = false;

    private void setupHeader(View contentView) {
        // An id below 1, including the default 0 when the key is absent, leaves the header view as
        // the layout inflated it.
        int id = getArguments().getInt("header_resource_id", 0);
        if (id < 1) {
            return; // no need to create an empty header
        }
        String headerText = getString(id);
        TextView headerTextView = contentView.findViewById(ViewIds.dialog_header_text);

        headerTextView.setText(headerText);
        headerTextView.setVisibility(View.VISIBLE);
    }

    private ItemAdapter adapter;

    /**
     * Binds each choice to a row and records the value of the last tapped choice in selectedState.
     */
    private class ItemAdapter extends RecyclerView.Adapter<ItemViewHolder> {
        private final int layoutResId;
        private final ArrayList<? extends SingleChoiceItem> items;

        private ItemAdapter(int layoutResId, ArrayList<? extends SingleChoiceItem> items) {
            this.layoutResId = layoutResId;
            this.items = items;
        }


        @Override
        public void onBindViewHolder(ItemViewHolder holder, int position) {
            final SingleChoiceItem item = items.get(position);

            // With highlighting on, a touch listener replaces the click listener, so the row shows
            // a gray press state and the selection fires on finger lift.
            if (highlightItemOnClick) {
                holder.rowView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (event.getAction() == MotionEvent.ACTION_DOWN) {
                            holder.rowView.setBackgroundColor(ContextColors.getColor(getContext(), CommonColors.gray_20));
                        } else if (event.getAction() == MotionEvent.ACTION_UP) {
                            // The selection is saved into the arguments before
                            // sendResultAndDismiss runs, so the arguments already hold it at that
                            // point.
                            setSelectedState(item.getValue());
                            saveSelectedItem();
                            sendResultAndDismiss(1);
                            holder.rowView.setBackgroundColor(ContextColors.getColor(getContext(), ColorResources.white));
                        } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                            holder.rowView.setBackgroundColor(ContextColors.getColor(getContext(), ColorResources.white));
                        }
                        // Returning true consumes every event, including ACTION_DOWN. Android only
                        // delivers the later ACTION_UP or ACTION_CANCEL to a listener that
                        // accepted the down event.
                        return true;
                    }
                });
            } else {
                // This follows the same order as the touch path: record the value, copy it into
                // the arguments, then send result code 1.
                holder.rowView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setSelectedState(item.getValue());
                        saveSelectedItem();
                        sendResultAndDismiss(1);
                    }
                });
            }
            bindItem(holder, item);
        }

        private void bindItem(ItemViewHolder holder, SingleChoiceItem item) {
            // getIcon and getBadgeIcon are compared with null, so they return boxed Integers, and
            // null means there is no icon.
            if (item.getIcon() != null) {
                holder.iconView.setImageResource(item.getIcon());
                holder.iconView.setVisibility(View.VISIBLE);
            } else {
                holder.iconView.setVisibility(View.GONE);
            }

            if (item.getBadgeIcon() != null) {
                // The badge value is used as the tint color for the unchecked state, and the
                // account accent color is used for the checked state. A state spec with a negative
                // attribute matches when that state is absent.
                int tintColor = AlarmMobile.getInstance().getAccountInfo().getAccentColor(getContext());
                int[] colors = new int[]{item.getBadgeIcon(), tintColor};
                int[][] states = new int[][]{
                        new int[]{-android.R.attr.state_checked}, // unchecked
                        new int[]{android.R.attr.state_checked}    // checked
                };
                ColorStateList colorStateList = new ColorStateList(states, colors);
                holder.iconView.setImageTintList(colorStateList);
            }
            if (!StringUtils.isNullOrEmpty(item.getText())) {
                holder.titleView.setText(item.getText());
                holder.titleView.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE keeps the title's space in the row, while an empty subtitle uses GONE
                // and takes none.
                holder.titleView.setVisibility(View.INVISIBLE);
            }
            if (!StringUtils.isNullOrEmpty(item.getSubtitle())) {
                holder.subtitleView.setText(item.getSubtitle());
                holder.subtitleView.setVisibility(View.VISIBLE);
            } else {
                holder.subtitleView.setVisibility(View.GONE);
            }

            // Rotating the row by 180 degrees about Y mirrors the whole layout. Each child is
            // rotated again so its own content is mirrored twice and reads normally, while the row
            // keeps its mirrored arrangement.
            if (flipIconOrientation) {
                holder.rowView.setRotationY(180f);
                holder.subtitleView.setRotationY(180f);
                holder.titleView.setRotationY(180f);
                holder.iconView.setRotationY(180f);
                holder.checkBox.setRotationY(180f);
            }

            if (dividersBetweenItems) {
                holder.dividerView.setVisibility(View.VISIBLE);
            }

            // The compact layout shrinks the icon to 24dp, hides the checkbox and sets 8dp top
            // margins on the title and divider.
            if (compactListView) {
                ConstraintLayout.LayoutParams imageParams = (ConstraintLayout.LayoutParams) holder.iconView.getLayoutParams();
                imageParams.height = (int) DisplayUnits.dpToPixels(24);
                imageParams.width = (int) DisplayUnits.dpToPixels(24);
                holder.iconView.setLayoutParams(imageParams);
                holder.checkBox.setVisibility(View.GONE);

                ConstraintLayout.LayoutParams titleParams = (ConstraintLayout.LayoutParams) holder.titleView.getLayoutParams();
                titleParams.topMargin = (int) DisplayUnits.dpToPixels(8);

                ConstraintLayout.LayoutParams dividerParams = (ConstraintLayout.LayoutParams) holder.dividerView.getLayoutParams();
                dividerParams.topMargin = (int) DisplayUnits.dpToPixels(8);
            }
        }


        @Override
        public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
            return new ItemViewHolder(view);
        }


        @Override
        public int getItemCount() {
            return items.size();
        }


        /**
         * This is null until a row is tapped. It holds the tapped item's getValue() result, which
         * setSelectedState requires to be Parcelable.
         */
        private Parcelable selectedState;

        private Parcelable getSelectedState() {
            return selectedState;
        }

        private void setSelectedState(Parcelable savedState) {
            selectedState = savedState;
        }

    }

    private void saveSelectedItem() {
        // An existing extra_args bundle is updated, and a new one is created only when none was
        // passed. Putting it back under the same key makes both cases end up stored in the
        // arguments.
        Bundle extraArgs = getArguments().getBundle("extra_args");

        if (extraArgs == null) {
            extraArgs = new Bundle();
        }
        extraArgs.putParcelable("selected_single_choice_item", adapter.getSelectedState());
        getArguments().putBundle("extra_args", extraArgs);
    }

    /**
     * Caches the row's child views once per inflated row so that binding does no further lookups.
     */
    private static class ItemViewHolder extends RecyclerView.ViewHolder {
        View rowView;
        ImageView iconView;
        TextView titleView;
        TextView subtitleView;
        View dividerView;
        BrandedCheckBox checkBox;

        private ItemViewHolder(View v) {
            super(v);
            rowView = v;
            iconView = v.findViewById(ViewIds.row_image);
            titleView = v.findViewById(ViewIds.row_text);
            subtitleView = v.findViewById(ViewIds.row_subtext);
            dividerView = v.findViewById(ViewIds.divider_between_row_items);
            checkBox = v.findViewById(ViewIds.row_checkbox);
        }
    }
}
