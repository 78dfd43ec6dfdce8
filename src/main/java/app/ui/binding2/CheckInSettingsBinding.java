/*
 * Gives typed access to a settings screen whose root is a ScrollView: a check-in settings card, an
 * emergency contacts list with an add button, avatar and contact information cards, two settings
 * item rows and a timeline history section. bind looks up twenty-two required IDs in a fixed
 * order, each lookup nested inside the success of the one before. It builds the binding only after
 * every lookup succeeds. On the way, two of the found views are wrapped in nested bindings,
 * SettingsItemBinding and NoteItemBinding, and the first missing view stops the walk with an
 * exception naming its resource.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.R;
import app.ui.binding.NoteItemBinding;
import app.ui.binding.SettingsItemBinding;
import com.lorvirio.alarmmobile.android.feature.welbenor.profileflow.ui.customview.WelbenorSettingsItemView;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

public final class CheckInSettingsBinding implements ViewBinding {

    /**
     * The view passed to bind, cast to ScrollView; every lookup in bind searches beneath it, and
     * getRoot returns this same object.
     */
    @NonNull
    private final ScrollView root;

    @NonNull
    public final AlarmTextView addEmergencyContactButton;

    /**
     * Kept as a plain View with no cast, so any view type under check_in_settings_card is
     * accepted; the same holds for the other View fields: emergencyContactsContainer,
     * settingsAvatarCard, settingsInformationCard, timelineHistoryContainer and
     * timelineNoteItemMarginPlaceholder.
     */
    @NonNull
    public final View checkInSettingsCard;

    /**
     * A ConstraintLayout Group, so setting its visibility also sets the visibility of the views it
     * references; timelineHistoryGroup works the same way.
     */
    @NonNull
    public final Group checkInSettingsGroup;

    /**
     * Nested binding built from the view under check_in_settings_snooze_duration; the raw view
     * itself is not kept as a field here.
     */
    @NonNull
    public final SettingsItemBinding snoozeDuration;

    @NonNull
    public final AlarmTextView checkInSettingsTitle;

    @NonNull
    public final View emergencyContactsContainer;

    /**
     * bind casts the view under emergency_contacts_recycler_view to RecyclerView, so any other
     * type there throws ClassCastException instead of the missing-view message.
     */
    @NonNull
    public final RecyclerView emergencyContactsRecyclerView;

    @NonNull
    public final AlarmTextView emergencyContactsTitle;

    @NonNull
    public final View settingsAvatarCard;

    @NonNull
    public final AlarmTextView settingsContactInformation;

    @NonNull
    public final View settingsInformationCard;

    @NonNull
    public final AlarmTextView settingsInitialsText;

    @NonNull
    public final WelbenorSettingsItemView settingsItemMobile;

    @NonNull
    public final WelbenorSettingsItemView settingsItemPin;

    @NonNull
    public final AlarmTextView settingsNameText;

    /**
     * bind casts the view under subscription_container to AlarmTextView, so that ID must name an
     * AlarmTextView or a subclass of it.
     */
    @NonNull
    public final AlarmTextView subscriptionContainer;

    @NonNull
    public final View timelineHistoryContainer;

    @NonNull
    public final Group timelineHistoryGroup;

    @NonNull
    public final AlarmTextView timelineHistoryTitle;

    /**
     * Nested binding built from the view under timeline_note_item by NoteItemBinding.bind.
     */
    @NonNull
    public final NoteItemBinding timelineNoteItem;

    @NonNull
    public final View timelineNoteItemMarginPlaceholder;

    @NonNull
    public final AlarmTextView timelineViewAllButton;

    /**
     * Private, so instances come only from bind, which passes non-null values for every argument;
     * the parameter order matches the order of the lookups in bind.
     */
    private CheckInSettingsBinding(@NonNull ScrollView root,
            @NonNull AlarmTextView addEmergencyContactButton, @NonNull View checkInSettingsCard,
            @NonNull Group checkInSettingsGroup, @NonNull SettingsItemBinding snoozeDuration,
            @NonNull AlarmTextView checkInSettingsTitle, @NonNull View emergencyContactsContainer,
            @NonNull RecyclerView emergencyContactsRecyclerView,
            @NonNull AlarmTextView emergencyContactsTitle, @NonNull View settingsAvatarCard,
            @NonNull AlarmTextView settingsContactInformation,
            @NonNull View settingsInformationCard, @NonNull AlarmTextView settingsInitialsText,
            @NonNull WelbenorSettingsItemView settingsItemMobile,
            @NonNull WelbenorSettingsItemView settingsItemPin,
            @NonNull AlarmTextView settingsNameText, @NonNull AlarmTextView subscriptionContainer,
            @NonNull View timelineHistoryContainer, @NonNull Group timelineHistoryGroup,
            @NonNull AlarmTextView timelineHistoryTitle, @NonNull NoteItemBinding timelineNoteItem,
            @NonNull View timelineNoteItemMarginPlaceholder,
            @NonNull AlarmTextView timelineViewAllButton) {
        this.root = root;
        this.addEmergencyContactButton = addEmergencyContactButton;
        this.checkInSettingsCard = checkInSettingsCard;
        this.checkInSettingsGroup = checkInSettingsGroup;
        this.snoozeDuration = snoozeDuration;
        this.checkInSettingsTitle = checkInSettingsTitle;
        this.emergencyContactsContainer = emergencyContactsContainer;
        this.emergencyContactsRecyclerView = emergencyContactsRecyclerView;
        this.emergencyContactsTitle = emergencyContactsTitle;
        this.settingsAvatarCard = settingsAvatarCard;
        this.settingsContactInformation = settingsContactInformation;
        this.settingsInformationCard = settingsInformationCard;
        this.settingsInitialsText = settingsInitialsText;
        this.settingsItemMobile = settingsItemMobile;
        this.settingsItemPin = settingsItemPin;
        this.settingsNameText = settingsNameText;
        this.subscriptionContainer = subscriptionContainer;
        this.timelineHistoryContainer = timelineHistoryContainer;
        this.timelineHistoryGroup = timelineHistoryGroup;
        this.timelineHistoryTitle = timelineHistoryTitle;
        this.timelineNoteItem = timelineNoteItem;
        this.timelineNoteItemMarginPlaceholder = timelineNoteItemMarginPlaceholder;
        this.timelineViewAllButton = timelineViewAllButton;
    }

    public static CheckInSettingsBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup and read only by the throw at the end, so the
        // message names the last ID tried, which is the one that was missing.
        int id = R.id.add_emergency_contact_btn;

        // findChildViewById searches the descendants of rootView; a null result means no view has
        // that ID and ends the chain, while a view of the wrong type fails the cast with
        // ClassCastException rather than reaching the message below.
        AlarmTextView addEmergencyContactButton = (AlarmTextView) ViewBindings.findChildViewById(rootView,id);
        
        if (addEmergencyContactButton != null) {
            id = R.id.check_in_settings_card;

            // No cast is needed because the field type is View.
            View checkInSettingsCard = ViewBindings.findChildViewById(rootView,id);
            if (checkInSettingsCard != null) {
                id = R.id.check_in_settings_group;

                Group checkInSettingsGroup = (Group) ViewBindings.findChildViewById(rootView,id);
                
                if (checkInSettingsGroup != null) {
                    id = R.id.check_in_settings_snooze_duration;

                    View checkInSettingsSnoozeDuration = ViewBindings.findChildViewById(rootView,id);
                    
                    if (checkInSettingsSnoozeDuration != null) {
                        // The found view is handed to SettingsItemBinding.bind before the
                        // remaining lookups run; the binding it returns, not the view, goes to the
                        // snoozeDuration field. An exception thrown by that call leaves this
                        // method directly and never reaches the throw at the end.
                        SettingsItemBinding settingsItemBinding = SettingsItemBinding.bind(checkInSettingsSnoozeDuration);
                        // id moves on only after the nested bind has returned, so a later failure
                        // names check_in_settings_title or an ID after it.
                        id = R.id.check_in_settings_title;

                        AlarmTextView checkInSettingsTitle = (AlarmTextView) ViewBindings.findChildViewById(rootView,id);
                        
                        if (checkInSettingsTitle != null) {
                            id = R.id.emergency_contacts_container;

                            View emergencyContactsContainer = ViewBindings.findChildViewById(rootView,id);
                            if (emergencyContactsContainer != null) {
                                id = R.id.emergency_contacts_recycler_view;

                                // A RecyclerView subclass also passes this cast.
                                RecyclerView emergencyContactsRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView,id);
                                
                                if (emergencyContactsRecyclerView != null) {
                                    id = R.id.emergency_contacts_title;

                                    AlarmTextView emergencyContactsTitle = (AlarmTextView) ViewBindings.findChildViewById(rootView,id);
                                    
                                    if (emergencyContactsTitle != null) {
                                        id = R.id.settings_avatar_card;

                                        View settingsAvatarCard = ViewBindings.findChildViewById(rootView,id);
                                        
                                        if (settingsAvatarCard != null) {
                                            id = R.id.settings_contact_information;

                                            // Each AlarmTextView cast in this chain accepts
                                            // AlarmTextView or its subclasses only.
                                            AlarmTextView settingsContactInformation = (AlarmTextView) ViewBindings.findChildViewById(rootView,id);
                                            
                                            if (settingsContactInformation != null) {
                                                id = R.id.settings_information_card;

                                                View settingsInformationCard = ViewBindings.findChildViewById(rootView,id);
                                                
                                                if (settingsInformationCard != null) {
                                                    id = R.id.settings_initials_text;

                                                    AlarmTextView settingsInitialsText = (AlarmTextView) ViewBindings.findChildViewById(rootView,id);
                                                    
                                                    if (settingsInitialsText != null) {
                                                        id = R.id.settings_item_mobile;

                                                        // Both settings items must be
                                                        // WelbenorSettingsItemView or a subclass. Any other
                                                        // view with these IDs fails the cast.
                                                        WelbenorSettingsItemView settingsItemMobile = (WelbenorSettingsItemView) ViewBindings.findChildViewById(rootView,id);
                                                        
                                                        if (settingsItemMobile != null) {
                                                            id = R.id.settings_item_pin;

                                                            WelbenorSettingsItemView settingsItemPin = (WelbenorSettingsItemView) ViewBindings.findChildViewById(rootView,id);
                                                            
                                                            if (settingsItemPin != null) {
                                                                id = R.id.settings_name_text;

                                                                AlarmTextView settingsNameText = (AlarmTextView) ViewBindings.findChildViewById(rootView,id);
                                                                
                                                                if (settingsNameText != null) {
                                                                    id = R.id.subscription_container;

                                                                    // subscription_container is cast to the text view
                                                                    // type, unlike the containers found as plain View
                                                                    // elsewhere in this chain.
                                                                    AlarmTextView subscriptionContainer = (AlarmTextView) ViewBindings.findChildViewById(rootView,id);
                                                                    
                                                                    if (subscriptionContainer != null) {
                                                                        id = R.id.timeline_history_container;

                                                                        // Another uncast lookup; only presence is checked.
                                                                        View timelineHistoryContainer = ViewBindings.findChildViewById(rootView,id);
                                                                        if (timelineHistoryContainer != null) {
                                                                            id = R.id.timeline_history_group;

                                                                            // Second Group in the chain, found under
                                                                            // timeline_history_group.
                                                                            Group timelineHistoryGroup = (Group) ViewBindings.findChildViewById(rootView,id);
                                                                            
                                                                            if (timelineHistoryGroup != null) {
                                                                                id = R.id.timeline_history_title;

                                                                                AlarmTextView timelineHistoryTitle = (AlarmTextView) ViewBindings.findChildViewById(rootView,id);
                                                                                
                                                                                if (timelineHistoryTitle != null) {
                                                                                    id = R.id.timeline_note_item;

                                                                                    View timelineNoteItem = ViewBindings.findChildViewById(rootView,id);
                                                                                    
                                                                                    if (timelineNoteItem != null) {
                                                                                        // As with the snooze duration row,
                                                                                        // NoteItemBinding.bind runs before the next lookup,
                                                                                        // and its result is what the constructor stores; its
                                                                                        // exceptions propagate out of this method unchanged.
                                                                                        NoteItemBinding noteItemBinding = NoteItemBinding.bind(timelineNoteItem);
                                                                                        id = R.id.timeline_note_item_margin_placeholder;

                                                                                        // Only presence is checked here; the view is stored
                                                                                        // as a plain View.
                                                                                        View timelineNoteItemMarginPlaceholder = ViewBindings.findChildViewById(rootView,id);
                                                                                        
                                                                                        if (timelineNoteItemMarginPlaceholder != null) {
                                                                                            id = R.id.timeline_view_all_button;

                                                                                            AlarmTextView timelineViewAllButton = (AlarmTextView) ViewBindings.findChildViewById(rootView,id);
                                                                                            
                                                                                            if (timelineViewAllButton != null) {
                                                                                                // Reached only when all twenty-two lookups
                                                                                                // succeeded. rootView is cast to ScrollView here,
                                                                                                // last, so a root of another type throws
                                                                                                // ClassCastException only after every child was
                                                                                                // found.
                                                                                                return new CheckInSettingsBinding((ScrollView) rootView, addEmergencyContactButton, checkInSettingsCard, checkInSettingsGroup, settingsItemBinding, checkInSettingsTitle, emergencyContactsContainer, emergencyContactsRecyclerView, emergencyContactsTitle, settingsAvatarCard, settingsContactInformation, settingsInformationCard, settingsInitialsText, settingsItemMobile, settingsItemPin, settingsNameText, subscriptionContainer, timelineHistoryContainer, timelineHistoryGroup, timelineHistoryTitle, noteItemBinding, timelineNoteItemMarginPlaceholder, timelineViewAllButton);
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

        // Reached when any required lookup returned null. getResourceName gives the full name of
        // id in package:type/entry form. For example, a layout without settings_item_pin passes
        // the thirteen lookups before it, id holds R.id.settings_item_pin, and the message ends in
        // id/settings_item_pin.
        throw new NullPointerException(String.format("Missing required view with ID: %s",rootView.getResources().getResourceName(id)));
    }

    @NonNull
    @Override
    public ScrollView getRoot() {
        return root;
    }
}
