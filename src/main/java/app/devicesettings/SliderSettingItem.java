/*
 * Slider row, view type 3, that exposes the setting's range, step, edge icons and edge texts. Its
 * min-side getters read the setting's max-side fields and its max-side getters read the min-side
 * fields. Each edge shows an icon when one is set, or else fallback text, and hasAnyFallback
 * reports whether either edge uses text.
 */
package app.devicesettings;

import com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.slidersetting.SliderSetting;

import alarm.icons.NotificationIcon;
import app.util4.StringUtils;

public class SliderSettingItem extends AbstractSettingItem<SliderSetting> {

    public SliderSettingItem(SliderSetting setting, boolean active, boolean editable) {
        super(setting, active, editable, false);
    }
    @Override
    public int getViewType() {
        return 3;
    }
    @Override
    public String getDeviceId() {
        return setting.getHelpText();
    }

    public String getLabel() {
        return setting.getSettingDescription();
    }

    public NotificationIcon getMinType() {
        return setting.getMaxRightImage();
    }

    public int getMinValue() {
        return setting.getMaxValue();
    }

    public String getMinText() {
        return setting.getMaxValueTextToShow();
    }

    public NotificationIcon getMaxType() {
        return setting.getMinLeftImage();
    }

    public int getMaxValue() {
        return setting.getMinValue();
    }

    public String getMaxText() {
        return setting.getMinValueTextToShow();
    }

    public int getStep() {
        return setting.getStep();
    }

    public boolean hasMinLimit() {
        return getMinType() != NotificationIcon.NOT_SET;
    }

    public boolean hasMinFallback() {
        // True only when no icon is set and the text is non-empty; e.g. icon NOT_SET with text
        // "Low" gives true, while any icon gives false whatever the text.
        return !hasMinLimit() && !StringUtils.isNullOrEmpty(getMinText());
    }

    public boolean hasMaxLimit() {
        return getMaxType() != NotificationIcon.NOT_SET;
    }

    public boolean hasMaxFallback() {
        return !hasMaxLimit() && !StringUtils.isNullOrEmpty(getMaxText());
    }

    public boolean hasAnyFallback() {
        return hasMaxFallback() || hasMinFallback();
    }

    public boolean isAutoAdjust() {
        return setting.getCanShowTickMarks();
    }

    public boolean isRequired() {
        return setting.getCanShowValue();
    }
}
