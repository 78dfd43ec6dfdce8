/*
 * Binds an inflated card whose MaterialCardView root contains description, subtitle and title
 * texts. bind finds the three texts by id in that order and either builds the binding or throws
 * naming the first id missing.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.google.android.material.card.MaterialCardView;

import resources.R;

public final class TitleSubtitleCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AlarmTextView description;

  @NonNull
  public final AlarmTextView subtitle;

  @NonNull
  public final AlarmTextView title;

  private TitleSubtitleCardBinding(@NonNull MaterialCardView rootView,
      @NonNull AlarmTextView description, @NonNull AlarmTextView subtitle,
      @NonNull AlarmTextView title) {
    this.rootView = rootView;
    this.description = description;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleSubtitleCardBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of the labeled block with id still set to that view's id;
    // with the subtitle absent, for example, the message ends in id/subtitle.
    missingId: {
      id = R.id.description;
      AlarmTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.subtitle;
      AlarmTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      AlarmTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only after all three texts are found, so a non-card root fails with
      // ClassCastException instead of the missing-view exception.
      return new TitleSubtitleCardBinding((MaterialCardView) rootView, description, subtitle,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
