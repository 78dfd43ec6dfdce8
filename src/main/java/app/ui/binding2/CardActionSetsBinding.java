/*
 * Wraps a layout whose root is itself the only bound view: a LinearLayout exposed both as the root
 * and as content. inflate builds the tree and bind only casts it. Because no child lookups run,
 * the only failures are a null root or a root that is not a LinearLayout.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import resources.R;

public final class CardActionSetsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout content;

  private CardActionSetsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardActionSetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.card_action_sets_content_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardActionSetsBinding bind(@NonNull View rootView) {
    // There are no child lookups to fail, so this check is the only null guard. It reports the
    // parameter name instead of a view id.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // content is the root itself, not a child, so content and getRoot() return the same
    // LinearLayout instance.
    LinearLayout content = (LinearLayout) rootView;

    return new CardActionSetsBinding((LinearLayout) rootView, content);
  }
}
