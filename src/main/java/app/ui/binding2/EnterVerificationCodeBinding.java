/*
 * Wraps a layout with an embedded verification-code view and a toolbar, each held as its own
 * nested binding. Only bind is offered, so the caller must already hold the inflated root. bind
 * finds each included root by id and binds it right away through the nested type's bind. If a
 * required id is absent, it fails with a NullPointerException naming the first missing id.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.R2;

public final class EnterVerificationCodeBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final LinearLayout rootView;

    /**
     * This field holds a nested binding for the included layout rather than the view itself.
     */
    @androidx.annotation.NonNull
    public final WelbenorOtpBinding2 enterVerificationCodeView;

    @androidx.annotation.NonNull
    public final ToolbarBinding toolbar;

    private EnterVerificationCodeBinding(@androidx.annotation.NonNull LinearLayout rootView,
            @androidx.annotation.NonNull WelbenorOtpBinding2 enterVerificationCodeView,
            @androidx.annotation.NonNull ToolbarBinding toolbar) {
        this.rootView = rootView;
        this.enterVerificationCodeView = enterVerificationCodeView;
        this.toolbar = toolbar;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static EnterVerificationCodeBinding bind(@androidx.annotation.NonNull View rootView) {
        // Breaks out with the ID of the first missing view.
        int id;
        missingId: {
            id = R2.ViewIds.enter_verification_code_view;
            // The view is typed as plain View because it is only handed to the nested bind.
            View enterVerificationCodeView = ViewBindings.findChildViewById(rootView, id);
            if (enterVerificationCodeView == null) {
                break missingId;
            }
            // The nested bind runs before the toolbar lookup, so anything it throws surfaces
            // before a missing toolbar is reported.
            WelbenorOtpBinding2 binding_enterVerificationCodeView = WelbenorOtpBinding2.bind(enterVerificationCodeView);

            id = R2.ViewIds.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

            return new EnterVerificationCodeBinding((LinearLayout) rootView, binding_enterVerificationCodeView,
                    binding_toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
