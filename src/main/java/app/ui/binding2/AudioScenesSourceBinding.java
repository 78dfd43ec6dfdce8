/*
 * Binds a layout rooted in a ScrollView that holds a LinearLayout container and a divider view.
 * inflateStandalone() and inflate() both lead into bind(). bind() checks the two children with
 * nested ifs rather than separate throws, so one shared failure path at its end reports whichever
 * id was assigned last.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public final class AudioScenesSourceBinding implements ViewBinding {
    public final View divider;
    private final ScrollView rootView;
    public final LinearLayout audioSourcesContainer;

    private AudioScenesSourceBinding(ScrollView rootView, LinearLayout audioSourcesContainer, View divider) {
        this.rootView = rootView;
        this.audioSourcesContainer = audioSourcesContainer;
        this.divider = divider;
    }

    public static AudioScenesSourceBinding inflateStandalone(LayoutInflater inflater) {
        // A null parent with attach set to false creates the tree unattached and without layout
        // parameters from any parent.
        return inflate(inflater, null, false);
    }

    public static AudioScenesSourceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(LayoutIds.audio_scenes_select_source_dialog, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    public static AudioScenesSourceBinding bind(View rootView) {
        int id = ViewIds.audio_sources_container;
        LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        // Falling through past these ifs means one lookup failed: id still holds the container's
        // id if the container was missing, or the divider's id if only the divider was.
        if (container != null) {
            id = ViewIds.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider != null) {
                return new AudioScenesSourceBinding((ScrollView) rootView, container, divider);
            }
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingName);
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }
}
