/*
 * Holds one toolbar button read from a JSON object. Its text, description, icon, action path, type
 * and promise-pending flag are fixed at construction, and a click listener can be attached later.
 * The add, back, cancel and confirm checks compare the type against fixed lowercase names.
 */
package app.toolbar;

import android.view.View;

import org.json.JSONObject;

import app.util4.StringUtils;

/**
 * A button on the top screen bar of the app, read from JSON.
 *
 * The basic button types are add, back, cancel and confirm.
 */
public class ToolbarButton {
    private final String text;
    private final String description;
    private final String icon;
    private final String actionPath;
    private final String type;
    private final boolean promisePending;

    private View.OnClickListener clickListener;

    /**
     * optString and optBoolean do not throw on absent keys: a missing string key yields an empty
     * string, and a missing "isPromisePending" yields false.
     */
    public ToolbarButton(JSONObject button) {
        text = button.optString("text");
        description = button.optString("description");
        icon = button.optString("icon");
        actionPath = button.optString("actionPath");
        type = button.optString("type");
        promisePending = button.optBoolean("isPromisePending");
    }

    public String getActionPath() {
        return actionPath;
    }

    public String getIcon() {
        return icon;
    }

    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    public String getText() {
        return text;
    }

    public boolean isAdd() {
        // The comparison is exact and case-sensitive, so a type of "Add" does not count as add.
        return getNormalizedType().equals("add");
    }

    public boolean isBack() {
        return getNormalizedType().equals("back");
    }

    public boolean isCancel() {
        return getNormalizedType().equals("cancel");
    }

    public boolean isConfirm() {
        return getNormalizedType().equals("confirm");
    }

    public boolean isPromisePending() {
        return promisePending;
    }

    public void setClickListener(View.OnClickListener l) {
        clickListener = l;
    }


    private String getNormalizedType() {
        // Substitutes an empty string when StringUtils reports the type as null or empty, so the
        // type checks compare against "".
        return StringUtils.isNullOrEmpty(type) ? "" : type;
    }

    @Override
    public String toString() {
        // The listener is shown only as "present" or "null", not as the listener object itself.
        return String.format("ToolbarButton {text = %1$s, description = %2$s, icon = %3$s, actionPath = %4$s, type = %5$s, clickListener = %6$s, isPromisePending = %7$s}",
        text, description, icon, actionPath, getNormalizedType(), (clickListener == null) ? "null" : "present", promisePending);
    }

}
