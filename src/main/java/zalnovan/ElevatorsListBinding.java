/*
 * Binds the elevators_pager_page layout, a ConstraintLayout root holding one RecyclerView found by
 * id. inflate builds the view without attaching it, optionally adds it to parent, then calls bind,
 * which throws NullPointerException naming the id when the list is missing.
 */
package zalnovan;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.elevator.resources.ElevatorLayouts;
import app.elevator.resources.ElevatorViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Reference layout file: elevators_pager_page
 */
public final class ElevatorsListBinding
        implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final RecyclerView elevatorsList;

    private ElevatorsListBinding(@NonNull final ConstraintLayout rootView, @NonNull final RecyclerView elevatorsList) {
        this.rootLayout = rootView;
        this.elevatorsList = elevatorsList;
    }

    @NonNull
    public static ElevatorsListBinding bind(@NonNull final View rootView) {
        // The lookup is by the elevators_list id, so any view type with that id reaches the cast.
        final RecyclerView elevatorsList = (RecyclerView) ViewBindings.findChildViewById(rootView, ElevatorViewIds.elevators_list);
        if (elevatorsList == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(ElevatorViewIds.elevators_list)));
        }
        return new ElevatorsListBinding((ConstraintLayout) rootView, elevatorsList);
    }

    @NonNull
    public static ElevatorsListBinding inflate(@NonNull final LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a parent.
        return ElevatorsListBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static ElevatorsListBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Attach is always false here so inflate returns the new root; parent, when given,
        // supplies its layout params.
        final View root = inflater.inflate(ElevatorLayouts.elevators_pager_page, parent, false);
        if (attachToParent) {
            // parent must not be null when attachToParent is true.
            parent.addView(root);
        }
        return ElevatorsListBinding.bind(root);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

}
