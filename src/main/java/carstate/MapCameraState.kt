package carstate

import com.google.android.gms.maps.model.LatLng
import java.util.concurrent.atomic.AtomicLong

/**
 * Where a car map's camera goes: [target] at [zoom], animated or not; with [isCenterOnly] the
 * camera moves to the target and keeps its zoom. Each camera gets a new [id], so a map applies it
 * once even when an equal camera follows.
 */
data class MapCameraState(
    val target: LatLng,
    val zoom: Float,
    val isAnimated: Boolean,
    val isCenterOnly: Boolean = false,
    val id: Long = nextId.incrementAndGet(),
) {
    fun id(): Long = id

    private companion object {
        val nextId = AtomicLong()
    }
}
