package com.lorvirio.alarmmobile.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ambient.charts.AmbientOnboardingNavigator;
import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import app.screen2.ScreenId;
import com.lorvirio.alarmmobile.android.FakeAndroidKeyStore;
import com.lorvirio.alarmmobile.android.Launch;
import com.lorvirio.alarmmobile.android.LocalServer;
import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.feature.auth.login.LoginActivity;
import com.lorvirio.alarmmobile.android.feature.userengagement.pelletec.businessobject.AmbientOnboardingPage;
import com.lorvirio.alarmmobile.android.feature.userengagement.pelletec.ui.fragment.AmbientActivitySharingFragment;
import com.lorvirio.alarmmobile.android.feature.userengagement.pelletec.ui.fragment.AmbientLocationSharingFragment;
import com.lorvirio.alarmmobile.android.feature.velretia.ui.view.CSSaveContactFragment;
import com.lorvirio.alarmmobile.android.feature.webviews.businessobject.EmberJavaScriptInterface;
import com.lorvirio.alarmmobile.android.feature.webviews.ui.fragment.EmberWebViewFragment;
import com.lorvirio.alarmmobile.android.feature.welbenor.profileflow.ui.fragment.EmergencyContactFragment;
import java.util.Arrays;
import kotlin.Unit;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowActivity;

/**
 * Screens that ask through the activity's result registry (SinglePermissionRequester and the like) on the main screen:
 * the system's grant, which BaseAlarmFragmentActivity routes by the shown screen, reaches the screen's next step.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(shadows = Launch.ShadowCrashReporter.class, instrumentedPackages = "logging2", qualifiers = "w400dp-h2000dp")
public class PermissionRequesterScreensTest {
    @Rule
    public final LocalServer server = new LocalServer();

    /** The safety button's emergency contact editor: add from contact list asks for READ_CONTACTS, the grant opens the picker. */
    @Test
    public void emergencyContactEditorsGrantOpensTheContactPicker() throws Exception {
        MainActivity main = open(new EmergencyContactFragment());
        main.findViewById(R.id.add_from_contact_list_btn).performClick();
        grant(main, Manifest.permission.READ_CONTACTS);

        Intent picker = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, picker == null ? null : picker.getAction());
        assertEquals(ContactsContract.Contacts.CONTENT_URI, picker.getData());
    }

    /** The central station's save contact screen: Save asks for READ_CONTACTS, the grant opens the new contact's editor. */
    @Test
    public void saveContactsGrantOpensTheContactInsert() throws Exception {
        MainActivity main = open(CSSaveContactFragment.Companion.newInstance());
        main.findViewById(R.id.save_contact_button).performClick();
        grant(main, Manifest.permission.READ_CONTACTS);

        Intent insert = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_INSERT, insert == null ? null : insert.getAction());
    }

    /**
     * The ambient onboarding's activity sharing page, opened as the ambient screens open a page of the flow: Turn on asks
     * for ACTIVITY_RECOGNITION, and the grant moves the flow on to its location sharing page.
     */
    @Test
    public void activitySharingGrantMovesTheOnboardingOnToLocationSharing() throws Exception {
        MainActivity main = open(null);
        AmbientOnboardingNavigator.showAmbientOnboarding(main.getAlarmApplication(), AmbientOnboardingPage.ACTIVITY_SHARING,
                page -> {
                    main.attachFragment(page, true, true);
                    return Unit.INSTANCE;
                });
        Launch.settle(100);
        assertTrue(String.valueOf(main.getCurrentFragment()), main.getCurrentFragment() instanceof AmbientActivitySharingFragment);
        main.findViewById(R.id.continue_button).performClick();
        grant(main, Manifest.permission.ACTIVITY_RECOGNITION);

        assertTrue(String.valueOf(main.getCurrentFragment()), main.getCurrentFragment() instanceof AmbientLocationSharingFragment);
    }

    /**
     * A web page's check of the Bluetooth advertising permissions, posted to the bridge that the web screen puts on its
     * page: the screen asks through the result registry, and the grant resolves the page's promise with true.
     */
    @Test
    public void webPagesBluetoothAdvertisingCheckGetsTheGrant() throws Exception {
        EmberWebViewFragment screen = EmberWebViewFragment.newInstance(ScreenId.MULTI_SYSTEM_ACCESS, R.string.linked_systems_manage_linked_systems);
        MainActivity main = open(screen);
        WebView page = webViewIn(screen.getView());
        new EmberJavaScriptInterface(screen, main).postMessage(
                "{\"feature\": 20, \"data\": \"{\\\"permissionToCheck\\\": 1}\", \"returnPromiseId\": \"bt\"}");
        grant(main, Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.BLUETOOTH_CONNECT);

        String resolved = shadowOf(page).getLastEvaluatedJavascript();
        assertTrue(resolved, resolved != null && resolved.contains("\"promiseId\":\"bt\"") && resolved.contains("\"data\":\"true\""));
    }

    /** Two scripts that the bridge hands the web screen in a row run in the order sent, so the later one runs last. */
    @Test
    public void webPagesScriptsRunInTheOrderSent() throws Exception {
        EmberWebViewFragment screen = EmberWebViewFragment.newInstance(ScreenId.MULTI_SYSTEM_ACCESS, R.string.linked_systems_manage_linked_systems);
        open(screen);
        WebView page = webViewIn(screen.getView());
        screen.executeJavaScriptCode("first()");
        screen.executeJavaScriptCode("second()");
        Launch.settle(100);

        assertEquals("second()", shadowOf(page).getLastEvaluatedJavascript());
    }

    static WebView webViewIn(View root) {
        if (root instanceof WebView) return (WebView) root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            WebView found = webViewIn(((ViewGroup) root).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    private static MainActivity open(com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment screen) throws Exception {
        FakeAndroidKeyStore.install();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        MainActivity main = (MainActivity) Launch.logIn(login, "demo", "demo-password");
        if (screen != null) {
            main.attachFragment(screen, true, true);
            Launch.settle(100);
        }
        return main;
    }

    /** The system's answer to the screen's request: the permissions granted. */
    private static void grant(Activity activity, String... permissions) throws Exception {
        Launch.settle(100);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Arrays.asList(permissions), Arrays.asList(request.requestedPermissions));
        shadowOf(activity.getApplication()).grantPermissions(permissions);
        int[] granted = new int[permissions.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        Launch.settle(100);
    }
}
