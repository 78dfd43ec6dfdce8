/*
 * Defines the SDK's text style scale, which the theme provides by default. Every style uses the
 * same shared font family. Because it is a data class, callers can copy() an instance and replace
 * just one style before passing it to NamiSdkTheme.
 */
package ai.nami.sdk.pairing.ui.designsystem.theme

import androidx.annotation.Keep
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Headings h1 to h6 are bold and step down from 34sp to 14sp. The p and small styles are semibold.
 * Only p1 and p2 set a line height, 18sp and 16sp. h5 and p1 are both 17sp, and h6 and p2 are both
 * 14sp, so each pair differs only in weight and line height.
 */
@Keep
data class NamiSdkTypography(
    val h1: TextStyle = TextStyle(
        fontSize = 34.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = PairingSDKFonts
    ),
    val h2: TextStyle = TextStyle(
        fontSize = 28.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = PairingSDKFonts
    ),
    val h3: TextStyle = TextStyle(
        fontSize = 24.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = PairingSDKFonts
    ),
    val h4: TextStyle = TextStyle(
        fontSize = 20.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = PairingSDKFonts
    ),
    val h5: TextStyle = TextStyle(
        fontSize = 17.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = PairingSDKFonts
    ),
    val h6: TextStyle = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = PairingSDKFonts
    ),
    val p1: TextStyle = TextStyle(
        fontSize = 17.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = PairingSDKFonts,
        lineHeight = 18.sp
    ),
    val p2: TextStyle = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = PairingSDKFonts,
        lineHeight = 16.sp
    ),
    val small1: TextStyle = TextStyle(
        fontSize = 11.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = PairingSDKFonts
    ),
    val small2: TextStyle = TextStyle(
        fontSize = 8.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = PairingSDKFonts
    )
)
