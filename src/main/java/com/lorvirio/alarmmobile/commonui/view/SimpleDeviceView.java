/*
 * Shows one device from a BasePresenter as an image, title, subtitle and state indicator. Every
 * constructor inflates the layout into this view, binds it, creates the FadeController and applies
 * the Style-dependent layout once. The caller then hands over the presenter with setAdapter and
 * calls bindDevice, which reads every value from the presenter. The image is loaded with Glide
 * when the presenter gives a non-blank URL and taken from a resource otherwise. loadImages and
 * bindImages pass the image and subtitle to the FadeController.
 */
package com.lorvirio.alarmmobile.commonui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import adapters.AdapterHost;
import ui.adapters.BasePresenter;

import com.bumptech.glide.Glide;

import app.ui.binding3.DeviceViewBinding;

import app.util4.ColorUtils;

import app.animation.resize.FadeController;

import com.bumptech.glide.request.target.DrawableImageViewTarget;

import app.res.DimenRes;
import res.Layouts;

import app.ui.AccessibilityKt;
import app.ui.DisplayUnits;
import app.ui.ImageViewKt;

/**
 * A view showing a device image, title, subtitle and state.
 */

public class SimpleDeviceView extends LinearLayout implements DeviceViewListener, AdapterHost<BasePresenter> {

    /**
     * Chosen only through the Style constructor; the other constructors keep FEATURE_SCREEN. CARD
     * lays out horizontally with start-aligned text and never shows the state label. DIALOG keeps
     * the centered vertical layout but uses the smaller 80 dp image.
     */
    public enum Style {
        FEATURE_SCREEN,
        CARD,
        DIALOG;
    }

    private FadeController imageHelper;

    /**
     * Read in bindDevice, so disableContentDescription must be called before binding to change
     * what is set.
     */
    private boolean useContentDescription = true;

    /**
     * Set through setAdapter; bindDevice and the image methods use it without a null check, while
     * onAttachedToWindow allows null.
     */
    protected BasePresenter adapter;

    private DeviceViewBinding binding;

    private Style style = Style.FEATURE_SCREEN;

    public SimpleDeviceView(Context context) {
        super(context);
        initViews(inflateLayout(context));
    }

    public SimpleDeviceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(this.inflateLayout(context));
    }

    public SimpleDeviceView(Context context, AttributeSet attributeSet, int styleResources) {
        super(context, attributeSet, styleResources);
        initViews(inflateLayout(context));
    }

    /**
     * style is assigned after super(context) but before initViews, so applyLayoutStyle already
     * sees it; with no setter, the style stays fixed after construction.
     */
    public SimpleDeviceView(Context context, Style style) {
        super(context);
        this.style = style;
        initViews(inflateLayout(context));
    }

    public void disableContentDescription() {
        this.useContentDescription = false;
    }

    /**
     * Called from the constructors, so an override runs before a subclass's own field
     * initializers; the layout is inflated with this view as its parent.
     */
    protected View inflateLayout(Context context) {
        return View.inflate(context, Layouts.simple_device_view, this);
    }

    protected void initViews(View view) {
        binding = DeviceViewBinding.bind(view);

        imageHelper = new FadeController();

        applyLayoutStyle();
    }


    /**
     * Expects setAdapter to have been called first. It fills text, colors, image and state from
     * the presenter and can be called again to rebind, since every state branch sets the
     * visibility of both the label layout and the icon.
     */
    @Override
    public void bindDevice() {

        if (useContentDescription) {
            AccessibilityKt.setAccessibilityDescriptions(this, adapter.getDescription(), adapter.getAccessibilityDescription(getContext()));
        } else {
            setContentDescription(adapter.getDescription());
        }
        binding.titleText.setText(adapter.getTitle());
        binding.subtitleText.setText(adapter.getSubtitle());
        binding.subtitleText.setTextColor(adapter.getSubtitleColor());
        updateDeviceImage();
        // Shows either the state label or the state icon, unless the state is hidden
        if (!adapter.isStateHidden()) {
            // Example: a presenter with a state label shows the label layout in FEATURE_SCREEN or
            // DIALOG, but in CARD it shows the state icon instead, tinted with the same state
            // color.
            if (adapter.hasStateLabel() && style != Style.CARD) {
                binding.stateLabelLayout.setVisibility(View.VISIBLE);
                binding.stateIcon.setVisibility(View.GONE);
                binding.stateLabel.setText(adapter.getStateLabel());
                ColorUtils.setDrawableTint(binding.stateLabelIcon, adapter.getStateColor());
            } else {
                binding.stateLabelLayout.setVisibility(View.GONE);
                binding.stateIcon.setVisibility(View.VISIBLE);
                ColorUtils.setDrawableTint(binding.stateIcon, adapter.getStateColor());
            }
        }
        else {
            binding.stateLabelLayout.setVisibility(View.GONE);
            binding.stateIcon.setVisibility(View.GONE);
        }

    }


    private void updateDeviceImage() {
        String imageUrl = adapter.getImageUrl();
        // A null, empty or whitespace-only URL falls back to the bundled resource image.
        if (imageUrl != null && !imageUrl.isBlank()) {
            setDeviceImageFromUrl(imageUrl);
        } else {
            // Clearing first cancels any Glide request still running for this view, so an earlier
            // URL load cannot replace the resource image afterwards.
            Glide.with(binding.deviceImage).clear(binding.deviceImage);
            binding.deviceImage.setImageResource(adapter.getImageResId());
            binding.deviceImage.setTag(adapter.getImageResId());
            ImageViewKt.tintDrawable(binding.deviceImage, adapter.getImageTintColor());
        }
    }

    private void setDeviceImageFromUrl(String imageUrl) {


        // The tint is applied again when the placeholder is shown and when the error drawable is
        // shown; onResourceReady is not overridden, so no tint call is made for a successfully
        // loaded image.
        DrawableImageViewTarget imageTarget = new DrawableImageViewTarget(binding.deviceImage) {
            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                int tintColor = adapter.getImageTintColor();
                ImageViewKt.tintDrawable(binding.deviceImage, tintColor);

            }

            @Override
            public void onLoadStarted(Drawable placeholder) {
                super.onLoadStarted(placeholder);
                int tintColor = adapter.getImageTintColor();
                ImageViewKt.tintDrawable(binding.deviceImage, tintColor);
            }


        };
        // The resource image serves as both placeholder and error drawable, so while loading or
        // after a failure the view shows the same image as the no-URL path.
        Glide.with(binding.deviceImage)
                .load(imageUrl)
                .placeholder(adapter.getImageResId())
                .error(adapter.getImageResId())
                .into(imageTarget);


    }

    @Override
    public void loadImages() {
        imageHelper.stop(true);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Allows the view to be attached before any presenter is set.
        if (adapter != null) {
            adapter.onAttached();
        }
    }

    @Override
    public void bindImages() {
        imageHelper.fadeImageAndText(binding.deviceImage, binding.subtitleText);
    }

    @Override
    public void setAdapter(BasePresenter adapter) {
        this.adapter = adapter;
    }

    /**
     * Runs once from initViews during construction.
     */
    protected void applyLayoutStyle() {
        setOrientation(style == Style.CARD ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);

        setGravity(Gravity.CENTER_HORIZONTAL);
        binding.textLayout.setGravity(style == Style.CARD ? Gravity.START : Gravity.CENTER_HORIZONTAL);

        binding.titleText.setTextAlignment(style == Style.CARD ? View.TEXT_ALIGNMENT_TEXT_START : View.TEXT_ALIGNMENT_CENTER);

        if (style != Style.FEATURE_SCREEN) {
            // The layout params are changed in place without setLayoutParams; this works because
            // it runs before the first layout pass.
            binding.deviceImage.getLayoutParams().height = DisplayUnits.dpToPixelsInt(80f);
            binding.deviceImage.getLayoutParams().width = DisplayUnits.dpToPixelsInt(80f);
        } else {
            binding.titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(DimenRes.text_size_extra_large_medium));
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.titleText.getLayoutParams();
            layoutParams.topMargin = DisplayUnits.dpToPixelsInt(8f);

            binding.titleText.setLayoutParams(layoutParams);

            binding.subtitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(DimenRes.text_size_medium_large));
            layoutParams = (LinearLayout.LayoutParams) binding.subtitleText.getLayoutParams();
            layoutParams.topMargin = DisplayUnits.dpToPixelsInt(4f);
            binding.subtitleText.setLayoutParams(layoutParams);
        }

        // Example: FEATURE_SCREEN gets 20 dp left, 30 dp top and 20 dp right and bottom padding;
        // CARD and DIALOG use a top padding of 0 dp.
        setPadding(
                DisplayUnits.dpToPixelsInt(20f),
                DisplayUnits.dpToPixelsInt(style == Style.FEATURE_SCREEN ? 30f : 0),
                DisplayUnits.dpToPixelsInt(20f),
                DisplayUnits.dpToPixelsInt(20f));
    }
}
