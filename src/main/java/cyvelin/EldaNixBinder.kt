/*
 * Renders the Welbenor card: attachCardView swaps one state's view binding into the card container
 * and recolours the card for an active or inactive session, while bindCard fills a
 * permission-error block from a PelreRelState and sends taps to the presenter. colorPairFor and
 * applyCardColors share a contract through the colour pair: its first value is the container
 * background, and its second tints both the header text and the arrow.
 */
package cyvelin

import android.text.Html
import android.view.View
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import app.resources2.ColorResources
import app.res.ColorRes
import app.ui.binding.PermissionErrorBinding
import com.lorvirio.alarmmobile.android.databinding.DashboardCardHeaderBinding
import app.ui.resource_ids.BaseColorIds
import app.ui.applyBackgroundColor
import app.ui.setTextColorRes
import app.ui.tintDrawableFromResource
import app.safety.PelreRelState
import com.lorvirio.alarmmobile.android.feature.welbenor.dashboard.presenter.EldaNixPresenter
import com.lorvirio.alarmmobile.android.feature.welbenor.dashboard.ui.fragment.EldaNixLayout

/**
 * 激活状态使用蓝色背景，
 * 非激活状态使用默认卡片背景和标题文字颜色
 */
private fun colorPairFor(isActiveSession: Boolean): Pair<Int, Int> =
    if (isActiveSession) {
        // The order matters because applyCardColors reads first as the background and second as
        // the header colour, so swapping them would swap background and text.
        Pair(ColorResources.adc_accent_blue, ColorRes.gray_0)
    } else {
        Pair(
            ColorRes.standard_card_background_color,
            BaseColorIds.dashboard_card_header_text_color
        )
    }

/**
 * 将模型绑定到权限错误视图
 */
fun PermissionErrorBinding.bindCard(
    presenter: EldaNixPresenter,
    model: PelreRelState,
) {
    // 设置根布局可见并添加点击监听器
    root.apply {
        visibility = View.VISIBLE
        // A tap anywhere on the error block asks the presenter to run its requirements check
        // again.
        setOnClickListener { presenter.checkRequirements() }
    }
    
    // 设置图标
    icon.apply {
        setImageResource(model.permissionIconResId)
        // The icon tint and the title text both use model.textColor, while the description below
        // uses underlinedTextColor.
        tintDrawableFromResource(model.textColor)
    }
    
    // 设置标题
    title.apply {
        setText(model.permissionSettingsLinkTextId)
        setTextColorRes(model.textColor)
    }
    
    // 设置描述
    description.apply {
        // The string resource is parsed as HTML in compact mode, so tags inside it are rendered as
        // styling rather than shown as text.
        text = Html.fromHtml(context.getString(model.errorMessageId), Html.FROM_HTML_MODE_COMPACT)
        setTextColorRes(model.underlinedTextColor)
    }
}

/**
 * 将 viewbinding 附加到卡片容器中
 */
fun attachCardView(
    components: EldaNixLayout.EldaNixComponents,
    viewBinding: ViewBinding,
    isActiveSession: Boolean = false
) {
    val cardContainer = components.cardContainer.root
    // Clearing first leaves exactly one child in the container; addView throws
    // IllegalStateException if the root still has another parent.
    cardContainer.removeAllViews()
    cardContainer.addView(viewBinding.root)
    
    // 应用与会话状态对应的颜色
    applyCardColors(
        components.baseCardHeaderBinding,
        components.cardViewBinding,
        colorPairFor(isActiveSession)
    )
}

/**
 * 设置卡片容器背景色以及标题文字和箭头颜色
 */
private fun applyCardColors(
    baseCardHeaderBinding: DashboardCardHeaderBinding?,
    cardContainer: LinearLayout?,
    colorPair: Pair<Int, Int>
) {
    // Either binding may be null, and the null part is skipped while the other is still coloured.
    cardContainer?.applyBackgroundColor(colorPair.first)
    
    baseCardHeaderBinding?.let {
        it.cardText.apply {
            setTextColorRes(colorPair.second)
        }
        it.cardArrow.tintDrawableFromResource(colorPair.second)
    }
}
