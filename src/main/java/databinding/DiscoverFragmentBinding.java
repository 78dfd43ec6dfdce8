/*
 * Gives the discover_fragment screen typed access to its empty-message text, progress bar and
 * RecyclerView, all under a FrameLayout root. inflate inflates without attaching, adds the root to
 * parent on request, and then binds. bind resolves each id in turn and either returns a complete
 * binding or throws NullPointerException naming the first id it could not find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorvirio.alarmmobile.android.R;

/**
 * Typed views of discover_fragment: the views its screen reads, looked up by id.
 */
public final class DiscoverFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView discoverEmptyMsg;

  @NonNull
  public final ProgressBar discoverProgressBar;

  @NonNull
  public final RecyclerView discoverRV;

  private DiscoverFragmentBinding(@NonNull FrameLayout rootView, @NonNull TextView discoverEmptyMsg, @NonNull ProgressBar discoverProgressBar, @NonNull RecyclerView discoverRV) {
    this.rootView = rootView;
    this.discoverEmptyMsg = discoverEmptyMsg;
    this.discoverProgressBar = discoverProgressBar;
    this.discoverRV = discoverRV;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoverFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent may be null only when attachToParent is false, since addView is called on it
    // otherwise.
    View root = inflater.inflate(R.layout.discover_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoverFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The order is discover_empty_msg, discover_progress_bar, discover_rv. A tree lacking only
    // discover_rv passes the first two checks, and the message names discover_rv.
    missingId: {
      id = R.id.discover_empty_msg;
      TextView discoverEmptyMsg = ViewBindings.findChildViewById(rootView, id);
      if (discoverEmptyMsg == null) {
        break missingId;
      }

      id = R.id.discover_progress_bar;
      ProgressBar discoverProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (discoverProgressBar == null) {
        break missingId;
      }

      id = R.id.discover_rv;
      // If the view with the discover_rv id is not a RecyclerView, this assignment throws
      // ClassCastException.
      RecyclerView discoverRV = ViewBindings.findChildViewById(rootView, id);
      if (discoverRV == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new DiscoverFragmentBinding((FrameLayout) rootView, discoverEmptyMsg, discoverProgressBar, discoverRV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
