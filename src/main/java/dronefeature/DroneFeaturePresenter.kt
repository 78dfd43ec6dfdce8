package dronefeature

import app.capability.MvpView
import app.drone.DroneCardClient
import app.mvp.BasePresenter

/**
 * Presenter of the drone feature screen: it attaches the screen and hands it the drone client.
 */
interface DroneFeaturePresenter : BasePresenter<MvpView<DroneFeaturePresenter>, DroneCardClient>
