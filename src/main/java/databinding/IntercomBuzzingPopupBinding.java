/*
 * Holds the two text views of an intercom_buzzing_popup view tree, so a caller can set them
 * without searching by id each time. inflate builds the tree and passes it to bind. bind looks up
 * buzzing_text and then reader_text, and it constructs the binding only once both exist.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorvirio.alarmmobile.android.R;

/**
 * Typed views of intercom_buzzing_popup: the views its screen reads, looked up by id.
 */
public final class IntercomBuzzingPopupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView buzzingText;

  @NonNull
  public final TextView readerText;

  private IntercomBuzzingPopupBinding(@NonNull FrameLayout rootView, @NonNull TextView buzzingText, @NonNull TextView readerText) {
    this.rootView = rootView;
    this.buzzingText = buzzingText;
    this.readerText = readerText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntercomBuzzingPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntercomBuzzingPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach set to false returns the popup's own root, which bind needs; the
    // parent still supplies layout parameters, and the explicit addView attaches the root when
    // asked.
    View root = inflater.inflate(R.layout.intercom_buzzing_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntercomBuzzingPopupBinding bind(@NonNull View rootView) {
    int id;
    // A null from either lookup jumps past the return with id set to the missing view's id, which
    // the code after this block turns into the exception message.
    missingId: {
      id = R.id.buzzing_text;
      TextView buzzingText = ViewBindings.findChildViewById(rootView, id);
      if (buzzingText == null) {
        break missingId;
      }

      id = R.id.reader_text;
      TextView readerText = ViewBindings.findChildViewById(rootView, id);
      if (readerText == null) {
        break missingId;
      }

      return new IntercomBuzzingPopupBinding((FrameLayout) rootView, buzzingText, readerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
