/*
 * Binds a refreshable list layout whose FrameLayout root contains a progress bar, a RecyclerView
 * and a swipe refresh layout. bind looks up progress_bar, recycler and swipe_refresh in that
 * order, builds the binding only when all three exist, and otherwise throws with the first missing
 * id's resource name.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.commonui.view.AlarmSwipeRefreshLayout;
import com.lorvirio.alarmmobile.commonui.view.BrandedProgressBar;

import app.resources2.R2;

public final class RecyclerRefreshBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BrandedProgressBar progressBar;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final AlarmSwipeRefreshLayout swipeRefresh;

  private RecyclerRefreshBinding(@NonNull FrameLayout rootView,
      @NonNull BrandedProgressBar progressBar, @NonNull RecyclerView recycler,
      @NonNull AlarmSwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.recycler = recycler;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerRefreshBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R2.ViewIds.progress_bar;
      BrandedProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R2.ViewIds.recycler;
      // The recycler is searched for from the root, wherever it sits below it, so it can stay
      // nested inside swipeRefresh without changes to this code.
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R2.ViewIds.swipe_refresh;
      AlarmSwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // The FrameLayout cast throws ClassCastException for any other root, but only after all
      // three lookups succeed.
      return new RecyclerRefreshBinding((FrameLayout) rootView, progressBar, recycler, swipeRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
