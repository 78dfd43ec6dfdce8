/*
 * Builds, once and from app resources, the text, icon and colors of the result screen for five
 * verify outcomes. Each entry is a ScreenContent stored in a SparseArray under the outcome's int
 * value, and getContent looks it up by outcome. The caller's button text becomes the message of
 * most entries. Resources are read in the constructor, so the context must be able to resolve
 * every string and color used.
 */
package com.lorvirio.alarmmobile.android.feature.cancelverifyalarm;

import android.content.Context;
import android.util.SparseArray;

import androidx.core.content.ContextCompat;

import alarm.verification.AlarmVerifyOutcome;
import app.events.model.IconIds;
import app.res.ColorRes;
import app.res.StringRes;
import app.resources2.ColorResources;
import app.resources2.StringResources;
import app.util4.StringUtils;

public class CynoRelContent {

    /**
     * Keyed by AlarmVerifyOutcome.getValue(). It holds exactly five entries after construction.
     */
    final SparseArray<ScreenContent> contents = new SparseArray<>();

    /**
     * The confirmed flag only changes the message color of the signal-already-sent entry. Every
     * entry gets the same icon size.
     */
    public CynoRelContent(Context context, int iconDim, String buttonText, boolean confirmed, boolean isRealAlarm) {
        // For a false alarm, the title, message and text color all use the false_alarm color, with
        // the disarmed icon and a done button.
        contents.put(AlarmVerifyOutcome.FALSE_ALARM.getValue(),
                new ScreenContent(
                        getFormattedText(context, StringResources.cancel_verify_feature_screen_title_false_alarm, getColor(context, ColorResources.false_alarm)),
                        "",
                        StringUtils.colorHashtags(buttonText, getColor(context, ColorResources.false_alarm)),
                        IconIds.systemDisarmedHdAlias,
                        getColor(context, ColorResources.false_alarm),
                        getString2(context, StringRes.done),
                        iconDim
                ));
        // Same layout as the false alarm entry but with the confirm_alarm color and the armed-away
        // icon.
        contents.put(AlarmVerifyOutcome.CONFIRM_ALARM.getValue(),
                new ScreenContent(
                        getFormattedText(context, StringResources.cancel_verify_feature_screen_title_real_alarm, getColor(context, ColorResources.confirm_alarm)),
                        "",
                        StringUtils.colorHashtags(buttonText, getColor(context, ColorResources.confirm_alarm)),
                        IconIds.systemArmedAwayHdAlias,
                        getColor(context, ColorResources.confirm_alarm),
                        getString2(context, StringRes.done),
                        iconDim
                        ));
        // The unknown outcome has empty title and message strings, and only the icon, color and
        // done button show.
        contents.put(AlarmVerifyOutcome.UNKNOWN.getValue(),
                new ScreenContent(
                        "",
                        "",
                        "",
                        IconIds.warningHd,
                        getColor(context, ColorResources.false_alarm),
                        getString2(context, StringRes.done),
                        iconDim
                ));
        // A signal that was not sent uses the warning icon, the confirm_alarm color and a close
        // button. Its title is plain text without the colorHashtags step.
        contents.put(AlarmVerifyOutcome.FAILURE_SIGNAL_NOT_SENT.getValue(),
                new ScreenContent(
                        getString2(context, StringResources.cancel_verify_feature_screen_failure_signal_not_sent_first_title),
                        "",
                        StringUtils.colorHashtags(buttonText, getColor(context, ColorResources.confirm_alarm)),
                        IconIds.warningHd,
                        getColor(context, ColorResources.confirm_alarm),
                        getString2(context, StringResources.close),
                        iconDim
                ));
        // A signal already sent colors the message by the confirmed flag: confirm_alarm when true,
        // false_alarm when false. The screen text color is black_20.
        contents.put(AlarmVerifyOutcome.FAILURE_SIGNAL_ALREADY_SENT.getValue(),
                new ScreenContent(
                        getString2(context, StringResources.cancel_verify_feature_screen_failure_signal_already_sent_first_title),
                        "",
                        StringUtils.colorHashtags(buttonText, getColor(context, confirmed ? ColorResources.confirm_alarm : ColorResources.false_alarm)),
                        IconIds.warningHd,
                        getColor(context, ColorRes.black_20),
                        getString2(context, StringResources.close),
                        iconDim
                ));
    }

    private int getColor(Context context, int colorResId) {
        return ContextCompat.getColor(context, colorResId);
    }

    private String getString2(Context context, int stringResId) {
        return context.getResources().getString(stringResId);
    }

    /**
     * Loads the string and passes it through StringUtils.colorHashtags with the given color, so
     * the title keeps character styling as a CharSequence.
     */
    private CharSequence getFormattedText(Context context, int resId, int color) {
        String string = getString2(context, resId);
        return StringUtils.colorHashtags(string, color);
    }

    public ScreenContent getContent(AlarmVerifyOutcome result) {
        // SparseArray.get returns null for a missing key.
        ScreenContent content = contents.get(result.getValue());
        if (content == null) {
            // An unlisted outcome falls back to the entry under key 0. If no outcome maps to 0,
            // this also returns null.
            content = contents.get(0);
        }
        return content;
    }

    /**
     * A non-static inner class, so each instance keeps a reference to its CynoRelContent.
     */
    public class ScreenContent {
        public final CharSequence title;
        /**
         * Every entry this class builds passes an empty subtitle.
         */
        public final String subtitle;
        public final CharSequence message;
        public final int iconResId;
        public final int textColor;
        public final String buttonText;
        public final int iconDim;

        public ScreenContent(CharSequence title, String subtitle, CharSequence message, int iconResId, int textColor, String buttonText, int iconDim) {
            this.title = title;
            this.subtitle = subtitle;
            this.message = message;
            this.iconResId = iconResId;
            this.textColor = textColor;
            this.buttonText = buttonText;
            this.iconDim = iconDim;
        }
    }
}
