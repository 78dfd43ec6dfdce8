package featurescreen;

import alarm.verification.AlarmVerifyOutcome;
import app.controller.ViewCallbacks;

/**
 * The model of the cancel/verify alarm feature screen: it passes the option the user picked on.
 */
public interface FeatureScreenModel extends ViewCallbacks {

    void selectOption(int selectedPosition, AlarmVerifyOutcome closeType);
}
