/*
 * Binds an inflated chatbot sheet layout rooted at a ConstraintLayout to six child views: a drag
 * handle, a title icon, close and minimize buttons, a fragment container and an overlay. bind
 * checks the ids in that order and throws naming the first absent one. Otherwise it casts the root
 * and stores the views through the private constructor.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.R2;

public final class ChatbotSheetBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    /**
     * Field names are shorter than their ids: dragHandle comes from bar_drag_collapse_expand,
     * titleIcon from chatbot_title_icon, decagonContainer from fragment_decagon_container and
     * overlay from view_overlay, so trace a field to the layout by its id.
     */
    @NonNull
    public final ImageView dragHandle;

    @NonNull
    public final ImageView titleIcon;

    @NonNull
    public final ImageView closeButton;

    /**
     * The binding only stores this container view; putting a fragment into it goes through a
     * FragmentManager using the view's id.
     */
    @NonNull
    public final FragmentContainerView decagonContainer;

    @NonNull
    public final ImageView minimizeButton;

    /**
     * Typed as plain View, so any view class under view_overlay passes the lookup without a cast
     * failure.
     */
    @NonNull
    public final View overlay;

    private ChatbotSheetBinding(@NonNull final ConstraintLayout root,
                                @NonNull final ImageView dragHandle,
                                @NonNull final ImageView titleIcon,
                                @NonNull final ImageView closeButton,
                                @NonNull final FragmentContainerView decagonContainer,
                                @NonNull final ImageView minimizeButton, @NonNull final View overlay) {
        this.root = root;
        this.dragHandle = dragHandle;
        this.titleIcon = titleIcon;
        this.closeButton = closeButton;
        this.decagonContainer = decagonContainer;
        this.minimizeButton = minimizeButton;
        this.overlay = overlay;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * findChildViewById does not match rootView itself, so all six ids must sit on descendants;
     * the root is cast to ConstraintLayout only after all six are found, so a missing view is
     * reported before a wrong root type.
     */
    @NonNull
    public static ChatbotSheetBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be reported by name.
        int id;
        missingId: {
            id = R2.ViewIds.bar_drag_collapse_expand;
            ImageView dragHandle = ViewBindings.findChildViewById(rootView, id);
            if (dragHandle == null) {
                break missingId;
            }

            id = R2.ViewIds.chatbot_title_icon;
            ImageView titleIcon = ViewBindings.findChildViewById(rootView, id);
            if (titleIcon == null) {
                break missingId;
            }

            id = R2.ViewIds.close_button;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R2.ViewIds.fragment_decagon_container;
            FragmentContainerView decagonContainer = ViewBindings.findChildViewById(rootView, id);
            if (decagonContainer == null) {
                break missingId;
            }

            id = R2.ViewIds.minimize_button;
            ImageView minimizeButton = ViewBindings.findChildViewById(rootView, id);
            if (minimizeButton == null) {
                break missingId;
            }

            id = R2.ViewIds.view_overlay;
            View overlay = ViewBindings.findChildViewById(rootView, id);
            if (overlay == null) {
                break missingId;
            }

            return new ChatbotSheetBinding((ConstraintLayout) rootView, dragHandle, titleIcon,
                    closeButton, decagonContainer, minimizeButton, overlay);
        }
        // Reached only through a break; the resource name of the failed id becomes the message
        // suffix, and no binding is created.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
