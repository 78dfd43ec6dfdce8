/*
 * Adapts a BaseSetting subtype to SettingItem, mostly by passing each getter through to the
 * wrapped setting, while keeping three flags of its own: active, editable and changed. Subclasses
 * supply getViewType and any extra accessors. An item is writable only when the permission is
 * READ_WRITE and it is editable, and submittable only when the setting is stand-alone and the item
 * is active. Its value leaves either as a JSON object or as one XML-like element string.
 */
package app.devicesettings;

import android.text.TextUtils;

import com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.BaseSetting;
import com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.DeviceSettingType;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import permissions6.AccessLevel;

public abstract class AbstractSettingItem<T extends BaseSetting> implements SettingItem {
    protected T setting;
    protected boolean active;

    private final boolean editable;
    private boolean changed;

    public AbstractSettingItem(T setting, boolean active, boolean editable, boolean changed) {
        this.setting = setting;
        this.active = active;
        this.editable = editable;
        this.changed = changed;
    }

    public boolean isAvailable() {
        return setting.isRequired();
    }

    @Override
    public boolean isAdvanced() {
        return setting.getShouldShowWarning();
    }

    @Override
    public DeviceSettingType getCategory() {
        // Always null for these items, so callers that group by category must handle null.
        return null;
    }

    public String getDeviceId() {
        return setting.getHelpText();
    }

    public boolean isEditable() {
        return editable;
    }

    public String getDescription() {
        return setting.getUniqueSettingId();
    }

    public String getUniqueMobileSettingId() {
        return setting.getUniqueSettingId();
    }

    public String getCurrentValue() {
        return setting.getCurrentValue();
    }

    public String getName() {
        return setting.getSettingName();
    }

    public String getTitle() {
        return setting.getSettingTitle();
    }

    public int getWeight() {
        return setting.getWeight();
    }

    public void setCurrentValue(String currentValue) {
        setting.setCurrentValue(currentValue);
    }

    public boolean isWritable() {
        return setting.getPermissionValue() == AccessLevel.READ_WRITE && isEditable();
    }

    public boolean isDisplayOnly() {
        return false;
    }

    public boolean hasChanged() {
        return changed;
    }

    public void setChanged(boolean changed) {
        this.changed = changed;
    }

    public boolean isSubmittable() {
        return setting.isStandAlone() && active;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("SettingId", setting.getSettingId());
            json.put("DeviceId", setting.getDeviceId());
            json.put("CurrentValue", getCurrentValue());
        } catch (JSONException e) {
            // The checked exception is rethrown unchecked so toJson keeps a throws-free signature.
            throw new RuntimeException(e);
        }

        return json;
    }

    public String serialize() {
        // Locale.US keeps the digits ASCII on every device locale, %d needs integral ids or format
        // throws, and htmlEncode escapes quotes and markup so the value stays inside its
        // attribute; e.g. ids 12 and 7 with value a"b give <bs sid="12" did="7" csk="a&quot;b" />.
        return String.format(Locale.US, "<bs sid=\"%1$d\" did=\"%2$d\" csk=\"%3$s\" />",
                setting.getSettingId(),
                setting.getDeviceId(),
                TextUtils.htmlEncode(getCurrentValue()));
    }
}
