/*
 * Row view holder for gate controls: it looks up the border, open, close and open-center views
 * once at construction and hands them out through getters, while supplying the layout resource and
 * inflated container id that the SceneRowViewHolder base works with.
 */
package app.gates.ui

import android.view.View
import android.widget.LinearLayout
import com.lorvirio.alarmmobile.android.feature.scenes.ui.SceneActionButtonResources
import app.resources2.LayoutIds
import app.resources2.ViewIds
import app.scenes.ui.SceneRowViewHolder

class GateButtonsViewHolder(view: LinearLayout, sceneActionButtonResources: SceneActionButtonResources) :
    SceneRowViewHolder(view, sceneActionButtonResources) {

    /**
     * These lookups run once in the constructor; because the fields are non-null View, a layout
     * missing any of these ids fails construction with a null check error.
     */
    private val border: View = view.findViewById(ViewIds.feature_screen_border)
    private val openButton: View = view.findViewById(ViewIds.gates_open_button)
    private val closeButton: View = view.findViewById(ViewIds.gates_close_button)
    private val openButtonCenter: View = view.findViewById(ViewIds.gates_open_button_center)

    override fun getInflatedId(): Int = ViewIds.gates_buttons_layout

    override fun getLayoutResource(): Int = LayoutIds.gate_buttons_layout

    fun getCloseButton(): View = closeButton

    fun getBorder(): View = border

    fun getOpenButton(): View = openButton

    fun getOpenButtonCenter(): View = openButtonCenter
}
