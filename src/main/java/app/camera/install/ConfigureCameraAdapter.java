/*
 * Shows a camera installation list in a RecyclerView as one header row, one row per camera and one
 * footer row. Each view type is a layout resource id, so onCreateViewHolder inflates it directly
 * and picks the holder class from it. Camera rows read their camera from the shared
 * InstallingCameraList at their position minus one. The header and footer read the current
 * ConfigureCameraViewData. Row and footer taps are passed to the presenter as camera indexes or as
 * onNext. setViewState only swaps the state, so the caller must notify the adapter before rows
 * show it.
 */
package app.camera.install;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.jallenix.wizard.InstallingCameraList;
import compat.ContextColors;
import androidx.core.graphics.drawable.DrawableCompat;
import app.res.ColorRes;
import app.res.DrawableRes;
import app.resources2.R2.LayoutIds;
import app.resources2.R2.StringResources;
import app.ui.ViewUtils;
import app.ui.binding2.JalleNixBinding;
import app.ui.binding2.TorriDexHeaderBinding;
import app.ui.binding2.InstallAnotherDeviceBinding;
import app.ui.binding2.InstallationHeaderBinding;
import app.util4.StringUtils;

import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.SharedInstallingCamera;
import com.lorvirio.alarmmobile.android.feature.video.torridex.presenter.ConfigureCameraPresenter;

public class ConfigureCameraAdapter extends RecyclerView.Adapter<ConfigureCameraAdapter.BaseViewHolder> {
    private final ConfigureCameraPresenter presenter;
    /**
     * Read on every bind and count, so its camera count and the adapter's positions must change
     * together.
     */
    private final InstallingCameraList cameras;
    /**
     * Starts as a default instance, so header and footer can bind before setViewState is called.
     */
    private ConfigureCameraViewData viewState;

    public ConfigureCameraAdapter(ConfigureCameraPresenter presenter, InstallingCameraList cameras) {
        this.presenter = presenter;
        this.cameras = cameras;
        this.viewState = new ConfigureCameraViewData();
    }

    /**
     * Replaces the reference without notifying the adapter; bound rows keep their old content
     * until they are rebound.
     */
    public void setViewState(ConfigureCameraViewData viewState) {
        this.viewState = viewState;
    }

    @Override
    public void onBindViewHolder(@NonNull ConfigureCameraAdapter.BaseViewHolder holder, int position) {
        holder.bind(position);
    }

    @NonNull
    @Override
    public ConfigureCameraAdapter.BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view type is itself the layout id from getItemViewType; the view is not attached to
        // the parent here, as RecyclerView requires.
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);

        if (viewType == LayoutIds.configure_camera_list_header) {
            return new HeaderViewHolder(view, this.presenter);
        } else if (viewType == LayoutIds.configure_camera_list_footer) {
            return new FooterViewHolder(view, this.presenter);
        } else {
            return new ItemViewHolder(view, this.presenter);
        }
    }

    // One header row and one footer row around the cameras.
    @Override
    public int getItemCount() {
        // For example, 3 cameras give 5 rows.
        return this.cameras.getCameraCount() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return LayoutIds.configure_camera_list_header;
        } else {
            // With 3 cameras, position 4 is the footer and positions 1 to 3 are camera rows.
            return position == this.cameras.getCameraCount() + 1
                    ? LayoutIds.configure_camera_list_footer
                    : LayoutIds.configure_camera_list_item_new;
        }
    }

    /**
     * Inner rather than static, so the holders can read the adapter's cameras and viewState.
     */
    public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
        ConfigureCameraPresenter presenter;

        BaseViewHolder(View itemView, ConfigureCameraPresenter presenter) {
            super(itemView);
            this.presenter = presenter;
        }

        protected void tintIcon(ImageView view, int colorId) {
            // mutate() lets the tint apply to this view's drawable alone, not to other views
            // sharing the same drawable state.
            DrawableCompat.setTint(view.getDrawable().mutate(), ContextColors.getColor(view.getContext(), colorId));
        }

        public abstract void bind(int position);
    }

    public class ItemViewHolder extends BaseViewHolder {
        private final TextView titleView;
        private final TextView subtitleView;
        private final View.OnClickListener itemClickListener;
        private final LinearLayout container;
        private final ImageView imageView;
        private final ImageView overlayTop;
        private final ImageView overlayBottom;
        private final Button actionButton;
        private final ImageView statusIcon;
        private final ProgressBar progressBar;
        private final JalleNixBinding binding;
        /**
         * The URL last handed to the presenter, so rebinding a recycled row with the same URL
         * skips a reload.
         */
        private String lastImageUrl;

        ItemViewHolder(View itemView, ConfigureCameraPresenter presenter) {
            super(itemView, presenter);
            // Kept in a field so bind can attach it or clear it depending on the camera's state.
            this.itemClickListener = v -> this.onRemoveClicked(v);
            this.binding = JalleNixBinding.bind(itemView);
            this.titleView = this.binding.installMessageLabel;
            this.subtitleView = this.binding.nameLabel;
            this.container = this.binding.messagesLayout;
            this.imageView = this.binding.cameraModelImage;
            this.overlayTop = this.binding.installErrorIcon;
            this.overlayBottom = this.binding.chevronRight;
            this.actionButton = this.binding.nextButton;
            this.statusIcon = this.binding.installStatusIcon;
            this.progressBar = this.binding.installSpinner;
            this.actionButton.setOnClickListener(v -> this.onActionClicked(v));
        }

        private void setStatusIconVisible(boolean visible) {
            this.statusIcon.setVisibility(visible ? View.VISIBLE : View.GONE);
        }

        private void setTitleVisible(boolean visible) {
            this.titleView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }

        /**
         * Hides the image and gives the message container full width and wrap-content height in
         * place of its layout params.
         */
        private void resetImage() {
            this.imageView.setVisibility(View.GONE);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            this.container.setLayoutParams(params);
        }

        private int toListIndex(int position) {
            return position - 1;
        }

        private void onRemoveClicked(View v) {
            // The position is read at tap time, so the index matches the row's current place after
            // list changes.
            this.presenter.setProgress(this.toListIndex(this.getBindingAdapterPosition()));
        }

        private void onActionClicked(View v) {
            this.presenter.onTabSelected(this.toListIndex(this.getBindingAdapterPosition()));
        }

        private void bindImage(String url) {
            // A null or empty URL is remembered, the presenter loads a preview into the image
            // view, and then the image is hidden.
            if (StringUtils.isNullOrEmpty(url)) {
                this.lastImageUrl = url;
                this.presenter.loadPreview(this.imageView);
                this.resetImage();
            } else {
                // Loads only when the URL differs from the last one, e.g. not again when a row is
                // rebound for a flag change.
                if (!url.equals(this.lastImageUrl)) {
                    this.presenter.loadImage(this.imageView, url);
                }

                this.lastImageUrl = url;
            }
        }

        private void setTitle(String title) {
            this.subtitleView.setText(title);
        }

        private void showChevron() {
            this.statusIcon.setImageResource(DrawableRes.icn_chevron_right);
        }

        private void showCheckmark() {
            this.statusIcon.setImageResource(DrawableRes.icn_circle_check);
            this.tintIcon(this.statusIcon, ColorRes.adc_accent_green);
        }

        private void setTitleRes(int resId) {
            this.titleView.setText(resId);
        }

        private void setTitleText(String string) {
            this.titleView.setText(string);
        }

        private void setStatusText(String deviceId, String message) {
            // Fills the status string resource's two placeholders with the device id and the
            // message.
            this.titleView.setText(
                    this.titleView.getContext().getResources().getString(
                            StringResources.camera_installations_status_message,
                            deviceId,
                            message
                    )
            );
        }

        private void showErrorColor() {
            this.titleView.setTextColor(
                    ContextColors.getColor(this.titleView.getContext(), ColorRes.adc_accent_red)
            );
        }

        private void showDefaultColor() {
            this.titleView.setTextColor(
                    ContextColors.getColor(this.titleView.getContext(), ColorRes.black_40)
            );
        }

        private void showInstallFailed() {
            this.titleView.setText(StringResources.camera_installations_installation_failed);
        }

        private void setOverlayVisible(boolean visible) {
            // Both overlay icons share one visibility.
            this.overlayTop.setVisibility(visible ? View.VISIBLE : View.GONE);
            this.overlayBottom.setVisibility(visible ? View.VISIBLE : View.GONE);
        }

        private void setProgressVisible(boolean visible) {
            this.progressBar.setVisibility(visible ? View.VISIBLE : View.GONE);
        }

        private void setButtonVisible(boolean visible) {
            this.actionButton.setVisibility(visible ? View.VISIBLE : View.GONE);
        }

        @Override
        public void bind(int position) {
            // Camera rows start at position 1, so position 1 reads camera index 0.
            int i = this.toListIndex(position);
            SharedInstallingCamera camera = ConfigureCameraAdapter.this.cameras.getCamera(i);
            // The button, status icon, spinner and overlay are each set on every bind, so a
            // recycled row never keeps another camera's visibility.
            this.setButtonVisible(!camera.needsPrerequisitesStep());
            this.setStatusIconVisible(camera.isInstalling() && camera.needsPrerequisitesStep() && !camera.needsAttention());
            this.setProgressVisible(!camera.isInstalling());
            this.setOverlayVisible(camera.needsAttention());
            // Taps reach onRemoveClicked only for a camera needing attention; a null listener
            // clears one left from an earlier bind.
            this.itemView.setOnClickListener(camera.needsAttention() ? this.itemClickListener : null);
            this.setTitle(camera.getCameraId());
            this.bindImage(camera.getImageUrl());

            // The plain recovery id is shown when it is empty, when the camera needs attention, or
            // when the step index is 10000. Otherwise the status string is built from the id and
            // the step: id "A" with step 3 passes "A" and "3".
            if (StringUtils.isNullOrEmpty(camera.getRecoveryId())
                    || camera.needsAttention()
                    || camera.getStepIndex() == 10000
            ) {
                this.setTitleText(camera.getRecoveryId());
            } else {
                this.setStatusText(camera.getRecoveryId(), String.valueOf(camera.getStepIndex()));
            }

            // The title is shown unless the camera is installing without needing the prerequisites
            // step.
            this.setTitleVisible(!camera.isInstalling() || camera.needsPrerequisitesStep());

            // Runs after the recovery text is set, so a camera needing attention shows the failure
            // text in its place.
            if (camera.needsAttention()) {
                this.showInstallFailed();
                this.showErrorColor();
            } else {
                // Resetting the color matters for recycled rows that were red before.
                this.showDefaultColor();
            }

            if (camera.isInstalling()) {
                // Runs on every bind of a finished camera, so the presenter can get setCamera for
                // the same camera more than once. The completion title replaces any text set
                // above.
                if (camera.isFinished()) {
                    ConfigureCameraAdapter.this.presenter.setCamera(camera);
                    this.showCheckmark();
                    this.setTitleRes(StringResources.camera_installations_installation_complete);
                } else {
                    this.showChevron();
                }
            }
        }
    }

    public class FooterViewHolder extends BaseViewHolder {
        private final TextView titleView;
        private final View addContainer;
        private final TextView messageView;
        private final ImageView imageView;
        private final InstallAnotherDeviceBinding binding;

        FooterViewHolder(View itemView, ConfigureCameraPresenter presenter) {
            super(itemView, presenter);
            this.binding = InstallAnotherDeviceBinding.bind(itemView);
            this.titleView = this.binding.installAnotherDeviceText;
            this.addContainer = this.binding.buttonWrapper;
            this.messageView = this.binding.footerMessage;
            this.imageView = this.binding.chevronRight;
            // The listener is set once here, and each tap calls the presenter's onNext.
            this.addContainer.setOnClickListener(v -> this.onAddClicked(v));
        }

        private void clearMessage() {
            this.messageView.setText(null);
        }

        private void onAddClicked(View v) {
            this.presenter.onNext();
        }

        private void setContentVisible(boolean visible) {
            ViewUtils.setVisible(this.titleView, visible);
            ViewUtils.setVisible(this.addContainer, visible);
            ViewUtils.setVisible(this.imageView, visible);
        }

        private void showMaxReached() {
            this.messageView.setText(
                    StringResources.camera_installations_maximum_amount_reached_message
            );
        }

        private void setMessageVisible(boolean visible) {
            this.messageView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }

        @Override
        public void bind(int position) {
            // Read from the adapter's current state at bind time, not stored in the holder.
            ConfigureCameraFooterViewData footer = ConfigureCameraAdapter.this.viewState.getFooter();
            this.setContentVisible(footer.isEnabled());
            // The message follows the same enabled flag as the title, button and chevron, so a
            // disabled footer shows nothing.
            this.setMessageVisible(footer.isEnabled());

            // Installing another device clears the message; otherwise the maximum reached text is
            // shown.
            if (footer.getCanInstallAnotherDevice()) {
                this.clearMessage();
            } else {
                this.showMaxReached();
            }
        }
    }

    public class HeaderViewHolder extends BaseViewHolder {
        private final TextView titleView;
        private final TextView messageView;
        private final TorriDexHeaderBinding binding;

        HeaderViewHolder(View itemView, ConfigureCameraPresenter presenter) {
            super(itemView, presenter);
            // The binding is taken from the header layout nested inside the installation header
            // layout.
            this.binding = InstallationHeaderBinding.bind(itemView).header;
            this.titleView = this.binding.title;
            this.titleView.setVisibility(View.VISIBLE);
            this.messageView = this.binding.desc;
            this.messageView.setVisibility(View.VISIBLE);
        }

        private void showFailed() {
            this.titleView.setText(StringResources.camera_installations_failed_installation);
            this.messageView.setText(StringResources.camera_installations_failed_to_install);
            this.messageView.setVisibility(View.VISIBLE);
        }

        private void showConfigure() {
            this.titleView.setText(StringResources.camera_installations_configure_device);
            this.messageView.setText(StringResources.camera_installations_configure_device_message);
            this.messageView.setVisibility(View.VISIBLE);
        }

        private void showComplete() {
            this.titleView.setText(StringResources.camera_installations_configuration_complete);
            // The message is cleared and hidden here, which is why the other states make it
            // visible again when a recycled header is rebound.
            this.messageView.setText(null);
            this.messageView.setVisibility(View.GONE);
        }

        private void showInstalling() {
            this.titleView.setText(StringResources.camera_installations_installing);
            this.messageView.setText(StringResources.camera_installations_process_may_take_a_few_minutes);
            this.messageView.setVisibility(View.VISIBLE);
        }

        @Override
        public void bind(int position) {
            // There is no default branch, so any other header value leaves the previous text in
            // place.
            switch (ConfigureCameraAdapter.this.viewState.getHeader()) {
                case Installing:
                    this.showInstalling();
                    break;
                case Failed:
                    this.showFailed();
                    break;
                case AdditionalSteps:
                    this.showConfigure();
                    break;
                case Complete:
                    this.showComplete();
            }
        }
    }
}
