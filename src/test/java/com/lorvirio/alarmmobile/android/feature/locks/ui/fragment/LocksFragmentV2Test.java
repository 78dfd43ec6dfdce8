package com.lorvirio.alarmmobile.android.feature.locks.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import com.lorvirio.alarmmobile.android.FakeAndroidKeyStore;
import com.lorvirio.alarmmobile.android.Launch;
import com.lorvirio.alarmmobile.android.LocalServer;
import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.activity.MainActivity;
import com.lorvirio.alarmmobile.android.feature.auth.login.LoginActivity;
import com.lorvirio.alarmmobile.android.feature.locks.businessobject.LockItem;
import com.lorvirio.alarmmobile.android.menu.MenuFragmentTest;
import com.lorvirio.alarmmobile.android.webservice.response.GetLocksListResponse;
import app.core2.AppHolder;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * The locks screen, opened from the side menu, lists the seed's locks; a tap on one selects it, and its command
 * button, confirmed, commands the lock on the stand-in, as the list asked anew shows; its temporary code, confirmed, is
 * issued by the stand-in and shown.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(shadows = Launch.ShadowCrashReporter.class, instrumentedPackages = "logging2", qualifiers = "w400dp-h2000dp")
public class LocksFragmentV2Test {
    @Rule
    public final LocalServer server = new LocalServer();

    @Test
    public void aTappedLocksCommandChangesItOnTheStandIn() throws Exception {
        FakeAndroidKeyStore.install();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        MainActivity main = (MainActivity) Launch.logIn(login, "demo", "demo-password");
        LocksFragmentV2 locks = (LocksFragmentV2) openFromMenu(main, R.string.menu_locks);
        // The list is the dashboard's, kept by the app; it shows the seed's locks.
        View row = clickable(MenuFragmentTest.withText(locks.getView(), "Front door"));
        int before = state(11);
        row.performClick();
        Launch.settle(200);
        String command = main.getString(before == 2 ? R.string.unlock : R.string.lock);
        clickable(MenuFragmentTest.withText(locks.getView().findViewById(R.id.command_buttons), command)).performClick();
        clickable(inDialog(main, main.getString(R.string.locks_dialog_confirmation_button_positive))).performClick();
        for (int i = 0; i < 20; i++) Launch.settle(100);
        // Pull to refresh asks the stand-in for the lock list anew.
        GetLocksListResponse asked = new AppHolder().getAppInstance().getResponse(GetLocksListResponse.class);
        locks.doRefresh();
        for (int i = 0; i < 50 && new AppHolder().getAppInstance().getResponse(GetLocksListResponse.class) == asked; i++) {
            Launch.settle(100);
        }
        assertEquals(before == 2 ? 3 : 2, state(11));
        // With a lock selected, the temporary code's confirmation, confirmed, asks the stand-in for a code, which shows.
        clickable(MenuFragmentTest.withText(locks.getView(), "Front door")).performClick();
        Launch.settle(200);
        clickable(main.findViewById(R.id.request_a_code_title)).performClick();
        clickable(inDialog(main, main.getString(R.string.request))).performClick();
        for (int i = 0; i < 50 && code().isEmpty(); i++) Launch.settle(100);
        android.view.ViewGroup shown = inDialog(main, main.getString(R.string.temporary_employee_access_code)).getRootView()
                .findViewById(R.id.temporary_access_code);
        StringBuilder symbols = new StringBuilder();
        for (int i = 0; i < shown.getChildCount(); i++) symbols.append(((android.widget.TextView) shown.getChildAt(i)).getText());
        assertEquals(code(), symbols.toString());
    }

    /** The temporary code in the lock list that the app keeps (empty while none is issued). */
    private static String code() {
        GetLocksListResponse locks = new AppHolder().getAppInstance().getResponse(GetLocksListResponse.class);
        return locks.getLockDetails() == null ? "" : locks.getLockDetails().getOnDemandCode();
    }

    /** The state of the lock in the lock list that the app keeps. */
    static int state(int id) {
        for (LockItem lock : new AppHolder().getAppInstance().getResponse(GetLocksListResponse.class).getLocks()) {
            if (lock.getItemId() == id) return lock.getState();
        }
        return 0;
    }

    /** Opens the side menu's entry with the title and returns the screen that it shows. */
    public static Fragment openFromMenu(MainActivity main, int title) throws Exception {
        ShadowChoreographer.setPaused(true);
        View list = main.findViewById(R.id.feature_menu_recycler_view);
        main.getBinding().drawerLayout.openDrawer(GravityCompat.START, false);
        View entry = null;
        for (int i = 0; i < 100 && entry == null; i++) {
            Launch.settle(100);
            MenuFragmentTest.layOutAll(list);
            entry = MenuFragmentTest.withText(list, main.getString(title));
        }
        clickable(entry).performClick();
        for (int i = 0; i < 30; i++) Launch.settle(100);
        Fragment shown = main.getSupportFragmentManager().findFragmentById(main.getFragmentContainerId());
        MenuFragmentTest.layOutAll(shown.getView());
        return shown;
    }

    /** The view with the text in the dialog that shows. */
    public static View inDialog(MainActivity main, String text) throws Exception {
        for (int i = 0; i < 30; i++) {
            Launch.settle(100);
            for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null) {
                    View found = MenuFragmentTest.withText(((DialogFragment) fragment).getDialog().getWindow().getDecorView(), text);
                    if (found != null) return found;
                }
            }
        }
        return null;
    }

    static View clickable(View view) {
        assertNotNull(view);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        return view;
    }
}
