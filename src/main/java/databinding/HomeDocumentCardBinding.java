/*
 * Wraps an inflated home_document_card view tree and keeps direct references to its three buttons
 * and two count text views, so callers skip repeated id lookups. Either inflate method builds the
 * tree and hands it to bind, or a caller passes an already inflated root straight to bind. bind
 * resolves every id before it builds the object, so a returned binding never holds a null view.
 * The first id that is not found ends the search with an exception.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorvirio.alarmmobile.android.R;

/**
 * Typed views of home_document_card: the views its screen reads, looked up by id.
 */
public final class HomeDocumentCardBinding implements ViewBinding {
  /**
   * The layout's outermost view, returned by getRoot; bind casts the passed root to FrameLayout,
   * so a root of any other type fails there.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button detailsButton;

  @NonNull
  public final TextView documentCountText;

  @NonNull
  public final TextView expiredCountText;

  @NonNull
  public final Button settingsButton;

  @NonNull
  public final Button uploadButton;

  private HomeDocumentCardBinding(@NonNull FrameLayout rootView, @NonNull Button detailsButton, @NonNull TextView documentCountText, @NonNull TextView expiredCountText, @NonNull Button settingsButton, @NonNull Button uploadButton) {
    this.rootView = rootView;
    this.detailsButton = detailsButton;
    this.documentCountText = documentCountText;
    this.expiredCountText = expiredCountText;
    this.settingsButton = settingsButton;
    this.uploadButton = uploadButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeDocumentCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Uses parent only to build layout parameters, then adds the root itself when attachToParent is
   * true; parent must be non-null in that case, since addView is called on it.
   */
  @NonNull
  public static HomeDocumentCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the return value as the new root; with true, LayoutInflater would return
    // parent instead, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.home_document_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeDocumentCardBinding bind(@NonNull View rootView) {
    int id;
    // A lookup that returns null breaks out of this block with id still holding the id that was
    // not found; only a full run of successful lookups reaches the return.
    missingId: {
      id = R.id.details_button;
      Button detailsButton = ViewBindings.findChildViewById(rootView, id);
      if (detailsButton == null) {
        break missingId;
      }

      id = R.id.document_count_text;
      TextView documentCountText = ViewBindings.findChildViewById(rootView, id);
      if (documentCountText == null) {
        break missingId;
      }

      id = R.id.expired_count_text;
      TextView expiredCountText = ViewBindings.findChildViewById(rootView, id);
      if (expiredCountText == null) {
        break missingId;
      }

      id = R.id.settings_button;
      Button settingsButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsButton == null) {
        break missingId;
      }

      id = R.id.upload_button;
      Button uploadButton = ViewBindings.findChildViewById(rootView, id);
      if (uploadButton == null) {
        break missingId;
      }

      return new HomeDocumentCardBinding((FrameLayout) rootView, detailsButton, documentCountText, expiredCountText, settingsButton, uploadButton);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message names the
    // view, e.g. the details_button entry when that lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
