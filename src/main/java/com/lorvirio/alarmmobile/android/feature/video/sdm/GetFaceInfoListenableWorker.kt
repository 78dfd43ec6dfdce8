/*
 * Runs a background work step that puts a face summary string into a notification's text.
 * startWork hands a completer to fetchInBackground, which moves the job onto the shared thread
 * pool. fetchFaceInfo then rebuilds AlarmNotificationData from the worker input and asks
 * FaceInfoSummarizer for a summary. It replaces a placeholder resource string in the subject and
 * body with that summary and completes the future with a success result carrying the updated data.
 */
package com.lorvirio.alarmmobile.android.feature.video.sdm

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import app.camera.callback.DefaultNestErrorListener
import com.lorvirio.alarmmobile.android.AlarmMobile
import com.lorvirio.alarmmobile.android.AlarmNotificationData
import com.google.common.util.concurrent.ListenableFuture
import app.util2.ExecutorProvider
import app.util4.Logger2
import app.resources2.StringResources

@StabilityInferred(parameters = 0)
class GetFaceInfoListenableWorker constructor(
  appContext: Context,
  workerParams: WorkerParameters,
) : ListenableWorker(appContext, workerParams) {
  override fun startWork(): ListenableFuture<ListenableWorker.Result> {
    Logger2.logVerbose("startWork called from GetFaceInfoListenableWorker")
    // The future returned here stays pending until fetchFaceInfo calls completer.set, so
    // WorkManager treats the work as running while the pool thread is busy.
    return CallbackToFutureAdapter.getFuture { completer ->
      fetchInBackground(this, completer)
    }
  }
  companion object {
    private inline fun fetchInBackground(
      worker: GetFaceInfoListenableWorker,
      completer: CallbackToFutureAdapter.Completer<ListenableWorker.Result>,
    ) {
      ExecutorProvider.threadPoolExecutor.execute { fetchFaceInfo(worker, completer) }
    }

    private inline fun fetchFaceInfo(
      worker: GetFaceInfoListenableWorker,
      completer: CallbackToFutureAdapter.Completer<ListenableWorker.Result>,
    ) {
      Logger2.logVerbose("Attempting getFaceInfo request.")
      val inputData: AlarmNotificationData = AlarmNotificationData(worker.getInputData(),
					true, false)
      // getFaceInfoSummary returns its string synchronously, so this thread waits for it; that is
      // why the whole step runs on the pool and not on the thread that called startWork.
      var namedFaces: String = FaceInfoSummarizer(SdmNestClient(DefaultNestErrorListener(),
					AlarmMobile.getApplicationInstance())).getFaceInfoSummary(inputData)
      val faceType: String = worker.getApplicationContext().getResources().getString(StringResources.nest_named_face_type)
      // An empty summary is swapped for the default resource string, so the placeholder is never
      // replaced with nothing.
      if (namedFaces.length == 0) {
        namedFaces = worker.getApplicationContext().getResources().getString(StringResources.nest_named_face_default)
      }

      // Replace the face type placeholder with the named faces
      inputData.body?.let { inputData.body = it.replace(faceType, namedFaces, false) }
      inputData.subject?.let { inputData.subject = it.replace(faceType, namedFaces, false) }
      val outData: Data = inputData.toData()
      // putAll runs after putString, so a key of the same name in outData would replace the
      // summary stored under OUTPUT_NAMED_FACES.
      completer.set(ListenableWorker.Result.success(Data.Builder().putString("OUTPUT_NAMED_FACES", namedFaces).putAll(outData).build()))
    }
  }
}
