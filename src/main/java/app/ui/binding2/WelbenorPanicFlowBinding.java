/*
 * Wraps a layout whose root is a ScrollView, exposing two constraint Groups, a Guideline, a button
 * container, hold, release and info texts, a WelbenorPanicButton and a nested ToolbarBinding.
 * Callers inflate the layout themselves and pass its root to bind. bind looks up each child by ID
 * in order, takes the root itself for the scrollView field, wraps the toolbar view, and throws a
 * NullPointerException naming the first ID that is missing.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.R2;
import com.lorvirio.alarmmobile.android.feature.welbenor.setupflow.ui.customview.WelbenorPanicButton;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

public final class WelbenorPanicFlowBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    /**
     * Groups are ConstraintLayout helpers; they are found by ID like any child and must be
     * present.
     */
    @NonNull
    public final Group activeStateGroup;

    @NonNull
    public final Guideline horizontalGuideline;

    /**
     * Typed as plain View, so any view class under this ID satisfies the lookup.
     */
    @NonNull
    public final View welbenorButtonContainer;

    @NonNull
    public final AlarmTextView welbenorHoldText;

    @NonNull
    public final AlarmTextView welbenorInfoText;

    @NonNull
    public final AlarmTextView welbenorInfoTitle;

    @NonNull
    public final WelbenorPanicButton welbenorPanicButton;

    @NonNull
    public final AlarmTextView welbenorReleaseText;

    /**
     * Points to the root itself, the same object getRoot returns, not a separate scrolling child.
     */
    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final Group readyStateGroup;

    /**
     * Holds the ToolbarBinding made from the view with the toolbar ID, not that view.
     */
    @NonNull
    public final ToolbarBinding toolbar;

    private WelbenorPanicFlowBinding(@NonNull ScrollView rootView, @NonNull Group activeStateGroup,
            @NonNull Guideline horizontalGuideline, @NonNull View welbenorButtonContainer,
            @NonNull AlarmTextView welbenorHoldText, @NonNull AlarmTextView welbenorInfoText,
            @NonNull AlarmTextView welbenorInfoTitle, @NonNull WelbenorPanicButton welbenorPanicButton,
            @NonNull AlarmTextView welbenorReleaseText, @NonNull ScrollView scrollView,
            @NonNull Group readyStateGroup, @NonNull ToolbarBinding toolbar) {
        this.rootView = rootView;
        this.activeStateGroup = activeStateGroup;
        this.horizontalGuideline = horizontalGuideline;
        this.welbenorButtonContainer = welbenorButtonContainer;
        this.welbenorHoldText = welbenorHoldText;
        this.welbenorInfoText = welbenorInfoText;
        this.welbenorInfoTitle = welbenorInfoTitle;
        this.welbenorPanicButton = welbenorPanicButton;
        this.welbenorReleaseText = welbenorReleaseText;
        this.scrollView = scrollView;
        this.readyStateGroup = readyStateGroup;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static WelbenorPanicFlowBinding bind(@NonNull View rootView) {
        // Reassigned before each lookup so the error message names the one that failed.
        int id;
        missingId: {
            id = R2.ViewIds.active_state_group;
            Group activeStateGroup = ViewBindings.findChildViewById(rootView, id);
            if (activeStateGroup == null) {
                break missingId;
            }

            id = R2.ViewIds.horizontal_guideline;
            Guideline horizontalGuideline = ViewBindings.findChildViewById(rootView, id);
            if (horizontalGuideline == null) {
                break missingId;
            }

            id = R2.ViewIds.welbenor_button_container;
            View welbenorButtonContainer = ViewBindings.findChildViewById(rootView, id);
            if (welbenorButtonContainer == null) {
                break missingId;
            }

            id = R2.ViewIds.welbenor_hold_text;
            AlarmTextView welbenorHoldText = ViewBindings.findChildViewById(rootView, id);
            if (welbenorHoldText == null) {
                break missingId;
            }

            id = R2.ViewIds.welbenor_info_text;
            AlarmTextView welbenorInfoText = ViewBindings.findChildViewById(rootView, id);
            if (welbenorInfoText == null) {
                break missingId;
            }

            id = R2.ViewIds.welbenor_info_title;
            AlarmTextView welbenorInfoTitle = ViewBindings.findChildViewById(rootView, id);
            if (welbenorInfoTitle == null) {
                break missingId;
            }

            id = R2.ViewIds.welbenor_panic_button;
            WelbenorPanicButton welbenorPanicButton = ViewBindings.findChildViewById(rootView, id);
            if (welbenorPanicButton == null) {
                break missingId;
            }

            id = R2.ViewIds.welbenor_release_text;
            AlarmTextView welbenorReleaseText = ViewBindings.findChildViewById(rootView, id);
            if (welbenorReleaseText == null) {
                break missingId;
            }

            // Taken by cast, not lookup, because findChildViewById only searches beneath the root
            // and cannot match the root's own ID; a root of another class throws
            // ClassCastException here, before ready_state_group is checked.
            ScrollView scrollView = (ScrollView) rootView;

            id = R2.ViewIds.ready_state_group;
            Group readyStateGroup = ViewBindings.findChildViewById(rootView, id);
            if (readyStateGroup == null) {
                break missingId;
            }

            id = R2.ViewIds.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // This is the last step before the constructor, so wrapping happens only once every
            // earlier lookup has succeeded.
            ToolbarBinding binding = ToolbarBinding.bind(toolbar);

            return new WelbenorPanicFlowBinding((ScrollView) rootView, activeStateGroup, horizontalGuideline,
                    welbenorButtonContainer, welbenorHoldText, welbenorInfoText, welbenorInfoTitle,
                    welbenorPanicButton, welbenorReleaseText, scrollView, readyStateGroup, binding);
        }
        // Example: if only toolbar is missing, nine lookups pass, id is left at
        // R2.ViewIds.toolbar, ToolbarBinding.bind is never called, and that ID's resource name
        // ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
