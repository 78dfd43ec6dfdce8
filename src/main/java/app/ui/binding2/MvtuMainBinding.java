/*
 * Binds the R.layout.mvtu_main layout: a camera RecyclerView, an empty-state TextView and a
 * progress bar, all required, plus a combo-player RecyclerView that may be absent. inflate creates
 * the tree and hands it to bind. bind finds the children by ID and throws on the first missing
 * required one. The optional view is the only field allowed to be null, so callers must null-check
 * comboPlayerRecycler before use.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.R;

import com.lorvirio.alarmmobile.commonui.view.BrandedProgressBar;

public final class MvtuMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView cameraRecycler;

  /**
   * Null when the inflated layout has no combo_player_recycler, because bind stores the lookup
   * result as it is.
   */
  @Nullable
  public final RecyclerView comboPlayerRecycler;

  @NonNull
  public final TextView emptyPlaceholder;

  @NonNull
  public final BrandedProgressBar progressBar;

  private MvtuMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView cameraRecycler, @Nullable RecyclerView comboPlayerRecycler,
      @NonNull TextView emptyPlaceholder, @NonNull BrandedProgressBar progressBar) {
    this.rootView = rootView;
    this.cameraRecycler = cameraRecycler;
    this.comboPlayerRecycler = comboPlayerRecycler;
    this.emptyPlaceholder = emptyPlaceholder;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MvtuMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds to parent only on request, so with attachToParent true, parent
    // must not be null.
    View root = inflater.inflate(R.layout.mvtu_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MvtuMainBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource that was not found.
    int id;
    missingId: {
      id = R.id.camera_recycler;
      RecyclerView cameraRecycler = ViewBindings.findChildViewById(rootView, id);
      if (cameraRecycler == null) {
        break missingId;
      }

      // Not present in every layout variant, so it may be null.
      RecyclerView comboPlayerRecycler = ViewBindings.findChildViewById(rootView,
          R.id.combo_player_recycler);

      // id is reassigned only for required views. The optional lookup above leaves it untouched
      // because it can never trigger the error.
      id = R.id.empty_placeholder;
      TextView emptyPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (emptyPlaceholder == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      BrandedProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Passes comboPlayerRecycler through even when null. The cast of rootView to
      // ConstraintLayout happens only here.
      return new MvtuMainBinding((ConstraintLayout) rootView, cameraRecycler, comboPlayerRecycler,
          emptyPlaceholder, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
