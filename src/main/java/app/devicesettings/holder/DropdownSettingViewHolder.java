/*
 * Shows a dropdown setting as a row with a title, a text listing the chosen value or values, and a
 * spinner. When the item is not required and is writable, bindContent fills the spinner with the
 * item's rows through DropdownAdapter and preselects the row whose key equals the current value.
 * Tapping the row then shows the spinner and opens it, and DropdownItemSelectedListener reports a
 * new pick to the presenter, hides the spinner again and refreshes the value text. bindContent
 * sets selectedIndex and ignoreNextSelection, and the listener reads them, so they must be set
 * before the spinner fires its selection callback.
 */
package app.devicesettings.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.devicesettings.DropdownSettingItem;
import app.ui.AccessibilityKt;
import app.ui.ViewUtils;
import app.ui.binding2.DropdownSettingBinding;
import app.resources2.StringResources;
import app.util4.StringUtils;

import com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.dropdownsetting.DropdownSettingItemRow;
import com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.dropdownsetting.DropdownSettingSpinner;
import com.lorvirio.alarmmobile.android.feature.devicesettings.presenter.SettingsFrameworkPresenter;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import kotlin.collections.CollectionsKt;

/** ViewHolder for a setting that uses a dropdown layout. */
public class DropdownSettingViewHolder extends SettingItemViewHolder<DropdownSettingItem> {

    private final TextView titleView2;
    private final DropdownSettingSpinner spinner;
    private final TextView valueView;
    private final LinearLayout rootLayout;
    private final FrameLayout frameLayout;

    /**
     * Position last preselected or reported, or -1 when the current value matches no row; the
     * listener compares each pick against it so that picking the same row again is not reported.
     */
    private int selectedIndex;
    /**
     * Set to true on each writable bind so that the listener's next onItemSelected call returns
     * early once, without reporting that callback as a user choice.
     */
    private boolean ignoreNextSelection;

    /** Create a setting row that uses a dropdown as part of the setting. */
    public DropdownSettingViewHolder(SettingsFrameworkPresenter presenter, DropdownSettingBinding settingBinding) {
        super(presenter, settingBinding.getRoot());

        rootLayout = settingBinding.linearLayout;
        frameLayout = settingBinding.layout;
        spinner = settingBinding.spinner;
        titleView2 = settingBinding.title;
        valueView = settingBinding.currentValue;
    }

    /**
     * Treats the current value as comma-separated keys; for example "a,,b" splits into "a", "" and
     * "b", and the empty key is dropped. Each remaining key is looked up among the item's rows,
     * and the matching row's dropdown text is joined with newlines; a key that matches no row adds
     * no text.
     */
    private void updateSelectedText(DropdownSettingItem item) {
        String[] keys = item.getCurrentValue().split(",");
        List<String> selectedKeys = Arrays.stream(keys).filter(key -> !key.isEmpty()).collect(Collectors.toList());

        StringBuilder selectedValues = new StringBuilder();

        for (String selectedKey : selectedKeys) {
            if (selectedValues.length() > 0) {
                selectedValues.append("\n");
            }

            DropdownSettingItemRow key = CollectionsKt.firstOrNull(item.getItems(), dropdownSettingItemRow -> Objects.equals(dropdownSettingItemRow.getKey(), selectedKey));

            if (key != null) {
                selectedValues.append(key.getDropdownItemText());
            }
        }

        String selectedText = selectedValues.toString();
        // When no text was built, either because the value is empty or because no key matched, the
        // "select an option" string is shown and used as the content description.
        valueView.setText(StringUtils.isNullOrEmpty(selectedText) ? itemView.getContext().getResources().getString(StringResources.setting_select_an_option) : selectedText);
        valueView.setContentDescription(StringUtils.isNullOrEmpty(selectedText) ? itemView.getContext().getResources().getString(StringResources.setting_select_an_option) : selectedText);
    }

    private void onRowTap(DropdownSettingItem item, View view) {
        presenter.onSettingClicked(item);
    }

    /**
     * The listener sets the spinner to GONE after a pick, so it is made visible again before
     * performClick opens its dropdown.
     */
    private void openSpinner(View view) {
        spinner.setVisibility(View.VISIBLE);
        spinner.performClick();
    }

    /**
     * The base bind calls this only for items that are not submittable, after it has hidden the
     * title container.
     */
    @Override
    public void bindContent(DropdownSettingItem item) {
        // A required item gets no spinner wiring. A writable one sends row taps to the presenter
        // instead. A read-only row keeps no tap listener of an earlier item.
        rootLayout.setOnClickListener(null);
        if (item.isRequired()) {
            if (item.isWritable()) {
                rootLayout.setOnClickListener(view -> onRowTap(item, view));
            }

            updateSelectedText(item);
        } else {
            // A new listener is made on each bind and holds this item, so a recycled holder maps
            // positions to the rows of the item it now shows.
            DropdownItemSelectedListener selectedListener = new DropdownItemSelectedListener();
            selectedListener.item = item;

            if (item.isWritable()) {
                spinner.setOnItemSelectedListener(selectedListener);
                DropdownAdapter adapter = new DropdownAdapter(item.getItems());
                spinner.setAdapter(adapter);
                rootLayout.setOnClickListener(this::openSpinner);
                // Preselect the current value; the selection callback it triggers is ignored
                selectedIndex = -1;
                ignoreNextSelection = true;
                if (!StringUtils.isNullOrEmpty(item.getCurrentValue())) {
                    // Matches the whole current value against each row key and stops at the first
                    // match; for example, with keys x, y and z and a value of "y", selectedIndex
                    // becomes 1. A comma-separated value matches no row and leaves selectedIndex
                    // at -1.
                    for (int i = 0; i < item.getItems().size(); i++) {
                        if (item.getItems()
                                .get(i)
                                .getKey()
                                .equals(item.getCurrentValue())) {
                            selectedIndex = i;
                            spinner.setSelection(selectedIndex, false);
                            break;
                        }
                    }
                }
                spinner.setEnabled(true);
            } else {
                // A read-only row disables the spinner and drops the listener, so a recycled
                // holder does not report picks for an earlier item.
                spinner.setEnabled(false);
                spinner.setOnItemSelectedListener(null);
            }

            spinner.setBackground(null);
            updateSelectedText(item);
        }

        ViewUtils.setState(rootLayout, true);
        frameLayout.setVisibility(View.VISIBLE);

        // buildTitleText adds the colored marker when the item is available.
        titleView2.setText(buildTitleText(item));
        titleView2.setContentDescription(titleView2.getContext().getString(StringResources.accessibility_dropdown_menu, item.getName()));

        frameLayout.setVisibility(View.VISIBLE);
    }

    /** Spinner style adapter used internally. */
    private static class DropdownAdapter extends BaseAdapter {
        /**
         * Holds the item's row list by reference; getItemId returns the position itself as the id.
         */
        private final List<DropdownSettingItemRow> items;

        DropdownAdapter(List<DropdownSettingItemRow> items) {
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public DropdownSettingItemRow getItem(int i) {
            return items.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            DropdownRowHolder holder;

            // Inflates the platform dropdown row only when there is no view to reuse, and caches
            // the text1 lookup in the view's tag for later reuse.
            if (convertView == null) {
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());

                convertView = inflater.inflate(android.R.layout.simple_spinner_dropdown_item, parent, false);
                holder = new DropdownRowHolder(convertView);

                convertView.setTag(holder);

            } else {
                holder = (DropdownRowHolder) convertView.getTag();
            }

            DropdownSettingItemRow item = getItem(position);

            holder.label.setText(item.getDropdownItemText());

            AccessibilityKt.setActionDescription(holder.label, convertView.getContext().getString(StringResources.accessibility_dropdown_select));

            return convertView;
        }

        private static class DropdownRowHolder {
            TextView label;

            DropdownRowHolder(View convertView) {
                label = convertView.findViewById(android.R.id.text1);
            }
        }
    }

    /**
     * Inner class that shares selectedIndex, ignoreNextSelection and spinner with the holder that
     * made it.
     */
    public class DropdownItemSelectedListener implements AdapterView.OnItemSelectedListener {
        private DropdownSettingItem item;

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // Swallows the first callback after a bind, which comes from the preselection or
            // initial selection rather than from the user.
            if (ignoreNextSelection) {
                ignoreNextSelection = false;
                return;
            }

            if (selectedIndex == position) {
                return;
            }

            // Reports the chosen row together with the item's description, then records the
            // position, hides the spinner and rebuilds the value text from the item's current
            // value.
            DropdownSettingItemRow item = this.item.getItems().get(position);
            presenter.onDropdownSettingSelected(item, this.item.getDescription());
            selectedIndex = position;

            spinner.setVisibility(View.GONE);

            updateSelectedText(this.item);
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
            // Also hides the spinner when the selection is cleared.
            spinner.setVisibility(View.GONE);
        }
    }
}
