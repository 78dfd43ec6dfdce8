/*
 * Binds the security card content: a LinearLayout holding a pager, its page indicator layout and
 * an icon. inflate creates R.layout.card_security_content and hands its root to bind. bind finds
 * the indicator, the pager and the icon in that order and throws a NullPointerException naming the
 * first id not found.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import app.resources2.R;

import com.lorvirio.alarmmobile.commonui.view.layout.TabMediatorLayout;
import com.lorvirio.alarmmobile.core.view.RtlImageView;

public final class CardSecurityContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TabMediatorLayout pageIndicatorLayout;

  @NonNull
  public final ViewPager2 pager;

  /**
   * Bound to the view with id R.id.smart_arming_icon; the field name and the id do not match, so
   * renaming the id in the layout means changing the lookup in bind, not this field.
   */
  @NonNull
  public final RtlImageView raldeToIcon;

  private CardSecurityContentBinding(@NonNull LinearLayout root,
      @NonNull TabMediatorLayout pageIndicatorLayout, @NonNull ViewPager2 pager,
      @NonNull RtlImageView raldeToIcon) {
    this.root = root;
    this.pageIndicatorLayout = pageIndicatorLayout;
    this.pager = pager;
    this.raldeToIcon = raldeToIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CardSecurityContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_security_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardSecurityContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A null from any lookup breaks out of this block with id left at the id that failed.
      id = R.id.card_security_page_indicator_layout;
      TabMediatorLayout pageIndicatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicatorLayout == null) {
        break missingId;
      }

      id = R.id.card_security_pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.smart_arming_icon;
      RtlImageView raldeToIcon = ViewBindings.findChildViewById(rootView, id);
      if (raldeToIcon == null) {
        break missingId;
      }

      return new CardSecurityContentBinding((LinearLayout) rootView, pageIndicatorLayout, pager,
          raldeToIcon);
    }
    // Not reached when all lookups succeed, because the block returns first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
