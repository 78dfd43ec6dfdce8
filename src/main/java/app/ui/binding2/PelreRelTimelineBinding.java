/*
 * Inflates or binds a layout whose FrameLayout root carries a fragment container and a view stub,
 * and exposes both as fields. Both inflate overloads funnel into bind, which checks the two ids in
 * order and throws naming the first one absent.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.R;

public final class PelreRelTimelineBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final ViewStub livechatButtonLayout;

  private PelreRelTimelineBinding(@NonNull FrameLayout rootView,
      @NonNull FragmentContainerView fragmentContainer, @NonNull ViewStub livechatButtonLayout) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.livechatButtonLayout = livechatButtonLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PelreRelTimelineBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's layout
    // attributes are not applied until a caller adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PelreRelTimelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params, but attachToRoot stays false so inflate returns the
    // new root itself for bind. Attaching is a separate step, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.safety_button_timeline_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PelreRelTimelineBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fragment_container;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.livechat_button_layout;
      // The stub is bound as a ViewStub, so this lookup expects the stub to still be in the
      // hierarchy at bind time.
      ViewStub livechatButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (livechatButtonLayout == null) {
        break missingId;
      }

      return new PelreRelTimelineBinding((FrameLayout) rootView, fragmentContainer,
          livechatButtonLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
