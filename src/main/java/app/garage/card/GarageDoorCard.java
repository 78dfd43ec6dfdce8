/*
 * Presents a garage door's open and close choices as a card overlay and hands the user's pick to a
 * listener. The constructor fixes the title, door type and index. getButtons chooses the buttons
 * from the type, and onButtonClick turns the tapped button back into an action code, which it
 * passes with the index and title to onOptionChosen. A tap on the overlay itself reports
 * onDismissed instead.
 */
package app.garage.card;

import android.content.Context;

import java.util.ArrayList;

import app.events.model.IconIds;
import app.resources2.ColorResources;
import app.resources2.StringResources;
import com.lorvirio.alarmmobile.commonui.view.card.CardOverlayAdapter;
import ui.cardoverlay.CardOverlayHandle;

public class GarageDoorCard extends CardOverlayAdapter {
  private final CharSequence title;
  /**
   * Holds the constructor's gpbIndex, which is returned unchanged as the first argument of
   * onOptionChosen.
   */
  private final int actionIndex;
  private final int type;

  public interface OptionListener {
    void onOptionChosen (int gpbIndex, int action, CharSequence doorName);
    void onDismissed ();
  }
  /**
   * This stays null until setListener runs, so both click callbacks do nothing before then.
   */
  private OptionListener listener;

  public GarageDoorCard(CardOverlayHandle handle, Context context, CharSequence title, int type, int gpbIndex) {
    super(handle, context);
    this.title = title;
    this.type = type;
    this.actionIndex = gpbIndex;
  }

  @Override
  public boolean isMessageMode() {
    return false;
  }

  @Override
  public void onButtonClick (int buttonId) {
    if (listener != null) {
      // Open sends 3 and close sends 2: type 2 shows only open, type 1000001 shows open as
      // button 0 and close as button 1, and every other type shows only close.
      boolean open = type == 2 || (type == 1000001 && buttonId == 0);
      listener.onOptionChosen(actionIndex, open ? 3 : 2, title);
    }
  }

  @Override
  public void onOverlayClick() {
    if (listener != null) {
      listener.onDismissed();
    }
  }

  @Override
  public CharSequence getTitle() {
    return title;
  }

  @Override
  public CharSequence getAccessibilityLabel () {
    // Joins the title and the options string with a newline, so the label reads them as two lines.
    return getTitle() + "\n" + getString(StringResources.accessibility_garage_door_options);
  }

  @Override
  public String getSubtitle() {
    return "";
  }

  @Override
  public ArrayList<ButtonSpec> getButtons() {
    ArrayList<ButtonSpec> buttons = new ArrayList<>();

    // Other types get no buttons
    switch(type) {
      case 1000001:
        // Open must stay first and close second, because onButtonClick treats buttonId 0 as open
        // for this type. For example, buttonId 1 yields action 2.
        buttons.add(new ButtonSpec(getString(StringResources.open_command), getColor(ColorResources.garage_open), IconIds.garageOpenAlias));
        buttons.add(new ButtonSpec(getString(StringResources.close), getColor(ColorResources.garage_closed), IconIds.garageClosedAlias));
        break;
      case 0:
      case 3:
        buttons.add(new ButtonSpec(getString(StringResources.close), getColor(ColorResources.garage_closed), IconIds.garageClosedAlias));
        break;
      case 2:
        buttons.add(new ButtonSpec(getString(StringResources.open_command), getColor(ColorResources.garage_open), IconIds.garageOpenAlias));
        break;
    }

    return buttons;
  }

  @Override
  public ArrayList<CheckBoxItem> getCheckBoxes() {
    return null;
  }

  public void setListener (OptionListener listener) {
    this.listener = listener;
  }
}
