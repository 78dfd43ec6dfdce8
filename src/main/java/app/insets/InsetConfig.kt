package app.insets

import android.view.View
import java.util.EnumSet

/**
 * The insets that [view] takes up.
 */
class InsetConfig(val types: EnumSet<InsetType>, val view: View)
