package com.lorvirio.alarmmobile.android.menu;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;
import com.lorvirio.alarmmobile.android.FakeAndroidKeyStore;
import com.lorvirio.alarmmobile.android.Launch;
import com.lorvirio.alarmmobile.android.LocalServer;
import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.activity.MainActivity;
import com.lorvirio.alarmmobile.android.feature.auth.login.LoginActivity;
import com.lorvirio.alarmmobile.android.fragment.AppSettingsFragment;
import com.lorvirio.alarmmobile.android.fragment.PasscodeSettingsFragment;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * After a sign-in through the web service stand-in, the main screen's side menu (MenuFragment in its drawer)
 * shows its entries, and a click on one (App Settings) opens its screen, whose own entries open theirs (the
 * passcode's).
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(shadows = Launch.ShadowCrashReporter.class, instrumentedPackages = "logging2")
public class MenuFragmentTest {
    @Rule
    public final LocalServer server = new LocalServer();

    @Test
    public void menuShowsItsEntriesAndAnEntryOpensItsScreen() throws Exception {
        FakeAndroidKeyStore.install();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        MainActivity main = (MainActivity) Launch.logIn(login, "demo", "demo-password");
        main.getBinding().drawerLayout.openDrawer(GravityCompat.START, false);
        View menu = main.getBinding().fragmentMenu;
        TextView appSettings = null;
        for (int i = 0; i < 100 && appSettings == null; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            appSettings = withText(menu, main.getString(R.string.menu_app_settings));
        }
        assertNotNull(Launch.texts(main).toString(), appSettings);
        // Laid out tall enough to hold every entry (the account's scenes add one), so that none is scrolled off.
        menu.measure(View.MeasureSpec.makeMeasureSpec(menu.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY));
        menu.layout(menu.getLeft(), menu.getTop(), menu.getRight(), menu.getTop() + 10000);
        assertNotNull(withText(menu, main.getString(R.string.menu_about)));
        assertNotNull(withText(menu, main.getString(R.string.menu_security)));
        View entry = appSettings;
        while (!entry.hasOnClickListeners()) {
            entry = (View) entry.getParent();
        }
        entry.performClick();
        settle(main, AppSettingsFragment.class);

        List<String> texts = Launch.texts(main);
        assertTrue(texts.toString(), texts.contains(main.getString(R.string.settings_shortcuts)));
        TextView passcode = withText(main.getWindow().getDecorView(),
                main.getString(R.string.menu_passcode), main.getString(R.string.menu_passcode_and_biometrics));
        assertNotNull(texts.toString(), passcode);
        ((View) passcode.getParent()).performClick();
        settle(main, PasscodeSettingsFragment.class);
    }

    /** Runs the main looper until the screen shown is of the given class. */
    static void settle(MainActivity main, Class<? extends Fragment> screen) throws InterruptedException {
        Fragment shown = null;
        for (int i = 0; i < 50 && !screen.isInstance(shown); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            shown = main.getSupportFragmentManager().findFragmentById(main.getFragmentContainerId());
        }
        assertTrue(screen.getSimpleName() + " not shown but " + shown, screen.isInstance(shown));
    }

    /** The visible text view under root that shows one of the texts. */
    static TextView withText(View root, String... texts) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView) {
            for (String text : texts) {
                if (text.contentEquals(((TextView) root).getText())) {
                    return (TextView) root;
                }
            }
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) root).getChildAt(i), texts);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
