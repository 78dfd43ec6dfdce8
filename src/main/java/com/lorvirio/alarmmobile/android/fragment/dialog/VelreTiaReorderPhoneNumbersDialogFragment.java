/*
 * Shows a drag-to-reorder list of phone numbers and returns the new order through extra_args when
 * the positive button is pressed. The initial list comes from the arguments; after recreation a
 * list saved in instance state takes priority. A PhoneNumberAdapter shows each number with its
 * 1-based position in a draggable AlarmRecyclerView. Lifecycle overrides stop any drag on pause
 * and release the recycler view when the view is destroyed.
 */
package com.lorvirio.alarmmobile.android.fragment.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.dialog.DialogListener;

import app.res.StringRes;

import app.resources2.LayoutIds;
import app.resources2.StringResources;
import app.resources2.ViewIds;

import app.scenes.ui.ReorderableViewHolder;

import app.ui.controls.SelectableRecyclerAdapter;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lorvirio.alarmmobile.android.activity.MainActivity;
import com.lorvirio.alarmmobile.android.businessobject.CSContactPhoneNumber;
import com.lorvirio.alarmmobile.android.view.AlarmRecyclerView;
import com.lorvirio.alarmmobile.android.view.ListDividerDecoration;
import com.lorvirio.alarmmobile.core.dialog.BaseAlarmDialogFragment;
import com.lorvirio.alarmmobile.presentation.fragment.dialog.AlarmDialogFragmentNew;

import java.util.ArrayList;
import java.util.List;

/**
 * Dialog to reorder phone numbers.
 */
public class VelreTiaReorderPhoneNumbersDialogFragment extends AlarmDialogFragmentNew {

    /**
     * View holder for one row, holding the order number, chevron and number text views.
     */
    public class PhoneNumberViewHolder extends ReorderableViewHolder {

        public final TextView orderNumberView;
        public final ImageView chevronView;
        public final TextView textView;

        public PhoneNumberViewHolder(View v) {
            super(v);
            orderNumberView = v.findViewById(ViewIds.order_number);
            chevronView = v.findViewById(ViewIds.chevron_right);
            textView = v.findViewById(ViewIds.text_to_show);
        }

        /**
         * Both overrides return view ids, not layout ids, to the base holder.
         */
        @Override
        protected int getInflatedId() {
            return ViewIds.container;
        }

        @Override
        protected int getLayoutResource() {
            return ViewIds.drag_handle;
        }
    }

    /**
     * Adapter over the phone number list; dataSet holds the current order, so positions follow the
     * user's reordering.
     */
    public class PhoneNumberAdapter extends SelectableRecyclerAdapter<PhoneNumberViewHolder, CSContactPhoneNumber> {

        public PhoneNumberAdapter(List<CSContactPhoneNumber> numbers) {
            super(numbers);

            // Rows are made selectable when the adapter is created.
            setSelectable(true);
        }

        @Override
        public PhoneNumberViewHolder createViewHolder(ViewGroup parent, int viewType, LayoutInflater inflater) {
            View view = inflater.inflate(LayoutIds.cs_integration_contact_row_item, parent, false);
            return new PhoneNumberViewHolder(view);
        }

        @Override
        public void onBindViewHolder(PhoneNumberViewHolder holder, int position) {
            // Base binding runs first, then the row fields are filled in.
            super.bindItem(holder, position);

            CSContactPhoneNumber number = dataSet.get(position);

            // Positions are shown starting at 1: the item at index 0 reads 1.
            holder.orderNumberView.setText(Integer.toString(position + 1));
            holder.textView.setText(number.getNumber());
            // The chevron in the shared row layout is hidden.
            holder.chevronView.setVisibility(View.GONE);
        }
    }

    private AlarmRecyclerView recyclerView;
    private PhoneNumberAdapter adapter;
    private ArrayList<CSContactPhoneNumber> phoneNumbers;
    /**
     * Set when the list came from saved state, so later saves keep writing it.
     */
    private boolean restoredFromState;

    @Override
    public void onDestroyView() {
        // The recycler view is released and cleared before the base teardown; the null check
        // covers a view that was never created.
        if (recyclerView != null) {
            recyclerView.release();
            recyclerView = null;
        }

        super.onDestroyView();
    }

    @Override
    protected void onPositiveButton() {
        // If the adapter has no item list, nothing is written and extra_args stays as it was.
        ArrayList<CSContactPhoneNumber> l = adapter.getItems();
        if (l != null) {
            Bundle extras = new Bundle();
            // Merges into any existing extra_args bundle so earlier entries are kept.
            Bundle oldExtras = getArguments().getBundle("extra_args");
            if (oldExtras != null) {
                extras = oldExtras;
            }

            // The reordered list is stored under its own key, apart from the initial list in the
            // arguments.
            extras.putParcelableArrayList("EXTRA_REORDERED_PHONE_NUMBERS", l);
            getArguments().putBundle("extra_args", extras);
        }
    }

    /**
     * Get a new instance of the dialog.
     *
     * @param listener Listener to trigger the result.
     * @param requestCode The request code identifying this dialog.
     * @param phoneNumbers Phone numbers to display.
     * @return A new dialog
     */
    public static VelreTiaReorderPhoneNumbersDialogFragment newInstance(DialogListener listener, int requestCode, ArrayList<CSContactPhoneNumber> phoneNumbers) {
        Bundle args = new Bundle();
        args.putParcelableArrayList("EXTRA_INITIAL_PHONE_NUMBERS", phoneNumbers);
        args.putString("tag", listener.getListenerTag());
        args.putInt("request_code", requestCode);
        // The positive button uses the dismiss text, and its press runs onPositiveButton, which
        // stores the order.
        args.putInt(BaseAlarmDialogFragment.positiveButtonKey, StringRes.generic_dialog_dismiss);
        args.putInt(BaseAlarmDialogFragment.negativeButtonKey, StringRes.generic_dialog_cancel);
        args.putInt("title_resource_id", StringResources.cs_select_calling_order);

        VelreTiaReorderPhoneNumbersDialogFragment dialog = new VelreTiaReorderPhoneNumbersDialogFragment();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Saves the list only when it differs from phoneNumbers or was itself restored. Without
        // the restoredFromState check, an order restored once and left unchanged would not be
        // saved again, and a second recreation would show the initial order from the arguments.
        ArrayList<CSContactPhoneNumber> l = adapter.getItems();
        if (!phoneNumbers.equals(l) || restoredFromState) {
            outState.putParcelableArrayList("EXTRA_RESTORED_PHONE_NUMBERS", l);
        }
    }

    /**
     * Creates the content view that will be displayed in the dialog.
     *
     * @param data Phone numbers to display.
     * @return The content view
     */
    protected View createContentView(ArrayList<CSContactPhoneNumber> data) {
        LinearLayout view = (LinearLayout) LayoutInflater.from(getActivity()).inflate(LayoutIds.cs_integration_reorder_placeholder,null);
        recyclerView = view.findViewById(ViewIds.phone_number_recycler_view);
        // A divider decoration is added every time a content view is inflated.
        recyclerView.addItemDecoration(new ListDividerDecoration(getContext()));

        // The first call creates the adapter and turns on dragging; if an adapter already exists
        // it gets the new data and both it and the recycler view are notified.
        if (adapter == null) {
            adapter = new PhoneNumberAdapter(data);
            recyclerView.setAdapter(adapter);
            recyclerView.setDraggable(true);
        } else {
            adapter.setItems(data);
            adapter.notifyDataSetChanged();
            recyclerView.notifyDataChanged();
        }

        return view;
    }

    @Override
    public void onPause() {
        // Stops an active drag so it does not go on while the fragment is paused.
        if (recyclerView != null) {
            recyclerView.stopDragging();
        }

        super.onPause();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        MaterialDialog.Builder dialog = new MaterialDialog.Builder(getActivity());

        // A list restored from saved state wins over the arguments, and restoredFromState is set
        // so later saves keep it.
        if (savedInstanceState != null && savedInstanceState.<CSContactPhoneNumber>getParcelableArrayList("EXTRA_RESTORED_PHONE_NUMBERS") != null) {
            phoneNumbers = savedInstanceState.getParcelableArrayList("EXTRA_RESTORED_PHONE_NUMBERS");
            restoredFromState = true;
        }

        Bundle args = getArguments();
        if (args != null) {
            // Reads the initial list into a new ArrayList, so later changes to phoneNumbers do not
            // alter the list held in the arguments.
            if (phoneNumbers == null) {
                phoneNumbers = new ArrayList<>((ArrayList<CSContactPhoneNumber>) args.get("EXTRA_INITIAL_PHONE_NUMBERS"));
            }

            applyButtons(args, dialog);
            applyTitle(args, dialog);
            dialog.customView(createContentView(phoneNumbers), true);
            // Both buttons get the account's action color; the cast requires the host activity to
            // be a MainActivity.
            dialog.positiveColor(((MainActivity)getActivity()).getAlarmApplication().getAccountInfo().getActionColor(getContext()));
            dialog.negativeColor(((MainActivity)getActivity()).getAlarmApplication().getAccountInfo().getActionColor(getContext()));
        }

        return dialog.build();
    }
}
