/*
 * Converts ActivityRecognitionResult to and from a JSON object with three keys, handing each
 * element of the probableActivities array to the injected DetectedActivity adapter. Reading
 * accepts the keys in any order, skips unknown keys and leaves missing ones at their defaults.
 * Writing emits all three keys in one fixed order.
 */
package activityrecognition.json

import com.google.android.gms.location.ActivityRecognitionResult
import com.google.android.gms.location.DetectedActivity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class ActivityRecognitionResultJsonAdapter(
    private val detectedActivityAdapter: JsonAdapter<DetectedActivity>
) : JsonAdapter<ActivityRecognitionResult>() {

    /**
     * selectName returns the index of the matched name in this list, so the branches in fromJson
     * depend on this exact order.
     */
    private val options = JsonReader.Options.of("probableActivities", "time", "elapsedRealtimeMillis")

    private fun readProbableActivities(
        reader: JsonReader,
        adapter: JsonAdapter<DetectedActivity>
    ) = mutableListOf<DetectedActivity>()
        .apply {
            reader.beginArray()
            while (reader.hasNext()) {
                // An element the adapter reads as null is dropped rather than added, so the list
                // can be shorter than the JSON array.
                add(adapter.fromJson(reader) ?: continue)
            }
            reader.endArray()
        }

    private fun writeProbableActivities(
        writer: JsonWriter,
        adapter: JsonAdapter<DetectedActivity>,
        list: List<DetectedActivity>
    ) {
        writer.beginArray()
        list.forEach {
            adapter.toJson(writer, it)
        }
        writer.endArray()
    }

    override fun fromJson(reader: JsonReader): ActivityRecognitionResult? {
        // Absent keys keep these defaults: an empty list and zero for both timestamps.
        var probableActivities: List<DetectedActivity> = emptyList()
        var time: Long = 0L
        var elapsedRealtimeMillis: Long = 0L

        with(reader) {
            beginObject()
            while (hasNext()) {
                when (selectName(options)) {
                    0 -> probableActivities =
                        readProbableActivities(reader, detectedActivityAdapter)

                    1 -> time = nextLong()
                    2 -> elapsedRealtimeMillis = nextLong()
                    else -> {
                        // Reached when selectName returns -1 for an unknown key; the name and its
                        // whole value are consumed so the loop can go on.
                        skipName()
                        skipValue()
                    }
                }
            }
            endObject()
        }

        return ActivityRecognitionResult(probableActivities, time, elapsedRealtimeMillis)
    }

    override fun toJson(writer: JsonWriter, value: ActivityRecognitionResult?) {
        // A null value writes nothing at all.
        value?.run {
            writer.beginObject()
            writer.name("elapsedRealtimeMillis").value(elapsedRealtimeMillis)
            writeProbableActivities(
                writer.name("probableActivities"),
                detectedActivityAdapter,
                probableActivities
            )
            writer.name("time").value(time)
            writer.endObject()
        }
    }

    companion object

}
