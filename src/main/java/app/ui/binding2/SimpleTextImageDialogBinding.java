/*
 * Binds the dialog_simple_text_image layout: a ConstraintLayout root with a title, a name, body
 * text and an image. The one-argument inflate forwards with no parent, and the three-argument form
 * inflates and passes the root to bind. bind resolves the four views in order and returns a
 * binding only when all are present; otherwise it throws naming the first missing ID.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

/** View binding for {@code @layout/dialog_simple_text_image}. */
public final class SimpleTextImageDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AlarmTextView body;

  @NonNull
  public final ImageView image;

  @NonNull
  public final AlarmTextView name;

  @NonNull
  public final AlarmTextView title;

  private SimpleTextImageDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AlarmTextView body, @NonNull ImageView image, @NonNull AlarmTextView name,
      @NonNull AlarmTextView title) {
    this.rootView = rootView;
    this.body = body;
    this.image = image;
    this.name = name;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleTextImageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params, so its layout_ attributes
    // from XML are dropped and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleTextImageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the dialog root. The attach below is skipped for the
    // one-argument form, where parent is null.
    View root = inflater.inflate(LayoutIds.dialog_simple_text_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleTextImageDialogBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its ID left in id.
    int id;
    missingId: {
      // The IDs here carry a simpleTextImageDialog prefix, while the fields use the short names
      // body, image, name and title.
      id = ViewIds.simpleTextImageDialogBody;
      AlarmTextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = ViewIds.simpleTextImageDialogImage;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ViewIds.simpleTextImageDialogName;
      AlarmTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = ViewIds.simpleTextImageDialogTitle;
      AlarmTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a ConstraintLayout.
      return new SimpleTextImageDialogBinding((ConstraintLayout) rootView, body, image, name, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
