/*
 * Binds a slider setting: it shows the slider layout, sets the min and max icons and texts, and
 * shows or hides each one from the item's limit and fallback flags. It then hands the item to the
 * ValueIndicatorSeekBar and sets the title, label and device-id help text. The value-change
 * callback is registered once per holder in the constructor, and it forwards the setting id and
 * the new integer to the presenter as a string. The base bind calls bindContent only for items
 * that are not submittable.
 */
package app.devicesettings.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.ViewKt;

import app.devicesettings.SliderSettingItem;
import app.ui.binding2.SliderSettingBinding;

import com.lorvirio.alarmmobile.android.feature.devicesettings.presenter.SettingsFrameworkPresenter;
import com.lorvirio.alarmmobile.android.view.ValueIndicatorSeekBar;

import app.util4.StringUtils;

import kotlin.Unit;

import iconmapping.IconKind;

/** ViewHolder for a setting that uses a slider layout. */
public class SliderSettingViewHolder extends SettingItemViewHolder<SliderSettingItem> {

    private final TextView titleView3;
    private final TextView subtitleView2;
    private final ValueIndicatorSeekBar valueSlider;
    private final LinearLayout container2;
    private final ImageView iconView;
    private final ImageView secondIconView;
    private final TextView primaryText;
    private final TextView secondaryText;
    private final LinearLayout extraLayout;
    private final TextView extraText;

    /** Create a setting row that uses a slider as part of the setting. */
    public SliderSettingViewHolder(SettingsFrameworkPresenter presenter, SliderSettingBinding binding) {
        super(presenter, binding.getRoot());

        container2 = binding.sliderLayout;

        valueSlider = binding.valueIndicatorSeekBar;
        titleView3 = binding.sliderSettingTitle;
        subtitleView2 = binding.sliderSettingDescription;
        iconView = binding.rightImage;
        secondIconView = binding.leftImage;
        primaryText = binding.maxText;
        secondaryText = binding.minText;
        extraLayout = binding.minMaxTextLayout;
        extraText = binding.helpText;

        valueSlider.setSettingValueChanged(this::onSliderValueChanged);
    }

    /**
     * Returns Unit.INSTANCE because the callback is a Kotlin function type that returns Unit; for
     * example, a value of 42 is sent as "42".
     */
    private Unit onSliderValueChanged(String settingId, Integer value) {
        presenter.selectSettingValue(settingId, String.valueOf(value));
        return Unit.INSTANCE;
    }

    @Override
    public void bindContent(SliderSettingItem item) {
        container2.setVisibility(View.VISIBLE);

        // The right image and maxText show the maximum side, and the left image and minText show
        // the minimum side.
        iconView.setImageResource(IconKind.fromNotificationIcon(item.getMaxType()));
        secondIconView.setImageResource(IconKind.fromNotificationIcon(item.getMinType()));
        primaryText.setText(item.getMaxText());
        secondaryText.setText(item.getMinText());

        ViewKt.setVisible(iconView, item.hasMaxLimit());
        ViewKt.setVisible(iconView, item.hasMaxLimit());
        ViewKt.setVisible(secondIconView, item.hasMinLimit());
        ViewKt.setVisible(primaryText, item.hasMaxFallback());
        ViewKt.setVisible(secondaryText, item.hasMinFallback());
        ViewKt.setVisible(extraLayout, item.hasAnyFallback());

        valueSlider.bindSetting(item);

        titleView3.setText(item.getName());
        subtitleView2.setText(item.getLabel());
        // The help text is shown only when the device id is neither null nor empty, but its text
        // is set either way.
        ViewKt.setVisible(extraText, !StringUtils.isNullOrEmpty(item.getDeviceId()));
        extraText.setText(item.getDeviceId());
    }
}
