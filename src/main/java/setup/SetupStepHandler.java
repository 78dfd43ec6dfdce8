package setup;

import app.permissions.PermissionPresenter;

/**
 * The setup screen's step actions that NewUserSetupPresenter takes beside its own: the permission
 * flags read on resume, the subscribe menu item, the cancel action, the microphone grant, the
 * decline button and the location settings check; the notification permission's result comes in
 * as a PermissionPresenter.
 */
public interface SetupStepHandler extends PermissionPresenter {

    void onWizardLaunched(boolean locationGranted, boolean preciseLocationGranted, boolean activityGranted, boolean canPromptAgain, boolean emberCloseClicked);

    boolean isSubscriptionPage();

    void onCancel();

    void onMicrophoneGranted();

    void onDenyPermission();

    void onAcceptClicked();

    void onNextStepRequested();
}
