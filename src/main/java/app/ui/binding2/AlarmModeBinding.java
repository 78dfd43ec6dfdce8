/*
 * Holds typed references to the views of an alarm mode screen whose root is a ConstraintLayout: a
 * list container, three buttons, a status text, a timer text and an optional guideline. Instances
 * come only from bind, which looks up the root's children by resource ID and passes every view it
 * finds to the private constructor. Every field except buttonGuideline is therefore set once a
 * binding exists. There is no inflate method here, so callers inflate the layout themselves and
 * pass its root to bind.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.R;

import com.lorvirio.alarmmobile.android.view.DefaultButton;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

public final class AlarmModeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout alarmModeAlarmList;

    @NonNull
    public final DefaultButton alarmModeClear;

    @NonNull
    public final DefaultButton alarmModeConfirm;

    @NonNull
    public final DefaultButton alarmModeDeny;

    @NonNull
    public final AlarmTextView alarmModeStatusText;

    /**
     * Null when the layout has no view with the button_guideline ID. Unlike the other fields,
     * callers must check it before use.
     */
    @Nullable
    public final Guideline buttonGuideline;

    @NonNull
    public final AlarmTextView timerText;

    /**
     * Only stores its arguments; all checking of the views happens in bind before this is called.
     */
    private AlarmModeBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout alarmModeAlarmList, @NonNull DefaultButton alarmModeClear,
            @NonNull DefaultButton alarmModeConfirm, @NonNull DefaultButton alarmModeDeny,
            @NonNull AlarmTextView alarmModeStatusText, @Nullable Guideline buttonGuideline,
            @NonNull AlarmTextView timerText) {
        this.rootView = rootView;
        this.alarmModeAlarmList = alarmModeAlarmList;
        this.alarmModeClear = alarmModeClear;
        this.alarmModeConfirm = alarmModeConfirm;
        this.alarmModeDeny = alarmModeDeny;
        this.alarmModeStatusText = alarmModeStatusText;
        this.buttonGuideline = buttonGuideline;
        this.timerText = timerText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AlarmModeBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by its ID.
        int id;
        // Each lookup stores its ID in id before testing the result, so a break leaves id naming
        // the view that was not found. Code after the block is reached only through a break,
        // because the success path returns inside it.
        missingId: {
            id = R.id.alarm_mode_alarm_list;
            LinearLayout alarmModeAlarmList = ViewBindings.findChildViewById(rootView, id);
            if (alarmModeAlarmList == null) {
                break missingId;
            }

            id = R.id.alarm_mode_clear;
            DefaultButton alarmModeClear = ViewBindings.findChildViewById(rootView, id);
            if (alarmModeClear == null) {
                break missingId;
            }

            id = R.id.alarm_mode_confirm;
            DefaultButton alarmModeConfirm = ViewBindings.findChildViewById(rootView, id);
            if (alarmModeConfirm == null) {
                break missingId;
            }

            id = R.id.alarm_mode_deny;
            DefaultButton alarmModeDeny = ViewBindings.findChildViewById(rootView, id);
            if (alarmModeDeny == null) {
                break missingId;
            }

            id = R.id.alarm_mode_status_text;
            AlarmTextView alarmModeStatusText = ViewBindings.findChildViewById(rootView, id);
            if (alarmModeStatusText == null) {
                break missingId;
            }

            // The guideline is optional.
            Guideline buttonGuideline = ViewBindings.findChildViewById(rootView, R.id.button_guideline);

            id = R.id.timer_text;
            AlarmTextView timerText = ViewBindings.findChildViewById(rootView, id);
            if (timerText == null) {
                break missingId;
            }

            // The cast assumes the root passed in is the layout's ConstraintLayout root. Any other
            // type throws ClassCastException here, after all lookups have succeeded.
            return new AlarmModeBinding((ConstraintLayout) rootView, alarmModeAlarmList,
                    alarmModeClear, alarmModeConfirm, alarmModeDeny, alarmModeStatusText,
                    buttonGuideline, timerText);
        }
        // getResourceName turns the numeric ID into its full name. A missing clear button, for
        // example, gives a message ending in a name of the form package:id/alarm_mode_clear.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
