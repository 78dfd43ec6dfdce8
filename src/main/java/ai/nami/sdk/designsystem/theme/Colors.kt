/*
 * Defines the SDK palette as top-level Compose Color constants in 0xAARRGGBB form. Colors are
 * grouped into brand, grey, hue and decorative scales, plus security-mode colors. Within each grey
 * and hue scale, higher numbers give darker shades.
 */
package ai.nami.sdk.designsystem.theme

import androidx.compose.ui.graphics.Color

/** Brand Colors */
val Brand400 = Color(0xFF3A8BF8)
val Brand500 = Color(0xFF207FFF)

/** White Scale */
val White300 = Color(0x4DFFFFFF)
/**
 * These keep RGB at FFFFFF and vary only the alpha byte: 0x4D, 0x80 and 0xB2 give about 30, 50 and
 * 70 percent opacity, so their look depends on the background.
 */
val White500 = Color(0x80FFFFFF)
val White700 = Color(0xB2FFFFFF)
val White900 = Color(0xFFFFFFFF)

/** Black Scale */
val Black100 = Color(0xFFF5F7FA)
val Black150 = Color(0xFFEDEFF2)
val Black200 = Color(0xFFD5D9E0)
val Black400 = Color(0xFFBCC0CC)
val Black500 = Color(0xFF808795)
val Black700 = Color(0xFF525966)
val Black800 = Color(0xFF4A505C)
val Black900 = Color(0xFF343A44)

/** Red Scale */
val Red100 = Color(0xFFFFE4E4)
val Red300 = Color(0xFFFBAEAE)
val Red700 = Color(0xFFF04E45)
val Red900 = Color(0xFFBC352C)

/** Green Scale */
val Green100 = Color(0xFFD4F2E9)
val Green300 = Color(0xFF8FD4BF)
val Green700 = Color(0xFF11A777)
val Green900 = Color(0xFF0D7050)

/** Yellow Scale */
val Yellow100 = Color(0xFFFEF3E3)
val Yellow300 = Color(0xFFFFD29D)
val Yellow700 = Color(0xFFFAAE1C)
val Yellow900 = Color(0xFFBC7C00)

/** Blue Scale */
val Blue100 = Color(0xFFEEF4F9)
val Blue300 = Color(0xFFB0D3E7)
val Blue700 = Color(0xFF479DCD)
val Blue900 = Color(0xFF0A6194)

/** Maroon Scale */
val Maroon100 = Color(0xFFF1E4EC)
val Maroon300 = Color(0xFFE7C9DB)
val Maroon700 = Color(0xFFBE7FA5)
val Maroon900 = Color(0xFF8C4F6C)

/** Purple Scale */
val Purple100 = Color(0xFFEBE7FF)
val Purple300 = Color(0xFFC5B2F9)
val Purple700 = Color(0xFF845EEA)
val Purple900 = Color(0xFF694ABD)

/** Decorative Colors */
val Arctic300 = Color(0xFFD9EFF0)
val Arctic700 = Color(0xFF028C9E)
val Sunset300 = Color(0xFFFFEBD3)
val Sky300 = Color(0xFFD5E6FD)
val Lavender300 = Color(0xFFD9CDFF)
val Pine300 = Color(0xFFDAEEE2)

/** Security Mode Colors */
val SecurityModeBlue = Brand500
val SecurityModeOrange = Color(0xFFFF9435)
/**
 * Blue, green and red alias palette entries, so editing Brand500, Green700 or Red700 also changes
 * them; orange alone has its own value.
 */
val SecurityModeGreen = Green700
val SecurityModeRed = Red700
