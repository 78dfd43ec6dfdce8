/*
 * Gives typed access to the checkbox of a card checkbox row whose layout merges its children into
 * a parent the caller supplies, which then serves as the root. inflate adds the children to that
 * parent and hands the parent to bind, which finds the checkbox beneath it.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;

/**
 * Binds a card overlay checkbox row: the checkbox is merged straight into the row, which serves
 * as the root.
 */
public final class CardCheckBoxViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CheckBox checkBox;

  private CardCheckBoxViewBinding(@NonNull View rootView, @NonNull CheckBox checkBox) {
    this.rootView = rootView;
    this.checkBox = checkBox;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CardCheckBoxViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This call has no attach flag and is given a parent, so the merged children go straight into
    // the parent. The returned view is not kept, since the parent is already the root.
    inflater.inflate(R.layout.card_check_box_view, parent);
    return bind(parent);
  }

  @NonNull
  public static CardCheckBoxViewBinding bind(@NonNull View rootView) {
    int id = R.id.check_box;
    CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
    if (checkBox == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new CardCheckBoxViewBinding(rootView, checkBox);
  }
}
