/*
 * Shows one device as a LinearLayout: it inflates simple_device_view into itself, finds the name,
 * glyph, status and malfunction views, and styles them once for the ViewStyle chosen at
 * construction. On each update() it copies the adapter's name, status text, colors, glyph and
 * malfunction details into those views and sets the accessibility description. startPolling and
 * clearPolling run a pulse animation over the glyph and status text through a
 * ProgressPulseAnimationWrapper. The style must be set before init, and an adapter must be set
 * before update() is called.
 */
package com.lorvirio.alarmmobile.android.view;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.util.AccessibilityExtensionsKt;
import com.lorvirio.alarmmobile.android.util.BrandingUtils;
import com.lorvirio.alarmmobile.android.util.ScreenUtils;
import com.lorvirio.alarmmobile.android.view.wrapper.ProgressPulseAnimationWrapper;
import com.lorvirio.alarmmobile.core.util.BaseBrandingUtils;

public class SimpleDeviceView extends LinearLayout implements PollingView, AdapterView<DevicePresentableStateAdapter> {

    /**
     * Supplies every text, color and glyph shown; update() reads it without a null check, so
     * setAdapter must run first.
     */
    protected DevicePresentableStateAdapter mDeviceAdapter;
    private TextView mDeviceName;
    private ImageView mDeviceGlyph;
    private TextView mDeviceStatus;
    private ImageView mDeviceErrorGlyph;

    private LinearLayout mLayoutText;

    private LinearLayout mLayoutMalfunctionRow;
    private ImageView mDeviceMalfunctionGlyph;
    private TextView mDeviceMalfunction;

    private ProgressPulseAnimationWrapper mProgressPulseAnimationPrimary;

    private ViewStyle mViewStyle = ViewStyle.FEATURE_SCREEN;

    /**
     * Chosen in update(): true gives a TalkBack action description with an instruction, false
     * gives only a plain content description.
     */
    private boolean readTalkbackDescription = true;

    public enum ViewStyle {
        FEATURE_SCREEN,
        CARD,
        DIALOG;
    }

    public SimpleDeviceView(Context context, ViewStyle viewStyle) {
        super(context);
        // Assigned before getView and init because updateAttributes branches on this style.
        mViewStyle = viewStyle;

        View view = getView(context);
        init(view);
    }

    /**
     * Only changes what later update() calls do; the current description stays until the next
     * update.
     */
    public void disableTalkbackDescription() {
        readTalkbackDescription = false;
    }

    protected void init(View view) {
        mDeviceName = (TextView) view.findViewById(R.id.device_name);
        mDeviceGlyph = (ImageView) view.findViewById(R.id.device_glyph);
        mDeviceStatus = (TextView) view.findViewById(R.id.device_status);
        mDeviceErrorGlyph = (ImageView) view.findViewById(R.id.device_error_glyph);

        mLayoutText = view.findViewById(R.id.layout_text);

        mLayoutMalfunctionRow = (LinearLayout) view.findViewById(R.id.layout_malfunction_row);
        mDeviceMalfunction = (TextView) view.findViewById(R.id.device_malfunction);
        mDeviceMalfunctionGlyph = (ImageView) view.findViewById(R.id.device_malfunction_glyph);

        mProgressPulseAnimationPrimary = new ProgressPulseAnimationWrapper();

        updateAttributes();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The view can be attached before an adapter is set, so the refresh request is skipped in
        // that case.
        if (mDeviceAdapter != null) {
            mDeviceAdapter.updateView();
        }
    }

    protected View getView(Context context) {
        // With this view as root, inflate attaches the layout's children to this view and returns
        // this view, so init's lookups search this view's own children.
        return inflate(context, R.layout.simple_device_view, this);
    }

    protected void updateAttributes() {
        // CARD places the glyph beside the text; FEATURE_SCREEN and DIALOG stack the glyph above
        // the text.
        setOrientation(mViewStyle == ViewStyle.CARD ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        mLayoutText.setGravity(mViewStyle == ViewStyle.CARD ? Gravity.START : Gravity.CENTER_HORIZONTAL);
        mDeviceName.setTextAlignment(mViewStyle == ViewStyle.CARD ? TEXT_ALIGNMENT_TEXT_START : TEXT_ALIGNMENT_CENTER);
        // CARD and DIALOG get a fixed 80dp glyph and keep the layout's text sizes; FEATURE_SCREEN
        // keeps the layout's glyph size but gets larger text and extra top margins.
        if (mViewStyle != ViewStyle.FEATURE_SCREEN) {
            mDeviceGlyph.getLayoutParams().height = ScreenUtils.dpToPixels(80);
            mDeviceGlyph.getLayoutParams().width = ScreenUtils.dpToPixels(80);
        } else {
            mDeviceName.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_extra_large_medium));
            // LayoutParams here is LinearLayout's nested type, so the cast relies on the name view
            // sitting in a LinearLayout parent; setLayoutParams reapplies the edited margin.
            LayoutParams layoutParams = (LayoutParams) mDeviceName.getLayoutParams();
            layoutParams.topMargin = ScreenUtils.dpToPixels(8);
            mDeviceName.setLayoutParams(layoutParams);

            mDeviceStatus.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_medium_large));
            layoutParams = (LayoutParams) mDeviceStatus.getLayoutParams();
            layoutParams.topMargin = ScreenUtils.dpToPixels(4);
            mDeviceStatus.setLayoutParams(layoutParams);
        }

        // The top padding is 30dp only for FEATURE_SCREEN and 0dp otherwise; the other three sides
        // are always 20dp.
        setPadding(ScreenUtils.dpToPixels(20),
                ScreenUtils.dpToPixels(mViewStyle == ViewStyle.FEATURE_SCREEN ? 30 : 0),
                ScreenUtils.dpToPixels(20),
                ScreenUtils.dpToPixels(20));
    }

    @Override
    public void setAdapter(DevicePresentableStateAdapter deviceAdapter) {
        mDeviceAdapter = deviceAdapter;
    }

    @Override
    public void update() {
        if (readTalkbackDescription) {
            AccessibilityExtensionsKt.setTalkBackActionDescription(this, mDeviceAdapter.getContentDescription(), mDeviceAdapter.getAccessibilityInstruction(getContext()));
        } else {
            setContentDescription(mDeviceAdapter.getContentDescription());
        }
        mDeviceName.setText(mDeviceAdapter.getDeviceName());
        mDeviceStatus.setText(mDeviceAdapter.getDeviceStatusText());
        mDeviceStatus.setTextColor(mDeviceAdapter.getDeviceStatusTextColor());
        mDeviceGlyph.setImageResource(mDeviceAdapter.getDeviceStatusGlyph());
        BrandingUtils.setHDImageViewTint(mDeviceGlyph, mDeviceAdapter.getDeviceStatusColor());

        // Three outcomes: a malfunction with error text outside CARD shows the text row; any other
        // malfunction shows the tinted error icon if it exists; no malfunction hides both. For
        // example, a CARD with error text still gets only the icon.
        if (mDeviceAdapter.isDeviceInMalfunction()) {
            if (mDeviceAdapter.hasDeviceErrorText() && mViewStyle != ViewStyle.CARD) {
                //Display the error in the error text space.
                mLayoutMalfunctionRow.setVisibility(VISIBLE);
                mDeviceErrorGlyph.setVisibility(GONE);
                mDeviceMalfunction.setText(mDeviceAdapter.getDeviceMalfunctionText());
                BaseBrandingUtils.setImageViewTint(mDeviceMalfunctionGlyph, mDeviceAdapter.getMalfunctionColor());
            } else if (mDeviceErrorGlyph != null) {
                //Display the error as an icon.
                mLayoutMalfunctionRow.setVisibility(GONE);
                mDeviceErrorGlyph.setVisibility(VISIBLE);
                BaseBrandingUtils.setImageViewTint(mDeviceErrorGlyph, mDeviceAdapter.getMalfunctionColor());
            }
        } else {
            mLayoutMalfunctionRow.setVisibility(GONE);
            mDeviceErrorGlyph.setVisibility(GONE);
        }
    }

    @Override
    public void startPolling() {
        // The wrapper pulses the glyph and the status text together while polling runs.
        mProgressPulseAnimationPrimary.startPolling(mDeviceGlyph, mDeviceStatus);
    }

    @Override
    public void clearPolling() {
        mProgressPulseAnimationPrimary.clearPolling(true);
    }

    @Override
    public View getView() {
        return this;
    }

}
