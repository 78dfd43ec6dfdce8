/*
 * Binds the camera model list layout: an included BrandedEditTextBinding for enter_mac_container,
 * a RecyclerView, a discover section with its button, two texts, a progress bar and an error
 * message. bind is the only factory. It resolves the included field through
 * BrandedEditTextBinding.bind, then the seven plain views in a fixed order, and constructs the
 * object once all are found. The picker screen's binding calls it on the view it finds under
 * camera_list_container.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ui.binding2.BrandedEditTextBinding;
import com.lorvirio.alarmmobile.android.R;

/**
 * The camera model list included in select_camera_model_fragment (bound, never inflated alone): the MAC field, the list, its error and progress views and the discover section.
 */
public final class SelectCameraModelListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This holds a nested binding, not a view. Its root is the child found under
   * enter_mac_container.
   */
  @NonNull
  public final BrandedEditTextBinding enterMacContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout discoverLayout;

  @NonNull
  public final Button discoverButton;

  @NonNull
  public final TextView bestPracticesText;

  @NonNull
  public final TextView selectCameraText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView errorMessage;

  private SelectCameraModelListBinding(@NonNull FrameLayout rootView, @NonNull BrandedEditTextBinding enterMacContainer, @NonNull RecyclerView recyclerView, @NonNull LinearLayout discoverLayout, @NonNull Button discoverButton, @NonNull TextView bestPracticesText, @NonNull TextView selectCameraText, @NonNull ProgressBar progressBar, @NonNull TextView errorMessage) {
    this.rootView = rootView;
    this.enterMacContainer = enterMacContainer;
    this.recyclerView = recyclerView;
    this.discoverLayout = discoverLayout;
    this.discoverButton = discoverButton;
    this.bestPracticesText = bestPracticesText;
    this.selectCameraText = selectCameraText;
    this.progressBar = progressBar;
    this.errorMessage = errorMessage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectCameraModelListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.enter_mac_container;
      View enterMacContainer = ViewBindings.findChildViewById(rootView, id);
      if (enterMacContainer == null) {
        break missingId;
      }
      // Delegating here means a missing view inside the included field throws from
      // BrandedEditTextBinding.bind, before any of the list views below are checked.
      BrandedEditTextBinding binding_enterMacContainer = BrandedEditTextBinding.bind(enterMacContainer);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.discover_layout;
      LinearLayout discoverLayout = ViewBindings.findChildViewById(rootView, id);
      if (discoverLayout == null) {
        break missingId;
      }

      // discover_button is looked up from this root, not from discoverLayout, so it is found
      // wherever it sits under the root.
      id = R.id.discover_button;
      Button discoverButton = ViewBindings.findChildViewById(rootView, id);
      if (discoverButton == null) {
        break missingId;
      }

      id = R.id.best_practices_text;
      TextView bestPracticesText = ViewBindings.findChildViewById(rootView, id);
      if (bestPracticesText == null) {
        break missingId;
      }

      id = R.id.select_camera_text;
      TextView selectCameraText = ViewBindings.findChildViewById(rootView, id);
      if (selectCameraText == null) {
        break missingId;
      }

      // The lookup is scoped to this root, so the progress_bar id shared with the survey layout
      // resolves only to the bar inside this list.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.error_message;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      // The cast assumes a FrameLayout root and throws ClassCastException otherwise.
      return new SelectCameraModelListBinding((FrameLayout) rootView, binding_enterMacContainer, recyclerView, discoverLayout, discoverButton, bestPracticesText, selectCameraText, progressBar, errorMessage);
    }
    // On failure, id names the first absent view; for example, it names error_message when every
    // earlier lookup succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
