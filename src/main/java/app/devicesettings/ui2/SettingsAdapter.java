/*
 * RecyclerView adapter that shows SettingItem rows, picking a view holder for each row from the
 * item's view type. getItemViewType returns each item's getViewType. onCreateViewHolder turns that
 * code into a holder built from a view binding, each given the shared presenter. onBindViewHolder
 * then passes the item at that position to the holder's bind. setItems replaces the list and
 * refreshes every row, and the count stays zero until it is first called.
 */
package app.devicesettings.ui2;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.devicesettings.SettingItem;
import app.devicesettings.holder.CategorySettingViewHolder;
import app.devicesettings.holder.DateSettingViewHolder;
import app.devicesettings.holder.DocumentSettingsHolder;
import app.devicesettings.holder.DropdownSettingViewHolder;
import app.devicesettings.holder.NumericSettingViewHolder;
import app.devicesettings.holder.SettingGroupViewHolder;
import app.devicesettings.holder.SettingItemViewHolder;
import app.devicesettings.holder.SettingItemViewHolder2;
import app.devicesettings.holder.SliderSettingViewHolder;
import app.devicesettings.holder.SwitchSettingHolder;
import app.devicesettings.holder.TextSettingViewHolder;
import app.devicesettings.holder.ValueSettingViewHolder;
import app.resources2.LayoutIds;
import app.ui.binding2.BasicSettingsLayoutBinding;
import app.ui.binding2.DatePickerSettingBinding;
import app.ui.binding2.DeviceSettingsChildGroupBinding;
import app.ui.binding2.DeviceSettingsHeaderGroupBinding;
import app.ui.binding2.DropdownSettingBinding;
import app.ui.binding2.PhotoSettingBinding2;
import app.ui.binding2.SliderSettingBinding;
import app.ui.binding2.TextSettingBinding;
import app.ui.binding2.ToggleSettingsBinding;

import com.lorvirio.alarmmobile.android.feature.devicesettings.presenter.SettingsFrameworkPresenter;

import java.util.ArrayList;
import java.util.Locale;

public class SettingsAdapter extends RecyclerView.Adapter<SettingItemViewHolder<? extends SettingItem>> {
    private final SettingsFrameworkPresenter presenter;
    private ArrayList<SettingItem> items;
    private final Locale locale;

    public SettingsAdapter(SettingsFrameworkPresenter presenter, Locale locale) {
        this.presenter = presenter;
        this.locale = locale;
    }

    /**
     * Inflates without attaching, since RecyclerView attaches rows itself; the cast needs the
     * layout's root to be a ViewGroup.
     */
    private ViewGroup inflateRow(ViewGroup parent, int layoutId) {
        return (ViewGroup) LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
    }

    @Override
    public void onBindViewHolder(SettingItemViewHolder holder2, int position) {
        // RecyclerView passes only positions below getItemCount, so items is non-null here.
        SettingItem item = items.get(position);
        holder2.bind(item);
    }

    @Override
    public SettingItemViewHolder<? extends SettingItem> onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // viewType is the value from getItemViewType; for example, an item whose getViewType
        // returns 6 gets a TextSettingViewHolder, the only holder that also receives the locale.
        switch (viewType) {
            case 1:
                return new CategorySettingViewHolder(presenter, BasicSettingsLayoutBinding.inflate(inflater, parent, false));
            case 2:
                return new DropdownSettingViewHolder(presenter, DropdownSettingBinding.inflate(inflater, parent, false));
            case 3:
                return new SliderSettingViewHolder(presenter, SliderSettingBinding.inflate(inflater, parent, false));
            case 4:
                // Codes 1, 4 and 5 inflate the same basic settings binding and differ only in the
                // holder that drives it.
                return new NumericSettingViewHolder(presenter, BasicSettingsLayoutBinding.inflate(inflater, parent, false));
            case 5:
                return new ValueSettingViewHolder(presenter, BasicSettingsLayoutBinding.inflate(inflater, parent, false));
            case 6:
                return new TextSettingViewHolder(presenter, TextSettingBinding.inflate(inflater, parent, false), locale);
            case 7:
                return new SwitchSettingHolder(presenter, ToggleSettingsBinding.inflate(inflater, parent, false));
            case 8:
                return new DateSettingViewHolder(presenter, DatePickerSettingBinding.inflate(inflater, parent, false));
            case 9:
                return new DocumentSettingsHolder(presenter, PhotoSettingBinding2.inflate(inflater, parent, false));
            case 10:
                return new SettingGroupViewHolder(presenter, DeviceSettingsHeaderGroupBinding.inflate(inflater, parent, false));
            case 11:
                return new SettingItemViewHolder2(presenter, DeviceSettingsChildGroupBinding.inflate(inflater, parent, false));
            // Any code outside 1 to 11, including 0 or negatives, falls back to a generic holder
            // on the basic settings layout.
            default:
                return new SettingItemViewHolder<>(presenter, inflateRow(parent, LayoutIds.basic_settings_layout));
        }
    }

    public void setItems(ArrayList<SettingItem> items2) {
        // The caller's list is kept by reference, not copied, so later edits to it need another
        // notify call to show.
        this.items = items2;
        // Rebinds every visible row at once, with no per-item change animations.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        ArrayList<SettingItem> arrayList = this.items;
        return arrayList != null ? arrayList.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // There is no null check here, unlike getItemCount; RecyclerView only asks for positions
        // under the count, which is zero while items is null.
        return this.items.get(position).getViewType();
    }
}
