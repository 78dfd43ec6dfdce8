/*
 * Holds one shared pairing engine and hands it to each pairing-screen view model it builds. init
 * builds the engine once from the application context, wiring Bluetooth, Thread joining, device
 * discovery, repositories, a credential store and a cipher into it. Later init calls leave it as
 * it is until reset clears it. Each provide function first checks that init has run, then returns
 * a new view model around that same engine.
 */
package ai.nami.sdk.pairing.viewmodels.di

import ai.nami.sdk.common.NamiLog
import ai.nami.sdk.common.SdkDispatcher
import ai.nami.sdk.pairing.NamiPairingSdk
import ai.nami.sdk.pairing.viewmodels.cancelpairing.CancelPairingViewModel
import ai.nami.sdk.pairing.viewmodels.cancelpairing.CancelPairingViewModelImpl
import ai.nami.sdk.pairing.viewmodels.connectwifi.addanotherwifi.AddAnotherWifiNetworkViewModel
import ai.nami.sdk.pairing.viewmodels.connectwifi.addanotherwifi.AddAnotherWifiNetworkViewModelImpl
import ai.nami.sdk.pairing.viewmodels.connectwifi.enterwifipassword.EnterWifiPasswordViewModel
import ai.nami.sdk.pairing.viewmodels.connectwifi.enterwifipassword.EnterWifiPasswordViewModelImpl
import ai.nami.sdk.pairing.viewmodels.connectwifi.scanning.ScanWifiNetworkViewModel
import ai.nami.sdk.pairing.viewmodels.connectwifi.scanning.ScanWifiNetworkViewModelImpl
import ai.nami.sdk.pairing.viewmodels.pingpong.CheckThreadCredentialErrorViewModel
import ai.nami.sdk.pairing.viewmodels.pingpong.CheckThreadCredentialErrorViewModelImpl
import ai.nami.sdk.pairing.viewmodels.pingpong.PairingPingPongViewModel
import ai.nami.sdk.pairing.viewmodels.pingpong.PairingPingPongViewModelImpl
import ai.nami.sdk.pairing.viewmodels.renamedevice.RenameDeviceErrorViewModel
import ai.nami.sdk.pairing.viewmodels.renamedevice.RenameDeviceErrorViewModelImpl
import ai.nami.sdk.pairing.viewmodels.renamedevice.RenameDeviceViewModel
import ai.nami.sdk.pairing.viewmodels.renamedevice.RenameDeviceViewModelImpl
import ai.nami.sdk.pairing.viewmodels.scandevice.ScanDeviceViewModel
import ai.nami.sdk.pairing.viewmodels.scandevice.ScanDeviceViewModelImpl
import ai.nami.sdk.pairing.viewmodels.scanqrcode.ScanQRCodeViewModel
import ai.nami.sdk.pairing.viewmodels.scanqrcode.ScanQRCodeViewModelImpl

import android.content.Context

import androidx.lifecycle.SavedStateHandle

import app.devices.NsdDiscovery

import app.crypto2.KeyStoreCipher

import ble.pairing.BleAdapterHelper
import ble.pairing.NamiBluetoothService

import com.calmezo.android.pellevo.di.PelleVoModule

import pairing2.Marker
import pairing2.ThreadNetworkHelper
import pairing2.ThreadNetworkJoiner
import pairing2.ThreadNetworkPairing

import template.TemplateApiFactory

import britelio.CredentialStore

import java.io.IOException
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.cert.CertificateException

object NamiPairingViewModelModule {
    /**
     * Null before init and after reset; only init assigns a non-null value, and that value is a
     * ThreadNetworkPairing.
     */
    private var namiPairing: Marker? = null

    /**
     * Every provider calls this first, so a provider called before init throws a plain Exception
     * at once instead of building a view model with no engine.
     */
    private fun checkInitNamiPairing() {
        namiPairing ?: throw Exception("You have to call init function first.")
    }

    /**
     * Declares these checked exceptions for Java callers, who must catch or rethrow them when
     * calling init.
     */
    @Throws(IOException::class, KeyStoreException::class, NoSuchAlgorithmException::class, CertificateException::class)
    fun init(context: Context) {
        // Building happens only while no engine exists; a repeated call, even with a different
        // context, changes nothing, so starting over needs reset first.
        if (this.namiPairing == null) {
            /**
             * Here only use applicationContext.
             */
            val applicationContext = context.applicationContext
            // The Bluetooth service gets the application context both directly and through its
            // adapter helper, plus an IO dispatcher from SdkDispatcher, as the engine does.
            val namiBluetoothService =
                NamiBluetoothService(BleAdapterHelper(applicationContext), applicationContext, SdkDispatcher.provideIODispatcher())

            // Logged whenever init goes on to build a new engine.
            NamiLog.e("CoreModule provide new NamiPairing")
            // The engine takes repositories from TemplateApiFactory, the script from
            // NamiPairingSdk, and a device helper combining PelleVo, service discovery, the place
            // repository, the credential store and a key store cipher.
            this.namiPairing = ThreadNetworkPairing(
                context = applicationContext,
                deviceRepository = TemplateApiFactory.getDeviceRepository(),
                placeRepository = TemplateApiFactory.getPlaceRepository(),
                bluetoothService = namiBluetoothService,
                threadNetworkService = ThreadNetworkJoiner(applicationContext),
                dispatcher = SdkDispatcher.provideIODispatcher(),
                pairingScript = NamiPairingSdk.getNamiPairingScript(),
                threadDeviceService = ThreadNetworkHelper(
                    namiPelleVo = PelleVoModule.provideNamiPelleVo(),
                    namiNsdSdk = NsdDiscovery(applicationContext),
                    placeRepository = TemplateApiFactory.getPlaceRepository(),
                    namiLocalStorage = run {
                        // The credential store is created once and cached
                        if (TemplateApiFactory.credentialStore == null) {
                            // Made only when TemplateApiFactory holds none; reset does not clear
                            // it, so a later init reuses this same store.
                            TemplateApiFactory.credentialStore = CredentialStore(applicationContext.applicationContext)
                        }
                        // The assertion relies on the assignment just above having run whenever
                        // the field was empty.
                        TemplateApiFactory.credentialStore!!
                    },
                    namiCryptoManager = KeyStoreCipher()
                )
            )
        }
    }


    /**
     * Each provider call returns a new view model around the shared engine; savedStateHandle
     * defaults to null for callers without one.
     */
    fun provideAddAnotherWifiNetworkViewModel(savedStateHandle: SavedStateHandle? = null): AddAnotherWifiNetworkViewModel {
        checkInitNamiPairing()
        return AddAnotherWifiNetworkViewModelImpl(
            namiPairing = namiPairing!!,
            savedStateHandle = savedStateHandle
        )
    }

    fun provideCancelPairingViewModel(savedStateHandle: SavedStateHandle? = null): CancelPairingViewModel {
        checkInitNamiPairing()
        return CancelPairingViewModelImpl(
            namiPairing = namiPairing!!,
            savedStateHandle = savedStateHandle
        )
    }

    /**
     * Internal, so only code in this module can build this view model.
     */
    internal fun provideCheckThreadCredentialErrorViewModel(savedStateHandle: SavedStateHandle? = null): CheckThreadCredentialErrorViewModel {
        checkInitNamiPairing()
        return CheckThreadCredentialErrorViewModelImpl(
            namiPairing = namiPairing!!,
            savedStateHandle = savedStateHandle
        )
    }

    fun provideEnterWifiPasswordViewModel(savedStateHandle: SavedStateHandle? = null): EnterWifiPasswordViewModel {
        checkInitNamiPairing()
        return EnterWifiPasswordViewModelImpl(
            namiPairing = namiPairing!!,
            savedStateHandle = savedStateHandle
        )
    }

    fun providePingPongViewModel(savedStateHandle: SavedStateHandle? = null): PairingPingPongViewModel {
        checkInitNamiPairing()
        return PairingPingPongViewModelImpl(
            namiPairing = namiPairing!!,
            savedStateHandle = savedStateHandle
        )
    }

    fun provideRenameDeviceErrorViewModel(savedStateHandle: SavedStateHandle? = null): RenameDeviceErrorViewModel {
        checkInitNamiPairing()
        return RenameDeviceErrorViewModelImpl(
            namiPairing = namiPairing!!,
            savedStateHandle = savedStateHandle
        )
    }

    fun provideRenameDeviceViewModel(savedStateHandle: SavedStateHandle? = null): RenameDeviceViewModel {
        checkInitNamiPairing()
        return RenameDeviceViewModelImpl(
            namiPairing = namiPairing!!,
            savedStateHandle = savedStateHandle
        )
    }

    /**
     * Also internal, and unlike the other providers it takes no SavedStateHandle and passes only
     * the engine.
     */
    internal fun provideScanDeviceViewModel(): ScanDeviceViewModel {
        checkInitNamiPairing()
        return ScanDeviceViewModelImpl(namiPairing!!)
    }

    fun provideScanQRCodeViewModel(savedStateHandle: SavedStateHandle? = null): ScanQRCodeViewModel {
        checkInitNamiPairing()
        return ScanQRCodeViewModelImpl(
            namiPairing = namiPairing!!,
            savedStateHandle = savedStateHandle
        )
    }

    /**
     * Only this provider needs the concrete ThreadNetworkPairing type; the cast holds because init
     * is the sole place the field gets a value, and that value is a ThreadNetworkPairing.
     */
    fun provideScanWifiNetworkViewModel(savedStateHandle: SavedStateHandle? = null): ScanWifiNetworkViewModel {
        checkInitNamiPairing()
        return ScanWifiNetworkViewModelImpl(
            namiPairing = namiPairing as ThreadNetworkPairing,
            savedStateHandle = savedStateHandle
        )
    }

    /**
     * Providers throw again until the next init, which then builds a fresh engine.
     */
    fun reset() {
        this.namiPairing = null
    }
}
