package com.lorvirio.alarmmobile.android.feature.velretia.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.ContactsContract;

import android.view.View;
import com.lorvirio.alarmmobile.android.FakeAndroidKeyStore;
import com.lorvirio.alarmmobile.android.Launch;
import com.lorvirio.alarmmobile.android.LocalServer;
import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.activity.MainActivity;
import com.lorvirio.alarmmobile.android.feature.auth.login.LoginActivity;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * The central station settings screen, opened on the main screen after a sign-in as the side menu opens it: its
 * emergency contacts row shows for an account granted them (the seed's permissions), and a tap on it opens the
 * emergency contacts list, which the app loads from the stand-in (GetCSContacts) and shows in calling order.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(shadows = Launch.ShadowCrashReporter.class, instrumentedPackages = "logging2", qualifiers = "w400dp-h2000dp")
public class VelreTiaMainFragmentTest {
    @Rule
    public final LocalServer server = new LocalServer();

    @Test
    public void emergencyContactsRowOpensTheListOfTheSeedsContacts() throws Exception {
        MainActivity main = openContactsList();
        List<String> texts = Launch.texts(main);
        assertTrue(texts.toString(), texts.contains("Maria Lopez"));
        assertTrue(texts.toString(), texts.indexOf("Maria Lopez") < texts.indexOf("Sam Okafor"));
    }

    /**
     * Adding a contact from the address book asks for READ_CONTACTS; the system grants only a permission that the
     * manifest declares (any other is denied unasked), and the grant opens the contact picker.
     */
    @Test
    public void addFromContactsAsksForTheContactsPermissionAndItsGrantOpensThePicker() throws Exception {
        MainActivity main = openContactsList();
        click(main.getWindow().getDecorView(), main.getString(R.string.cs_add_emergency_contact_text));
        Launch.settle(100);
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), main.getString(R.string.cs_add_from_contacts_text));
        Launch.settle(100);

        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(Arrays.asList(Manifest.permission.READ_CONTACTS), Arrays.asList(request.requestedPermissions));
        List<String> declared = Arrays.asList(main.getPackageManager()
                .getPackageInfo(main.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        boolean granted = declared.contains(Manifest.permission.READ_CONTACTS);
        if (granted) {
            shadowOf(main.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        }
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {granted ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
        Launch.settle(100);

        Intent picker = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, picker == null ? null : picker.getAction());
        assertEquals(ContactsContract.Contacts.CONTENT_URI, picker.getData());
    }

    private static MainActivity openContactsList() throws Exception {
        FakeAndroidKeyStore.install();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        MainActivity main = (MainActivity) Launch.logIn(login, "demo", "demo-password");

        main.attachFragment(new VelreTiaMainFragment(), true, true);
        Launch.settle(100);
        View row = main.findViewById(R.id.emergency_contacts_header);
        assertEquals(View.VISIBLE, row.getVisibility());
        row.performClick();

        for (int i = 0; i < 100 && !Launch.texts(main).contains("Sam Okafor"); i++) {
            Launch.settle(100);
        }
        return main;
    }

    /** Clicks the shown view that holds the text (or its clickable parent). */
    private static void click(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        View view = found.get(0);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** Lets the stand-in's replies, which arrive on other threads, run on the main looper. */}
