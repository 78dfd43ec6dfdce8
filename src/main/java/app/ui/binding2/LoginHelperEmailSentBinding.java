/*
 * Binds the views of a login-helper email-sent screen whose root is a ConstraintLayout: a
 * back-to-login button, three images, title and description texts, a tip, a scroll view, a bounded
 * content layout and two inner ConstraintLayouts. bind looks up twelve children by id, in
 * declaration order, and builds the holder only when each lookup returns a view. The first missing
 * view ends the lookups and is named in a NullPointerException. The container field is not looked
 * up; it is set to the root.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.R;
import com.lorvirio.alarmmobile.android.view.BoundedLinearLayout;
import com.lorvirio.alarmmobile.commonui.view.AlarmButton;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

public final class LoginHelperEmailSentBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final AlarmButton backToLoginButton;

    /**
     * This is a separate ConstraintLayout child found by R.id.cl_login, distinct from container,
     * which is the root.
     */
    public final ConstraintLayout loginLayout;

    public final ImageView circleImage;

    public final ImageView emailImage;

    public final ImageView infoImage;

    public final AlarmTextView emailSentDescription;

    /**
     * bind fills this with the root itself, so container and getRoot() refer to the same
     * ConstraintLayout; unlike the other fields, it needs no id.
     */
    public final ConstraintLayout container;

    public final AlarmTextView emailSentTitle;

    public final BoundedLinearLayout topContent;

    public final AlarmTextView checkEmailDescription;

    public final AlarmTextView tipText;

    public final ScrollView scrollView;

    public final ConstraintLayout logoEmailSentContainer;

    private LoginHelperEmailSentBinding(ConstraintLayout rootView,
        AlarmButton backToLoginButton, ConstraintLayout loginLayout,
        ImageView circleImage, ImageView emailImage, ImageView infoImage,
        AlarmTextView emailSentDescription, ConstraintLayout container,
        AlarmTextView emailSentTitle, BoundedLinearLayout topContent,
        AlarmTextView checkEmailDescription, AlarmTextView tipText,
        ScrollView scrollView, ConstraintLayout logoEmailSentContainer) {
      this.rootView = rootView;
      this.backToLoginButton = backToLoginButton;
      this.loginLayout = loginLayout;
      this.circleImage = circleImage;
      this.emailImage = emailImage;
      this.infoImage = infoImage;
      this.emailSentDescription = emailSentDescription;
      this.container = container;
      this.emailSentTitle = emailSentTitle;
      this.topContent = topContent;
      this.checkEmailDescription = checkEmailDescription;
      this.tipText = tipText;
      this.scrollView = scrollView;
      this.logoEmailSentContainer = logoEmailSentContainer;
    }

    @Override
    public ConstraintLayout getRoot() {
      return rootView;
    }

    public static LoginHelperEmailSentBinding bind(View rootView) {
      int id;
      // Each step sets id before its lookup, so when a lookup returns null the break leaves id
      // naming that view. For example, if img_info is absent, the three views before it were
      // found, id holds R.id.img_info, the remaining seven lookups never run, and the exception
      // message includes the resource name for img_info.
      missingId: {
        id = R.id.btn_login_helper_back_to_login;
        AlarmButton backToLoginButton = ViewBindings.findChildViewById(rootView, id);
        if (backToLoginButton == null) {
          break missingId;
        }

        id = R.id.cl_login;
        ConstraintLayout loginLayout = ViewBindings.findChildViewById(rootView, id);
        if (loginLayout == null) {
          break missingId;
        }

        id = R.id.img_circle;
        ImageView circleImage = ViewBindings.findChildViewById(rootView, id);
        if (circleImage == null) {
          break missingId;
        }

        id = R.id.img_email;
        ImageView emailImage = ViewBindings.findChildViewById(rootView, id);
        if (emailImage == null) {
          break missingId;
        }

        id = R.id.img_info;
        ImageView infoImage = ViewBindings.findChildViewById(rootView, id);
        if (infoImage == null) {
          break missingId;
        }

        id = R.id.login_helper_email_sent_description;
        AlarmTextView emailSentDescription = ViewBindings.findChildViewById(rootView, id);
        if (emailSentDescription == null) {
          break missingId;
        }

        id = R.id.login_helper_email_sent_title;
        AlarmTextView emailSentTitle = ViewBindings.findChildViewById(rootView, id);
        if (emailSentTitle == null) {
          break missingId;
        }

        id = R.id.login_helper_email_sent_top_content;
        BoundedLinearLayout topContent = ViewBindings.findChildViewById(rootView, id);
        if (topContent == null) {
          break missingId;
        }

        id = R.id.login_helper_textview_check_email_description;
        AlarmTextView checkEmailDescription = ViewBindings.findChildViewById(rootView, id);
        if (checkEmailDescription == null) {
          break missingId;
        }

        id = R.id.login_helper_textview_tip;
        AlarmTextView tipText = ViewBindings.findChildViewById(rootView, id);
        if (tipText == null) {
          break missingId;
        }

        id = R.id.login_screen_scrollview;
        ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
        if (scrollView == null) {
          break missingId;
        }

        id = R.id.logo_email_sent_container;
        ConstraintLayout logoEmailSentContainer = ViewBindings.findChildViewById(rootView, id);
        if (logoEmailSentContainer == null) {
          break missingId;
        }

        // The root is cast twice here, once for rootView and once for container, so both fields
        // get the same object. A root that is not a ConstraintLayout throws ClassCastException
        // only after all twelve lookups succeed.
        return new LoginHelperEmailSentBinding((ConstraintLayout) rootView, backToLoginButton,
            loginLayout, circleImage, emailImage, infoImage, emailSentDescription,
            (ConstraintLayout) rootView, emailSentTitle, topContent, checkEmailDescription, tipText,
            scrollView, logoEmailSentContainer);
      }
      // getResourceName turns the numeric id into its full resource name for the message, using
      // the root's Resources.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }
