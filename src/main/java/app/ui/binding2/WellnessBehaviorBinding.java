/*
 * Inflates or binds a scrolling layout with a ScrollView root and ten required children: a
 * ViewPager2, its page indicator, previous and next arrow containers, a navigation container, a
 * scrollable content container, a legend, a progress bar, a time-frame text and a divider. inflate
 * builds the tree from its layout resource, optionally attaches it to parent, and hands it to
 * bind. bind resolves the ten ids in a fixed order and constructs the binding only when every one
 * is found; otherwise it throws naming the first absent id.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.commonui.view.BrandedProgressBar;
import com.lorvirio.alarmmobile.commonui.view.viewpager.ViewPagerIconsLayout;

import app.resources2.R2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WellnessBehaviorBinding implements ViewBinding {
    /**
     * findChildViewById searches each direct child's subtree, so ids nested below the ScrollView's
     * content, such as the pager, are still reachable from this root.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final RelativeLayout legendView;

    @NonNull
    public final LinearLayout navigationButtonsLayout;

    /**
     * The lookup result is cast to this custom indicator type at assignment, so a view of another
     * type with this id throws ClassCastException.
     */
    @NonNull
    public final ViewPagerIconsLayout pageIndicatorLayout;

    @NonNull
    public final View roomSensorDivider;

    @NonNull
    public final BrandedProgressBar wellnessActivityProgressBar;

    /**
     * The arrows are LinearLayout containers, not image views; four fields share the LinearLayout
     * type, so their constructor positions must not be swapped.
     */
    @NonNull
    public final LinearLayout wellnessNextArrow;

    @NonNull
    public final LinearLayout wellnessPrevArrow;

    @NonNull
    public final LinearLayout wellnessScrollableContent;

    @NonNull
    public final AlarmTextView wellnessTimeFrame;

    @NonNull
    public final ViewPager2 wellnessViewPager;

    private WellnessBehaviorBinding(@NonNull ScrollView rootView,
            @NonNull RelativeLayout legendView, @NonNull LinearLayout navigationButtonsLayout,
            @NonNull ViewPagerIconsLayout pageIndicatorLayout, @NonNull View roomSensorDivider,
            @NonNull BrandedProgressBar wellnessActivityProgressBar,
            @NonNull LinearLayout wellnessNextArrow, @NonNull LinearLayout wellnessPrevArrow,
            @NonNull LinearLayout wellnessScrollableContent,
            @NonNull AlarmTextView wellnessTimeFrame, @NonNull ViewPager2 wellnessViewPager) {
        this.rootView = rootView;
        this.legendView = legendView;
        this.navigationButtonsLayout = navigationButtonsLayout;
        this.pageIndicatorLayout = pageIndicatorLayout;
        this.roomSensorDivider = roomSensorDivider;
        this.wellnessActivityProgressBar = wellnessActivityProgressBar;
        this.wellnessNextArrow = wellnessNextArrow;
        this.wellnessPrevArrow = wellnessPrevArrow;
        this.wellnessScrollableContent = wellnessScrollableContent;
        this.wellnessTimeFrame = wellnessTimeFrame;
        this.wellnessViewPager = wellnessViewPager;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static WellnessBehaviorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, a given parent only provides layout params; the ScrollView is
        // added below when attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R2.LayoutIds.wellness_fragment_behavior, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WellnessBehaviorBinding bind(@NonNull View rootView) {
        // Every required child view must be present; a missing one leads to the exception below.
        int id;
        // Lookup order is alphabetical by id name, legend first and view pager last; for example,
        // a layout lacking both the progress bar and the pager reports the progress bar, whose
        // check runs fifth.
        missingId: {
            id = R2.ViewIds.legend_view;
            RelativeLayout legendView = ViewBindings.findChildViewById(rootView, id);
            if (legendView == null) {
                break missingId;
            }

            id = R2.ViewIds.navigation_buttons_layout;
            LinearLayout navigationButtonsLayout = ViewBindings.findChildViewById(rootView, id);
            if (navigationButtonsLayout == null) {
                break missingId;
            }

            id = R2.ViewIds.page_indicator_layout;
            ViewPagerIconsLayout pageIndicatorLayout = ViewBindings.findChildViewById(rootView, id);
            if (pageIndicatorLayout == null) {
                break missingId;
            }

            // The divider is typed as plain View, so any view with this id satisfies the check.
            id = R2.ViewIds.room_sensor_divider;
            View roomSensorDivider = ViewBindings.findChildViewById(rootView, id);
            if (roomSensorDivider == null) {
                break missingId;
            }

            id = R2.ViewIds.wellness_activity_progress_bar;
            BrandedProgressBar wellnessActivityProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (wellnessActivityProgressBar == null) {
                break missingId;
            }

            id = R2.ViewIds.wellness_next_arrow;
            LinearLayout wellnessNextArrow = ViewBindings.findChildViewById(rootView, id);
            if (wellnessNextArrow == null) {
                break missingId;
            }

            id = R2.ViewIds.wellness_prev_arrow;
            LinearLayout wellnessPrevArrow = ViewBindings.findChildViewById(rootView, id);
            if (wellnessPrevArrow == null) {
                break missingId;
            }

            id = R2.ViewIds.wellness_scrollable_content;
            LinearLayout wellnessScrollableContent = ViewBindings.findChildViewById(rootView, id);
            if (wellnessScrollableContent == null) {
                break missingId;
            }

            id = R2.ViewIds.wellness_time_frame;
            AlarmTextView wellnessTimeFrame = ViewBindings.findChildViewById(rootView, id);
            if (wellnessTimeFrame == null) {
                break missingId;
            }

            id = R2.ViewIds.wellness_view_pager;
            // This is the last check; reaching the constructor below means all ten children were
            // found.
            ViewPager2 wellnessViewPager = ViewBindings.findChildViewById(rootView, id);
            if (wellnessViewPager == null) {
                break missingId;
            }

            // Arguments match the constructor one-for-one; the cast throws ClassCastException if
            // the root is not a ScrollView.
            return new WellnessBehaviorBinding((ScrollView) rootView, legendView,
                    navigationButtonsLayout, pageIndicatorLayout, roomSensorDivider,
                    wellnessActivityProgressBar, wellnessNextArrow, wellnessPrevArrow,
                    wellnessScrollableContent, wellnessTimeFrame, wellnessViewPager);
        }
        // Reached only by a break from the block, with id naming the failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
