/*
 * Shared type for Wi-Fi list entries; adds nothing beyond Measurable2.
 */
package wifi.presentation

import app.ui.card.Measurable2

interface Presentable : Measurable2
