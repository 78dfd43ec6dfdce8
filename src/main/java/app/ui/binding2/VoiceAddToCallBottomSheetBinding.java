/*
 * Binds an add-to-call bottom sheet rooted at a ConstraintLayout: a title, a cancel button, a
 * RecyclerView and an icon. The one-argument inflate delegates with no parent, and the
 * three-argument form inflates the layout and passes its root to bind. bind looks up the title
 * first and then the other children, reusing the root as container, and throws naming the first ID
 * it cannot find.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import com.lorvirio.alarmmobile.commonui.view.AlarmButton;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

public final class VoiceAddToCallBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AlarmButton cancelButton;

  /**
   * This is the same object as the root view, not a separate child.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * The field name differs from its ID, eligible_call_participants_recycler_view, so search by
   * that ID when locating this view in the layout.
   */
  @NonNull
  public final RecyclerView eligibleGarteViaRecyclerView;

  @NonNull
  public final ImageView poweredByIcon;

  @NonNull
  public final AlarmTextView title;

  private VoiceAddToCallBottomSheetBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final AlarmButton cancelButton, @NonNull final ConstraintLayout container,
      @NonNull final RecyclerView eligibleGarteViaRecyclerView,
      @NonNull final ImageView poweredByIcon, @NonNull final AlarmTextView title) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.container = container;
    this.eligibleGarteViaRecyclerView = eligibleGarteViaRecyclerView;
    this.poweredByIcon = poweredByIcon;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceAddToCallBottomSheetBinding inflate(@NonNull final LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceAddToCallBottomSheetBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(LayoutIds.voice_add_to_call_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoiceAddToCallBottomSheetBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      // Lookup order is title, cancel button, RecyclerView, then icon, which differs from the
      // constructor order, so the reported missing ID follows this sequence.
      id = ViewIds.add_to_call_title;
      final AlarmTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title != null) {
        id = ViewIds.cancel_button;
        final AlarmButton cancelButton = ViewBindings.findChildViewById(rootView, id);
        if (cancelButton != null) {
          id = ViewIds.eligible_call_participants_recycler_view;
          final RecyclerView eligibleGarteViaRecyclerView = ViewBindings.findChildViewById(rootView, id);
          if (eligibleGarteViaRecyclerView != null) {
            // Cast from the root without a lookup, so it cannot be reported missing. A root that
            // is not a ConstraintLayout throws a ClassCastException here, before the icon lookup.
            final ConstraintLayout container = (ConstraintLayout) rootView;
            id = ViewIds.powered_by_icon;
            final ImageView poweredByIcon = ViewBindings.findChildViewById(rootView, id);
            if (poweredByIcon != null) {
              return new VoiceAddToCallBottomSheetBinding((ConstraintLayout) rootView, cancelButton, container, eligibleGarteViaRecyclerView, poweredByIcon, title);
            }
          }
        }
      }
      break missingId;
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
