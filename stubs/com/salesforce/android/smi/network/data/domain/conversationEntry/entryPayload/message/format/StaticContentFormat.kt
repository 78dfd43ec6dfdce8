// Stand-in for the in-app messaging SDK (com.salesforce.android.smi, served by no registry here): the formats of a static content message (fields as the tree's Moshi adapters read and write them).
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.FileAsset
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations.CitationContent
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.titleItem.TitleItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.richLink.LinkItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.webView.SurveyParameter
import com.salesforce.android.smi.network.data.domain.webview.TemplatedWebView

sealed interface StaticContentFormat : MessageFormat {
    val formatType: StaticContentFormatType

    data class TextFormat(val text: String, val citationContent: CitationContent? = null) : StaticContentFormat {
        override val formatType get() = StaticContentFormatType.Text
    }

    data class RichLinkFormat(
        val image: FileAsset.ImageAsset.RichLinkImage? = null,
        val linkItem: LinkItem,
        val text: String? = null,
    ) : StaticContentFormat {
        override val formatType get() = StaticContentFormatType.RichLink
    }

    data class AttachmentsFormat(val text: String? = null, val attachments: List<FileAsset>) : StaticContentFormat {
        override val formatType get() = StaticContentFormatType.Attachments
    }

    data class WebViewFormat(
        val baseUrl: String,
        val title: TitleItem.DefaultTitleItem,
        val parameters: List<SurveyParameter>? = null,
        val templatedWebView: TemplatedWebView,
    ) : StaticContentFormat {
        override val formatType get() = StaticContentFormatType.WebView
    }

    enum class StaticContentFormatType : MessageFormat.FormatType {
        Text, RichLink, Attachments, WebView;

        companion object : MessageFormat.FormatType.EnumValueTypeHelper<StaticContentFormatType> {
            override fun enumValueOfOrNull(name: String): StaticContentFormatType? = entries.find { it.name == name }
        }
    }
}
