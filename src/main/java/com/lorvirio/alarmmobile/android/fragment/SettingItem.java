/*
 * Base for a selectable settings row. It holds a title resource id, an optional subtitle resource
 * id, category text and an enabled flag, and subclasses define what selection does.
 */
package com.lorvirio.alarmmobile.android.fragment;

public abstract class SettingItem {
    private final int titleResId;
    private int subtitleResId;
    private String category;

    private boolean enabled;

    public SettingItem(int titleResId) {
        // Title-only form: a subtitle id of 0 and an empty category. SettingsAdapter hides both.
        this(titleResId, 0, "");
    }

    public SettingItem(int titleResId, int subtitleResId, String category) {
        this.titleResId = titleResId;
        this.subtitleResId = subtitleResId;
        this.category = category;

        // Items start enabled. setEnabled(false) makes SettingsAdapter drop the click handling for
        // the row.
        this.enabled = true;
    }

    public abstract void onSelected();

    public String getCategory() {
        return category;
    }

    public int getSubtitleResId() {
        return subtitleResId;
    }

    public int getTitleResId() {
        return titleResId;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
