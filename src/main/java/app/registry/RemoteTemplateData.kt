package app.registry

import com.yandex.div2.DivData as TemplateData

/** Remote template's class for storing the data  */
data class RemoteTemplateData(
    val portraitData: TemplateData,
    val heightConstraintData: TemplateData?,
    val preloadData: PreloadData?
)
