/*
 * Binds a linear layout holding a branded tab layout and a ViewPager2. inflate inflates the layout
 * without attaching it, adds it to parent if requested, and then calls bind. bind looks up the
 * tabs and then the pager, and throws a NullPointerException naming the first one absent. The
 * binding only holds the two references; it does not connect the tabs to the pager's pages.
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

import app.resources2.R2;
import com.lorvirio.alarmmobile.android.view.BrandedTabLayout;

public final class TransactionHistoryFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final BrandedTabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private TransactionHistoryFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull BrandedTabLayout tabLayout, @NonNull ViewPager2 viewPager) {
    this.root = rootView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static TransactionHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R2.LayoutIds.transaction_history_fragment, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null here, as addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionHistoryFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R2.ViewIds.sliding_tab_layout;
      BrandedTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The pager is looked up only after the tabs were found, so a layout missing both reports
      // sliding_tab_layout.
      id = R2.ViewIds.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new TransactionHistoryFragmentBinding((LinearLayout) rootView, tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
