/*
 * Binds a shade list whose root is an AlarmSwipeRefreshLayout, also exposed as swipeRefresh,
 * holding a RecyclerView and a text view found as no_shades_found_text. bind finds the text and
 * the list by id, reuses the root for swipeRefresh, and throws a NullPointerException naming the
 * first id not found.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.R;
import com.lorvirio.alarmmobile.commonui.view.AlarmSwipeRefreshLayout;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

public final class ShadesListBinding implements ViewBinding {
  @NonNull
  private final AlarmSwipeRefreshLayout rootView;

  @NonNull
  public final AlarmTextView noShadesFoundText;

  @NonNull
  public final RecyclerView shadesRecyclerView;

  /**
   * The same object that getRoot returns, typed the same way.
   */
  @NonNull
  public final AlarmSwipeRefreshLayout swipeRefresh;

  private ShadesListBinding(@NonNull AlarmSwipeRefreshLayout rootView,
      @NonNull AlarmTextView noShadesFoundText, @NonNull RecyclerView shadesRecyclerView,
      @NonNull AlarmSwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.noShadesFoundText = noShadesFoundText;
    this.shadesRecyclerView = shadesRecyclerView;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public AlarmSwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShadesListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.no_shades_found_text;
      AlarmTextView noShadesFoundText = ViewBindings.findChildViewById(rootView, id);
      if (noShadesFoundText == null) {
        break missingId;
      }

      id = R.id.shades_recycler_view;
      RecyclerView shadesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (shadesRecyclerView == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a missing child is reported by id
      // before a wrong root type could raise ClassCastException.
      AlarmSwipeRefreshLayout swipeRefresh = (AlarmSwipeRefreshLayout) rootView;

      return new ShadesListBinding((AlarmSwipeRefreshLayout) rootView, noShadesFoundText,
          shadesRecyclerView, swipeRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
