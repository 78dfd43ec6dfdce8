/*
 * Helpers for downloads from a WebView and for handling an unavailable WebView. They choose a safe
 * file name, build a DownloadManager request that carries the page's cookies and user agent, and
 * open the system app-details screen of the active WebView provider. They also act on a result
 * bundle by opening those settings and finishing the activity, and log WebView exceptions under
 * one of two messages.
 */
@file:JvmName("WebViewHelpersKt")

package app.webview.download

import android.app.Activity
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Environment
import android.provider.Settings
import android.webkit.CookieManager
import android.webkit.URLUtil

import androidx.webkit.WebViewCompat

import app.util4.Logger2

/**
 * The checks run in a fixed order: a Content-Disposition filename first, then a PDF-specific
 * guess, then the general URLUtil guess.
 */
fun guessFileName(url: String?, contentDisposition: String?, mimeType: String?): String {
    // Check for filename in Content-Disposition
    if (contentDisposition != null && contentDisposition.contains("filename=")) {
        // Keeps the value after the first "filename=", up to any further parameter and without
        // surrounding quotes. For example, attachment; filename="a.pdf" becomes a.pdf.
        val filename = contentDisposition.split("filename=").get(1).substringBefore(';').trim().trim('"')
        // Characters not allowed in file names become underscores, so a/b:c.pdf becomes a_b_c.pdf.
        return filename.replace("[/:*?\\\"<>|]".toRegex(), "_")
    } else if (mimeType == "application/pdf") {
        // Forces a pdf extension after the last dot, so report.bin becomes report.pdf. A name with
        // no dot is left unchanged.
        return (URLUtil.guessFileName(url, contentDisposition, mimeType) ?: "downloadfile").replaceAfterLast('.', "pdf")
    }

    // Fallback to URLUtil.guessFileName
    return URLUtil.guessFileName(url, contentDisposition, mimeType) ?: "downloadfile"
}

/**
 * Sends the WebView's cookies for the URL so downloads that need a login still work. The file is
 * saved under the given name in the public Downloads folder, and the same name is shown as the
 * title.
 */
fun createDownloadRequest(
    fileName: String,
    url: String,
    userAgent: String,
    mimeType: String,
    description: String
): DownloadManager.Request {
    val request: DownloadManager.Request = DownloadManager.Request(Uri.parse(url)).setMimeType(mimeType)
        .addRequestHeader("cookie", CookieManager.getInstance().getCookie(url))
        .addRequestHeader("User-Agent", userAgent)
        .setDescription(description)
        .setTitle(fileName)
        .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED) // Notify the user when the download is complete
        .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
    return request
}

/**
 * Prefers the provider that WebView reports as current, then tries two known package names in
 * turn. An empty string means none was found.
 */
private fun getWebViewPackageName(context: Context): String {
    val webViewPackage: PackageInfo? = WebViewCompat.getCurrentWebViewPackage(context)
    if (webViewPackage != null) {
        return webViewPackage.packageName
    }
    if (context.isPackageInstalled("com.google.android.webview")) {
        return "com.google.android.webview"
    }
    if (context.isPackageInstalled("com.android.webview")) {
        return "com.android.webview"
    }
    return ""
}

/**
 * Flags 0 is enough because only the package's presence is checked.
 */
private fun Context.isPackageInstalled(packageName: String): Boolean {
    val packageManager: PackageManager = packageManager
    // True when the package manager reports the package as installed.
    return try {
        packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}

/**
 * Does nothing when no provider package was found. NEW_TASK lets the screen start from a context
 * that is not an Activity.
 */
fun openWebViewSettings(context: Context){

    val packageName: String = getWebViewPackageName(context)
    if (packageName.isNotEmpty()) {
        val intent: Intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}

fun handleWebViewResult(activity: Activity, resultCode: Int, data: Intent?){
    // Without an extra_args bundle, nothing happens.
    val args = data?.getBundleExtra("extra_args") ?: return
    val disabledWebviewActivity: Boolean = args.getBoolean("EXTRA_DISABLED_WEBVIEW_ACTIVITY", false)
    val isSetupMode: Boolean = args.getBoolean("EXTRA_IS_ACCOUNT_SETUP", false)

    // result code 1 asks to open the WebView settings
    if (resultCode == 1) {
        openWebViewSettings(activity)

        // If WebView is disabled and not in setup, finish the activity.
        if (disabledWebviewActivity && !isSetupMode) {
            activity.finish()
        }
    } else {
        // Unlike the branch above, this finishes whenever the disabled flag is set, even during
        // account setup.
        if(disabledWebviewActivity){
            //if disabledWebview flag is set, finish the current activity.
            activity.finish()
        }
    }
}

fun logWebViewError(e: Exception){
    // A message containing that phrase is logged as WebView being disabled; every other exception
    // gets the generic text.
    if (e.message?.contains("No WebView installed") == true) {
        Logger2.logErrorThrowable(e, "WebView is disabled ${e.message}")
    } else {
        Logger2.logErrorThrowable(e, "Exception caught in WebView ${e.message}")
    }
}
