package com.lorvirio.alarmmobile.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.SurfaceTexture;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.lorvirio.alarmmobile.android.feature.auth.login.LoginActivity;
import com.lorvirio.alarmmobile.android.tv.activity.TvLoginActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import logging2.CrashReporter;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowMediaCodecList;
import org.robolectric.shadows.ShadowLooper;
import standin.WebServiceStandIn;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start: creates the Application, launches the activity that the manifest names as launcher,
 * prints the texts it shows and saves a screenshot to target/start.png. Given a user name and
 * password (-Dstart.user, -Dstart.password), it types them into the login screen and presses Log in,
 * then shows the screen that follows the same way. With -Dstart.tv=true it launches the TV's launcher (its code sign-in)
 * instead, and given -Dstart.user, the seed's user confirms the code that it shows (as the user's other device would),
 * and the screen that follows is shown. The app talks to the web service stand-in
 * (LocalServer, with the seed that -Dstandin.seed names).
 * Run: mvn -B -o -pl app test -Dtest=Launch -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// The app's libraries bring Conscrypt's Android classes, which shadow the desktop ones that carry
// the native library; Robolectric then uses BouncyCastle.
@ConscryptMode(ConscryptMode.Mode.OFF)
// AlarmMobile sets Firebase up only outside Robolectric, so the crash reporter (Crashlytics) reports nothing here.
// A tall phone screen, so that the screenshot holds the whole dashboard.
@Config(shadows = Launch.ShadowCrashReporter.class, instrumentedPackages = "logging2", qualifiers = "w411dp-h1400dp")
public class Launch {
    @Implements(CrashReporter.class)
    public static class ShadowCrashReporter {
        @Implementation protected static void setCustomKeys(Application application) {}
        @Implementation protected static void setDeviceUid(String key) {}
        @Implementation protected static void logMessage(String message) {}
        @Implementation protected static void recordException2(Throwable throwable) {}
        @Implementation protected static void setBooleanKey(String key, boolean value) {}
        @Implementation protected static void setIntKey(String key, int value) {}
        @Implementation protected static void setUserId2(String userId) {}
    }

    @Test
    public void start() throws Exception {
        FakeAndroidKeyStore.install();
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName());
        assertEquals("com.lorvirio.alarmmobile.android.AlarmMobile", app.getClass().getName());

        // -Dstart.tv=true: the TV's launcher (its leanback entry) in place of the phone's.
        Intent launcher = Boolean.getBoolean("start.tv") ? tvLauncher(app) : app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcherClass =
                (Class<? extends Activity>) Class.forName(launcher.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(launcherClass, launcher).setup().get();
        ShadowLooper.idleMainLooper();
        System.out.println("Launcher activity: " + activity.getClass().getName());
        String user = System.getProperty("start.user");
        if (activity instanceof TvLoginActivity) {
            // The TV's code comes from the stand-in.
            settleScreen(activity);
            System.out.println("TV code: " + tvCode(activity));
        }
        if (user != null && activity instanceof LoginActivity) {
            activity = logIn((LoginActivity) activity, user, System.getProperty("start.password", ""));
            System.out.println("After Log in: " + activity.getClass().getName());
            settleScreen(activity);
        } else if (user != null && activity instanceof TvLoginActivity) {
            System.out.println("The seed's user confirms it at " + tvVerificationUrl(activity));
            activity = verifyTvCode(activity);
            System.out.println("After the code: " + activity.getClass().getName());
            settleScreen(activity);
            // The live TV screen's frames name their cameras once their video views have a surface.
            int shown = texts(activity).size();
            for (int i = 0; i < 100 && texts(activity).size() <= shown; i++) {
                handSurfaces(activity.getWindow().getDecorView());
                settle(100);
            }
        }

        View root = activity.getWindow().getDecorView();
        List<String> texts = texts(activity);
        for (String text : texts) {
            System.out.println("  text: " + text);
        }

        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File(System.getProperty("start.screenshot", "target/start.png"));
        file.getAbsoluteFile().getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath() + " (" + bitmap.getWidth() + "x" + bitmap.getHeight() + ")");

        assertFalse("the launcher shows no text", texts.isEmpty());
    }

    /** The TV's launcher: the activity that the manifest names for MAIN with LEANBACK_LAUNCHER. */
    public static Intent tvLauncher(Application app) {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LEANBACK_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
        return intent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
    }

    /** The sign-in code that the TV's login screen shows. */
    public static String tvCode(Activity tvLogin) {
        return ((TextView) tvLogin.findViewById(R.id.activate_tv_verification_code)).getText().toString();
    }

    /** The stand-in's verification page of the code, which the user's other device opens. */
    public static String tvVerificationUrl(Activity tvLogin) {
        return System.getProperty("alarmmobile.endpoint") + WebServiceStandIn.TV_VERIFY_PATH + "?code=" + tvCode(tvLogin);
    }

    /**
     * Opens the code's verification page as the user's other device would, then lets the TV's login screen find out;
     * returns the screen that it starts, created and resumed, or the login screen if it started none.
     */
    public static Activity verifyTvCode(Activity tvLogin) throws Exception {
        addVideoDecoder();
        System.out.println("Verification page: " + openPage(tvVerificationUrl(tvLogin)));
        Intent next = awaitStartedActivity(tvLogin);
        if (next == null) {
            return tvLogin;
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> nextClass = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        return Robolectric.buildActivity(nextClass, next).setup().get();
    }

    /** Opens the page with an HTTP GET, as a browser would; returns the HTTP status. */
    public static int openPage(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            return connection.getResponseCode();
        } finally {
            connection.disconnect();
        }
    }

    /** The activity that the screen starts within 30 seconds (replies come from the stand-in), or null. */
    public static Intent awaitStartedActivity(Activity activity) throws InterruptedException {
        Intent next = null;
        for (int i = 0; i < 300 && next == null; i++) {
            settle(100);
            next = shadowOf(activity).getNextStartedActivity();
        }
        return next;
    }

    /**
     * Robolectric draws no frames, so the device's compositor never hands a video view its surface: hands one to each
     * video view below the view that waits for it, as the compositor would.
     */
    public static void handSurfaces(View view) {
        if (view instanceof TextureView) {
            TextureView video = (TextureView) view;
            if (video.getSurfaceTextureListener() != null && !video.isAvailable()) {
                video.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 1280, 720);
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                handSurfaces(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /**
     * Gives the device an H.264 decoder, whose size limits the live camera views read (Robolectric's device has no
     * codecs). Robolectric clears the codecs after each test, so each test that shows a camera adds it first.
     */
    public static void addVideoDecoder() {
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("c2.android.avc.decoder")
                .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                        .setMediaFormat(MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 1920, 1080))
                        .setProfileLevels(new MediaCodecInfo.CodecProfileLevel[0])
                        .setColorFormats(new int[] {MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible})
                        .build())
                .build());
    }

    /**
     * Types the user name and password into the login screen and presses Log in, as a user would; returns
     * the screen that follows, created and resumed, or the login screen if it started none (its error
     * then shows why).
     */
    public static Activity logIn(LoginActivity login, String user, String password) throws Exception {
        // The dashboard that follows shows the cameras' live views.
        addVideoDecoder();
        login.getBinding().loginEdittextUsername.setText(user);
        login.getBinding().loginEdittextPassword.setText(password);
        login.getBinding().loginButtonLogin.performClick();
        Intent next = null;
        for (int i = 0; i < 300 && next == null && login.getBinding().loginPasswordTextinputlayout.getError() == null; i++) {
            settle(100);
            next = shadowOf(login).getNextStartedActivity();
        }
        if (next == null) {
            return login;
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> nextClass = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        return Robolectric.buildActivity(nextClass, next).setup().get();
    }

    /**
     * Runs the screen until its texts stay the same for two seconds (replies come from the stand-in); a
     * fault that stops it is printed, and the screen is shown as it stands.
     */
    private static void settleScreen(Activity activity) throws InterruptedException {
        List<String> last = null;
        for (int i = 0, same = 0; i < 300 && same < 20; i++) {
            try {
                settle(100);
            } catch (RuntimeException e) {
                System.out.println("The screen stopped at: " + e);
                return;
            }
            List<String> now = texts(activity);
            same = now.equals(last) ? same + 1 : 0;
            last = now;
        }
    }

    /** Lets the replies that arrived on other threads run on the main looper, and its clock (frames, delays) move on. */
    public static void settle(long millis) throws InterruptedException {
        Thread.sleep(millis);
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    /** Visible texts (and hints of empty fields) of the activity's window, in drawing order. */
    public static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collectTexts(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    /** Visible texts (and hints of empty fields) of the view tree, in drawing order. */
    private static void collectTexts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            CharSequence text = textView.getText();
            if (text != null && text.length() > 0) {
                out.add(text.toString());
            } else if (textView.getHint() != null) {
                out.add("[" + textView.getHint() + "]");
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), out);
            }
        }
    }
}
