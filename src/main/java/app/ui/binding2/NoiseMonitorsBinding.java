/*
 * Binds an existing hierarchy whose root is an AlarmSwipeRefreshLayout containing an
 * AlarmTextView, a RecyclerView and a ViewSwitcher. bind looks up the text view and the recycler,
 * takes the root itself as the refresher, then looks up the switcher, and passes all of them to
 * the private constructor. There is no inflate method, so callers supply the root. getRoot and
 * noiseRefresher end up referring to the same view.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvirio.alarmmobile.commonui.view.AlarmSwipeRefreshLayout;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

import app.resources2.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NoiseMonitorsBinding implements ViewBinding {
  @NonNull
  private final AlarmSwipeRefreshLayout rootView;

  @NonNull
  public final AlarmTextView noMonitorsFoundText;

  @NonNull
  public final RecyclerView noiseMonitorsRecyclerView;

  @NonNull
  public final AlarmSwipeRefreshLayout noiseRefresher;

  @NonNull
  public final ViewSwitcher noiseViewSwitcher;

  private NoiseMonitorsBinding(@NonNull AlarmSwipeRefreshLayout rootView,
      @NonNull AlarmTextView noMonitorsFoundText,
      @NonNull RecyclerView noiseMonitorsRecyclerView,
      @NonNull AlarmSwipeRefreshLayout noiseRefresher, @NonNull ViewSwitcher noiseViewSwitcher) {
    this.rootView = rootView;
    this.noMonitorsFoundText = noMonitorsFoundText;
    this.noiseMonitorsRecyclerView = noiseMonitorsRecyclerView;
    this.noiseRefresher = noiseRefresher;
    this.noiseViewSwitcher = noiseViewSwitcher;
  }

  @Override
  @NonNull
  public AlarmSwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Lookup order decides the message. If both noise_monitors_recycler_view and noise_view_switcher
   * are absent, the break happens at the recycler, and only its name is reported.
   */
  @NonNull
  public static NoiseMonitorsBinding bind(@NonNull View rootView) {
    // On the first missing required view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.no_monitors_found_text;
      AlarmTextView noMonitorsFoundText = ViewBindings.findChildViewById(rootView, id);
      if (noMonitorsFoundText == null) {
        break missingId;
      }

      id = R.id.noise_monitors_recycler_view;
      RecyclerView noiseMonitorsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (noiseMonitorsRecyclerView == null) {
        break missingId;
      }

      // This is a cast of the root, not a lookup, so it cannot be missing and does not change id.
      // If the root is another type, the cast throws ClassCastException instead of the
      // missing-view exception, and any switcher check after it never runs.
      AlarmSwipeRefreshLayout noiseRefresher = (AlarmSwipeRefreshLayout) rootView;

      id = R.id.noise_view_switcher;
      ViewSwitcher noiseViewSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (noiseViewSwitcher == null) {
        break missingId;
      }

      return new NoiseMonitorsBinding((AlarmSwipeRefreshLayout) rootView, noMonitorsFoundText,
          noiseMonitorsRecyclerView, noiseRefresher, noiseViewSwitcher);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
