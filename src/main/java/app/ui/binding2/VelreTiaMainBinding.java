/*
 * Binds a scrolling view tree: a ScrollView root with a ConstraintLayout content child, a progress
 * bar, and five sets of views sharing a name prefix. Each set has an icon, a header, a
 * description, an RtlImageView arrow, a plain divider view and a Group, and the system-test set
 * adds a status text. inflate creates the tree, optionally adds it to a parent, and calls bind.
 * bind looks up all thirty-three children in alphabetical order of their ids. It returns one
 * object holding every reference and the root, or stops at the first missing id with a
 * NullPointerException naming it.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.R2;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.commonui.view.BrandedProgressBar;
import com.lorvirio.alarmmobile.core.view.RtlImageView;

/**
 * VelreTiaMainBinding is a ViewBinding class that contains
 * references to the views defined in layout cs_integration_main.xml
 * for easier access when using ViewBindings
 */
public final class VelreTiaMainBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;
    /**
     * Found as a descendant of the ScrollView, never as the root itself, because the lookup skips
     * the root view.
     */
    @NonNull
    public final ConstraintLayout content;
    @NonNull
    public final RtlImageView emergencyContactsArrow;
    @NonNull
    public final AlarmTextView emergencyContactsDescription;
    /**
     * This divider and the other four are declared as plain View, so a view of any class with the
     * matching id is accepted.
     */
    @NonNull
    public final View emergencyContactsDivider;
    /**
     * Group is a ConstraintLayout helper; it is a View and is found by id like the others, but the
     * views it controls are referenced by id, not held as its children.
     */
    @NonNull
    public final Group emergencyContactsGroup;
    @NonNull
    public final AlarmTextView emergencyContactsHeader;
    @NonNull
    public final ImageView iconEmergencyContacts;
    @NonNull
    public final ImageView iconLocationPhone;
    @NonNull
    public final ImageView iconSaveContact;
    @NonNull
    public final ImageView iconSystemTest;
    @NonNull
    public final ImageView iconVerbalPasscode;
    @NonNull
    public final RtlImageView locationPhoneArrow;
    @NonNull
    public final AlarmTextView locationPhoneDescription;
    @NonNull
    public final View locationPhoneDivider;
    @NonNull
    public final AlarmTextView locationPhoneHeader;
    @NonNull
    public final Group locationPhoneNumberGroup;
    /**
     * Must be a BrandedProgressBar or a subclass of it. A view of another class at this id makes
     * the assignment in bind throw ClassCastException.
     */
    @NonNull
    public final BrandedProgressBar progressBar;
    @NonNull
    public final RtlImageView saveContactArrow;
    @NonNull
    public final AlarmTextView saveContactDescription;
    @NonNull
    public final View saveContactDivider;
    @NonNull
    public final Group saveContactGroup;
    @NonNull
    public final AlarmTextView saveContactHeader;
    @NonNull
    public final RtlImageView systemTestArrow;
    @NonNull
    public final AlarmTextView systemTestDescription;
    @NonNull
    public final View systemTestDivider;
    @NonNull
    public final AlarmTextView systemTestHeader;
    @NonNull
    public final Group systemTestModeGroup;
    /**
     * The only text view in the system-test set besides its header and description. Like every
     * other field, it is non-null once bind has returned.
     */
    @NonNull
    public final AlarmTextView systemTestModeStatus;
    @NonNull
    public final RtlImageView verbalPasscodeArrow;
    @NonNull
    public final AlarmTextView verbalPasscodeDescription;
    @NonNull
    public final View verbalPasscodeDivider;
    @NonNull
    public final Group verbalPasscodeGroup;
    @NonNull
    public final AlarmTextView verbalPasscodeHeader;

    /**
     * Private and called only from bind after every lookup has succeeded, so all thirty-three
     * public fields are non-null in any instance. The argument order matches the alphabetical
     * lookup order in bind.
     */
    private VelreTiaMainBinding(@NonNull ScrollView rootView, @NonNull ConstraintLayout content, @NonNull RtlImageView emergencyContactsArrow, @NonNull AlarmTextView emergencyContactsDescription, @NonNull View emergencyContactsDivider, @NonNull Group emergencyContactsGroup, @NonNull AlarmTextView emergencyContactsHeader, @NonNull ImageView iconEmergencyContacts, @NonNull ImageView iconLocationPhone, @NonNull ImageView iconSaveContact, @NonNull ImageView iconSystemTest, @NonNull ImageView iconVerbalPasscode, @NonNull RtlImageView locationPhoneArrow, @NonNull AlarmTextView locationPhoneDescription, @NonNull View locationPhoneDivider, @NonNull AlarmTextView locationPhoneHeader, @NonNull Group locationPhoneNumberGroup, @NonNull BrandedProgressBar progressBar, @NonNull RtlImageView saveContactArrow, @NonNull AlarmTextView saveContactDescription, @NonNull View saveContactDivider, @NonNull Group saveContactGroup, @NonNull AlarmTextView saveContactHeader, @NonNull RtlImageView systemTestArrow, @NonNull AlarmTextView systemTestDescription, @NonNull View systemTestDivider, @NonNull AlarmTextView systemTestHeader, @NonNull Group systemTestModeGroup, @NonNull AlarmTextView systemTestModeStatus, @NonNull RtlImageView verbalPasscodeArrow, @NonNull AlarmTextView verbalPasscodeDescription, @NonNull View verbalPasscodeDivider, @NonNull Group verbalPasscodeGroup, @NonNull AlarmTextView verbalPasscodeHeader) {
        this.rootView = rootView;
        this.content = content;
        this.emergencyContactsArrow = emergencyContactsArrow;
        this.emergencyContactsDescription = emergencyContactsDescription;
        this.emergencyContactsDivider = emergencyContactsDivider;
        this.emergencyContactsGroup = emergencyContactsGroup;
        this.emergencyContactsHeader = emergencyContactsHeader;
        this.iconEmergencyContacts = iconEmergencyContacts;
        this.iconLocationPhone = iconLocationPhone;
        this.iconSaveContact = iconSaveContact;
        this.iconSystemTest = iconSystemTest;
        this.iconVerbalPasscode = iconVerbalPasscode;
        this.locationPhoneArrow = locationPhoneArrow;
        this.locationPhoneDescription = locationPhoneDescription;
        this.locationPhoneDivider = locationPhoneDivider;
        this.locationPhoneHeader = locationPhoneHeader;
        this.locationPhoneNumberGroup = locationPhoneNumberGroup;
        this.progressBar = progressBar;
        this.saveContactArrow = saveContactArrow;
        this.saveContactDescription = saveContactDescription;
        this.saveContactDivider = saveContactDivider;
        this.saveContactGroup = saveContactGroup;
        this.saveContactHeader = saveContactHeader;
        this.systemTestArrow = systemTestArrow;
        this.systemTestDescription = systemTestDescription;
        this.systemTestDivider = systemTestDivider;
        this.systemTestHeader = systemTestHeader;
        this.systemTestModeGroup = systemTestModeGroup;
        this.systemTestModeStatus = systemTestModeStatus;
        this.verbalPasscodeArrow = verbalPasscodeArrow;
        this.verbalPasscodeDescription = verbalPasscodeDescription;
        this.verbalPasscodeDivider = verbalPasscodeDivider;
        this.verbalPasscodeGroup = verbalPasscodeGroup;
        this.verbalPasscodeHeader = verbalPasscodeHeader;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Convenience overload that passes no parent: the tree is inflated without parent layout
     * params and is never attached.
     */
    @NonNull
    public static VelreTiaMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating with false and then calling addView only on request keeps attachment under the
     * caller's control. When attachToParent is true, parent must not be null, because addView is
     * called on it.
     */
    @NonNull
    public static VelreTiaMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R2.layout.cs_integration_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VelreTiaMainBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress. Each failed check breaks out of the labeled block with
        // id still set, and the code after the block turns that id into the error message.
        int id;
        missingId: {
            id = R2.id.content;
            // findChildViewById is generic, so its result is cast to the variable's type on
            // assignment. A view of the wrong class at this id throws ClassCastException before
            // the null check is reached.
            ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R2.id.emergency_contacts_arrow;
            RtlImageView emergencyContactsArrow = ViewBindings.findChildViewById(rootView, id);
            if (emergencyContactsArrow == null) {
                break missingId;
            }

            id = R2.id.emergency_contacts_description;
            AlarmTextView emergencyContactsDescription = ViewBindings.findChildViewById(rootView, id);
            if (emergencyContactsDescription == null) {
                break missingId;
            }

            // Declaring the divider before assigning it behaves the same as declaring it inline;
            // the check after it works as for every other lookup.
            View emergencyContactsDivider;
            id = R2.id.emergency_contacts_divider;
            emergencyContactsDivider = ViewBindings.findChildViewById(rootView, id);
            if (emergencyContactsDivider == null) {
                break missingId;
            }

            // As a View, the Group is found the same way as the other views; a missing group stops
            // bind here, before any header or icon lookup.
            id = R2.id.emergency_contacts_group;
            Group emergencyContactsGroup = ViewBindings.findChildViewById(rootView, id);
            if (emergencyContactsGroup == null) {
                break missingId;
            }

            id = R2.id.emergency_contacts_header;
            AlarmTextView emergencyContactsHeader = ViewBindings.findChildViewById(rootView, id);
            if (emergencyContactsHeader == null) {
                break missingId;
            }

            // Because the order is alphabetical by id, all five icons are searched in one run
            // here, between the emergency-contacts views and the location-phone views.
            id = R2.id.icon_emergency_contacts;
            ImageView iconEmergencyContacts = ViewBindings.findChildViewById(rootView, id);
            if (iconEmergencyContacts == null) {
                break missingId;
            }

            id = R2.id.icon_location_phone;
            ImageView iconLocationPhone = ViewBindings.findChildViewById(rootView, id);
            if (iconLocationPhone == null) {
                break missingId;
            }

            id = R2.id.icon_save_contact;
            ImageView iconSaveContact = ViewBindings.findChildViewById(rootView, id);
            if (iconSaveContact == null) {
                break missingId;
            }

            id = R2.id.icon_system_test;
            ImageView iconSystemTest = ViewBindings.findChildViewById(rootView, id);
            if (iconSystemTest == null) {
                break missingId;
            }

            id = R2.id.icon_verbal_passcode;
            ImageView iconVerbalPasscode = ViewBindings.findChildViewById(rootView, id);
            if (iconVerbalPasscode == null) {
                break missingId;
            }

            // The location-phone set starts here. Its views are looked up only once every
            // emergency-contacts view and every icon has been found.
            id = R2.id.location_phone_arrow;
            RtlImageView locationPhoneArrow = ViewBindings.findChildViewById(rootView, id);
            if (locationPhoneArrow == null) {
                break missingId;
            }

            id = R2.id.location_phone_description;
            AlarmTextView locationPhoneDescription = ViewBindings.findChildViewById(rootView, id);
            if (locationPhoneDescription == null) {
                break missingId;
            }

            View locationPhoneDivider;
            id = R2.id.location_phone_divider;
            locationPhoneDivider = ViewBindings.findChildViewById(rootView, id);
            if (locationPhoneDivider == null) {
                break missingId;
            }

            id = R2.id.location_phone_header;
            AlarmTextView locationPhoneHeader = ViewBindings.findChildViewById(rootView, id);
            if (locationPhoneHeader == null) {
                break missingId;
            }

            // This group's id and field carry an extra word that the other groups lack; the lookup
            // treats it like any other id.
            id = R2.id.location_phone_number_group;
            Group locationPhoneNumberGroup = ViewBindings.findChildViewById(rootView, id);
            if (locationPhoneNumberGroup == null) {
                break missingId;
            }

            // progress_bar sorts between location_phone and save_contact, which is why it sits in
            // the middle of the row lookups.
            id = R2.id.progress_bar;
            BrandedProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R2.id.save_contact_arrow;
            RtlImageView saveContactArrow = ViewBindings.findChildViewById(rootView, id);
            if (saveContactArrow == null) {
                break missingId;
            }

            id = R2.id.save_contact_description;
            AlarmTextView saveContactDescription = ViewBindings.findChildViewById(rootView, id);
            if (saveContactDescription == null) {
                break missingId;
            }

            View saveContactDivider;
            id = R2.id.save_contact_divider;
            saveContactDivider = ViewBindings.findChildViewById(rootView, id);
            if (saveContactDivider == null) {
                break missingId;
            }

            // For example, if the layout lacked both save_contact_header and
            // verbal_passcode_group, the lookup would stop at save_contact_header and only that
            // name would be reported. The group's absence would surface on a later call, once the
            // header exists.
            id = R2.id.save_contact_group;
            Group saveContactGroup = ViewBindings.findChildViewById(rootView, id);
            if (saveContactGroup == null) {
                break missingId;
            }

            id = R2.id.save_contact_header;
            AlarmTextView saveContactHeader = ViewBindings.findChildViewById(rootView, id);
            if (saveContactHeader == null) {
                break missingId;
            }

            id = R2.id.system_test_arrow;
            RtlImageView systemTestArrow = ViewBindings.findChildViewById(rootView, id);
            if (systemTestArrow == null) {
                break missingId;
            }

            id = R2.id.system_test_description;
            AlarmTextView systemTestDescription = ViewBindings.findChildViewById(rootView, id);
            if (systemTestDescription == null) {
                break missingId;
            }

            View systemTestDivider;
            id = R2.id.system_test_divider;
            systemTestDivider = ViewBindings.findChildViewById(rootView, id);
            if (systemTestDivider == null) {
                break missingId;
            }

            id = R2.id.system_test_header;
            AlarmTextView systemTestHeader = ViewBindings.findChildViewById(rootView, id);
            if (systemTestHeader == null) {
                break missingId;
            }

            id = R2.id.system_test_mode_group;
            Group systemTestModeGroup = ViewBindings.findChildViewById(rootView, id);
            if (systemTestModeGroup == null) {
                break missingId;
            }

            // The one lookup with no counterpart in the other four sets; a missing status text
            // stops bind before any verbal-passcode view is searched.
            id = R2.id.system_test_mode_status;
            AlarmTextView systemTestModeStatus = ViewBindings.findChildViewById(rootView, id);
            if (systemTestModeStatus == null) {
                break missingId;
            }

            id = R2.id.verbal_passcode_arrow;
            RtlImageView verbalPasscodeArrow = ViewBindings.findChildViewById(rootView, id);
            if (verbalPasscodeArrow == null) {
                break missingId;
            }

            id = R2.id.verbal_passcode_description;
            AlarmTextView verbalPasscodeDescription = ViewBindings.findChildViewById(rootView, id);
            if (verbalPasscodeDescription == null) {
                break missingId;
            }

            View verbalPasscodeDivider;
            id = R2.id.verbal_passcode_divider;
            verbalPasscodeDivider = ViewBindings.findChildViewById(rootView, id);
            if (verbalPasscodeDivider == null) {
                break missingId;
            }

            id = R2.id.verbal_passcode_group;
            Group verbalPasscodeGroup = ViewBindings.findChildViewById(rootView, id);
            if (verbalPasscodeGroup == null) {
                break missingId;
            }

            // Last lookup; a miss here still leaves id pointing at verbal_passcode_header for the
            // message.
            id = R2.id.verbal_passcode_header;
            AlarmTextView verbalPasscodeHeader = ViewBindings.findChildViewById(rootView, id);
            if (verbalPasscodeHeader == null) {
                break missingId;
            }

            // Reached only after all thirty-three lookups succeed. The root must be a ScrollView,
            // or this cast throws ClassCastException even though every child was found.
            return new VelreTiaMainBinding((ScrollView) rootView, content,
                    emergencyContactsArrow, emergencyContactsDescription, emergencyContactsDivider,
                    emergencyContactsGroup, emergencyContactsHeader, iconEmergencyContacts,
                    iconLocationPhone, iconSaveContact, iconSystemTest, iconVerbalPasscode,
                    locationPhoneArrow, locationPhoneDescription, locationPhoneDivider,
                    locationPhoneHeader, locationPhoneNumberGroup, progressBar, saveContactArrow,
                    saveContactDescription, saveContactDivider, saveContactGroup, saveContactHeader,
                    systemTestArrow, systemTestDescription, systemTestDivider, systemTestHeader,
                    systemTestModeGroup, systemTestModeStatus, verbalPasscodeArrow,
                    verbalPasscodeDescription, verbalPasscodeDivider, verbalPasscodeGroup,
                    verbalPasscodeHeader);
        }
        // getResourceName yields the package:type/entry form and throws
        // Resources.NotFoundException for an id that is not a known resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
