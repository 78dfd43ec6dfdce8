/*
 * Binds a frame layout containing a message text, a page indicator row and a custom view pager.
 * inflate creates the layout detached from parent, adds it when asked, and passes it to bind. bind
 * resolves the three children in order and returns an instance only when all exist; otherwise it
 * throws with the missing view's resource name. All three children are required, so a layout
 * lacking the message text cannot be bound here even if that text is never shown.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.R2;
import com.lorvirio.alarmmobile.android.view.AlarmRTLViewPager;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

public final class ThermostatsFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final AlarmTextView noThermostatsText;

  @NonNull
  public final LinearLayout pageIndicatorLayout;

  @NonNull
  public final AlarmRTLViewPager pager;

  private ThermostatsFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull AlarmTextView noThermostatsText, @NonNull LinearLayout pageIndicatorLayout,
      @NonNull AlarmRTLViewPager pager) {
    this.root = rootView;
    this.noThermostatsText = noThermostatsText;
    this.pageIndicatorLayout = pageIndicatorLayout;
    this.pager = pager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ThermostatsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, since addView is invoked on it.
    View root = inflater.inflate(R2.LayoutIds.thermostats_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThermostatsFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R2.ViewIds.thermostats_no_thermostats_found_text;
      AlarmTextView noThermostatsText = ViewBindings.findChildViewById(rootView, id);
      if (noThermostatsText == null) {
        break missingId;
      }

      id = R2.ViewIds.thermostats_page_indicator_layout;
      LinearLayout pageIndicatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicatorLayout == null) {
        break missingId;
      }

      id = R2.ViewIds.thermostats_pager;
      AlarmRTLViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; the children were verified just above, so only the
      // root type can still fail here.
      return new ThermostatsFragmentBinding((FrameLayout) rootView, noThermostatsText,
          pageIndicatorLayout, pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
