package app.devicesettings.holder;

import app.devicesettings.ReadSettingItem;
import app.devicesettings.SettingItem;
import app.ui.binding2.BasicSettingsLayoutBinding;

import com.lorvirio.alarmmobile.android.feature.devicesettings.presenter.SettingsFrameworkPresenter;

/** ViewHolder for a setting whose numeric value and title are passed to the presenter when it is clicked. */
public class NumericSettingViewHolder extends SettingItemViewHolder<ReadSettingItem> {

    public NumericSettingViewHolder(SettingsFrameworkPresenter presenter, BasicSettingsLayoutBinding binding) {
        super(presenter, binding.getRoot());
    }

    @Override
    protected void onSettingClicked(SettingItem item) {
        if (item.isWritable()) {
            presenter.openWebView(Integer.parseInt(item.getCurrentValue()), item.getTitle());
        }
    }
}
