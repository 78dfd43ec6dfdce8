/*
 * Binds a ConstraintLayout-rooted intercom reader view. The root is cast once and kept as both
 * root and container. A buzzing text, a reader text and a status icon are then looked up by ID
 * among the root's descendants. The first absent child ends the bind with a NullPointerException
 * that carries its resource name.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

import resources.R;

public final class IntercomReaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AlarmTextView buzzingText;

  @NonNull
  public final AlarmTextView readerText;

  @NonNull
  public final ImageView statusIcon;

  private IntercomReaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull AlarmTextView buzzingText,
      @NonNull AlarmTextView readerText, @NonNull ImageView statusIcon) {
    this.rootView = rootView;
    this.container = container;
    this.buzzingText = buzzingText;
    this.readerText = readerText;
    this.statusIcon = statusIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntercomReaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of the wrong type fails with
      // ClassCastException even if every child exists.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.intercom_reader_buzzing_text;
      AlarmTextView buzzingText = ViewBindings.findChildViewById(rootView, id);
      if (buzzingText == null) {
        break missingId;
      }

      id = R.id.intercom_reader_text;
      AlarmTextView readerText = ViewBindings.findChildViewById(rootView, id);
      if (readerText == null) {
        break missingId;
      }

      id = R.id.intercom_status_icon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      return new IntercomReaderBinding((ConstraintLayout) rootView, container, buzzingText,
          readerText, statusIcon);
    }
    // This is reached only through a break, and id then holds the ID just searched. For example,
    // it is R.id.intercom_status_icon when both texts were found but the icon was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
