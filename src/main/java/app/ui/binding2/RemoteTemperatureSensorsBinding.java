/*
 * Wraps a LinearLayout-rooted view and eight required children in typed, final fields. The
 * children are two text views describing averaging, plus two heading, divider and list groups.
 * inflate builds the view from its layout resource, optionally adds it to parent, and passes it to
 * bind, which also accepts views inflated elsewhere. bind resolves the children in a fixed order
 * and throws a NullPointerException naming the first absent one. The root cast comes after every
 * lookup.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.R;

import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

/**
 * A view binding class for the layout {@code thermostat_remote_temperature_sensors_fragment.xml} that holds ViewBinding's
 * view information. The instance provided can be injected in place of the layout itself with all of the findViewById() calls being
 * replaced by a pre-initialized reference.
 */
public final class RemoteTemperatureSensorsBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to LinearLayout and returned by getRoot.
     */
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final AlarmTextView averagingEnabledDescription;

    @NonNull
    public final AlarmTextView averagingEnabledHeader;

    /**
     * Typed as plain View, so bind needs no cast for this child, and any view type under this id
     * is accepted.
     */
    @NonNull
    public final View occupiedHeadingDivider;

    @NonNull
    public final AlarmTextView occupiedRemoteTempSensorsHeading;

    /**
     * Held as a LinearLayout so callers can add or remove rows through the ViewGroup methods.
     */
    @NonNull
    public final LinearLayout occupiedRemoteTempSensorsList;

    /**
     * Like occupiedHeadingDivider, it is typed as plain View and is found without a cast.
     */
    @NonNull
    public final View selectHeadingDivider;

    @NonNull
    public final AlarmTextView selectRemoteTempSensorsHeading;

    @NonNull
    public final LinearLayout selectRemoteTempSensorsList;

    /**
     * The parameter order matches the field declaration order. bind passes the values in that same
     * order.
     */
    private RemoteTemperatureSensorsBinding(@NonNull LinearLayout root,
                                            @NonNull AlarmTextView averagingEnabledDescription,
                                            @NonNull AlarmTextView averagingEnabledHeader, @NonNull View occupiedHeadingDivider,
                                            @NonNull AlarmTextView occupiedRemoteTempSensorsHeading,
                                            @NonNull LinearLayout occupiedRemoteTempSensorsList,
                                            @NonNull View selectHeadingDivider,
                                            @NonNull AlarmTextView selectRemoteTempSensorsHeading,
                                            @NonNull LinearLayout selectRemoteTempSensorsList) {
        this.root = root;
        this.averagingEnabledDescription = averagingEnabledDescription;
        this.averagingEnabledHeader = averagingEnabledHeader;
        this.occupiedHeadingDivider = occupiedHeadingDivider;
        this.occupiedRemoteTempSensorsHeading = occupiedRemoteTempSensorsHeading;
        this.occupiedRemoteTempSensorsList = occupiedRemoteTempSensorsList;
        this.selectHeadingDivider = selectHeadingDivider;
        this.selectRemoteTempSensorsHeading = selectRemoteTempSensorsHeading;
        this.selectRemoteTempSensorsList = selectRemoteTempSensorsList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static RemoteTemperatureSensorsBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the returned view is the layout root. bind casts that root
        // to LinearLayout, which would not hold for an arbitrary parent.
        View root = inflater.inflate(R.layout.thermostat_remote_temperature_sensors_fragment, parent, false);
        // Attaching here keeps the result of the inflate call above the same whether or not the
        // view is added.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks eight ids in order, from averaging_enabled_description to
     * select_remote_temp_sensors_list. When several are absent, only the first in that order is
     * reported.
     */
    @NonNull
    public static RemoteTemperatureSensorsBinding bind(@NonNull View rootView) {
        int id;
        // Every failed lookup breaks here. Only the full success path reaches the return, and all
        // other paths end in the exception below the block.
        missingId: {
            id = R.id.averaging_enabled_description;
            // The cast throws ClassCastException if a view with this id is not a text view of this
            // type. That is separate from the null check that follows.
            final AlarmTextView averagingEnabledDescription =
                (AlarmTextView) ViewBindings.findChildViewById(rootView, id);
            if (averagingEnabledDescription == null) {
                break missingId;
            }

            id = R.id.averaging_enabled_header;
            final AlarmTextView averagingEnabledHeader = (AlarmTextView) ViewBindings.findChildViewById(rootView, id);
            if (averagingEnabledHeader == null) {
                break missingId;
            }

            id = R.id.occupied_heading_divider;
            // With no cast, only a null result can make this step fail.
            final View occupiedHeadingDivider = ViewBindings.findChildViewById(rootView, id);
            if (occupiedHeadingDivider == null) {
                break missingId;
            }

            id = R.id.occupied_remote_temp_sensors_heading;
            final AlarmTextView occupiedRemoteTempSensorsHeading =
                (AlarmTextView) ViewBindings.findChildViewById(rootView, id);
            if (occupiedRemoteTempSensorsHeading == null) {
                break missingId;
            }

            // The list containers are checked after their heading and divider, and before the next
            // group.
            id = R.id.occupied_remote_temp_sensors_list;
            final LinearLayout occupiedRemoteTempSensorsList =
                (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (occupiedRemoteTempSensorsList == null) {
                break missingId;
            }

            id = R.id.select_heading_divider;
            final View selectHeadingDivider = ViewBindings.findChildViewById(rootView, id);
            if (selectHeadingDivider == null) {
                break missingId;
            }

            id = R.id.select_remote_temp_sensors_heading;
            final AlarmTextView selectRemoteTempSensorsHeading =
                (AlarmTextView) ViewBindings.findChildViewById(rootView, id);
            if (selectRemoteTempSensorsHeading == null) {
                break missingId;
            }

            id = R.id.select_remote_temp_sensors_list;
            final LinearLayout selectRemoteTempSensorsList =
                (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (selectRemoteTempSensorsList == null) {
                break missingId;
            }

            // The LinearLayout cast on rootView runs only after all eight children are found, so a
            // wrong root type shows up only on a complete layout.
            return new RemoteTemperatureSensorsBinding((LinearLayout) rootView,
                averagingEnabledDescription, averagingEnabledHeader, occupiedHeadingDivider,
                occupiedRemoteTempSensorsHeading, occupiedRemoteTempSensorsList, selectHeadingDivider,
                selectRemoteTempSensorsHeading, selectRemoteTempSensorsList);
        }
        // Example: if the occupied group is complete but select_heading_divider is absent, id
        // equals R.id.select_heading_divider, and the message ends with its package-qualified
        // name.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
