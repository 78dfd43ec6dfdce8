/*
 * Binds a layout rooted at a RelativeLayout that holds a ViewPager2, a FrameLayout container, a
 * tab layout and a placeholder text view. bind finds the four children in order and builds the
 * binding only if all of them exist; otherwise it throws naming the first missing ID.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.viewpager2.widget.ViewPager2;

import app.resources2.ViewIds;
import com.lorvirio.alarmmobile.android.view.BrandedTabLayout;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CarPagerBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final ViewPager2 carPager;
    public final FrameLayout carPagerContainer;

    public final AlarmTextView noCarsPlaceholder;

    public final BrandedTabLayout slidingTabLayout;

    private CarPagerBinding(RelativeLayout rootView, ViewPager2 carPager, FrameLayout carPagerContainer, AlarmTextView noCarsPlaceholder, BrandedTabLayout slidingTabLayout) {
        this.rootView = rootView;
        this.carPager = carPager;
        this.carPagerContainer = carPagerContainer;
        this.noCarsPlaceholder = noCarsPlaceholder;
        this.slidingTabLayout = slidingTabLayout;
    }

    /**
     * The lookups run pager, container, placeholder, then tab layout. This order decides which ID
     * the error names when several are absent, since only the first failure is reported.
     */
    public static CarPagerBinding bind(View view) {
        int id;
        id = ViewIds.car_pager;
        ViewPager2 carPager = ViewBindings.findChildViewById(view, id);
        if (carPager != null) {
            id = ViewIds.car_pager_container;
            FrameLayout carPagerContainer = ViewBindings.findChildViewById(view, id);
            if (carPagerContainer != null) {
                id = ViewIds.no_cars_placeholder;
                AlarmTextView noCarsPlaceholder = ViewBindings.findChildViewById(view, id);
                if (noCarsPlaceholder != null) {
                    id = ViewIds.sliding_tab_layout;
                    BrandedTabLayout slidingTabLayout = ViewBindings.findChildViewById(view, id);
                    if (slidingTabLayout != null) {
                        // The root is cast to RelativeLayout only after all children are found, so
                        // a missing child is reported before a root of the wrong type would raise
                        // ClassCastException.
                        return new CarPagerBinding((RelativeLayout) view, carPager, carPagerContainer, noCarsPlaceholder, slidingTabLayout);
                    }
                }
            }
        }
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
