/*
 * Collects the views of a ConstraintLayout screen: an action button, a barrier, change-PIN and
 * more-actions texts, a group, two WelbenorSettingsItemView rows, an info title and text, an inner
 * ScrollView, and a toolbar wrapped in ToolbarBinding. bind looks up eleven IDs, each lookup
 * nested inside the success of the one before. It binds the toolbar last, then builds the binding.
 * The exception it throws names the first missing ID.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.R;
import com.lorvirio.alarmmobile.android.feature.welbenor.profileflow.ui.customview.WelbenorSettingsItemView;
import com.lorvirio.alarmmobile.commonui.view.ActionButton;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

/**
 * Holds the welbenor settings screen views. Every field is required, so bind either fills all of
 * them or throws.
 */
public final class WelbenorSettingsBinding implements ViewBinding {

    /**
     * The ConstraintLayout passed to bind; scrollView is a separate child found by ID, not this
     * root.
     */
    @NonNull
    private final ConstraintLayout root;

    /**
     * Found under action_button, so the field name and the ID differ.
     */
    @NonNull
    public final ActionButton button;

    /**
     * A ConstraintLayout Barrier found under change_pin_barrier; Barrier and Group are helper
     * views inside the view hierarchy, which is why findChildViewById can return them.
     */
    @NonNull
    public final Barrier barrier;

    @NonNull
    public final AlarmTextView changePinText;

    /**
     * Found under more_actions, not more_actions_group; setting the Group's visibility also sets
     * the visibility of the views it references.
     */
    @NonNull
    public final Group moreActionsGroup;

    @NonNull
    public final AlarmTextView moreActionsText;

    @NonNull
    public final WelbenorSettingsItemView moreAddEmergencyContact;

    @NonNull
    public final WelbenorSettingsItemView moreChangePin;

    @NonNull
    public final AlarmTextView welbenorInfoText;

    @NonNull
    public final AlarmTextView welbenorInfoTitle;

    /**
     * Found under welbenor_scroll_view and cast to ScrollView in bind.
     */
    @NonNull
    public final ScrollView scrollView;

    /**
     * Nested binding that ToolbarBinding.bind builds from the view under the toolbar ID.
     */
    @NonNull
    public final ToolbarBinding toolbar;

    /**
     * Private, so instances come only from bind; the parameters follow the order of the lookups
     * there.
     */
    private WelbenorSettingsBinding(@NonNull ConstraintLayout root,
            @NonNull ActionButton button, @NonNull Barrier barrier,
            @NonNull AlarmTextView changePinText, @NonNull Group moreActionsGroup,
            @NonNull AlarmTextView moreActionsText,
            @NonNull WelbenorSettingsItemView moreAddEmergencyContact,
            @NonNull WelbenorSettingsItemView moreChangePin,
            @NonNull AlarmTextView welbenorInfoText, @NonNull AlarmTextView welbenorInfoTitle,
            @NonNull ScrollView scrollView, @NonNull ToolbarBinding toolbar) {
        this.root = root;
        this.button = button;
        this.barrier = barrier;
        this.changePinText = changePinText;
        this.moreActionsGroup = moreActionsGroup;
        this.moreActionsText = moreActionsText;
        this.moreAddEmergencyContact = moreAddEmergencyContact;
        this.moreChangePin = moreChangePin;
        this.welbenorInfoText = welbenorInfoText;
        this.welbenorInfoTitle = welbenorInfoTitle;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
    }

    public static WelbenorSettingsBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup so the throw at the end names the ID that failed.
        int id = R.id.action_button;

        ActionButton button = (ActionButton) ViewBindings.findChildViewById(rootView,id);
        
        if (button != null) {
            id = R.id.change_pin_barrier;

            Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView,id);
            
            if (barrier != null) {
                id = R.id.change_pin_text;

                AlarmTextView changePinText = (AlarmTextView) ViewBindings.findChildViewById(rootView,id);
                
                if (changePinText != null) {
                    id = R.id.more_actions;

                    Group moreActionsGroup = (Group) ViewBindings.findChildViewById(rootView,id);
                    
                    if (moreActionsGroup != null) {
                        id = R.id.more_actions_text;

                        AlarmTextView moreActionsText = (AlarmTextView) ViewBindings.findChildViewById(rootView,id);
                        
                        if (moreActionsText != null) {
                            id = R.id.more_add_emergency_contact;

                            // The view under more_add_emergency_contact is cast to
                            // WelbenorSettingsItemView; a different view type there throws
                            // ClassCastException, not the missing-view message.
                            WelbenorSettingsItemView moreAddEmergencyContact = (WelbenorSettingsItemView) ViewBindings.findChildViewById(rootView,id);
                            
                            if (moreAddEmergencyContact != null) {
                                id = R.id.more_change_pin;

                                // Same cast rule for more_change_pin.
                                WelbenorSettingsItemView moreChangePin = (WelbenorSettingsItemView) ViewBindings.findChildViewById(rootView,id);
                                
                                if (moreChangePin != null) {
                                    id = R.id.welbenor_info_text;

                                    AlarmTextView welbenorInfoText = (AlarmTextView) ViewBindings.findChildViewById(rootView,id);
                                    
                                    if (welbenorInfoText != null) {
                                        id = R.id.welbenor_info_title;

                                        AlarmTextView welbenorInfoTitle = (AlarmTextView) ViewBindings.findChildViewById(rootView,id);
                                        
                                        if (welbenorInfoTitle != null) {
                                            id = R.id.welbenor_scroll_view;

                                            // A ScrollView subclass also passes this cast.
                                            ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView,id);
                                            
                                            if (scrollView != null) {
                                                id = R.id.toolbar;

                                                View toolbar = ViewBindings.findChildViewById(rootView,id);
                                                
                                                if (toolbar != null) {
                                                    // ToolbarBinding.bind runs only after the ten other
                                                    // lookups succeed; an exception from it propagates
                                                    // out of this method unchanged.
                                                    ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbar);
                                                    return new WelbenorSettingsBinding((ConstraintLayout) rootView, button, barrier, changePinText, moreActionsGroup, moreActionsText, moreAddEmergencyContact, moreChangePin, welbenorInfoText, welbenorInfoTitle, scrollView, toolbarBinding);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Trace: if only the toolbar is absent, ten lookups succeed, id holds R.id.toolbar, and
        // getResourceName turns it into a name ending in id/toolbar for the message.
        throw new NullPointerException(String.format("Missing required view with ID: %s",rootView.getResources().getResourceName(id)));
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
