/*
 * Binds a layout whose root is itself a TwoValueView, so there are no children to look up. inflate
 * builds the view and passes it to bind. bind checks for null, then casts the root and stores it
 * both as rootView and as production.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources2.R;

import com.lorvirio.alarmmobile.android.feature.solar.ui.views.TwoValueView;

public final class TodayProductionBinding implements ViewBinding {
  private final TwoValueView rootView;

  public final TwoValueView production;

  private TodayProductionBinding(TwoValueView rootView, TwoValueView production) {
    this.rootView = rootView;
    this.production = production;
  }

  @Override
  @NonNull
  public TwoValueView getRoot() {
    return rootView;
  }

  @NonNull
  public static TodayProductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.today_production_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TodayProductionBinding bind(@NonNull View rootView) {
    // The check is explicit despite @NonNull, since that annotation does not stop a null at run
    // time. The message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // production is the root itself; the cast throws ClassCastException if the root is another
    // view type.
    TwoValueView production = (TwoValueView) rootView;

    return new TodayProductionBinding((TwoValueView) rootView, production);
  }
}
