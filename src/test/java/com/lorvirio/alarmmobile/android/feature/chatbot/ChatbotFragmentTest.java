package com.lorvirio.alarmmobile.android.feature.chatbot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lorvirio.alarmmobile.android.FakeAndroidKeyStore;
import com.lorvirio.alarmmobile.android.Launch;
import com.lorvirio.alarmmobile.android.LocalServer;
import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.activity.MainActivity;
import com.lorvirio.alarmmobile.android.activity.MainActivityTest;
import com.lorvirio.alarmmobile.android.feature.auth.login.LoginActivity;
import com.lorvirio.alarmmobile.android.feature.chatbot.adapter.kbmessage.NegativeFeedbackDialogFragment;
import com.lorvirio.alarmmobile.android.feature.chatbot.ui.fragment.ChatbotFragment;
import com.lorvirio.alarmmobile.android.feature.dashboard.ui.fragment.DashboardFragment;
import com.lorvirio.alarmmobile.android.feature.locks.businessobject.LockItem;
import com.lorvirio.alarmmobile.android.menu.MenuFragmentTest;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

/**
 * After a sign-in through the web service stand-in, the menu's help assistant entry (the seed grants the assistant)
 * opens the main screen's assistant sheet with the chatbot; a typed question gets the stand-in's answer (the seed's
 * locks) in its list, and a thumbs-down on the answer sends the negative feedback sheet's answers to the stand-in; back
 * then closes the sheet. A question that asks a lock into a state gets the stand-in's command, whose row, tapped and
 * confirmed, sends it.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(shadows = Launch.ShadowCrashReporter.class, instrumentedPackages = "logging2")
public class ChatbotFragmentTest {
    @Rule
    public final LocalServer server = new LocalServer();

    @Test
    public void theMenusAssistantAnswersAQuestionAndTakesAThumbsDown() throws Exception {
        FakeAndroidKeyStore.install();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        MainActivity main = (MainActivity) Launch.logIn(login, "demo", "demo-password");
        // The drawer's assistant entry (MenuItemsBuilder's, under the seed's assistant permission).
        MenuFragmentTest.openFromMenu(main, R.string.menu_help_assistant_header);
        Launch.settle(200);

        assertEquals(View.VISIBLE, main.getBinding().chatbotBottomSheet.getRoot().getVisibility());
        Fragment chatbot = main.getSupportFragmentManager().findFragmentById(R.id.fragment_decagon_container);
        assertTrue(String.valueOf(chatbot), chatbot instanceof ChatbotFragment && chatbot.isVisible());
        View screen = chatbot.getView();
        RecyclerView messages = screen.findViewById(R.id.recycler);
        // The conversation is the process's (PresenterCache keeps its presenter), so this JVM's other tests may have added to it.
        int before = messages.getAdapter().getItemCount();

        ((EditText) screen.findViewById(R.id.user_input)).setText("Which locks do I have?");
        screen.findViewById(R.id.send_button).performClick();
        shown(main, messages, "Your locks: Front door, Back door.");
        assertEquals(before + 1, messages.getAdapter().getItemCount());

        View thumbsDown = MainActivityTest.withDescription(messages, main.getString(R.string.chatbot_feedback_negative));
        thumbsDown.performClick();
        NegativeFeedbackDialogFragment sheet = null;
        for (int i = 0; i < 50 && sheet == null; i++) {
            Launch.settle(100);
            for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof NegativeFeedbackDialogFragment && fragment.getView() != null) {
                    sheet = (NegativeFeedbackDialogFragment) fragment;
                }
            }
        }
        assertNotNull(sheet);
        ((CompoundButton) sheet.getView().findViewById(R.id.espcfg_sh_not_helpful)).setChecked(true);
        ((TextView) sheet.getView().findViewById(R.id.espcfg_et_feedback)).setText("Not the locks I meant");
        sheet.getView().findViewById(R.id.espcfgb_submit).performClick();

        // The stand-in took the rating of the answer's interaction: negative, not helpful, accurate, with the text.
        String feedback = null;
        for (int i = 0; i < 100 && feedback == null; i++) {
            Launch.settle(100);
            feedback = System.getProperty("standin.feedback");
        }
        assertNotNull("no feedback reached the stand-in", feedback);
        assertTrue(feedback, feedback.endsWith("|false|false|true|Not the locks I meant"));
        // Its reply shows: the answer's thumbs take no second rating.
        for (int i = 0; i < 50 && thumbsDown.isEnabled(); i++) {
            Launch.settle(100);
            MenuFragmentTest.layOutAll(messages);
            thumbsDown = MainActivityTest.withDescription(messages, main.getString(R.string.chatbot_feedback_negative));
        }
        assertFalse(thumbsDown.isEnabled());
        // Back closes the open sheet and keeps the main screen.
        main.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(View.GONE, main.getBinding().chatbotBottomSheet.getRoot().getVisibility());
        assertFalse(main.isFinishing());
    }

    @Test
    public void aQuestionThatAsksToLockALockGetsItsCommandWhichTheConfirmationSends() throws Exception {
        FakeAndroidKeyStore.install();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        MainActivity main = (MainActivity) Launch.logIn(login, "demo", "demo-password");
        DashboardFragment dashboard = MainActivityTest.dashboardOf(main);
        // The seed's back door, unlocked there; the stand-in is the JVM's, so another test may have locked it: then unlock.
        LockItem lock = MainActivityTest.refreshed(dashboard).getLocks().get(1);
        int asked = lock.getState() == 2 ? 3 : 2;
        String prompt = (asked == 2 ? "Lock " : "Unlock ") + lock.getName();
        MenuFragmentTest.openFromMenu(main, R.string.menu_help_assistant_header);
        Launch.settle(200);
        View screen = main.getSupportFragmentManager().findFragmentById(R.id.fragment_decagon_container).getView();
        RecyclerView messages = screen.findViewById(R.id.recycler);
        ((EditText) screen.findViewById(R.id.user_input)).setText(prompt + ", please");
        screen.findViewById(R.id.send_button).performClick();
        TextView command = shown(main, messages, prompt);

        // A tap on the command's row asks to confirm its lock; the confirmation sends the command to the stand-in.
        ((View) command.getParent().getParent()).performClick();
        MaterialDialog confirmation = null;
        for (int i = 0; i < 50 && confirmation == null; i++) {
            Launch.settle(100);
            for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() instanceof MaterialDialog) {
                    confirmation = (MaterialDialog) ((DialogFragment) fragment).getDialog();
                }
            }
        }
        assertNotNull(confirmation);
        confirmation.getActionButton(DialogAction.POSITIVE).performClick();
        shown(main, messages, "\u2713 " + prompt);
        assertEquals(asked, MainActivityTest.refreshed(dashboard).getLocks().get(1).getState());
    }

    /** The list's row text, once it shows (within ten seconds). */
    private static TextView shown(MainActivity main, RecyclerView messages, String text) throws InterruptedException {
        TextView shown = null;
        for (int i = 0; i < 100 && shown == null; i++) {
            Launch.settle(100);
            MenuFragmentTest.layOutAll(messages);
            shown = MenuFragmentTest.withText(messages, text);
        }
        assertNotNull(Launch.texts(main).toString(), shown);
        return shown;
    }
}
