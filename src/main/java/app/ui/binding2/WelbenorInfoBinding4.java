/*
 * Binds an info screen whose root is a ScrollView holding an icon, a title and body text. Only
 * bind creates it, from a tree the caller has already inflated. bind finds the three children in
 * order, throws with the resource name of the first missing one and reuses the root as the scroll
 * field.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.core.view.RtlImageView;
import app.resources2.ViewIds;

/**
 * This class implements {@link ViewBinding} function.
 */
public final class WelbenorInfoBinding4 implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final RtlImageView icon;

    @NonNull
    public final AlarmTextView infoText;

    @NonNull
    public final AlarmTextView infoTitle;

    /**
     * This is the same object as rootView, so a scroll position set through it applies to the
     * root.
     */
    @NonNull
    public final ScrollView scroll;

    private WelbenorInfoBinding4(@NonNull ScrollView rootView, @NonNull RtlImageView icon,
                                 @NonNull AlarmTextView infoText, @NonNull AlarmTextView infoTitle, @NonNull ScrollView scroll) {
        this.rootView = rootView;
        this.icon = icon;
        this.infoText = infoText;
        this.infoTitle = infoTitle;
        this.scroll = scroll;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * The icon is checked before the text and the title, so a tree missing all three reports
     * welbenor_icon.
     */
    public static WelbenorInfoBinding4 bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = ViewIds.welbenor_icon;
            RtlImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = ViewIds.welbenor_info_text;
            AlarmTextView infoText = ViewBindings.findChildViewById(rootView, id);
            if (infoText == null) {
                break missingId;
            }

            id = ViewIds.welbenor_info_title;
            AlarmTextView infoTitle = ViewBindings.findChildViewById(rootView, id);
            if (infoTitle == null) {
                break missingId;
            }

            // The root view is itself the scroll container
            ScrollView scroll = (ScrollView) rootView;

            // rootView and scroll receive the same object, and the cast just above has already
            // failed for a root that is not a ScrollView.
            return new WelbenorInfoBinding4((ScrollView) rootView, icon, infoText, infoTitle, scroll);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
