/*
 * Builds the SDK's object graph once, in the constructor. Each backend feature gets a Retrofit
 * interface from TemplateApiFactory, a class that wraps it, and an outer repository that also
 * takes the IO dispatcher. These are passed, together with the device and place repositories, a
 * local-connection holder and an NSD discovery object, to NamiSdkApiImpl. ThreadServiceApiImpl is
 * built from a network-info mapper and device and place repositories requested again from the
 * factory. The constructor declares I/O, keystore, algorithm and certificate exceptions for Java
 * callers, so construction can fail before either property is assigned.
 */
package ai.nami.sdk.publicApisImpl

import ai.nami.sdk.common.SdkDispatcher
import ai.nami.sdk.data.apis.AutomationApi
import ai.nami.sdk.data.apis.InvitationApi
import ai.nami.sdk.data.apis.MemberApi
import ai.nami.sdk.data.apis.MotionApi
import ai.nami.sdk.data.apis.PinCodeApi
import ai.nami.sdk.data.apis.ZoneApi
import ai.nami.sdk.publicApis.NamiSdkApi
import ai.nami.sdk.publicApis.NamiThreadServiceApi

import android.content.Context

import template.TemplateApiFactory
import template.PelleVoHolder

import com.calmezo.android.pellevo.di.PelleVoModule

import jobs.AutomationJobRepository
import app.jobs.MemberApiCallWrapper
import app.jobs.MotionApiHolder
import app.jobs.InvitationRepository
import app.jobs.PinCodeRepository
import jobs.ZoneJobRepository

import app.devices.NsdDiscovery

import app.nami.repository.DataSourceHolder
import app.nami.repository.MembersRepositoryDependencies
import app.nami.repository.MotionRepository
import app.nami.repository.PinRepositoryDependencies
import repository.ZoneRepository
import repository.AutomationRepository

import pairing2.ScreenHolder

import app.nsd.pin.NamiSdkApiImpl
import app.nsd.pin.ThreadServiceApiImpl

import java.io.IOException
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.cert.CertificateException

/**
 * Creates the [NamiSdkApi] and the [NamiThreadServiceApi].
 */
class DalteTecModule @Throws(
	IOException::class,
	KeyStoreException::class,
	NoSuchAlgorithmException::class,
	CertificateException::class
) constructor(context: Context) {
	/**
	 * Both properties are vals assigned only in init, so getting new instances means constructing
	 * a new module.
	 */
	val namiSdkApi: NamiSdkApi
	val namiThreadServiceApi: NamiThreadServiceApi
	
	/**
	 * Construction order matters only where one local depends on another: comm must exist before
	 * motionRepository and pelleVoHolder, and the repository wrappers must exist before
	 * NamiSdkApiImpl is built.
	 */
	init {
		// One comm instance is shared by motionRepository and pelleVoHolder, so both use the
		// same local connection object.
		val comm = PelleVoModule.provideNamiPelleVo()
		
		//region Zone Stuff
		val zoneApi: ZoneApi = TemplateApiFactory.getRetrofit().create(ZoneApi::class.java)
		// Each feature follows the same layering: a Retrofit interface, a class that wraps it,
		// then a repository that also receives SdkDispatcher.provideIODispatcher().
		val zoneJobRepository = ZoneJobRepository(zoneApi)
		val zoneRepository =
			ZoneRepository(zoneJobRepository, SdkDispatcher.provideIODispatcher())
		
		//endregion
		
		val deviceRepository = TemplateApiFactory.getDeviceRepository()
		
		// Unlike the feature repositories, device and place repositories come ready-made from the
		// factory.
		val placeRepository = TemplateApiFactory.getPlaceRepository()
		
		//region Member Stuff
		val memberApi: MemberApi = TemplateApiFactory.getRetrofit().create(MemberApi::class.java)
		val memberApiCallWrapper = MemberApiCallWrapper(memberApi)
		val membersRepositoryDependencies =
			MembersRepositoryDependencies(
				memberApiCallWrapper,
				SdkDispatcher.provideIODispatcher()
			)
		
		//endregion
		
		//region Invitation Stuff
		val invitationApi: InvitationApi =
			TemplateApiFactory.getRetrofit().create(InvitationApi::class.java)
		val invitationJobRepository = InvitationRepository(invitationApi)
		// DataSourceHolder, not the InvitationRepository above it, is what NamiSdkApiImpl receives
		// as invitationRepository.
		val invitationRepository = DataSourceHolder(
			invitationJobRepository,
			SdkDispatcher.provideIODispatcher()
		)
		
		//endregion
		
		//region Motion Stuff
		val motionApi: MotionApi = TemplateApiFactory.getRetrofit().create(MotionApi::class.java)
		val motionApiHolder = MotionApiHolder(motionApi)
		// The only repository that also receives the shared comm instance.
		val motionRepository =
			MotionRepository(
				motionApiHolder,
				SdkDispatcher.provideIODispatcher(),
				comm
			)
		//endregion
		
		//region Automation Stuff
		val automationApi: AutomationApi =
			TemplateApiFactory.getRetrofit().create(AutomationApi::class.java)
		val automationJobRepository = AutomationJobRepository(automationApi)
		val automationRepository =
			AutomationRepository(
				automationJobRepository,
				SdkDispatcher.provideIODispatcher()
			)
		
		//endregion
		
		val pelleVoHolder = PelleVoHolder(comm)
		
		//region Pin Code Stuff
		val pinCodeApi: PinCodeApi = TemplateApiFactory.getRetrofit().create(PinCodeApi::class.java)
		val pinCodeRepo = PinCodeRepository(pinCodeApi)
		val pinCodeRepoDependency = PinRepositoryDependencies(
			pinCodeRepo,
			SdkDispatcher.provideIODispatcher()
		)
		//endregion
		
		val nsdDeviceApi = NsdDiscovery(context = context)
		
		
		// namiThreadDeviceService comes from its own ScreenHolder.getNetworkInfoMapper(context)
		// call, separate from pairingManager below.
		namiSdkApi = NamiSdkApiImpl(
			context = context,
			placeRepository = placeRepository,
			zoneRepository = zoneRepository,
			deviceRepository = deviceRepository,
			motionRepository = motionRepository,
			invitationRepository = invitationRepository,
			memberRepository = membersRepositoryDependencies,
			automationRepository = automationRepository,
			pinCodeRepository = pinCodeRepoDependency,
			localConnection = pelleVoHolder,
			nsdSdk = nsdDeviceApi,
			namiThreadDeviceService = ScreenHolder.getNetworkInfoMapper(context)
		)
		
		val pairingManager = ScreenHolder.getNetworkInfoMapper(context)
		// Takes device and place repositories requested again from TemplateApiFactory instead of
		// the deviceRepository and placeRepository locals given to NamiSdkApiImpl.
		namiThreadServiceApi = ThreadServiceApiImpl(
			threadDeviceService = pairingManager,
			deviceRepository = TemplateApiFactory.getDeviceRepository(),
			placeRepository = TemplateApiFactory.getPlaceRepository())
		
	}
}
