/*
 * Wraps composable content in the app theme by supplying branding colors, a default content color
 * and ripple indication through composition locals. AlarmTheme builds a BrandingColor from
 * BrandingDelegate lookups on the current Context, or uses the defaults in previews, and then
 * provides it to its content. The two helpers let an Activity or a ComposeView host themed
 * content, and the ComposeView path also ties disposal to the view tree lifecycle.
 */
package app.commonui.theme

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.LocalIndication
import androidx.compose.material.LocalContentColor
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import app.res.ColorRes
import branding.BrandingDelegate

@Composable
fun AlarmTheme(
    content: @Composable () -> Unit
) {
    // Previews have no branding configuration, so fall back to the default colors
    val brandingColor = if(LocalInspectionMode.current) {
        BrandingColor.getDefault()
    } else {
        val context = LocalContext.current
        // Each of the five colors is read from a new BrandingDelegate for the current Context on
        // every composition and wrapped as a Compose Color.
        BrandingDelegate().run {
            BrandingColor(
                accent = Color(getSecondaryColor(context)),
                toolbarColor = Color(getToolbarColor(context)),
                action = Color(getActionColor(context)),
                primary = Color(getPrimaryColor(context)),
                toolbarTextColor = Color(getTextColor(context))
            )
        }
    }

    // Content sees these three locals, so text defaults to the text_primary color resource and
    // clickables use a ripple unless an inner provider overrides them.
    CompositionLocalProvider(
        LocalBrandingColor provides brandingColor,
        LocalContentColor provides colorResource(id = ColorRes.text_primary),
        LocalIndication provides ripple()
    ) {
        content()
    }
}

fun alarmThemedComposeView(
    context: Context,
    content: @Composable () -> Unit
): ComposeView {
    return ComposeView(context).apply {
        setViewContentAndTheme { content() }
    }
}

fun ComponentActivity.setAlarmThemeContent(content: @Composable () -> Unit){
    setContent { AlarmTheme { content() } }
}

fun ComposeView.setViewContentAndTheme(content: @Composable () -> Unit) {
    // The composition is disposed when the view tree's lifecycle owner is destroyed, not when the
    // view detaches from the window.
    setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
    setContent { AlarmTheme { content() } }
}
