package setup;

/**
 * The setup screen's step actions that NewUserSetupPresenter takes beside its own: the permission
 * flags read on resume, the subscribe menu item, the cancel action, the microphone grant, the
 * decline button and the location settings check.
 */
public interface SetupStepHandler {

    void onWizardLaunched(boolean locationGranted, boolean preciseLocationGranted, boolean activityGranted, boolean canPromptAgain, boolean emberCloseClicked);

    boolean isSubscriptionPage();

    void onCancel();

    void onMicrophoneGranted();

    void onDenyPermission();

    void onAcceptClicked();

    void onNextStepRequested();
}
