package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorvirio.alarmmobile.android.R;

/**
 * Typed views of wifi_share_qr_dialog: the views its screen reads, looked up by id.
 */
public final class WifiShareQrDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button enableWpsButton;

  @NonNull
  public final View passwordLine;

  @NonNull
  public final ImageView qrCode;

  @NonNull
  public final TextView qrCodeDesc;

  @NonNull
  public final View securityLine;

  @NonNull
  public final Button shareWifiButton;

  @NonNull
  public final Button showPasswordButton;

  @NonNull
  public final View ssidLine;

  private WifiShareQrDialogBinding(@NonNull FrameLayout rootView, @NonNull Button enableWpsButton, @NonNull View passwordLine, @NonNull ImageView qrCode, @NonNull TextView qrCodeDesc, @NonNull View securityLine, @NonNull Button shareWifiButton, @NonNull Button showPasswordButton, @NonNull View ssidLine) {
    this.rootView = rootView;
    this.enableWpsButton = enableWpsButton;
    this.passwordLine = passwordLine;
    this.qrCode = qrCode;
    this.qrCodeDesc = qrCodeDesc;
    this.securityLine = securityLine;
    this.shareWifiButton = shareWifiButton;
    this.showPasswordButton = showPasswordButton;
    this.ssidLine = ssidLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WifiShareQrDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WifiShareQrDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.wifi_share_qr_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WifiShareQrDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.enable_wps_button;
      Button enableWpsButton = ViewBindings.findChildViewById(rootView, id);
      if (enableWpsButton == null) {
        break missingId;
      }

      id = R.id.password_line;
      View passwordLine = ViewBindings.findChildViewById(rootView, id);
      if (passwordLine == null) {
        break missingId;
      }

      id = R.id.qr_code;
      ImageView qrCode = ViewBindings.findChildViewById(rootView, id);
      if (qrCode == null) {
        break missingId;
      }

      id = R.id.qr_code_desc;
      TextView qrCodeDesc = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeDesc == null) {
        break missingId;
      }

      id = R.id.security_line;
      View securityLine = ViewBindings.findChildViewById(rootView, id);
      if (securityLine == null) {
        break missingId;
      }

      id = R.id.share_wifi_button;
      Button shareWifiButton = ViewBindings.findChildViewById(rootView, id);
      if (shareWifiButton == null) {
        break missingId;
      }

      id = R.id.show_password_button;
      Button showPasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (showPasswordButton == null) {
        break missingId;
      }

      id = R.id.ssid_line;
      View ssidLine = ViewBindings.findChildViewById(rootView, id);
      if (ssidLine == null) {
        break missingId;
      }

      return new WifiShareQrDialogBinding((FrameLayout) rootView, enableWpsButton, passwordLine, qrCode, qrCodeDesc, securityLine, shareWifiButton, showPasswordButton, ssidLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
