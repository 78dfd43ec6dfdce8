package com.lorvirio.alarmmobile.android.feature.discover.webservices.response

import com.lorvirio.alarmmobile.android.feature.discover.webservices.models.DiscoverArticleGroupItem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GetDiscoverDashboardResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GetDiscoverDashboardResponse>() {

    private val options = JsonReader.Options.of("articleGroupList")
    private val articleGroupListAdapter = moshi.adapter<List<DiscoverArticleGroupItem>>(
        Types.newParameterizedType(List::class.java, DiscoverArticleGroupItem::class.java),
        emptySet(),
        "articleGroupList",
    )

    override fun fromJson(reader: JsonReader): GetDiscoverDashboardResponse {
        var articleGroupList: List<DiscoverArticleGroupItem>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    articleGroupList = articleGroupListAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("articleGroupList", "articleGroupList", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent list takes the constructor's default, an empty list.
        return if (articleGroupList == null) GetDiscoverDashboardResponse() else GetDiscoverDashboardResponse(articleGroupList)
    }

    override fun toJson(writer: JsonWriter, value_: GetDiscoverDashboardResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("articleGroupList")
        articleGroupListAdapter.toJson(writer, value_.articleGroupList)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(GetDiscoverDashboardResponse)"
}
