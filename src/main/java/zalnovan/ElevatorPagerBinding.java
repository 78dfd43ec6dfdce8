/*
 * Binds a ConstraintLayout root that holds a tab indicator and a ViewPager2, each found by id.
 * bind receives the view from MultipleZalnoVan, which finds it as its multiple-elevator child, and
 * has no inflate of its own. Both rootLayout and pagerRoot refer to the very same root view.
 */
package zalnovan;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import app.elevator.resources.ElevatorViewIds;

import com.lorvirio.alarmmobile.commonui.view.layout.TabMediatorLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ElevatorPagerBinding
        implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout pagerRoot;

    @NonNull
    public final TabMediatorLayout indicator;

    @NonNull
    public final ViewPager2 pager;

    private ElevatorPagerBinding(@NonNull final ConstraintLayout rootView, @NonNull final ConstraintLayout pagerRoot, @NonNull final TabMediatorLayout indicator, @NonNull final ViewPager2 pager) {
        this.rootLayout = rootView;
        this.pagerRoot = pagerRoot;
        this.indicator = indicator;
        this.pager = pager;
    }

    @NonNull
    public static ElevatorPagerBinding bind(@NonNull final View rootView) {
        // The same object as rootLayout; the cast throws ClassCastException if the root is not a
        // ConstraintLayout.
        final ConstraintLayout pagerRoot = (ConstraintLayout) rootView;

        final TabMediatorLayout indicator = (TabMediatorLayout) ViewBindings.findChildViewById(rootView, ElevatorViewIds.elevator_pager_indicator);
        if (indicator == null) {
            // A missing child throws NullPointerException naming its resource, before any binding
            // is built.
            throw new NullPointerException("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(ElevatorViewIds.elevator_pager_indicator)));
        }

        final ViewPager2 pager = (ViewPager2) ViewBindings.findChildViewById(rootView, ElevatorViewIds.elevators_view_pager);
        if (pager == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(ElevatorViewIds.elevators_view_pager)));
        }
        // rootView and pagerRoot are one view passed twice.
        return new ElevatorPagerBinding((ConstraintLayout) rootView, pagerRoot, indicator, pager);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

}
