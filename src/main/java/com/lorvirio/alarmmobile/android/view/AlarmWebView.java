package com.lorvirio.alarmmobile.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import androidx.webkit.WebSettingsCompat;
import androidx.webkit.WebViewFeature;

import com.lorvirio.alarmmobile.android.fragment.AlarmWebViewFragment;

/**
 * The web view of the web view screens (layout alarm_webview): it knows the screen that hosts it
 * and darkens its pages where the installed WebView can.
 */
public class AlarmWebView extends WebView {

    private AlarmWebViewFragment alarmWebViewFragment;

    public AlarmWebView(final Context context) {
        super(context);
    }

    public AlarmWebView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public AlarmWebView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setAlarmWebViewFragment(AlarmWebViewFragment fragment) {
        alarmWebViewFragment = fragment;
    }

    /**
     * Whether the installed WebView can darken pages (algorithmic darkening, or force dark on
     * older WebViews).
     */
    public boolean supportsDarkMode(Context context) {
        return WebViewFeature.isFeatureSupported(WebViewFeature.ALGORITHMIC_DARKENING)
                || WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK);
    }

    @SuppressWarnings("deprecation")
    public void applyDarkMode(Context context) {
        if (WebViewFeature.isFeatureSupported(WebViewFeature.ALGORITHMIC_DARKENING)) {
            WebSettingsCompat.setAlgorithmicDarkeningAllowed(getSettings(), true);
        } else if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
            WebSettingsCompat.setForceDark(getSettings(), WebSettingsCompat.FORCE_DARK_ON);
        }
    }
}
