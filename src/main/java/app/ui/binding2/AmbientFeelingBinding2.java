/*
 * Wraps the ambient feeling layout, exposing its border image, floating action button and
 * last-updated text as typed fields. inflate builds the view tree and passes its root to bind.
 * bind looks up the three children by id in order and throws, naming the first id it cannot find.
 * A binding is created only when all three lookups succeed.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.core.view.RtlImageView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.resources2.R2;

/**
 * The binding for the Ambient feeling view.
 */
public final class AmbientFeelingBinding2 implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RtlImageView feelingBorder;

    @NonNull
    public final FloatingActionButton feelingImageContainer;

    @NonNull
    public final AlarmTextView lastUpdatedDate;

    /**
     * Only bind calls this, so the three child fields are never null once an instance exists.
     */
    private AmbientFeelingBinding2(@NonNull ConstraintLayout rootView,
                                   @NonNull RtlImageView feelingBorder,
                                   @NonNull FloatingActionButton feelingImageContainer,
                                   @NonNull AlarmTextView lastUpdatedDate) {
        this.rootView = rootView;
        this.feelingBorder = feelingBorder;
        this.feelingImageContainer = feelingImageContainer;
        this.lastUpdatedDate = lastUpdatedDate;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AmbientFeelingBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflated root as the return value. The parent is used only for
        // layout params until the optional addView below.
        View root = inflater.inflate(R2.LayoutIds.ambient_feeling_view, parent, false);
        // With attachToParent true, a null parent fails at addView, so callers that attach must
        // supply a parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AmbientFeelingBinding2 bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Any break leaves this block and skips construction, and id then holds the lookup that
        // returned null.
        missingId: {
            id = R2.ViewIds.feeling_border;
            RtlImageView feelingBorder = ViewBindings.findChildViewById(rootView, id);
            if (feelingBorder == null) {
                break missingId;
            }

            id = R2.ViewIds.feeling_image_container;
            // The lookup is typed as FloatingActionButton, so a view of another type under this id
            // fails with ClassCastException at this assignment.
            FloatingActionButton feelingImageContainer = ViewBindings.findChildViewById(rootView, id);
            if (feelingImageContainer == null) {
                break missingId;
            }

            id = R2.ViewIds.last_updated_date;
            AlarmTextView lastUpdatedDate = ViewBindings.findChildViewById(rootView, id);
            if (lastUpdatedDate == null) {
                break missingId;
            }

            return new AmbientFeelingBinding2((ConstraintLayout) rootView, feelingBorder, feelingImageContainer,
                    lastUpdatedDate);
        }
        // For example, if last_updated_date is missing, id equals R2.ViewIds.last_updated_date and
        // the exception message ends with that resource's name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
