/*
 * Binds a ConstraintLayout root with two included children, a pager view and a single-elevator
 * view, and wraps each in its own binding. bind finds each child by id, throwing
 * NullPointerException with the id's resource name if absent, then passes it to
 * ElevatorPagerBinding.bind or DeviceItemBinding.bind, which check their own children in turn.
 * pagerLayout and rootLayout refer to the same root view.
 */
package zalnovan;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.elevator.resources.ElevatorViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MultipleZalnoVan
        implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout pagerLayout;

    @NonNull
    public final ElevatorPagerBinding pagerBinding;

    @NonNull
    public final DeviceItemBinding singleZalnoVan;

    private MultipleZalnoVan(@NonNull final ConstraintLayout rootView, @NonNull final ConstraintLayout pagerLayout, @NonNull final ElevatorPagerBinding pagerBinding, @NonNull final DeviceItemBinding singleZalnoVan) {
        this.rootLayout = rootView;
        this.pagerLayout = pagerLayout;
        this.pagerBinding = pagerBinding;
        this.singleZalnoVan = singleZalnoVan;
    }

    @NonNull
    public static MultipleZalnoVan bind(@NonNull final View rootView) {
        // The same view as rootLayout, cast early so a wrong root type fails before any lookup.
        final ConstraintLayout pagerLayout = (ConstraintLayout) rootView;

        final View pagerBindingView = ViewBindings.findChildViewById(rootView, ElevatorViewIds.multiple_elevator_view);
        if (pagerBindingView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(ElevatorViewIds.multiple_elevator_view)));
        }
        // Throws from inside ElevatorPagerBinding if the included view lacks its indicator or
        // pager, or is not a ConstraintLayout.
        final ElevatorPagerBinding pagerBinding = ElevatorPagerBinding.bind(pagerBindingView);

        final View singleZalnoVanView = ViewBindings.findChildViewById(rootView, ElevatorViewIds.single_elevator_view);
        if (singleZalnoVanView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(ElevatorViewIds.single_elevator_view)));
        }
        // Throws from inside DeviceItemBinding if any of its three children is missing.
        final DeviceItemBinding singleZalnoVan = DeviceItemBinding.bind(singleZalnoVanView);

        return new MultipleZalnoVan((ConstraintLayout) rootView, pagerLayout, pagerBinding, singleZalnoVan);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

}
