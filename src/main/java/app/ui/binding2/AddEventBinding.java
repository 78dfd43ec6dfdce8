/*
 * Holds direct references to the views of an add-event screen whose root is a ScrollView, so
 * callers can reach them without their own ID lookups. The static bind method resolves each
 * required child by resource ID and wraps the included toolbar in a NotesBinding. It then passes
 * everything to the private constructor, and the fields never change after that. A missing child
 * ends binding with a NullPointerException naming the first absent ID.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.commonui.view.ActionButton;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.commonui.view.BrandedEditText;
import com.lorvirio.alarmmobile.commonui.view.BrandedSwitch;
import com.lorvirio.alarmmobile.core.view.RtlImageView;

import app.resources2.R;

public final class AddEventBinding implements ViewBinding {
  /**
   * Exposed through getRoot, and the same object as the public scrollView field, since bind passes
   * the one cast root for both.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AlarmTextView addEventDescription;

  @NonNull
  public final AlarmTextView addEventDescriptionExtra;

  @NonNull
  public final AlarmTextView addEventTitle;

  @NonNull
  public final ActionButton createButton;

  @NonNull
  public final BrandedEditText eventMessageInput;

  @NonNull
  public final AlarmTextView eventMessageLength;

  @NonNull
  public final RtlImageView markAsImportantIcon;

  @NonNull
  public final BrandedSwitch markAsImportantSwitch;

  @NonNull
  public final AlarmTextView markAsImportantText;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Nested binding for the included toolbar layout rather than a raw view; its own children are
   * resolved when this binding is built.
   */
  @NonNull
  public final NotesBinding toolbar;

  /**
   * Several parameters share the AlarmTextView type, so swapping two arguments in bind still
   * compiles and silently mislabels fields; keep the call's order matching this list.
   */
  private AddEventBinding(@NonNull ScrollView rootView,
      @NonNull AlarmTextView addEventDescription,
      @NonNull AlarmTextView addEventDescriptionExtra, @NonNull AlarmTextView addEventTitle,
      @NonNull ActionButton createButton, @NonNull BrandedEditText eventMessageInput,
      @NonNull AlarmTextView eventMessageLength, @NonNull RtlImageView markAsImportantIcon,
      @NonNull BrandedSwitch markAsImportantSwitch, @NonNull AlarmTextView markAsImportantText,
      @NonNull ScrollView scrollView, @NonNull NotesBinding toolbar) {
    this.rootView = rootView;
    this.addEventDescription = addEventDescription;
    this.addEventDescriptionExtra = addEventDescriptionExtra;
    this.addEventTitle = addEventTitle;
    this.createButton = createButton;
    this.eventMessageInput = eventMessageInput;
    this.eventMessageLength = eventMessageLength;
    this.markAsImportantIcon = markAsImportantIcon;
    this.markAsImportantSwitch = markAsImportantSwitch;
    this.markAsImportantText = markAsImportantText;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AddEventBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, when the block below is left early, it still holds the ID
    // that failed.
    int id;
    // Each break jumps past the return to the throw at the first absent view, skipping later
    // lookups. For example, if both create_button and toolbar are absent, the message names
    // create_button because it is checked first.
    missingId: {
      id = R.id.add_event_description;
      // Null means no descendant has this ID. The generic result is cast at this assignment, so a
      // view of another class under the ID fails with ClassCastException instead.
      AlarmTextView addEventDescription = ViewBindings.findChildViewById(rootView, id);
      if (addEventDescription == null) {
        break missingId;
      }

      id = R.id.add_event_description_extra;
      AlarmTextView addEventDescriptionExtra = ViewBindings.findChildViewById(rootView, id);
      if (addEventDescriptionExtra == null) {
        break missingId;
      }

      id = R.id.add_event_title;
      AlarmTextView addEventTitle = ViewBindings.findChildViewById(rootView, id);
      if (addEventTitle == null) {
        break missingId;
      }

      id = R.id.create_button;
      ActionButton createButton = ViewBindings.findChildViewById(rootView, id);
      if (createButton == null) {
        break missingId;
      }

      id = R.id.event_message_input;
      BrandedEditText eventMessageInput = ViewBindings.findChildViewById(rootView, id);
      if (eventMessageInput == null) {
        break missingId;
      }

      id = R.id.event_message_length;
      AlarmTextView eventMessageLength = ViewBindings.findChildViewById(rootView, id);
      if (eventMessageLength == null) {
        break missingId;
      }

      id = R.id.mark_as_important_icon;
      RtlImageView markAsImportantIcon = ViewBindings.findChildViewById(rootView, id);
      if (markAsImportantIcon == null) {
        break missingId;
      }

      id = R.id.mark_as_important_switch;
      BrandedSwitch markAsImportantSwitch = ViewBindings.findChildViewById(rootView, id);
      if (markAsImportantSwitch == null) {
        break missingId;
      }

      id = R.id.mark_as_important_text;
      AlarmTextView markAsImportantText = ViewBindings.findChildViewById(rootView, id);
      if (markAsImportantText == null) {
        break missingId;
      }

      // The root doubles as the scroll view without a lookup. This cast runs before the toolbar
      // check, so a root that is not a ScrollView fails here with ClassCastException even if the
      // toolbar is missing too.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // NotesBinding.bind checks the toolbar's own children and may throw for them, in which case
      // this binding is never built.
      NotesBinding binding_toolbar = NotesBinding.bind(toolbar);

      return new AddEventBinding((ScrollView) rootView, addEventDescription,
          addEventDescriptionExtra, addEventTitle, createButton, eventMessageInput,
          eventMessageLength, markAsImportantIcon, markAsImportantSwitch, markAsImportantText,
          scrollView, binding_toolbar);
    }
    // Converts the numeric ID back to its resource name so the message says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
