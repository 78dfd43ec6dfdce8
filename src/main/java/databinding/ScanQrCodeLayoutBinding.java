/*
 * Binds the QR-code scanning layout to its image view and instruction text under a FrameLayout
 * root. inflate produces the view tree and defers to bind. bind checks the image first and then
 * the instruction, throwing on the first one missing. The resulting fields are final references
 * into that tree.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorvirio.alarmmobile.android.R;

/**
 * Typed views of scan_qr_code_layout: the views its screen reads, looked up by id.
 */
public final class ScanQrCodeLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView scanQrCodeImage;

  @NonNull
  public final TextView scanQrCodeInstruction;

  private ScanQrCodeLayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView scanQrCodeImage, @NonNull TextView scanQrCodeInstruction) {
    this.rootView = rootView;
    this.scanQrCodeImage = scanQrCodeImage;
    this.scanQrCodeInstruction = scanQrCodeInstruction;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScanQrCodeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout parameters are not resolved against any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScanQrCodeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.scan_qr_code_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScanQrCodeLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.scan_qr_code_image;
      ImageView scanQrCodeImage = ViewBindings.findChildViewById(rootView, id);
      if (scanQrCodeImage == null) {
        break missingId;
      }

      id = R.id.scan_qr_code_instruction;
      TextView scanQrCodeInstruction = ViewBindings.findChildViewById(rootView, id);
      if (scanQrCodeInstruction == null) {
        break missingId;
      }

      return new ScanQrCodeLayoutBinding((FrameLayout) rootView, scanQrCodeImage, scanQrCodeInstruction);
    }
    // This runs only after a break. For example, if scan_qr_code_image exists but
    // scan_qr_code_instruction does not, id equals the instruction's id, and getResourceName turns
    // it into a readable package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
