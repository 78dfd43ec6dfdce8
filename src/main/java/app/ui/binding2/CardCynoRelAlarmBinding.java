/*
 * Binds a card whose LinearLayout root also serves as contentLayout, holding a progress bar and
 * three included sections, each wrapped in its own binding type. bind finds each section's view by
 * id and immediately passes it to that type's bind, so checks run strictly in order from the
 * progress bar to the polling section. Only bind is provided, so the caller must inflate the
 * layout first.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import app.resources2.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardCynoRelAlarmBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout contentLayout;

  public final ProgressBar progressBar;

  public final CynoRelAlarmBinding2 mainButtons;

  public final EventMessageBinding messageLayout;

  public final PollingProgressBinding pollingLayout;

  private CardCynoRelAlarmBinding(LinearLayout rootView, LinearLayout contentLayout,
      ProgressBar progressBar, CynoRelAlarmBinding2 mainButtons,
      EventMessageBinding messageLayout, PollingProgressBinding pollingLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.progressBar = progressBar;
    this.mainButtons = mainButtons;
    this.messageLayout = messageLayout;
    this.pollingLayout = pollingLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static CardCynoRelAlarmBinding bind(View rootView) {
    // The root is cast before any lookup, so a root that is not a LinearLayout throws
    // ClassCastException before any id is checked. contentLayout and rootView are the same object.
    LinearLayout contentLayout = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.card_cancel_verify_alarm_progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.main_buttons_with_timer_layout;
      View mainButtons = ViewBindings.findChildViewById(rootView, id);
      if (mainButtons == null) {
        break missingId;
      }
      // The included view is bound at once, before the next id is checked. If this nested bind
      // throws, message_layout and polling_layout are never looked up, and the error comes from
      // the nested call rather than from this method's message.
      CynoRelAlarmBinding2 binding_mainButtons = CynoRelAlarmBinding2.bind(mainButtons);

      id = R.id.message_layout;
      View messageLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageLayout == null) {
        break missingId;
      }
      // Same pattern as the section above: the message section is wrapped before the polling view
      // is searched for.
      EventMessageBinding binding_messageLayout = EventMessageBinding.bind(messageLayout);

      id = R.id.polling_layout;
      View pollingLayout = ViewBindings.findChildViewById(rootView, id);
      if (pollingLayout == null) {
        break missingId;
      }
      PollingProgressBinding binding_pollingLayout = PollingProgressBinding.bind(pollingLayout);

      // The nested bindings are stored rather than their root views, so callers reach the included
      // sections' children through them.
      return new CardCynoRelAlarmBinding((LinearLayout) rootView, contentLayout, progressBar,
          binding_mainButtons, binding_messageLayout, binding_pollingLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
