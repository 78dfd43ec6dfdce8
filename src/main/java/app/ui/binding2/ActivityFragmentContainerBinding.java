/*
 * Wraps an activity layout whose ConstraintLayout root holds a FragmentContainerView and a
 * ViewStub. inflate builds the view tree and passes it to bind. bind looks up both children by ID
 * and throws if either is missing, so a caller only ever gets a binding whose views all exist. All
 * fields are set once in the private constructor and are never reassigned.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

/** View binding for the activity_fragment_container layout. */
public final class ActivityFragmentContainerBinding implements ViewBinding {
    private final ConstraintLayout root;

    public final FragmentContainerView fragmentContainer;

    public final ViewStub livechatButtonStub;

    private ActivityFragmentContainerBinding(ConstraintLayout root,
            FragmentContainerView fragmentContainer, ViewStub livechatButtonStub) {
        this.root = root;
        this.fragmentContainer = fragmentContainer;
        this.livechatButtonStub = livechatButtonStub;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }

    /**
     * Looks up the fragment container first, then the stub. id always holds the ID of the lookup
     * in progress, so when a check fails the exception names the first missing view.
     */
    public static ActivityFragmentContainerBinding bind(View view) {
        int id;
        id = ViewIds.fragment_container;
        FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(view, id);
        if (fragmentContainer != null) {
            id = ViewIds.livechat_button_layout;
            ViewStub livechatButtonStub = ViewBindings.findChildViewById(view, id);
            if (livechatButtonStub != null) {
                return new ActivityFragmentContainerBinding((ConstraintLayout) view, fragmentContainer, livechatButtonStub);
            }
        }
        // getResourceName turns the integer ID into a readable resource name for the message. It
        // runs only on the failure path.
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    public static ActivityFragmentContainerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityFragmentContainerBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false means the parent is used only to create layout params.
        // Attaching is done by hand below, so attachToParent true with a null parent fails at
        // addView.
        View root = inflater.inflate(LayoutIds.activity_fragment_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
