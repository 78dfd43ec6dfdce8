/*
 * Inflates or binds the care recipients screen layout and exposes its add button, progress bar,
 * list, empty-state text and swipe-refresh container as typed fields. inflate always inflates
 * detached and then optionally attaches, and hands the root to bind. bind checks the five required
 * children in a fixed order. The first child that is absent ends the search and raises a
 * NullPointerException naming its resource. A successful bind therefore guarantees that every
 * field is non-null.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.commonui.view.AlarmButton;
import com.lorvirio.alarmmobile.commonui.view.AlarmSwipeRefreshLayout;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.commonui.view.BrandedProgressBar;
import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public final class CareRecipientsFragmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final AlarmButton addCareRecipientButton;

    @NonNull
    public final BrandedProgressBar addCareRecipientProgressBar;

    @NonNull
    public final RecyclerView careRecipientsRecyclerView;

    @NonNull
    public final AlarmTextView noDevicesDetected;

    @NonNull
    public final AlarmSwipeRefreshLayout swipeRefreshLayout;

    private CareRecipientsFragmentBinding(@NonNull ConstraintLayout root,
            @NonNull AlarmButton addCareRecipientButton,
            @NonNull BrandedProgressBar addCareRecipientProgressBar,
            @NonNull RecyclerView careRecipientsRecyclerView,
            @NonNull AlarmTextView noDevicesDetected,
            @NonNull AlarmSwipeRefreshLayout swipeRefreshLayout) {
        this.root = root;
        this.addCareRecipientButton = addCareRecipientButton;
        this.addCareRecipientProgressBar = addCareRecipientProgressBar;
        this.careRecipientsRecyclerView = careRecipientsRecyclerView;
        this.noDevicesDetected = noDevicesDetected;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates detached and then attaches by hand, so the root still gets layout params generated
     * from parent but is added only on request. When attachToParent is true, parent must be
     * non-null or the addView call throws.
     */
    @NonNull
    public static CareRecipientsFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here keeps the inflater from attaching; the attach happens on the next
        // lines, so the view is added at most once.
        View root = inflater.inflate(LayoutIds.care_recipients_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Inflation and lookup are separated, so a view inflated elsewhere can go through the same
        // bind checks.
        return bind(root);
    }

    @NonNull
    public static CareRecipientsFragmentBinding bind(@NonNull View rootView) {
        // Tracks the ID currently being searched; after a failed lookup it still holds that ID for
        // the error message below.
        int id;
        missingId: {
            id = ViewIds.add_care_recipient_button;
            AlarmButton addCareRecipientButton = ViewBindings.findChildViewById(rootView, id);
            if (addCareRecipientButton != null) {
                id = ViewIds.add_care_recipient_progress_bar;
                BrandedProgressBar addCareRecipientProgressBar = ViewBindings.findChildViewById(rootView, id);
                if (addCareRecipientProgressBar != null) {
                    id = ViewIds.care_recipients_recycler_view;
                    RecyclerView careRecipientsRecyclerView = ViewBindings.findChildViewById(rootView, id);
                    if (careRecipientsRecyclerView != null) {
                        id = ViewIds.no_devices_detected;
                        AlarmTextView noDevicesDetected = ViewBindings.findChildViewById(rootView, id);
                        if (noDevicesDetected != null) {
                            id = ViewIds.swipe_refresh_layout;
                            AlarmSwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
                            if (swipeRefreshLayout != null) {
                                // The root cast requires a ConstraintLayout at the top of the
                                // layout, otherwise ClassCastException is thrown.
                                return new CareRecipientsFragmentBinding((ConstraintLayout) rootView, addCareRecipientButton, addCareRecipientProgressBar, careRecipientsRecyclerView, noDevicesDetected, swipeRefreshLayout);
                            }
                        }
                    }
                }
            }
            // Reached only when a lookup returns null. For example, if the progress bar is
            // missing, id equals add_care_recipient_progress_bar and the three later views are
            // never searched.
            break missingId;
        }
        // Resolves the failed integer ID to its resource name so the message identifies the view
        // in readable form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
