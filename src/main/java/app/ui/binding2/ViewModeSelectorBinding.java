/*
 * Binds a camera view-mode selector layout with a mix of required and optional children. The
 * chevron, selected-cameras text and grid-two icon and selector are required. The combo,
 * grid-three and stacked icons and their selectors are looked up but may be null. Only required
 * lookups assign id, so a missing optional view never causes an exception or appears in the error
 * message. The root is exposed both through getRoot() and as layout.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.commonui.view.TintableImageView;
import app.resources2.ViewIds;

public final class ViewModeSelectorBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final TintableImageView selectedCamerasChevron;

    @NonNull
    public final AlarmTextView selectedCamerasTxt;

    @Nullable
    public final ImageView viewCombo;

    @Nullable
    public final View viewComboSelector;

    @Nullable
    public final ImageView viewGridThree;

    @Nullable
    public final View viewGridThreeSelector;

    /**
     * Required, unlike the other icon and selector pairs; bind throws if it is missing.
     */
    @NonNull
    public final ImageView viewGridTwo;

    @NonNull
    public final View viewGridTwoSelector;

    @Nullable
    public final ImageView viewStacked;

    @Nullable
    public final View viewStackedSelector;

    private ViewModeSelectorBinding(@NonNull ConstraintLayout root,
            @NonNull ConstraintLayout layout,
            @NonNull TintableImageView selectedCamerasChevron,
            @NonNull AlarmTextView selectedCamerasTxt, @Nullable ImageView viewCombo,
            @Nullable View viewComboSelector, @Nullable ImageView viewGridThree,
            @Nullable View viewGridThreeSelector, @NonNull ImageView viewGridTwo,
            @NonNull View viewGridTwoSelector, @Nullable ImageView viewStacked,
            @Nullable View viewStackedSelector) {
        this.root = root;
        this.layout = layout;
        this.selectedCamerasChevron = selectedCamerasChevron;
        this.selectedCamerasTxt = selectedCamerasTxt;
        this.viewCombo = viewCombo;
        this.viewComboSelector = viewComboSelector;
        this.viewGridThree = viewGridThree;
        this.viewGridThreeSelector = viewGridThreeSelector;
        this.viewGridTwo = viewGridTwo;
        this.viewGridTwoSelector = viewGridTwoSelector;
        this.viewStacked = viewStacked;
        this.viewStackedSelector = viewStackedSelector;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ViewModeSelectorBinding bind(@NonNull View rootView) {
        // The root is cast once and kept as layout, so getRoot() and layout are the same object; a
        // non-ConstraintLayout root fails here.
        ConstraintLayout layout = (ConstraintLayout) rootView;
        int id;
        missingId: {
            id = ViewIds.selected_cameras_chevron;
            TintableImageView selectedCamerasChevron = ViewBindings.findChildViewById(rootView, id);
            if (selectedCamerasChevron != null) {
                id = ViewIds.selected_cameras_txt;
                AlarmTextView selectedCamerasTxt = ViewBindings.findChildViewById(rootView, id);
                if (selectedCamerasTxt != null) {
                    // These views are optional and may be absent from some layout variants
                    ImageView viewCombo = ViewBindings.findChildViewById(rootView, ViewIds.view_combo);
                    // These lookups pass IDs directly without assigning id, so a null result is
                    // stored as is and leaves the error state unchanged.
                    View viewComboSelector = ViewBindings.findChildViewById(rootView, ViewIds.view_combo_selector);
                    ImageView viewGridThree = ViewBindings.findChildViewById(rootView, ViewIds.view_grid_three);
                    View viewGridThreeSelector = ViewBindings.findChildViewById(rootView, ViewIds.view_grid_three_selector);

                    // id is reassigned only for required views; at this point it still held
                    // selected_cameras_txt.
                    id = ViewIds.view_grid_two;
                    ImageView viewGridTwo = ViewBindings.findChildViewById(rootView, id);
                    if (viewGridTwo != null) {
                        id = ViewIds.view_grid_two_selector;
                        View viewGridTwoSelector = ViewBindings.findChildViewById(rootView, id);
                        if (viewGridTwoSelector != null) {
                            // Looked up after the required grid-two views are confirmed, and may
                            // be null like the other optional views.
                            ImageView viewStacked = ViewBindings.findChildViewById(rootView, ViewIds.view_stacked);
                            View viewStackedSelector = ViewBindings.findChildViewById(rootView, ViewIds.view_stacked_selector);

                            // Optional views are passed as found, so some fields can be null while
                            // the required ones are guaranteed present.
                            return new ViewModeSelectorBinding((ConstraintLayout) rootView, layout, selectedCamerasChevron, selectedCamerasTxt, viewCombo, viewComboSelector, viewGridThree, viewGridThreeSelector, viewGridTwo, viewGridTwoSelector, viewStacked, viewStackedSelector);
                        }
                    }
                }
            }
        }
        // There is no explicit break in this method; falling out of the nested ifs ends the
        // labeled block normally, and id names the required view that was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
