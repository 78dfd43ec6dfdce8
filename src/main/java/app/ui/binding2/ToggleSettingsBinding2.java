/*
 * Binds the toggle settings layout, a LinearLayout root, to fields for its title, subtitle and
 * switch. inflate creates the layout without attaching it, optionally adds it to the parent, and
 * passes the new view to bind. bind looks up the subtitle, the switch and the title in that order
 * and throws for the first one missing, naming its id.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources2.R2;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.commonui.view.BrandedSwitch;

/**
 * A view binding class for the layout Toggle Settings Layout.
 *
 * <p>The original layout FILE.
 * <pre>
 * layout
 * └── toggle_settings_layout.xml
 * </pre>
 * </p>
 *
 */
public final class ToggleSettingsBinding2 implements ViewBinding {
  private final LinearLayout rootView;

  @NonNull
  public final AlarmTextView subtitle;

  @NonNull
  public final BrandedSwitch toggle;

  @NonNull
  public final AlarmTextView title;

  private ToggleSettingsBinding2(
      @NonNull final LinearLayout rootView,
      @NonNull final AlarmTextView subtitle,
      @NonNull final BrandedSwitch toggle,
      @NonNull final AlarmTextView title) {
    this.rootView = rootView;

    this.subtitle = subtitle;

    this.toggle = toggle;

    this.title = title;
  }

  @Override
  @NonNull
  public  LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToggleSettingsBinding2 inflate(
      @NonNull final LayoutInflater inflater,
      @NonNull final ViewGroup root,
      final boolean attachToRoot)
  {
    // With attachToRoot false the inflater returns the layout's own root, which bind needs; the
    // parent is used only for layout params. Any attaching happens in the block below.
    final View view = inflater.inflate(
        R2.LayoutIds.toggle_settings_layout,
        root,
        false);

    if(attachToRoot)
    {
      root.addView(view);
    }

    return ToggleSettingsBinding2.bind(view);
  }

  @NonNull
  public static ToggleSettingsBinding2 bind(@NonNull final View rootView) {
    // The id stays in this variable so the exception after the lookups reports whichever view was
    // not found. With a missing subtitle, for example, the message names settings_subtitle and no
    // later lookup runs.
    int id = R2.ViewIds.settings_subtitle;

    final AlarmTextView subtitle = ViewBindings.findChildViewById(rootView, id);

    if(subtitle != null)
    {
      id = R2.ViewIds.settings_switch;

      final BrandedSwitch toggle = ViewBindings.findChildViewById(rootView, id);

      if(toggle != null)
      {
        id = R2.ViewIds.settings_title;

        final AlarmTextView title = ViewBindings.findChildViewById(rootView, id);

        if(title != null)
        {
          // The root is cast only after all three children are found. A root that is not a
          // LinearLayout then throws ClassCastException.
          return new ToggleSettingsBinding2((LinearLayout) rootView, subtitle, toggle, title);
        }
      }
    }

    throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(id)));
  }

}
