/*
 * Builds the device-name validation pieces. provideModelRepository makes a name source from the
 * app and a model name. provideInstallationService wraps a source in a validator that also takes a
 * context and a coroutine scope.
 */
package app.video.install

import android.content.Context
import dralero.presenter.DeviceNameValidationPresenterImpl
import app.core2.AlarmAppContract
import app.menu.factory.MenuDependenciesFactory
import camerasetup.DeviceNameValidationSource
import kotlinx.coroutines.CoroutineScope
import devicename.DeviceNameValidator
import notifications.VideoDeviceNameValidator

class CameraSetupRepositoryModule : MenuDependenciesFactory() {

    fun provideInstallationService(context: Context, coroutineScope: CoroutineScope, repository: DeviceNameValidationSource): DeviceNameValidator = VideoDeviceNameValidator(context,
            coroutineScope,
            repository)

    /**
     * Each call creates a new presenter bound to the given model name.
     */
    fun provideModelRepository(alarmApplication: AlarmAppContract, modelName: String): DeviceNameValidationSource {
        return DeviceNameValidationPresenterImpl(alarmApplication, modelName)
    }



}
