/*
 * Binds an already-inflated layout whose root is a ConstraintLayout to typed references for a text
 * view, a barrier, a progress bar, a setup button, a ViewPager2 and a pager icon layout. The
 * static bind method looks up each child by id in a fixed order and stops at the first one it
 * cannot find, throwing a NullPointerException that names that id's resource. When all six are
 * found, it hands them to the private constructor. There is no inflate method here, so callers
 * inflate the layout themselves and pass its root to bind.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import app.resources2.ViewIds;
import com.lorvirio.alarmmobile.commonui.view.ActionButton;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.commonui.view.BrandedProgressBar;
import com.lorvirio.alarmmobile.commonui.view.layout.TabMediatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AmbientCardPagerBinding implements ViewBinding {
    /**
     * Returned by getRoot. It is the same object as container, because bind passes the cast root
     * for both.
     */
    @NonNull
    private final ConstraintLayout root;

    /**
     * Public alias of the root view, so callers can reach the root layout through a named field as
     * well as through getRoot.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final AlarmTextView ambientCardText;

    @NonNull
    public final Barrier barrier;

    @NonNull
    public final BrandedProgressBar progressBar;

    @NonNull
    public final ActionButton setupButton;

    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final TabMediatorLayout pagerIcons;

    /**
     * Called only from bind, after every lookup has succeeded, so no field is ever assigned null.
     */
    private AmbientCardPagerBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout container,
                                    @NonNull AlarmTextView ambientCardText, @NonNull Barrier barrier,
                                    @NonNull BrandedProgressBar progressBar, @NonNull ActionButton setupButton,
                                    @NonNull ViewPager2 viewPager, @NonNull TabMediatorLayout pagerIcons) {
        this.root = root;
        this.container = container;
        this.ambientCardText = ambientCardText;
        this.barrier = barrier;
        this.progressBar = progressBar;
        this.setupButton = setupButton;
        this.viewPager = viewPager;
        this.pagerIcons = pagerIcons;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static AmbientCardPagerBinding bind(@NonNull View rootView) {
        // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
        // ClassCastException even when every child exists.
        ConstraintLayout rootView2 = (ConstraintLayout) rootView;
        // Set before each search so that, after a failed search breaks out of the block, it still
        // holds the id of the missing view.
        int id;
        // Labeled block. Each break jumps to the error code just after it, and that code is
        // reached only when some lookup returned null.
        missingId:
        {
            id = ViewIds.ambient_card_text;
            // findChildViewById searches the root's descendants and returns null when no view has
            // the id. The cast throws ClassCastException if a view exists but is of another type.
            AlarmTextView ambientCardText = (AlarmTextView) ViewBindings.findChildViewById(rootView, id);
            if (ambientCardText != null) {
                id = ViewIds.barrier_text_and_view_pager;
                Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
                if (barrier != null) {
                    id = ViewIds.invite_care_recipient_progress_bar;
                    BrandedProgressBar progressBar = (BrandedProgressBar) ViewBindings.findChildViewById(rootView, id);
                    if (progressBar != null) {
                        id = ViewIds.setup_recipient_button;
                        ActionButton setupButton = (ActionButton) ViewBindings.findChildViewById(rootView, id);
                        if (setupButton != null) {
                            id = ViewIds.view_pager;
                            ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
                            if (viewPager != null) {
                                id = ViewIds.view_pager_icons_layout;
                                TabMediatorLayout pagerIcons = (TabMediatorLayout) ViewBindings.findChildViewById(rootView, id);
                                if (pagerIcons != null) {
                                    // Success path. The root is passed twice, once as the private
                                    // root and once as the public container.
                                    return new AmbientCardPagerBinding(rootView2, rootView2, ambientCardText, barrier,
                                            progressBar, setupButton, viewPager, pagerIcons);
                                }
                                break missingId;
                            }
                            break missingId;
                        }
                        break missingId;
                    }
                    break missingId;
                }
                break missingId;
            }
        }
        // The label and this local variable share a name but live in separate namespaces, so they
        // do not clash. getResourceName turns the int id into its package:type/entry form for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null lets callers rely on every public field being
        // non-null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
