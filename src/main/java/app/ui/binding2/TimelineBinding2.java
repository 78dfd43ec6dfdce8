/*
 * Binds a timeline screen rooted in a ConstraintLayout that holds a RecyclerView list, a title and
 * description text, an included empty-notes message and an included toolbar. bind finds the five
 * children by ID in declared order and wraps the two included ones in their own bindings right
 * after they are found. It throws a NullPointerException naming the first ID it cannot find.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

import app.resources2.R2;
import app.ui.binding.NoteItemBinding;

public final class TimelineBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as NoteItemBinding from another package, so the views inside the message are reached
   * through this field, not directly.
   */
  @NonNull
  public final NoteItemBinding noNotesMessage;

  @NonNull
  public final AlarmTextView timelineInfoDescription;

  @NonNull
  public final AlarmTextView timelineInfoTitle;

  @NonNull
  public final RecyclerView timelineList;

  /**
   * This is an included layout bound through NotesBinding, not a toolbar widget. Its ID refers to
   * the root of the included layout.
   */
  @NonNull
  public final NotesBinding toolbar;

  private TimelineBinding2(@NonNull ConstraintLayout rootView,
      @NonNull NoteItemBinding noNotesMessage, @NonNull AlarmTextView timelineInfoDescription,
      @NonNull AlarmTextView timelineInfoTitle, @NonNull RecyclerView timelineList,
      @NonNull NotesBinding toolbar) {
    this.rootView = rootView;
    this.noNotesMessage = noNotesMessage;
    this.timelineInfoDescription = timelineInfoDescription;
    this.timelineInfoTitle = timelineInfoTitle;
    this.timelineList = timelineList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimelineBinding2 bind(@NonNull View rootView) {
    // Set before each lookup so the exception names the ID that failed. For example, if only
    // timeline_list is absent, the first three lookups pass and the message names timeline_list.
    int id;
    missingId: {
      id = R2.ViewIds.no_notes_message;
      View noNotesMessage = ViewBindings.findChildViewById(rootView, id);
      if (noNotesMessage == null) {
        break missingId;
      }
      NoteItemBinding binding_noNotesMessage = NoteItemBinding.bind(noNotesMessage);

      id = R2.ViewIds.timeline_info_description;
      AlarmTextView timelineInfoDescription = ViewBindings.findChildViewById(rootView, id);
      if (timelineInfoDescription == null) {
        break missingId;
      }

      id = R2.ViewIds.timeline_info_title;
      AlarmTextView timelineInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (timelineInfoTitle == null) {
        break missingId;
      }

      id = R2.ViewIds.timeline_list;
      RecyclerView timelineList = ViewBindings.findChildViewById(rootView, id);
      if (timelineList == null) {
        break missingId;
      }

      id = R2.ViewIds.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // NotesBinding.bind may itself throw for a view missing inside the included layout, with
      // that inner ID in its message.
      NotesBinding binding_toolbar = NotesBinding.bind(toolbar);

      return new TimelineBinding2((ConstraintLayout) rootView, binding_noNotesMessage,
          timelineInfoDescription, timelineInfoTitle, timelineList, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
