/*
 * Binds the layout inflated from LayoutIds.welbenor_setup_activity: a FrameLayout holding a
 * fragment container, a loading spinner and a ViewStub. Both inflate overloads finish in bind,
 * which resolves the three children in order and throws on the first one missing. The stub field
 * refers to whatever ViewStub was found when bind ran.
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

import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import com.lorvirio.alarmmobile.commonui.view.BrandedProgressBar;

public final class WelbenorSetupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final BrandedProgressBar loadingSpinner;

  /**
   * A ViewStub removes itself from the hierarchy when it is inflated, so this field keeps pointing
   * at the stub, not at the view it inflates.
   */
  @NonNull
  public final ViewStub liveChatButtonStub;

  private WelbenorSetupBinding(@NonNull FrameLayout rootView,
      @NonNull FragmentContainerView fragmentContainer,
      @NonNull BrandedProgressBar loadingSpinner, @NonNull ViewStub liveChatButtonStub) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.loadingSpinner = loadingSpinner;
    this.liveChatButtonStub = liveChatButtonStub;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WelbenorSetupBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the result is detached and takes no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WelbenorSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.welbenor_setup_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelbenorSetupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Shares the id constant ViewIds.fragment_container with BrireVoScreenBinding.
      id = ViewIds.fragment_container;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = ViewIds.fragment_loading_spinner;
      BrandedProgressBar loadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner == null) {
        break missingId;
      }

      // The result is typed as ViewStub, so the view under ViewIds.livechat_button_layout must be
      // a stub when bind runs, or the assignment fails with ClassCastException.
      id = ViewIds.livechat_button_layout;
      ViewStub liveChatButtonStub = ViewBindings.findChildViewById(rootView, id);
      if (liveChatButtonStub == null) {
        break missingId;
      }

      return new WelbenorSetupBinding((FrameLayout) rootView, fragmentContainer, loadingSpinner,
          liveChatButtonStub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
