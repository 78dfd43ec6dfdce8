package app.alnotix

import app.elevators.presentable.ElevatorItemPresentable
import com.lorvirio.alarmmobile.model.elevators.webservices.response.GetElevatorsAndFloorsResponse

/**
 * Maps every elevator of the response through [itemMapper], in the response's order (the
 * presenter cuts the list into pages).
 */
class ElevatorsResponseMapper(
    private val itemMapper: ElevatorItemMapper
) : (GetElevatorsAndFloorsResponse) -> List<ElevatorItemPresentable> {

    override fun invoke(response: GetElevatorsAndFloorsResponse): List<ElevatorItemPresentable> =
        response.elevators.map(itemMapper)
}
