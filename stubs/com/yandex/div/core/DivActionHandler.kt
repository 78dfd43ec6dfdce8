// Stand-in for com.yandex.div.core.DivActionHandler (DivKit, which no registry serves). With the
// renderer not rebuilt, the base handler knows no action; subclasses handle their own URLs.
package com.yandex.div.core

import android.net.Uri
import com.yandex.div.core.view2.Div2View

open class DivActionHandler {
    /** Returns whether the URL was handled. */
    open fun handleActionUrl(uri: Uri?, view: Div2View): Boolean = false
}
