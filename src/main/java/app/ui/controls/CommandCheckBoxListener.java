/*
 * Click listener for single command checkbox cards; each click passes the clicked card to the
 * presenter's bindCheckBoxListener.
 */
package app.ui.controls;

import com.lorvirio.alarmmobile.android.presenter.CommandCheckBoxPresenter;
import com.lorvirio.alarmmobile.android.view.SingleCommandCheckBoxCard;

public class CommandCheckBoxListener<P extends CommandCheckBoxPresenter> extends BaseDeviceListener<SingleCommandCheckBoxCard, P> {
   public CommandCheckBoxListener(P presenter) {
      super(presenter);
   }

   /**
    * The cast to CommandCheckBoxPresenter always holds because P is bounded by that type.
    */
   @Override
   public void onControlClicked(SingleCommandCheckBoxCard checkbox) {
      ((CommandCheckBoxPresenter)this.presenter).bindCheckBoxListener(checkbox);
   }
}
