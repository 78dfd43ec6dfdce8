// Stand-in for com.yandex.div.core.view2.Div2View (DivKit, which no registry serves). DivKit's
// renderer isn't rebuilt: the view is an empty container that action handlers are given.
package com.yandex.div.core.view2

import android.content.Context
import android.widget.FrameLayout

class Div2View(context: Context) : FrameLayout(context)
