/*
 * Gives typed access to the action_sheet layout. inflate builds the layout and hands its root to
 * bind, which looks up four child views by id. bind then wraps them together with the root, which
 * must be a FrameLayout. The fields are final, so each instance holds the views of one inflated
 * layout.
 */
package sheetbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorvirio.alarmmobile.android.R;

/**
 * Typed views of action_sheet: the views its screen reads, looked up by id.
 */
public final class ActionSheetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView buttonsList;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final FrameLayout headerContainer;

  @NonNull
  public final RecyclerView itemsList;

  private ActionSheetBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView buttonsList, @NonNull FrameLayout content, @NonNull FrameLayout headerContainer, @NonNull RecyclerView itemsList) {
    this.rootView = rootView;
    this.buttonsList = buttonsList;
    this.content = content;
    this.headerContainer = headerContainer;
    this.itemsList = itemsList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching, so a given parent only supplies layout params. The view is added
    // to the parent only when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.action_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionSheetBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first view not
    // found. The labeled block lets all four checks share one error path.
    missingId: {
      id = R.id.buttons_list;
      RecyclerView buttonsList = ViewBindings.findChildViewById(rootView, id);
      if (buttonsList == null) {
        break missingId;
      }

      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.header_container;
      FrameLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.items_list;
      RecyclerView itemsList = ViewBindings.findChildViewById(rootView, id);
      if (itemsList == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a FrameLayout.
      return new ActionSheetBinding((FrameLayout) rootView, buttonsList, content, headerContainer, itemsList);
    }
    // Turns the missing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
