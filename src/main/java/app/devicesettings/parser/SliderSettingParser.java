/*
 * Extends base setting parsing with slider fields: range, step, end texts, end images and display
 * flags.
 */
package app.devicesettings.parser;

import com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.slidersetting.SliderSetting;
import alarm.icons.NotificationIcon;

import org.xmlpull.v1.XmlPullParser;

public class SliderSettingParser extends BaseSettingParser<SliderSetting> {
    @Override
    protected SliderSetting createSetting() {
        return new SliderSetting();
    }

    @Override
    protected void readSettingFields(SliderSetting sliderSetting, XmlPullParser xmlPullParser) {
        // The base fields are read first, on the same object.
        super.readSettingFields(sliderSetting, xmlPullParser);

        // Without range attributes the slider runs from 0 to 100 with a step of 1.
        sliderSetting.setMaxValue(getIntAttribute(xmlPullParser, "max", 100));
        sliderSetting.setMinValue(getIntAttribute(xmlPullParser, "min", 0));
        sliderSetting.setMaxValueTextToShow(getStringAttributeDefault(xmlPullParser, "maxts", ""));
        sliderSetting.setMinValueTextToShow(getStringAttributeDefault(xmlPullParser, "mints", ""));
        sliderSetting.setStep(getIntAttribute(xmlPullParser, "step", 1));

        NotificationIcon defaultMissingIcon = NotificationIcon.NOT_SET;
        // A missing image attribute passes NOT_SET's own value to fromValue.
        sliderSetting.setMinLeftImage(NotificationIcon.fromValue(getIntAttribute(xmlPullParser, "minimg", defaultMissingIcon.getValue())));
        sliderSetting.setMaxRightImage(NotificationIcon.fromValue(getIntAttribute(xmlPullParser, "maximg", defaultMissingIcon.getValue())));
        sliderSetting.setCanShowValue(getBooleanAttribute(xmlPullParser, "csv", false));
        sliderSetting.setCanShowTickMarks(getBooleanAttribute(xmlPullParser, "cstm", false));
    }
}
