/*
 * Binds a layout with a FrameLayout root that wraps a single AlarmSubtitleRowView. inflate builds
 * it from device_controls_settings_switch_row and hands the root to bind, which throws if that
 * child is missing.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.view.AlarmSubtitleRowView;

import app.resources2.R2;

public final class SwitchRowBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AlarmSubtitleRowView switchRow;

    private SwitchRowBinding(
        @NonNull FrameLayout rootView,
        @NonNull AlarmSubtitleRowView switchRow
    ) {
        this.rootView = rootView;
        this.switchRow = switchRow;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SwitchRowBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // attachToRoot is false, so parent only provides layout params. The root is added below
        // when attachToParent is true, which needs a non-null parent, and bind runs after that
        // add.
        View root = inflater.inflate(R2.LayoutIds.device_controls_settings_switch_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static SwitchRowBinding bind(@NonNull View rootView) {
        int viewId = R2.ViewIds.switch_row;
        AlarmSubtitleRowView switchRow = ViewBindings.findChildViewById(rootView, viewId);
        if (switchRow == null) {
            String missingId = rootView.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root is cast only after the child was found, so a missing switch_row is reported
        // before a wrong root type is.
        return new SwitchRowBinding((FrameLayout) rootView, switchRow);
    }
}
