/*
 * Wraps an already-inflated arming status layout whose root is a LinearLayout and exposes 28 of
 * its descendant views as typed, non-null public fields. The static bind method looks each view up
 * by id in a fixed order. It stops at the first one that is absent and throws with that id's
 * resource name. Otherwise it passes every found view to the private constructor, which only
 * stores them. Callers then reach the tree through getRoot or the fields; bind expects a view tree
 * that was inflated elsewhere, since no inflate method is offered.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.core.view.RtlImageView;

import app.resources2.R2;

public final class ArmingStatusBinding implements ViewBinding {
    /**
     * Kept private and returned by getRoot; it is the exact view handed to bind, cast to
     * LinearLayout after every lookup succeeds, never a view found by id.
     */
    @NonNull
    private final LinearLayout root;

    /**
     * Each field below is final, public and set once by the constructor from a view that bind
     * found by id, so it is never null and cannot be swapped after construction; the chevron
     * fields are typed RtlImageView, and a view of another class under their ids fails bind with
     * ClassCastException rather than being reported missing.
     */
    @NonNull
    public final RtlImageView armingChevronIcon;

    /**
     * The row containers are typed LinearLayout; field names follow their ids in camel case, for
     * example arming_layout_button, and garageDoorLayoutButton keeps the extra Door word from
     * garage_door_layout_button.
     */
    @NonNull
    public final LinearLayout armingLayoutButton;

    @NonNull
    public final ImageView armingStatusIcon;

    @NonNull
    public final TextView armingText;

    @NonNull
    public final LinearLayout doorLayoutButton;

    @NonNull
    public final ImageView doorStatusIcon;

    @NonNull
    public final RtlImageView doorsReaderChevronIcon;

    @NonNull
    public final RtlImageView garageChevronIcon;

    @NonNull
    public final LinearLayout garageDoorLayoutButton;

    @NonNull
    public final ImageView garageStatusIcon;

    @NonNull
    public final TextView garageText;

    @NonNull
    public final LinearLayout intercomLayoutButton;

    @NonNull
    public final RtlImageView intercomReaderChevronIcon;

    @NonNull
    public final TextView intercomReaderText;

    @NonNull
    public final ImageView intercomStatusIcon;

    @NonNull
    public final RtlImageView lightChevronIcon;

    @NonNull
    public final LinearLayout lightLayoutButton;

    @NonNull
    public final ImageView lightStatusIcon;

    @NonNull
    public final TextView lightText;

    @NonNull
    public final RtlImageView lockChevronIcon;

    @NonNull
    public final LinearLayout lockLayoutButton;

    @NonNull
    public final ImageView lockStatusIcon;

    @NonNull
    public final TextView lockText;

    /**
     * readerText maps to reader_text, which carries no row prefix, while the doors row has only a
     * button, an icon and doorsReaderChevronIcon, with no text field of its own.
     */
    @NonNull
    public final TextView readerText;

    /**
     * The four trigger device fields are checked last in bind, so any absent view among the rows
     * above is reported before them.
     */
    @NonNull
    public final LinearLayout triggerDeviceIndicator;

    @NonNull
    public final TextView triggerDeviceName;

    @NonNull
    public final TextView triggerDeviceStatus;

    @NonNull
    public final ImageView triggerDeviceStatusIcon;

    private ArmingStatusBinding(@NonNull final LinearLayout root,
                                @NonNull final RtlImageView armingChevronIcon,
                                @NonNull final LinearLayout armingLayoutButton,
                                @NonNull final ImageView armingStatusIcon,
                                @NonNull final TextView armingText,
                                @NonNull final LinearLayout doorLayoutButton,
                                @NonNull final ImageView doorStatusIcon,
                                @NonNull final RtlImageView doorsReaderChevronIcon,
                                @NonNull final RtlImageView garageChevronIcon,
                                @NonNull final LinearLayout garageDoorLayoutButton,
                                @NonNull final ImageView garageStatusIcon,
                                @NonNull final TextView garageText,
                                @NonNull final LinearLayout intercomLayoutButton,
                                @NonNull final RtlImageView intercomReaderChevronIcon,
                                @NonNull final TextView intercomReaderText,
                                @NonNull final ImageView intercomStatusIcon,
                                @NonNull final RtlImageView lightChevronIcon,
                                @NonNull final LinearLayout lightLayoutButton,
                                @NonNull final ImageView lightStatusIcon,
                                @NonNull final TextView lightText,
                                @NonNull final RtlImageView lockChevronIcon,
                                @NonNull final LinearLayout lockLayoutButton,
                                @NonNull final ImageView lockStatusIcon,
                                @NonNull final TextView lockText,
                                @NonNull final TextView readerText,
                                @NonNull final LinearLayout triggerDeviceIndicator,
                                @NonNull final TextView triggerDeviceName,
                                @NonNull final TextView triggerDeviceStatus,
                                @NonNull final ImageView triggerDeviceStatusIcon) {
        this.root = root;
        this.armingChevronIcon = armingChevronIcon;
        this.armingLayoutButton = armingLayoutButton;
        this.armingStatusIcon = armingStatusIcon;
        this.armingText = armingText;
        this.doorLayoutButton = doorLayoutButton;
        this.doorStatusIcon = doorStatusIcon;
        this.doorsReaderChevronIcon = doorsReaderChevronIcon;
        this.garageChevronIcon = garageChevronIcon;
        this.garageDoorLayoutButton = garageDoorLayoutButton;
        this.garageStatusIcon = garageStatusIcon;
        this.garageText = garageText;
        this.intercomLayoutButton = intercomLayoutButton;
        this.intercomReaderChevronIcon = intercomReaderChevronIcon;
        this.intercomReaderText = intercomReaderText;
        this.intercomStatusIcon = intercomStatusIcon;
        this.lightChevronIcon = lightChevronIcon;
        this.lightLayoutButton = lightLayoutButton;
        this.lightStatusIcon = lightStatusIcon;
        this.lightText = lightText;
        this.lockChevronIcon = lockChevronIcon;
        this.lockLayoutButton = lockLayoutButton;
        this.lockStatusIcon = lockStatusIcon;
        this.lockText = lockText;
        this.readerText = readerText;
        this.triggerDeviceIndicator = triggerDeviceIndicator;
        this.triggerDeviceName = triggerDeviceName;
        this.triggerDeviceStatus = triggerDeviceStatus;
        this.triggerDeviceStatusIcon = triggerDeviceStatusIcon;
    }

    /**
     * Narrows ViewBinding's View return type to LinearLayout so callers can use layout methods
     * without a cast; it returns the same object on every call.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Uses ViewBindings.findChildViewById, which searches beneath rootView but not rootView
     * itself, so none of the 28 ids may sit on the root; lookups run in field order, and the first
     * one that returns null ends the search.
     */
    @NonNull
    public static ArmingStatusBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be reported by name.
        int id;
        // Labeled block used as a forward jump: each break skips every later lookup and the
        // return, and lands on the throw after the block; the block cannot complete normally
        // because it ends in return.
        missingId: {
            id = R2.ViewIds.arming_chevron_icon;
            // The local's declared type fixes the generic return type, so the unchecked cast is
            // checked here; a found view of the wrong class throws ClassCastException instead of
            // taking the missing-view path.
            RtlImageView armingChevronIcon = ViewBindings.findChildViewById(rootView, id);
            if (armingChevronIcon == null) {
                break missingId;
            }

            id = R2.ViewIds.arming_layout_button;
            LinearLayout armingLayoutButton = ViewBindings.findChildViewById(rootView, id);
            if (armingLayoutButton == null) {
                break missingId;
            }

            id = R2.ViewIds.arming_status_icon;
            ImageView armingStatusIcon = ViewBindings.findChildViewById(rootView, id);
            if (armingStatusIcon == null) {
                break missingId;
            }

            // Worked case: if the first three views are found and arming_text is absent, id has
            // been set four times, the fourth check breaks, and the message names arming_text even
            // if later views are also absent.
            id = R2.ViewIds.arming_text;
            TextView armingText = ViewBindings.findChildViewById(rootView, id);
            if (armingText == null) {
                break missingId;
            }

            id = R2.ViewIds.door_layout_button;
            LinearLayout doorLayoutButton = ViewBindings.findChildViewById(rootView, id);
            if (doorLayoutButton == null) {
                break missingId;
            }

            id = R2.ViewIds.door_status_icon;
            ImageView doorStatusIcon = ViewBindings.findChildViewById(rootView, id);
            if (doorStatusIcon == null) {
                break missingId;
            }

            // The doors row is looked up as button, icon and chevron with no text view, so it has
            // three lookups where the garage, intercom, light and lock rows have four.
            id = R2.ViewIds.doors_reader_chevron_icon;
            RtlImageView doorsReaderChevronIcon = ViewBindings.findChildViewById(rootView, id);
            if (doorsReaderChevronIcon == null) {
                break missingId;
            }

            id = R2.ViewIds.garage_chevron_icon;
            RtlImageView garageChevronIcon = ViewBindings.findChildViewById(rootView, id);
            if (garageChevronIcon == null) {
                break missingId;
            }

            id = R2.ViewIds.garage_door_layout_button;
            LinearLayout garageDoorLayoutButton = ViewBindings.findChildViewById(rootView, id);
            if (garageDoorLayoutButton == null) {
                break missingId;
            }

            id = R2.ViewIds.garage_status_icon;
            ImageView garageStatusIcon = ViewBindings.findChildViewById(rootView, id);
            if (garageStatusIcon == null) {
                break missingId;
            }

            id = R2.ViewIds.garage_text;
            TextView garageText = ViewBindings.findChildViewById(rootView, id);
            if (garageText == null) {
                break missingId;
            }

            id = R2.ViewIds.intercom_layout_button;
            LinearLayout intercomLayoutButton = ViewBindings.findChildViewById(rootView, id);
            if (intercomLayoutButton == null) {
                break missingId;
            }

            id = R2.ViewIds.intercom_reader_chevron_icon;
            RtlImageView intercomReaderChevronIcon = ViewBindings.findChildViewById(rootView, id);
            if (intercomReaderChevronIcon == null) {
                break missingId;
            }

            id = R2.ViewIds.intercom_reader_text;
            TextView intercomReaderText = ViewBindings.findChildViewById(rootView, id);
            if (intercomReaderText == null) {
                break missingId;
            }

            id = R2.ViewIds.intercom_status_icon;
            ImageView intercomStatusIcon = ViewBindings.findChildViewById(rootView, id);
            if (intercomStatusIcon == null) {
                break missingId;
            }

            id = R2.ViewIds.light_chevron_icon;
            RtlImageView lightChevronIcon = ViewBindings.findChildViewById(rootView, id);
            if (lightChevronIcon == null) {
                break missingId;
            }

            id = R2.ViewIds.light_layout_button;
            LinearLayout lightLayoutButton = ViewBindings.findChildViewById(rootView, id);
            if (lightLayoutButton == null) {
                break missingId;
            }

            id = R2.ViewIds.light_status_icon;
            ImageView lightStatusIcon = ViewBindings.findChildViewById(rootView, id);
            if (lightStatusIcon == null) {
                break missingId;
            }

            id = R2.ViewIds.light_text;
            TextView lightText = ViewBindings.findChildViewById(rootView, id);
            if (lightText == null) {
                break missingId;
            }

            id = R2.ViewIds.lock_chevron_icon;
            RtlImageView lockChevronIcon = ViewBindings.findChildViewById(rootView, id);
            if (lockChevronIcon == null) {
                break missingId;
            }

            id = R2.ViewIds.lock_layout_button;
            LinearLayout lockLayoutButton = ViewBindings.findChildViewById(rootView, id);
            if (lockLayoutButton == null) {
                break missingId;
            }

            id = R2.ViewIds.lock_status_icon;
            ImageView lockStatusIcon = ViewBindings.findChildViewById(rootView, id);
            if (lockStatusIcon == null) {
                break missingId;
            }

            id = R2.ViewIds.lock_text;
            TextView lockText = ViewBindings.findChildViewById(rootView, id);
            if (lockText == null) {
                break missingId;
            }

            // reader_text sits between the lock row and the trigger device ids; reordering lookups
            // changes which id is reported when several are absent, not whether bind fails.
            id = R2.ViewIds.reader_text;
            TextView readerText = ViewBindings.findChildViewById(rootView, id);
            if (readerText == null) {
                break missingId;
            }

            id = R2.ViewIds.trigger_device_indicator;
            LinearLayout triggerDeviceIndicator = ViewBindings.findChildViewById(rootView, id);
            if (triggerDeviceIndicator == null) {
                break missingId;
            }

            id = R2.ViewIds.trigger_device_name;
            TextView triggerDeviceName = ViewBindings.findChildViewById(rootView, id);
            if (triggerDeviceName == null) {
                break missingId;
            }

            id = R2.ViewIds.trigger_device_status;
            TextView triggerDeviceStatus = ViewBindings.findChildViewById(rootView, id);
            if (triggerDeviceStatus == null) {
                break missingId;
            }

            id = R2.ViewIds.trigger_device_status_icon;
            ImageView triggerDeviceStatusIcon = ViewBindings.findChildViewById(rootView, id);
            if (triggerDeviceStatusIcon == null) {
                break missingId;
            }

            // Runs only when all 28 lookups succeeded. The root cast to LinearLayout happens here,
            // after the lookups, so a missing view is reported before a wrong root type would
            // raise ClassCastException; arguments must follow the constructor order, and
            // same-typed neighbours such as lockText and readerText would still compile if
            // swapped.
            return new ArmingStatusBinding((LinearLayout) rootView, armingChevronIcon, armingLayoutButton, armingStatusIcon, armingText, doorLayoutButton, doorStatusIcon, doorsReaderChevronIcon, garageChevronIcon, garageDoorLayoutButton, garageStatusIcon, garageText, intercomLayoutButton, intercomReaderChevronIcon, intercomReaderText, intercomStatusIcon, lightChevronIcon, lightLayoutButton, lightStatusIcon, lightText, lockChevronIcon, lockLayoutButton, lockStatusIcon, lockText, readerText, triggerDeviceIndicator, triggerDeviceName, triggerDeviceStatus, triggerDeviceStatusIcon);
        }
        // Reached only through a break. getResourceName converts the integer id into a
        // package:type/entry string, such as one ending in id/arming_text, and itself throws
        // Resources.NotFoundException if rootView's resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        // Every absent view ends in this NullPointerException; no partial binding is returned, so
        // callers get either all 28 views or an exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
