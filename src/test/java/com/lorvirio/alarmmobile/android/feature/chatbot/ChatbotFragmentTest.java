package com.lorvirio.alarmmobile.android.feature.chatbot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.lorvirio.alarmmobile.android.FakeAndroidKeyStore;
import com.lorvirio.alarmmobile.android.Launch;
import com.lorvirio.alarmmobile.android.LocalServer;
import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.activity.MainActivity;
import com.lorvirio.alarmmobile.android.activity.MainActivityTest;
import com.lorvirio.alarmmobile.android.feature.auth.login.LoginActivity;
import com.lorvirio.alarmmobile.android.feature.chatbot.adapter.kbmessage.NegativeFeedbackDialogFragment;
import com.lorvirio.alarmmobile.android.feature.chatbot.ui.fragment.ChatbotFragment;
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
 * then closes the sheet.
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

        ((EditText) screen.findViewById(R.id.user_input)).setText("Which locks do I have?");
        screen.findViewById(R.id.send_button).performClick();
        String answer = "Your locks: Front door, Back door.";
        TextView shown = null;
        for (int i = 0; i < 100 && shown == null; i++) {
            Launch.settle(100);
            MenuFragmentTest.layOutAll(messages);
            shown = MenuFragmentTest.withText(messages, answer);
        }
        assertNotNull(Launch.texts(main).toString(), shown);
        assertEquals(2, messages.getAdapter().getItemCount());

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
}
