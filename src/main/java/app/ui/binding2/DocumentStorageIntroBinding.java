/*
 * Binds an intro screen whose root is a ScrollView holding a title, an image, a description and an
 * action button. bind looks the four children up by id, stopping at the first one not found and
 * throwing with that id's resource name. Otherwise it casts the root and hands all views to the
 * private constructor.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.R;
import com.lorvirio.alarmmobile.commonui.view.AlarmButton;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

public final class DocumentStorageIntroBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AlarmButton introButton;

  @NonNull
  public final AlarmTextView introDescription;

  @NonNull
  public final ImageView introImage;

  @NonNull
  public final AlarmTextView introTitle;

  private DocumentStorageIntroBinding(@NonNull ScrollView rootView,
      @NonNull AlarmButton introButton, @NonNull AlarmTextView introDescription,
      @NonNull ImageView introImage, @NonNull AlarmTextView introTitle) {
    this.rootView = rootView;
    this.introButton = introButton;
    this.introDescription = introDescription;
    this.introImage = introImage;
    this.introTitle = introTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DocumentStorageIntroBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that after a break it still holds the id that failed; for
    // example, if only the image is missing, the button and description are found and the message
    // names document_storage_intro_img.
    int id;
    missingId: {
      id = R.id.document_storage_intro_button;
      AlarmButton introButton = ViewBindings.findChildViewById(rootView, id);
      if (introButton == null) {
        break missingId;
      }

      id = R.id.document_storage_intro_description;
      AlarmTextView introDescription = ViewBindings.findChildViewById(rootView, id);
      if (introDescription == null) {
        break missingId;
      }

      id = R.id.document_storage_intro_img;
      ImageView introImage = ViewBindings.findChildViewById(rootView, id);
      if (introImage == null) {
        break missingId;
      }

      id = R.id.document_storage_intro_title;
      AlarmTextView introTitle = ViewBindings.findChildViewById(rootView, id);
      if (introTitle == null) {
        break missingId;
      }

      // Casting the root is the last step, so a root that is not a ScrollView is only detected
      // after all four lookups succeed, as a ClassCastException.
      return new DocumentStorageIntroBinding((ScrollView) rootView, introButton, introDescription,
          introImage, introTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
