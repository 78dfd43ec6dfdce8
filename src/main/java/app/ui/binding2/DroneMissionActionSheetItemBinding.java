/*
 * Gives typed access to the icon, name, count and selection-check views of one item row. inflate
 * builds the view tree and passes its root to bind. bind fetches the four children in order and
 * aborts with a NullPointerException naming the first absent id. Otherwise it casts the root to
 * FrameLayout and stores everything in final fields.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import app.resources2.R2;

public final class DroneMissionActionSheetItemBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final FrameLayout rootView;

    @androidx.annotation.NonNull
    public final ImageView missionIcon;

    @androidx.annotation.NonNull
    public final AlarmTextView missionName;

    @androidx.annotation.NonNull
    public final AlarmTextView missionPoiCount;

    @androidx.annotation.NonNull
    public final ImageView selectionCheck;

    /**
     * The two ImageView parameters share a type, and so do the two AlarmTextView parameters, so
     * swapped arguments would compile silently and bind the wrong views.
     */
    private DroneMissionActionSheetItemBinding(@androidx.annotation.NonNull FrameLayout rootView,
            @androidx.annotation.NonNull ImageView missionIcon,
            @androidx.annotation.NonNull AlarmTextView missionName,
            @androidx.annotation.NonNull AlarmTextView missionPoiCount,
            @androidx.annotation.NonNull ImageView selectionCheck) {
        this.rootView = rootView;
        this.missionIcon = missionIcon;
        this.missionName = missionName;
        this.missionPoiCount = missionPoiCount;
        this.selectionCheck = selectionCheck;
    }

    @Override
    @androidx.annotation.NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static DroneMissionActionSheetItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes the inflater return the item's own root instead
        // of the parent. bind needs that root.
        View root = inflater.inflate(R2.LayoutIds.drone_mission_action_sheet_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a missing view throws while the root is already added to
        // the parent.
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static DroneMissionActionSheetItemBinding bind(@androidx.annotation.NonNull View rootView) {
        // Breaks out with the ID of the first missing view.
        int id;
        // Each lookup assigns id before searching, so on break id names the view that failed, and
        // all later lookups are skipped.
        missingId: {
            id = R2.ViewIds.mission_icon;
            ImageView missionIcon = ViewBindings.findChildViewById(rootView, id);
            if (missionIcon == null) {
                break missingId;
            }

            id = R2.ViewIds.mission_name;
            AlarmTextView missionName = ViewBindings.findChildViewById(rootView, id);
            if (missionName == null) {
                break missingId;
            }

            id = R2.ViewIds.mission_poi_count;
            AlarmTextView missionPoiCount = ViewBindings.findChildViewById(rootView, id);
            if (missionPoiCount == null) {
                break missingId;
            }

            id = R2.ViewIds.selection_check;
            ImageView selectionCheck = ViewBindings.findChildViewById(rootView, id);
            if (selectionCheck == null) {
                break missingId;
            }

            // The root cast comes last, after every child lookup succeeded. A root that is not a
            // FrameLayout throws a ClassCastException here.
            return new DroneMissionActionSheetItemBinding((FrameLayout) rootView, missionIcon, missionName,
                    missionPoiCount, selectionCheck);
        }
        // Resources.getResourceName turns the numeric id into its package:type/entry form for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
