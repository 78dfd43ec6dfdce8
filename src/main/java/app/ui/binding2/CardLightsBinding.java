/*
 * Binds an existing view tree whose root is a LinearLayout and which holds one AlarmTextView under
 * card_lights_see_all; bind is the only way to build it.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

import app.resources2.R2;

public final class CardLightsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AlarmTextView seeAll;

    private CardLightsBinding(
        @NonNull LinearLayout rootView,
        @NonNull AlarmTextView seeAll
    ) {
        this.rootView = rootView;
        this.seeAll = seeAll;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CardLightsBinding bind(@NonNull View rootView) {
        int viewId = R2.ViewIds.card_lights_see_all;
        AlarmTextView seeAll = ViewBindings.findChildViewById(rootView, viewId);
        if (seeAll == null) {
            String missingId = rootView.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast happens only after the lookup succeeded, so a missing child is reported before
        // a wrong root type. A root of another type throws ClassCastException here.
        return new CardLightsBinding((LinearLayout) rootView, seeAll);
    }
}
