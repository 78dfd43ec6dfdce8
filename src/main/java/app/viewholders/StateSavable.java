/*
 * Contract for objects that restore their state from a Bundle.
 */
package app.viewholders;

import android.os.Bundle;

public interface StateSavable {
  void restoreState2(Bundle state);
}
