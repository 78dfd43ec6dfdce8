/*
 * Both tests install the fake keystore, make sure WorkManager exists, build the credentials
 * activity from the intent LoginIntentBuilder makes, and drain the main looper before looking for
 * the credentials fragment in its container. The first also checks that the branding text reads
 * the wallet title; the second runs pause and resume twice and checks the fragment is still there.
 */
package com.lorvirio.alarmmobile.android.feature.galmenia.ui;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import androidx.work.Configuration;
import androidx.work.WorkManager;
import com.lorvirio.alarmmobile.android.FakeAndroidKeyStore;
import com.lorvirio.alarmmobile.android.Launch;

import android.widget.TextView;
import app.resources2.R;
import com.lorvirio.alarmmobile.android.feature.galmenia.ui.fragment.CredentialsFragment;
import static org.junit.Assert.assertEquals;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(shadows = Launch.ShadowCrashReporter.class, instrumentedPackages = "logging2")
public class GalmeNiaActivityTest {
    @Test
    public void credentialsScreenOpensUnderTheWalletTitle() {
        FakeAndroidKeyStore.install();
        Application app = RuntimeEnvironment.getApplication();
        // On a device the androidx.startup provider sets WorkManager up; the manifest here has no providers.
        if (!WorkManager.isInitialized()) {
            WorkManager.initialize(app, new Configuration.Builder().build());
        }
        // setup() takes the activity through create, start and resume.
        GalmeNiaActivity activity = Robolectric.buildActivity(GalmeNiaActivity.class,
                new com.lorvirio.alarmmobile.android.feature.auth.login.LoginIntentBuilder(app).createGalmeNiaIntent(null, null)).setup().get();
        // Runs tasks posted to the main looper, such as queued fragment work, so the lookup below
        // sees their result.
        ShadowLooper.idleMainLooper();
        // A missing fragment gives null, which also fails the instanceof check.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.credentials_fragment) instanceof CredentialsFragment);
        TextView title = activity.findViewById(R.id.branding_text_view);
        assertEquals(activity.getString(R.string.wallet_title), title.getText().toString());
    }

    /** A dialog or another window over the credentials screen pauses it without stopping it, and that may happen twice. */
    @Test
    public void credentialsScreenIsPausedTwice() {
        FakeAndroidKeyStore.install();
        Application app = RuntimeEnvironment.getApplication();
        if (!WorkManager.isInitialized()) {
            WorkManager.initialize(app, new Configuration.Builder().build());
        }
        ActivityController<GalmeNiaActivity> controller = Robolectric.buildActivity(GalmeNiaActivity.class,
                new com.lorvirio.alarmmobile.android.feature.auth.login.LoginIntentBuilder(app).createGalmeNiaIntent(null, null)).setup();
        ShadowLooper.idleMainLooper();
        // Each pause is undone by a resume with no stop in between.
        controller.pause().resume().pause().resume();
        assertTrue(controller.get().getSupportFragmentManager().findFragmentById(R.id.credentials_fragment) instanceof CredentialsFragment);
    }
}
