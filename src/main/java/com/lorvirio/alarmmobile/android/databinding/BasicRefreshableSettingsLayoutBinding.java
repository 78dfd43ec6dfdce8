/*
 * Binds the basic_refreshable_settings_layout, whose four children include a loading indicator and
 * a refresh button. inflate builds the layout and forwards its root to bind. bind resolves the
 * four children by id in order, throwing on the first miss, and reuses the root ConstraintLayout
 * as titleLayout. The resulting binding holds the same view references for its whole life.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.commonui.view.BrandedProgressBar;

public final class BasicRefreshableSettingsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BrandedProgressBar settingsLoadingIcon;

  @NonNull
  public final ImageView settingsRefreshButton;

  @NonNull
  public final AlarmTextView settingsSubtitle;

  @NonNull
  public final AlarmTextView settingsTitle;

  /**
   * Same object as rootView: bind assigns both from the root cast.
   */
  @NonNull
  public final ConstraintLayout titleLayout;

  private BasicRefreshableSettingsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull BrandedProgressBar settingsLoadingIcon, @NonNull ImageView settingsRefreshButton,
      @NonNull AlarmTextView settingsSubtitle, @NonNull AlarmTextView settingsTitle,
      @NonNull ConstraintLayout titleLayout) {
    this.rootView = rootView;
    this.settingsLoadingIcon = settingsLoadingIcon;
    this.settingsRefreshButton = settingsRefreshButton;
    this.settingsSubtitle = settingsSubtitle;
    this.settingsTitle = settingsTitle;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * parent must be non-null when attachToParent is true. Inflating with attachToRoot false and
   * then adding manually keeps the root passed to bind as this layout's own ConstraintLayout,
   * which its casts need.
   */
  @NonNull
  public static BasicRefreshableSettingsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.basic_refreshable_settings_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BasicRefreshableSettingsLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The loading icon is checked first; if it and the title were both absent, only
      // settings_loading_icon would appear in the message.
      id = R.id.settings_loading_icon;
      BrandedProgressBar settingsLoadingIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingsLoadingIcon == null) {
        break missingId;
      }

      id = R.id.settings_refresh_button;
      ImageView settingsRefreshButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsRefreshButton == null) {
        break missingId;
      }

      id = R.id.settings_subtitle;
      AlarmTextView settingsSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (settingsSubtitle == null) {
        break missingId;
      }

      id = R.id.settings_title;
      AlarmTextView settingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingsTitle == null) {
        break missingId;
      }

      // The root doubles as titleLayout and is taken by cast only after all four lookups have
      // passed. A root of another class therefore throws ClassCastException only once the children
      // are known to exist.
      ConstraintLayout titleLayout = (ConstraintLayout) rootView;

      return new BasicRefreshableSettingsLayoutBinding((ConstraintLayout) rootView,
          settingsLoadingIcon, settingsRefreshButton, settingsSubtitle, settingsTitle, titleLayout);
    }
    // Reached only by a break; id then names the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
