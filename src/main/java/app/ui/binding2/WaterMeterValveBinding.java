/*
 * Binds a device card layout rooted in a ConstraintLayout: a gauge view, several text views and
 * glyph images, a nested status layout wrapped in WaterStatusBinding, a composite button made of a
 * background, glyph and label, and the guidelines, barrier and group that shape the layout.
 * inflate() creates the tree and forwards to bind(). bind() resolves each child by id in a fixed
 * order that differs from the field order, throws a NullPointerException for the first id that is
 * absent, and passes all results to the constructor. The root is held both as rootView and as the
 * public container field.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public final class WaterMeterValveBinding implements ViewBinding {
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;
    /**
     * Same object as rootView; bind() sets it by casting the root rather than by looking up an id.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    /**
     * Guideline is a ConstraintLayout helper that marks a position other views constrain to and is
     * not drawn; startVerticalCenterGuideline is bound the same way.
     */
    public final androidx.constraintlayout.widget.Guideline endVerticalCenterGuideline;
    public final com.lorvirio.alarmmobile.android.view.gauge.GaugeView waterMeterGauge;
    public final com.lorvirio.alarmmobile.commonui.view.AlarmTextView waterMeterDailyAverage;
    public final android.widget.ImageView waterMeterDailyAverageGlyph;
    public final com.lorvirio.alarmmobile.commonui.view.AlarmTextView waterMeterDeviceName;
    /**
     * A ConstraintLayout Group applies visibility and elevation changes to every view it
     * references, so changing this one view affects several children at once.
     */
    public final androidx.constraintlayout.widget.Group waterMeterGaugeGroup;
    public final android.widget.ImageView waterMeterIssueGlyph;
    public final com.lorvirio.alarmmobile.commonui.view.AlarmTextView waterMeterIssueTimestamp;
    public final android.widget.ImageView waterMeterMalfunctionGlyph;
    public final com.lorvirio.alarmmobile.commonui.view.AlarmTextView waterMeterStatus;
    public final com.lorvirio.alarmmobile.commonui.view.AlarmTextView waterMeterUsage;
    public final com.lorvirio.alarmmobile.commonui.view.AlarmTextView waterMeterVolumeUnit;
    /**
     * Built from the view found under the water_status_view id, and only after that view is
     * confirmed present.
     */
    public final app.ui.binding2.WaterStatusBinding waterStatus;
    /**
     * zalneRoButton and its background, glyph and label are bound from ids that begin with
     * water_valve_button, so the field names and the id names differ and are matched only by
     * bind().
     */
    public final android.widget.LinearLayout zalneRoButtonBackground;
    public final android.widget.ImageView zalneRoButtonGlyph;
    public final com.lorvirio.alarmmobile.commonui.view.AlarmTextView zalneRoButtonLabel;
    public final androidx.constraintlayout.widget.ConstraintLayout zalneRoButton;
    public final androidx.constraintlayout.widget.Guideline startVerticalCenterGuideline;
    /**
     * A Barrier takes its position from the edges of the views it references, so it moves when
     * their sizes change.
     */
    public final androidx.constraintlayout.widget.Barrier horizontalBarrier;

    /**
     * Twenty-one arguments, each stored in the field of the same name; bind() passes the root for
     * both rootView and container.
     */
    private WaterMeterValveBinding(
        androidx.constraintlayout.widget.ConstraintLayout rootView,
        androidx.constraintlayout.widget.ConstraintLayout container,
        androidx.constraintlayout.widget.Guideline endVerticalCenterGuideline,
        com.lorvirio.alarmmobile.android.view.gauge.GaugeView waterMeterGauge,
        com.lorvirio.alarmmobile.commonui.view.AlarmTextView waterMeterDailyAverage,
        android.widget.ImageView waterMeterDailyAverageGlyph,
        com.lorvirio.alarmmobile.commonui.view.AlarmTextView waterMeterDeviceName,
        androidx.constraintlayout.widget.Group waterMeterGaugeGroup,
        android.widget.ImageView waterMeterIssueGlyph,
        com.lorvirio.alarmmobile.commonui.view.AlarmTextView waterMeterIssueTimestamp,
        android.widget.ImageView waterMeterMalfunctionGlyph,
        com.lorvirio.alarmmobile.commonui.view.AlarmTextView waterMeterStatus,
        com.lorvirio.alarmmobile.commonui.view.AlarmTextView waterMeterUsage,
        com.lorvirio.alarmmobile.commonui.view.AlarmTextView waterMeterVolumeUnit,
        app.ui.binding2.WaterStatusBinding waterStatus,
        android.widget.LinearLayout zalneRoButtonBackground,
        android.widget.ImageView zalneRoButtonGlyph,
        com.lorvirio.alarmmobile.commonui.view.AlarmTextView zalneRoButtonLabel,
        androidx.constraintlayout.widget.ConstraintLayout zalneRoButton,
        androidx.constraintlayout.widget.Guideline startVerticalCenterGuideline,
        androidx.constraintlayout.widget.Barrier horizontalBarrier) {
        this.rootView = rootView;
        this.container = container;
        this.endVerticalCenterGuideline = endVerticalCenterGuideline;
        this.waterMeterGauge = waterMeterGauge;
        this.waterMeterDailyAverage = waterMeterDailyAverage;
        this.waterMeterDailyAverageGlyph = waterMeterDailyAverageGlyph;
        this.waterMeterDeviceName = waterMeterDeviceName;
        this.waterMeterGaugeGroup = waterMeterGaugeGroup;
        this.waterMeterIssueGlyph = waterMeterIssueGlyph;
        this.waterMeterIssueTimestamp = waterMeterIssueTimestamp;
        this.waterMeterMalfunctionGlyph = waterMeterMalfunctionGlyph;
        this.waterMeterStatus = waterMeterStatus;
        this.waterMeterUsage = waterMeterUsage;
        this.waterMeterVolumeUnit = waterMeterVolumeUnit;
        this.waterStatus = waterStatus;
        this.zalneRoButtonBackground = zalneRoButtonBackground;
        this.zalneRoButtonGlyph = zalneRoButtonGlyph;
        this.zalneRoButtonLabel = zalneRoButtonLabel;
        this.zalneRoButton = zalneRoButton;
        this.startVerticalCenterGuideline = startVerticalCenterGuideline;
        this.horizontalBarrier = horizontalBarrier;
    }

    public static WaterMeterValveBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach is fixed at false so the inflated card comes back; when attachToParent is true,
        // addView runs on the parent, which therefore must not be null.
        View root = inflater.inflate(LayoutIds.water_meter_valve_device_view, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static WaterMeterValveBinding bind(View rootView) {
        // id is updated before each lookup, and getMissingId reads it to name the child that
        // failed; with several children missing, only the first in lookup order is reported.
        int id;
        id = ViewIds.end_vertical_center_guideline;
        androidx.constraintlayout.widget.Guideline endVerticalCenterGuideline =
                (androidx.constraintlayout.widget.Guideline) ViewBindings.findChildViewById(rootView, id);
        if (endVerticalCenterGuideline == null) throw new NullPointerException(getMissingId(rootView, id));
        id = ViewIds.horizontal_barrier;
        androidx.constraintlayout.widget.Barrier horizontalBarrier =
                (androidx.constraintlayout.widget.Barrier) ViewBindings.findChildViewById(rootView, id);
        if (horizontalBarrier == null) throw new NullPointerException(getMissingId(rootView, id));
        // The root is cast here, between two lookups, so a root that is not a ConstraintLayout
        // throws ClassCastException before start_vertical_center_guideline is searched for.
        androidx.constraintlayout.widget.ConstraintLayout container =
                (androidx.constraintlayout.widget.ConstraintLayout) rootView;
        id = ViewIds.start_vertical_center_guideline;
        androidx.constraintlayout.widget.Guideline startVerticalCenterGuideline =
                (androidx.constraintlayout.widget.Guideline) ViewBindings.findChildViewById(rootView, id);
        if (startVerticalCenterGuideline == null) throw new NullPointerException(getMissingId(rootView, id));
        id = ViewIds.water_meter_daily_average;
        com.lorvirio.alarmmobile.commonui.view.AlarmTextView waterMeterDailyAverage =
                (com.lorvirio.alarmmobile.commonui.view.AlarmTextView) ViewBindings.findChildViewById(rootView, id);
        if (waterMeterDailyAverage == null) throw new NullPointerException(getMissingId(rootView, id));
        id = ViewIds.water_meter_daily_average_glyph;
        android.widget.ImageView waterMeterDailyAverageGlyph =
                (android.widget.ImageView) ViewBindings.findChildViewById(rootView, id);
        if (waterMeterDailyAverageGlyph == null) throw new NullPointerException(getMissingId(rootView, id));
        id = ViewIds.water_meter_device_name;
        com.lorvirio.alarmmobile.commonui.view.AlarmTextView waterMeterDeviceName =
                (com.lorvirio.alarmmobile.commonui.view.AlarmTextView) ViewBindings.findChildViewById(rootView, id);
        if (waterMeterDeviceName == null) throw new NullPointerException(getMissingId(rootView, id));
        // The cast requires the view carrying this id to be a GaugeView or a subclass of it; a
        // plain view with the same id fails here.
        id = ViewIds.water_meter_gauge;
        com.lorvirio.alarmmobile.android.view.gauge.GaugeView waterMeterGauge =
                (com.lorvirio.alarmmobile.android.view.gauge.GaugeView) ViewBindings.findChildViewById(rootView, id);
        if (waterMeterGauge == null) throw new NullPointerException(getMissingId(rootView, id));
        id = ViewIds.water_meter_gauge_group;
        androidx.constraintlayout.widget.Group waterMeterGaugeGroup =
                (androidx.constraintlayout.widget.Group) ViewBindings.findChildViewById(rootView, id);
        if (waterMeterGaugeGroup == null) throw new NullPointerException(getMissingId(rootView, id));
        id = ViewIds.water_meter_issue_glyph;
        android.widget.ImageView waterMeterIssueGlyph =
                (android.widget.ImageView) ViewBindings.findChildViewById(rootView, id);
        if (waterMeterIssueGlyph == null) throw new NullPointerException(getMissingId(rootView, id));
        id = ViewIds.water_meter_issue_timestamp;
        com.lorvirio.alarmmobile.commonui.view.AlarmTextView waterMeterIssueTimestamp =
                (com.lorvirio.alarmmobile.commonui.view.AlarmTextView) ViewBindings.findChildViewById(rootView, id);
        if (waterMeterIssueTimestamp == null) throw new NullPointerException(getMissingId(rootView, id));
        id = ViewIds.water_meter_malfunction_glyph;
        android.widget.ImageView waterMeterMalfunctionGlyph =
                (android.widget.ImageView) ViewBindings.findChildViewById(rootView, id);
        if (waterMeterMalfunctionGlyph == null) throw new NullPointerException(getMissingId(rootView, id));
        id = ViewIds.water_meter_status;
        com.lorvirio.alarmmobile.commonui.view.AlarmTextView waterMeterStatus =
                (com.lorvirio.alarmmobile.commonui.view.AlarmTextView) ViewBindings.findChildViewById(rootView, id);
        if (waterMeterStatus == null) throw new NullPointerException(getMissingId(rootView, id));
        id = ViewIds.water_meter_usage;
        com.lorvirio.alarmmobile.commonui.view.AlarmTextView waterMeterUsage =
                (com.lorvirio.alarmmobile.commonui.view.AlarmTextView) ViewBindings.findChildViewById(rootView, id);
        if (waterMeterUsage == null) throw new NullPointerException(getMissingId(rootView, id));
        id = ViewIds.water_meter_volume_unit;
        com.lorvirio.alarmmobile.commonui.view.AlarmTextView waterMeterVolumeUnit =
                (com.lorvirio.alarmmobile.commonui.view.AlarmTextView) ViewBindings.findChildViewById(rootView, id);
        if (waterMeterVolumeUnit == null) throw new NullPointerException(getMissingId(rootView, id));
        // The included layout's root is fetched as a plain View and checked before
        // WaterStatusBinding.bind is called, so a missing include is reported with this binding's
        // message and the nested bind never receives null.
        id = ViewIds.water_status_view;
        View waterStatusView = ViewBindings.findChildViewById(rootView, id);
        if (waterStatusView == null) throw new NullPointerException(getMissingId(rootView, id));
        app.ui.binding2.WaterStatusBinding waterStatus = WaterStatusBinding.bind(waterStatusView);
        // From here on, the ids begin with water_valve_button while the fields are named zalneRo;
        // each id is tied to its field only by its position in this block.
        id = ViewIds.water_valve_button;
        androidx.constraintlayout.widget.ConstraintLayout zalneRoButton =
                (androidx.constraintlayout.widget.ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (zalneRoButton == null) throw new NullPointerException(getMissingId(rootView, id));
        id = ViewIds.water_valve_button_background;
        android.widget.LinearLayout zalneRoButtonBackground =
                (android.widget.LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (zalneRoButtonBackground == null) throw new NullPointerException(getMissingId(rootView, id));
        id = ViewIds.water_valve_button_glyph;
        android.widget.ImageView zalneRoButtonGlyph =
                (android.widget.ImageView) ViewBindings.findChildViewById(rootView, id);
        if (zalneRoButtonGlyph == null) throw new NullPointerException(getMissingId(rootView, id));
        id = ViewIds.water_valve_button_label;
        com.lorvirio.alarmmobile.commonui.view.AlarmTextView zalneRoButtonLabel =
                (com.lorvirio.alarmmobile.commonui.view.AlarmTextView) ViewBindings.findChildViewById(rootView, id);
        if (zalneRoButtonLabel == null) throw new NullPointerException(getMissingId(rootView, id));
        // Argument order must follow the constructor's parameter order, not the lookup order
        // above; swapping two arguments of one type, such as the two guidelines or two glyph
        // images, would still compile but bind the wrong views.
        return new WaterMeterValveBinding(
                (androidx.constraintlayout.widget.ConstraintLayout) rootView,
                container,
                endVerticalCenterGuideline,
                waterMeterGauge,
                waterMeterDailyAverage,
                waterMeterDailyAverageGlyph,
                waterMeterDeviceName,
                waterMeterGaugeGroup,
                waterMeterIssueGlyph,
                waterMeterIssueTimestamp,
                waterMeterMalfunctionGlyph,
                waterMeterStatus,
                waterMeterUsage,
                waterMeterVolumeUnit,
                waterStatus,
                zalneRoButtonBackground,
                zalneRoButtonGlyph,
                zalneRoButtonLabel,
                zalneRoButton,
                startVerticalCenterGuideline,
                horizontalBarrier);
    }

    /**
     * getResourceName throws Resources.NotFoundException for an id unknown to rootView's
     * resources, in which case that exception replaces the NullPointerException message.
     */
    private static String getMissingId(View rootView, int id) {
        return "Missing required view with ID: " + rootView.getResources().getResourceName(id);
    }

    /**
     * Returns the same object as the public container field.
     */
    @Override
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }
}
