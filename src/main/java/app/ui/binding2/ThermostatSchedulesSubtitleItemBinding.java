/*
 * Binds a thermostat schedule list item under a ConstraintLayout root. The item holds a title, a
 * subtitle, heat and cool temperature texts with flame and snowflake icons, a leading icon, a
 * chevron and a divider. inflate creates the item from its layout, and bind resolves the nine
 * children by ID in alphabetical order of their IDs. When several are absent, the exception
 * therefore names the one that sorts first. No field is optional, so the binding is built only
 * when all nine exist.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.R;

import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.core.view.RtlImageView;

public final class ThermostatSchedulesSubtitleItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AlarmTextView coolTempText;

    @NonNull
    public final View divider;

    @NonNull
    public final ImageView flameIcon;

    @NonNull
    public final AlarmTextView heatTempText;

    @NonNull
    public final RtlImageView itemIcon;

    @NonNull
    public final AlarmTextView itemSubtitle;

    @NonNull
    public final AlarmTextView itemTitle;

    @NonNull
    public final RtlImageView scheduleChevron;

    @NonNull
    public final ImageView snowflakeIcon;

    /**
     * Arguments are positional and bind passes them in lookup order. Adding a view means changing
     * this parameter list and that call together.
     */
    private ThermostatSchedulesSubtitleItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull AlarmTextView coolTempText, @NonNull View divider,
            @NonNull ImageView flameIcon, @NonNull AlarmTextView heatTempText,
            @NonNull RtlImageView itemIcon, @NonNull AlarmTextView itemSubtitle,
            @NonNull AlarmTextView itemTitle, @NonNull RtlImageView scheduleChevron,
            @NonNull ImageView snowflakeIcon) {
        this.rootView = rootView;
        this.coolTempText = coolTempText;
        this.divider = divider;
        this.flameIcon = flameIcon;
        this.heatTempText = heatTempText;
        this.itemIcon = itemIcon;
        this.itemSubtitle = itemSubtitle;
        this.itemTitle = itemTitle;
        this.scheduleChevron = scheduleChevron;
        this.snowflakeIcon = snowflakeIcon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with the parent only for layout parameters, then attaches by hand when asked, which
     * needs a non-null parent. The returned root therefore stays the item's own ConstraintLayout.
     */
    @NonNull
    public static ThermostatSchedulesSubtitleItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.thermostat_schedules_subtitle_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ThermostatSchedulesSubtitleItemBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by its ID.
        int id;
        // id is reassigned before every lookup, so whatever breaks out leaves its own ID behind
        // for the message.
        missingId: {
            id = R.id.cool_temp_text;
            AlarmTextView coolTempText = ViewBindings.findChildViewById(rootView, id);
            if (coolTempText == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.flame_icon;
            ImageView flameIcon = ViewBindings.findChildViewById(rootView, id);
            if (flameIcon == null) {
                break missingId;
            }

            id = R.id.heat_temp_text;
            AlarmTextView heatTempText = ViewBindings.findChildViewById(rootView, id);
            if (heatTempText == null) {
                break missingId;
            }

            id = R.id.item_icon;
            RtlImageView itemIcon = ViewBindings.findChildViewById(rootView, id);
            if (itemIcon == null) {
                break missingId;
            }

            id = R.id.item_subtitle;
            AlarmTextView itemSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (itemSubtitle == null) {
                break missingId;
            }

            id = R.id.item_title;
            AlarmTextView itemTitle = ViewBindings.findChildViewById(rootView, id);
            if (itemTitle == null) {
                break missingId;
            }

            id = R.id.schedule_chevron;
            RtlImageView scheduleChevron = ViewBindings.findChildViewById(rootView, id);
            if (scheduleChevron == null) {
                break missingId;
            }

            // This is the last lookup; reaching the return below means all nine children were
            // found.
            id = R.id.snowflake_icon;
            ImageView snowflakeIcon = ViewBindings.findChildViewById(rootView, id);
            if (snowflakeIcon == null) {
                break missingId;
            }

            // Requires the bound root to be a ConstraintLayout; any other type throws
            // ClassCastException here.
            return new ThermostatSchedulesSubtitleItemBinding((ConstraintLayout) rootView,
                    coolTempText, divider, flameIcon, heatTempText, itemIcon, itemSubtitle,
                    itemTitle, scheduleChevron, snowflakeIcon);
        }
        // Example: with both icons absent, the lookups stop at flame_icon, so the message names
        // that ID and snowflake_icon is never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
