/*
 * A web view fragment that answers a page's file chooser requests by launching an external picker
 * and returning the result to the page. onShowFileChooser2 stores the page's callback in an
 * UploadFileWebViewDelegate, raises its skip-refresh flag and launches the delegate's intent. The
 * registered result callback then passes the outcome back to the same delegate.
 * isDownloadListenerDisabled reports that delegate's skip-refresh flag.
 */
package com.lorvirio.alarmmobile.android.fragment

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.compose.runtime.internal.StabilityInferred
import app.screen2.ScreenId
import app.ui.DarkThemeState

@StabilityInferred(parameters = 0)
class FileUploadWebViewFragment: WebViewBasicFragment() {
    companion object {
        fun newInstance(webViewUrlEnum: ScreenId, titleResId: Int): FileUploadWebViewFragment {
            // Uses an empty prefix and title string, and shows the back arrow only while the dark
            // theme is active.
            return newInstanceWithOptions(webViewUrlEnum, "", titleResId, "", DarkThemeState.isDarkThemeActive())
        }

        /**
         * Creates the web view fragment with custom options
         * @param webViewUrlEnum Screen to open.
         * @param titleString String for the toolbar title.
         */
        fun newInstanceWithOptions(webViewUrlEnum: ScreenId, prefix: String, titleId: Int, titleString: String, shouldShowBackArrow: Boolean): FileUploadWebViewFragment {
            val args = Bundle()
            args.putInt("WEB_VIEW_URL_ENUM", webViewUrlEnum.value)
            args.putString("SPECIFIC_ID", prefix)
            args.putInt("TITLE_RES_ID", titleId)
            args.putString("TITLE_STRING", titleString)
            args.putBoolean("SHOW_BACK_ARROW", shouldShowBackArrow)
            // Fragments built here never send results on finish.
            args.putBoolean("SEND_RESULTS_ON_FINISH", false)
            val fragment = FileUploadWebViewFragment()
            fragment.setArguments(args)
            return fragment
        }
    }

    /**
     * Registered in a field initializer, so registration happens during construction, before the
     * fragment is created as registerForActivityResult requires. A cancel still reaches the
     * delegate as an empty Intent, and any other result code is ignored.
     */
    private val fileChooserLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            fileChooserHelper.handleActivityResult(result.data)
        } else if (result.resultCode == Activity.RESULT_CANCELED) {
            fileChooserHelper.handleActivityResult(Intent())
        }
    }

    /**
     * Whether the download listener is disabled or not.
     *
     * @return the disabled state of the download listener.
     */
    protected override fun isDownloadListenerDisabled(): Boolean = fileChooserHelper.shouldSkipRefresh()

    override fun onShowFileChooser2(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: WebChromeClient.FileChooserParams?
    ): Boolean {
        fileChooserHelper.setFileChooserCallback(filePathCallback)
        // The skip flag is raised before the picker launches, so isDownloadListenerDisabled
        // reports true from this point on.
        fileChooserHelper.setSkipRefresh(true)
        val intent = fileChooserHelper.buildIntent()
        fileChooserLauncher.launch(intent)
        // Returns true on every call, even when filePathCallback is null.
        return true
    }

    /**
     * Declared after the launcher whose callback uses it; this works because the callback only
     * runs after construction, when this field is set.
     */
    private val fileChooserHelper = UploadFileWebViewDelegate()
}
