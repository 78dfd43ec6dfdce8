/*
 * Wraps a swipe-refresh-rooted view and eight required children in typed, final fields. The
 * children are an alarm view, text views, a paging device view and several linear containers. Only
 * bind is offered, so the caller supplies the inflated view. bind resolves each child in a fixed
 * order, exposes the root a second time as refreshLayout, and throws a NullPointerException naming
 * the first absent child.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.R;

import com.lorvirio.alarmmobile.android.feature.dashboard.ui.view.AdtAlarmView;
import com.lorvirio.alarmmobile.android.view.PagingDevicePresentableView;
import com.lorvirio.alarmmobile.commonui.view.AlarmSwipeRefreshLayout;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

/**
 * A view binding class that holds ViewBinding's
 * view information. The instance provided can be injected in place of the layout itself with all of the findViewById() calls being
 * replaced by a pre-initialized reference.
 */
public final class SecurityFragmentBinding implements ViewBinding {
    /**
     * The view passed to bind, returned by getRoot with its swipe-refresh type.
     */
    @NonNull
    private final AlarmSwipeRefreshLayout root;

    @NonNull
    public final LinearLayout activeSensorsList;

    @NonNull
    public final AdtAlarmView alarmView;

    @NonNull
    public final LinearLayout armingOptionsLayout;

    @NonNull
    public final LinearLayout buttonsLayout;

    @NonNull
    public final LinearLayout controlsSensorsLayout;

    @NonNull
    public final AlarmTextView optionalText;

    @NonNull
    public final PagingDevicePresentableView partitionPagingDeviceView;

    /**
     * The same object as root, because bind takes both from rootView. Callers can use either.
     */
    @NonNull
    public final AlarmSwipeRefreshLayout refreshLayout;

    @NonNull
    public final AlarmTextView securityActiveSensorsText;

    /**
     * The parameter order differs from the field declaration order, and refreshLayout comes last.
     * bind follows this signature.
     */
    private SecurityFragmentBinding(@NonNull AlarmSwipeRefreshLayout root,
                                    @NonNull AdtAlarmView alarmView, @NonNull AlarmTextView optionalText,
                                    @NonNull PagingDevicePresentableView partitionPagingDeviceView,
                                    @NonNull AlarmTextView securityActiveSensorsText,
                                    @NonNull LinearLayout activeSensorsList,
                                    @NonNull LinearLayout armingOptionsLayout,
                                    @NonNull LinearLayout buttonsLayout,
                                    @NonNull LinearLayout controlsSensorsLayout,
                                    @NonNull AlarmSwipeRefreshLayout refreshLayout) {
        this.root = root;
        this.alarmView = alarmView;
        this.optionalText = optionalText;
        this.partitionPagingDeviceView = partitionPagingDeviceView;
        this.securityActiveSensorsText = securityActiveSensorsText;
        this.activeSensorsList = activeSensorsList;
        this.armingOptionsLayout = armingOptionsLayout;
        this.buttonsLayout = buttonsLayout;
        this.controlsSensorsLayout = controlsSensorsLayout;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public AlarmSwipeRefreshLayout getRoot() {
        return root;
    }

    /**
     * rootView must be an AlarmSwipeRefreshLayout. Both casts of it run only after the eight child
     * lookups have succeeded.
     */
    @NonNull
    public static SecurityFragmentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.adt_alarm_view;
            // This is the first id checked, so its absence is reported even if later children are
            // also absent.
            final AdtAlarmView alarmView = (AdtAlarmView) ViewBindings.findChildViewById(rootView, id);
            if (alarmView == null) {
                break missingId;
            }

            id = R.id.optional_text;
            final AlarmTextView optionalText = (AlarmTextView) ViewBindings.findChildViewById(rootView, id);
            if (optionalText == null) {
                break missingId;
            }

            id = R.id.partition_paging_device_view;
            final PagingDevicePresentableView partitionPagingDeviceView =
                (PagingDevicePresentableView) ViewBindings.findChildViewById(rootView, id);
            if (partitionPagingDeviceView == null) {
                break missingId;
            }

            id = R.id.security_active_sensors_text;
            final AlarmTextView securityActiveSensorsText =
                (AlarmTextView) ViewBindings.findChildViewById(rootView, id);
            if (securityActiveSensorsText == null) {
                break missingId;
            }

            // The four container lookups use ids that differ from the field names. For example,
            // security_fragment_active_sensors_list is bound to activeSensorsList.
            id = R.id.security_fragment_active_sensors_list;
            final LinearLayout activeSensorsList = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (activeSensorsList == null) {
                break missingId;
            }

            id = R.id.security_fragment_arming_options_layout;
            final LinearLayout armingOptionsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (armingOptionsLayout == null) {
                break missingId;
            }

            id = R.id.security_fragment_buttons_layout;
            final LinearLayout buttonsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (buttonsLayout == null) {
                break missingId;
            }

            // This is the last child lookup. After it, every local reference is known to be
            // non-null.
            id = R.id.security_fragment_controls_sensors_layout;
            final LinearLayout controlsSensorsLayout =
                (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (controlsSensorsLayout == null) {
                break missingId;
            }

            // This cast and the one in the return both throw ClassCastException if the root is of
            // another type, which happens before the constructor runs.
            final AlarmSwipeRefreshLayout refreshLayout = (AlarmSwipeRefreshLayout) rootView;

            // rootView is passed both as root and as refreshLayout, so the two fields always refer
            // to the same view.
            return new SecurityFragmentBinding((AlarmSwipeRefreshLayout) rootView, alarmView,
                optionalText, partitionPagingDeviceView, securityActiveSensorsText, activeSensorsList,
                armingOptionsLayout, buttonsLayout, controlsSensorsLayout, refreshLayout);
        }
        // Example: if buttons_layout is the first absent child, id equals
        // R.id.security_fragment_buttons_layout, and its package-qualified name completes the
        // message.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
