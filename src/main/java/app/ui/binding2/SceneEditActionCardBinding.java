/*
 * Wraps a scene action card whose root is a LinearLayout, exposing a content LinearLayout and a
 * MaterialCardView found beneath it. Both inflate overloads load the scenes_edit_scene_action_card
 * layout and pass its root to bind, which checks the two children in order and throws naming the
 * first one missing.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import app.resources2.R2;

public final class SceneEditActionCardBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout scenesActionContent;

    @NonNull
    public final MaterialCardView scenesCardView;

    private SceneEditActionCardBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout scenesActionContent, @NonNull MaterialCardView scenesCardView) {
        this.rootView = rootView;
        this.scenesActionContent = scenesActionContent;
        this.scenesCardView = scenesCardView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SceneEditActionCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the inflater cannot generate the root's layout parameters from a
        // parent, and the card is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SceneEditActionCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here; attaching happens on the next lines only when
        // attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R2.LayoutIds.scenes_edit_scene_action_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SceneEditActionCardBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R2.ViewIds.scenes_action_content;
            LinearLayout scenesActionContent = ViewBindings.findChildViewById(rootView, id);
            if (scenesActionContent == null) {
                break missingId;
            }

            id = R2.ViewIds.scenes_card_view;
            MaterialCardView scenesCardView = ViewBindings.findChildViewById(rootView, id);
            if (scenesCardView == null) {
                break missingId;
            }

            // A root that is not a LinearLayout passes both child checks and fails here with
            // ClassCastException.
            return new SceneEditActionCardBinding((LinearLayout) rootView, scenesActionContent,
                    scenesCardView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
