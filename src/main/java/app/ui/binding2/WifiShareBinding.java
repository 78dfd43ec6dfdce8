/*
 * Binds the Wi-Fi sharing screen, whose ConstraintLayout root holds the WPS, share and
 * show-password buttons, the instructions, a QR code image and its description, a midline
 * guideline and three detail rows. The static bind looks up children in a fixed order and requires
 * most of them, but it accepts a missing midline or QR description and stores null for them. The
 * password, security and SSID rows are found as plain views and each is wrapped with
 * DetailDividerBinding.bind. The first missing required child stops binding with an exception
 * naming its id, and the passed view is cast to ConstraintLayout at the end.
 */
package app.ui.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.R2;
import com.lorvirio.alarmmobile.commonui.view.ActionButton;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

public final class WifiShareBinding implements ViewBinding {
    private final ConstraintLayout root;

    public final ActionButton enableWpsButton;
    public final ActionButton shareWifiButton;
    public final ActionButton showPasswordButton;
    public final AlarmTextView instructions;
    /**
     * May be null: bind stores whatever the lookup returned for the midline without checking it,
     * so callers must check before use.
     */
    public final Guideline midline;
    /**
     * Holds a nested binding for the included row, not the row view itself; the row's own view
     * comes from that binding.
     */
    public final DetailDividerBinding passwordLine;
    public final AppCompatImageView qrCode;
    /**
     * May be null for the same reason as midline, since its lookup result is not checked.
     */
    public final AlarmTextView qrCodeDesc;
    public final DetailDividerBinding securityLine;
    public final DetailDividerBinding ssidLine;

    private WifiShareBinding(
        ConstraintLayout root,
        ActionButton enableWpsButton,
        ActionButton shareWifiButton,
        ActionButton showPasswordButton,
        AlarmTextView instructions,
        Guideline midline,
        DetailDividerBinding passwordLine,
        AppCompatImageView qrCode,
        AlarmTextView qrCodeDesc,
        DetailDividerBinding securityLine,
        DetailDividerBinding ssidLine) {
        this.root = root;
        this.enableWpsButton = enableWpsButton;
        this.shareWifiButton = shareWifiButton;
        this.showPasswordButton = showPasswordButton;
        this.instructions = instructions;
        this.midline = midline;
        this.passwordLine = passwordLine;
        this.qrCode = qrCode;
        this.qrCodeDesc = qrCodeDesc;
        this.securityLine = securityLine;
        this.ssidLine = ssidLine;
    }

    /**
     * Each checked lookup runs only after the earlier ones succeeded, so the first missing
     * required view stops the chain.
     */
    public static WifiShareBinding bind(View view) {
        int id;
        id = R2.ViewIds.btn_enable_wps;
        ActionButton enableWpsButton = (ActionButton) ViewBindings.findChildViewById(view, id);
        if (enableWpsButton != null) {
            id = R2.ViewIds.btn_share_wifi;
            ActionButton shareWifiButton = (ActionButton) ViewBindings.findChildViewById(view, id);
            if (shareWifiButton != null) {
                id = R2.ViewIds.btn_show_password;
                ActionButton showPasswordButton = (ActionButton) ViewBindings.findChildViewById(view, id);
                if (showPasswordButton != null) {
                    id = R2.ViewIds.instructions;
                    AlarmTextView instructions = (AlarmTextView) ViewBindings.findChildViewById(view, id);
                    if (instructions != null) {
                        id = R2.ViewIds.midline;
                        // Not checked for null, and id is reassigned on the next line, so a
                        // missing midline never reaches the error message.
                        Guideline midline = (Guideline) ViewBindings.findChildViewById(view, id);
                        id = R2.ViewIds.password_line;
                        View passwordLine = ViewBindings.findChildViewById(view, id);
                        if (passwordLine != null) {
                            // The row is wrapped right after it is found, so any failure inside
                            // DetailDividerBinding.bind happens before the QR code is looked up.
                            DetailDividerBinding passwordLineBinding = DetailDividerBinding.bind(passwordLine);
                            id = R2.ViewIds.qr_code;
                            AppCompatImageView qrCode = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                            if (qrCode != null) {
                                id = R2.ViewIds.qr_code_desc;
                                // Also unchecked; the next lookup overwrites id, so its absence
                                // leaves qrCodeDesc null instead of failing.
                                AlarmTextView qrCodeDesc = (AlarmTextView) ViewBindings.findChildViewById(view, id);
                                id = R2.ViewIds.security_line;
                                View securityLine = ViewBindings.findChildViewById(view, id);
                                if (securityLine != null) {
                                    DetailDividerBinding securityLineBinding = DetailDividerBinding.bind(securityLine);
                                    id = R2.ViewIds.ssid_line;
                                    View ssidLine = ViewBindings.findChildViewById(view, id);
                                    if (ssidLine != null) {
                                        DetailDividerBinding ssidLineBinding = DetailDividerBinding.bind(ssidLine);
                                        // Reached only when every checked lookup succeeded; a root
                                        // that is not a ConstraintLayout throws ClassCastException
                                        // here.
                                        return new WifiShareBinding((ConstraintLayout) view, enableWpsButton,
                                                shareWifiButton, showPasswordButton, instructions, midline,
                                                passwordLineBinding, qrCode, qrCodeDesc, securityLineBinding,
                                                ssidLineBinding);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Because id is reassigned right after the two unchecked lookups, it always names a
        // checked view here; for example, a missing SSID row gives ssid_line.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
