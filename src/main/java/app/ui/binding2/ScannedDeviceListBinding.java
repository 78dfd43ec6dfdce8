/*
 * Collects the ten child views of a scanned-device screen into public final fields: a title, two
 * descriptions, a progress bar with its loading group, the device RecyclerView with its container
 * and group, and the connect and rescan buttons. The constructor is private, so instances come
 * only from bind. bind takes a root the caller has already inflated and checks the children in the
 * same order the fields are declared. The first absent child ends binding with a
 * NullPointerException that names its resource.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.ViewIds;
import com.lorvirio.alarmmobile.android.view.DefaultButton;
import com.lorvirio.alarmmobile.commonui.view.ActionButton;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.commonui.view.BrandedProgressBar;

public final class ScannedDeviceListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ActionButton connectButton;

  /**
   * loadingViewGroup and multipleScannedDeviceViewGroup are ConstraintLayout Group helpers, which
   * set visibility for the views they reference rather than drawing anything. bind still requires
   * both to exist like any other child.
   */
  @NonNull
  public final Group loadingViewGroup;

  @NonNull
  public final AlarmTextView mainDescription;

  @NonNull
  public final RecyclerView multipleScannedDeviceList;

  @NonNull
  public final LinearLayout multipleScannedDeviceListContainer;

  @NonNull
  public final Group multipleScannedDeviceViewGroup;

  @NonNull
  public final BrandedProgressBar progressBar;

  @NonNull
  public final DefaultButton rescanButton;

  @NonNull
  public final AlarmTextView secondaryDescription;

  @NonNull
  public final AlarmTextView title;

  private ScannedDeviceListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionButton connectButton, @NonNull Group loadingViewGroup,
      @NonNull AlarmTextView mainDescription, @NonNull RecyclerView multipleScannedDeviceList,
      @NonNull LinearLayout multipleScannedDeviceListContainer,
      @NonNull Group multipleScannedDeviceViewGroup, @NonNull BrandedProgressBar progressBar,
      @NonNull DefaultButton rescanButton, @NonNull AlarmTextView secondaryDescription,
      @NonNull AlarmTextView title) {
    this.rootView = rootView;
    this.connectButton = connectButton;
    this.loadingViewGroup = loadingViewGroup;
    this.mainDescription = mainDescription;
    this.multipleScannedDeviceList = multipleScannedDeviceList;
    this.multipleScannedDeviceListContainer = multipleScannedDeviceListContainer;
    this.multipleScannedDeviceViewGroup = multipleScannedDeviceViewGroup;
    this.progressBar = progressBar;
    this.rescanButton = rescanButton;
    this.secondaryDescription = secondaryDescription;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScannedDeviceListBinding bind(@NonNull View view) {
    // Breaks out with the id of the first missing child view.
    int id;
    // The labeled block gives all ten checks one error path. Because id is set just before each
    // lookup, a break reports the view that failed. For example, if the first nine lookups succeed
    // and title is absent, id equals ViewIds.title when the break happens.
    missingId: {
      id = ViewIds.connect_button;
      ActionButton connectButton = ViewBindings.findChildViewById(view, id);
      if (connectButton == null) {
        break missingId;
      }

      id = ViewIds.loading_view_group;
      // A child found under the right id but of another class makes this assignment throw
      // ClassCastException, not the missing-view exception.
      Group loadingViewGroup = ViewBindings.findChildViewById(view, id);
      if (loadingViewGroup == null) {
        break missingId;
      }

      id = ViewIds.main_description;
      AlarmTextView mainDescription = ViewBindings.findChildViewById(view, id);
      if (mainDescription == null) {
        break missingId;
      }

      id = ViewIds.multiple_scanned_device_list;
      // The list and its container are each searched from the root, so they are independent
      // lookups even though one sits inside the other in the layout.
      RecyclerView multipleScannedDeviceList = ViewBindings.findChildViewById(view, id);
      if (multipleScannedDeviceList == null) {
        break missingId;
      }

      id = ViewIds.multiple_scanned_device_list_container;
      LinearLayout multipleScannedDeviceListContainer = ViewBindings.findChildViewById(view, id);
      if (multipleScannedDeviceListContainer == null) {
        break missingId;
      }

      id = ViewIds.multiple_scanned_device_view_group;
      Group multipleScannedDeviceViewGroup = ViewBindings.findChildViewById(view, id);
      if (multipleScannedDeviceViewGroup == null) {
        break missingId;
      }

      id = ViewIds.progress_bar;
      BrandedProgressBar progressBar = ViewBindings.findChildViewById(view, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ViewIds.rescan_button;
      DefaultButton rescanButton = ViewBindings.findChildViewById(view, id);
      if (rescanButton == null) {
        break missingId;
      }

      id = ViewIds.secondary_description;
      AlarmTextView secondaryDescription = ViewBindings.findChildViewById(view, id);
      if (secondaryDescription == null) {
        break missingId;
      }

      id = ViewIds.title;
      AlarmTextView title = ViewBindings.findChildViewById(view, id);
      if (title == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order. Several parameters share a
      // type, for example three AlarmTextViews and two Groups, so swapping two of them would still
      // compile but would wire fields to the wrong views.
      return new ScannedDeviceListBinding((ConstraintLayout) view, connectButton, loadingViewGroup,
          mainDescription, multipleScannedDeviceList, multipleScannedDeviceListContainer,
          multipleScannedDeviceViewGroup, progressBar, rescanButton, secondaryDescription, title);
    }
    // Runs only after a break. It turns id into a resource name so the message names the absent
    // view.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
