/*
 * Binds a layout whose root is a ScrollView containing photo controls, two text-entry fields with
 * their labels, a next button and a constraint barrier. Only bind() is offered, so the caller must
 * already hold an inflated view tree of the matching layout. bind() resolves each child by id in a
 * fixed order, throws a NullPointerException naming the first id that finds nothing, and passes
 * every result to the private constructor. The root is stored twice, once as rootView for
 * getRoot() and once as the public scrollView field.
 */
package app.ui.binding2;

import android.view.View;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.ViewIds;

public final class GartaNiaAddBinding implements ViewBinding {
    private final android.widget.ScrollView rootView;
    public final com.lorvirio.alarmmobile.commonui.view.AlarmButton addPhotoButton;
    public final com.lorvirio.alarmmobile.commonui.view.BrandedEditText emailField;
    public final com.lorvirio.alarmmobile.commonui.view.AlarmTextView emailFieldText;
    public final com.lorvirio.alarmmobile.commonui.view.BrandedEditText nicknameField;
    public final com.lorvirio.alarmmobile.commonui.view.AlarmTextView nicknameFieldText;
    public final android.widget.ImageView profilePhoto;
    public final androidx.cardview.widget.CardView profilePhotoContainer;
    public final com.lorvirio.alarmmobile.commonui.view.AlarmTextView removePhotoButton;
    /**
     * Refers to the same ScrollView object as rootView; it is taken by casting the root, not by an
     * id lookup.
     */
    public final android.widget.ScrollView scrollView;
    public final com.lorvirio.alarmmobile.commonui.view.AlarmButton nextButton;
    /**
     * A Barrier is a ConstraintLayout helper that takes its position from the edges of the views
     * it references rather than drawing content of its own.
     */
    public final androidx.constraintlayout.widget.Barrier textFieldsBarrier;

    /**
     * Each argument goes to the field of the same name; bind() passes one reference for both
     * rootView and scrollView.
     */
    private GartaNiaAddBinding(
        android.widget.ScrollView rootView,
        com.lorvirio.alarmmobile.commonui.view.AlarmButton addPhotoButton,
        com.lorvirio.alarmmobile.commonui.view.BrandedEditText emailField,
        com.lorvirio.alarmmobile.commonui.view.AlarmTextView emailFieldText,
        com.lorvirio.alarmmobile.commonui.view.BrandedEditText nicknameField,
        com.lorvirio.alarmmobile.commonui.view.AlarmTextView nicknameFieldText,
        android.widget.ImageView profilePhoto,
        androidx.cardview.widget.CardView profilePhotoContainer,
        com.lorvirio.alarmmobile.commonui.view.AlarmTextView removePhotoButton,
        android.widget.ScrollView scrollView,
        com.lorvirio.alarmmobile.commonui.view.AlarmButton nextButton,
        androidx.constraintlayout.widget.Barrier textFieldsBarrier) {
        this.rootView = rootView;
        this.addPhotoButton = addPhotoButton;
        this.emailField = emailField;
        this.emailFieldText = emailFieldText;
        this.nicknameField = nicknameField;
        this.nicknameFieldText = nicknameFieldText;
        this.profilePhoto = profilePhoto;
        this.profilePhotoContainer = profilePhotoContainer;
        this.removePhotoButton = removePhotoButton;
        this.scrollView = scrollView;
        this.nextButton = nextButton;
        this.textFieldsBarrier = textFieldsBarrier;
    }

    public static GartaNiaAddBinding bind(View rootView) {
        // Each lookup assigns id first and then checks for null, so the exception always names the
        // id of the lookup that failed, not an earlier one.
        int id;
        id = ViewIds.care_receiver_add_photo_button;
        // findChildViewById searches below rootView; a match of the wrong view class passes the
        // search and then throws ClassCastException at this cast, rather than the
        // NullPointerException on the following line.
        com.lorvirio.alarmmobile.commonui.view.AlarmButton addPhotoButton =
                (com.lorvirio.alarmmobile.commonui.view.AlarmButton) ViewBindings.findChildViewById(rootView, id);
        if (addPhotoButton == null) throw new NullPointerException(getMissingId(rootView, id));
        id = ViewIds.care_receiver_email_field;
        com.lorvirio.alarmmobile.commonui.view.BrandedEditText emailField =
                (com.lorvirio.alarmmobile.commonui.view.BrandedEditText) ViewBindings.findChildViewById(rootView, id);
        if (emailField == null) throw new NullPointerException(getMissingId(rootView, id));
        id = ViewIds.care_receiver_email_field_text;
        com.lorvirio.alarmmobile.commonui.view.AlarmTextView emailFieldText =
                (com.lorvirio.alarmmobile.commonui.view.AlarmTextView) ViewBindings.findChildViewById(rootView, id);
        if (emailFieldText == null) throw new NullPointerException(getMissingId(rootView, id));
        id = ViewIds.care_receiver_nickname_field;
        com.lorvirio.alarmmobile.commonui.view.BrandedEditText nicknameField =
                (com.lorvirio.alarmmobile.commonui.view.BrandedEditText) ViewBindings.findChildViewById(rootView, id);
        if (nicknameField == null) throw new NullPointerException(getMissingId(rootView, id));
        id = ViewIds.care_receiver_nickname_field_text;
        com.lorvirio.alarmmobile.commonui.view.AlarmTextView nicknameFieldText =
                (com.lorvirio.alarmmobile.commonui.view.AlarmTextView) ViewBindings.findChildViewById(rootView, id);
        if (nicknameFieldText == null) throw new NullPointerException(getMissingId(rootView, id));
        id = ViewIds.care_receiver_profile_photo;
        android.widget.ImageView profilePhoto =
                (android.widget.ImageView) ViewBindings.findChildViewById(rootView, id);
        if (profilePhoto == null) throw new NullPointerException(getMissingId(rootView, id));
        id = ViewIds.care_receiver_profile_photo_container;
        androidx.cardview.widget.CardView profilePhotoContainer =
                (androidx.cardview.widget.CardView) ViewBindings.findChildViewById(rootView, id);
        if (profilePhotoContainer == null) throw new NullPointerException(getMissingId(rootView, id));
        id = ViewIds.care_receiver_remove_photo_button;
        com.lorvirio.alarmmobile.commonui.view.AlarmTextView removePhotoButton =
                (com.lorvirio.alarmmobile.commonui.view.AlarmTextView) ViewBindings.findChildViewById(rootView, id);
        if (removePhotoButton == null) throw new NullPointerException(getMissingId(rootView, id));
        // No lookup happens here: the root itself is cast, so this step can never reach
        // getMissingId, and a root that is not a ScrollView fails with ClassCastException before
        // the remaining lookups run.
        android.widget.ScrollView scrollView = (android.widget.ScrollView) rootView;
        id = ViewIds.next_button;
        com.lorvirio.alarmmobile.commonui.view.AlarmButton nextButton =
                (com.lorvirio.alarmmobile.commonui.view.AlarmButton) ViewBindings.findChildViewById(rootView, id);
        if (nextButton == null) throw new NullPointerException(getMissingId(rootView, id));
        // The barrier is checked last; a layout that lacks only this child still fails after every
        // earlier lookup succeeded, and no partly filled binding is ever returned.
        id = ViewIds.text_fields_barrier;
        androidx.constraintlayout.widget.Barrier textFieldsBarrier =
                (androidx.constraintlayout.widget.Barrier) ViewBindings.findChildViewById(rootView, id);
        if (textFieldsBarrier == null) throw new NullPointerException(getMissingId(rootView, id));
        // The first argument and the scrollView argument are the same object, cast separately.
        return new GartaNiaAddBinding(
                (android.widget.ScrollView) rootView,
                addPhotoButton,
                emailField,
                emailFieldText,
                nicknameField,
                nicknameFieldText,
                profilePhoto,
                profilePhotoContainer,
                removePhotoButton,
                scrollView,
                nextButton,
                textFieldsBarrier);
    }

    /**
     * The message is built only on the failure path, so the resource-name lookup costs nothing
     * when every view is found.
     */
    private static String getMissingId(View rootView, int id) {
        return "Missing required view with ID: " + rootView.getResources().getResourceName(id);
    }

    @Override
    public android.widget.ScrollView getRoot() {
        return rootView;
    }
}
