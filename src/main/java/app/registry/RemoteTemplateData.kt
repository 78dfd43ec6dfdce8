package app.registry

import div.rangeparsing.TemplateData

/** Remote template's class for storing the data  */
data class RemoteTemplateData(
    val portraitData: TemplateData,
    val heightConstraintData: TemplateData?,
    val preloadData: PreloadData?
)
