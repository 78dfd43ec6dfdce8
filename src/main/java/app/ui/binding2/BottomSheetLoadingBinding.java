/*
 * Inflates or binds a FrameLayout-rooted item that holds an option text and a loading spinner.
 * inflate always inflates the layout without attaching it, adds the view to the parent itself when
 * asked, and then calls bind. bind looks up the two children in order and throws a
 * NullPointerException naming the first id it cannot find.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources2.Layouts;
import app.resources2.ViewIds;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.commonui.view.BrandedProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BottomSheetLoadingBinding implements ViewBinding {
    @NonNull
    private final FrameLayout root;

    @NonNull
    public final AlarmTextView optionText;

    @NonNull
    public final BrandedProgressBar loadingSpinner;

    private BottomSheetLoadingBinding(@NonNull FrameLayout root, @NonNull AlarmTextView optionText,
                                      @NonNull BrandedProgressBar loadingSpinner) {
        this.root = root;
        this.optionText = optionText;
        this.loadingSpinner = loadingSpinner;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * Precondition: when attachToParent is true, parent must be non-null, because addView is
     * called on it directly.
     */
    @NonNull
    public static BottomSheetLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // Inflating with attach set to false returns the inflated item itself rather than the
        // parent, which is the view bind needs. The parent still supplies the layout params.
        View root = inflater.inflate(Layouts.camera_arming_bottom_sheet_item_layout, parent, false);
        // Attaching by hand after inflation keeps the binding's root as the item, not the parent,
        // whichever way the flag is set.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetLoadingBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The option text is looked up first, so it is the one reported if both children are
            // absent.
            id = ViewIds.bottom_sheet_option_text;
            AlarmTextView optionText = (AlarmTextView) ViewBindings.findChildViewById(rootView, id);
            if (optionText != null) {
                id = ViewIds.loading_spinner;
                BrandedProgressBar loadingSpinner = (BrandedProgressBar) ViewBindings.findChildViewById(rootView, id);
                if (loadingSpinner != null) {
                    // The FrameLayout cast comes last, after both children have been found.
                    return new BottomSheetLoadingBinding((FrameLayout) rootView, optionText, loadingSpinner);
                }
                break missingId;
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
