// Stand-in for AndroidX privacy-sandbox MeasurementManager: the suspend API over ad-services attribution.
package measurement

import android.net.Uri
import android.view.InputEvent
import app.ads.measurement.DeletionRequestData
import app.ads.measurement.WebSourceRequest
import app.ads.measurement.WebTriggerRequest

abstract class MeasurementApi {
    abstract suspend fun getMeasurementApiStatus(): Int
    abstract suspend fun registerSource(attributionSource: Uri, inputEvent: InputEvent?)
    abstract suspend fun registerTrigger(trigger: Uri)
    abstract suspend fun registerWebSource(request: WebSourceRequest)
    abstract suspend fun registerWebTrigger(request: WebTriggerRequest)
    abstract suspend fun deleteRegistrations(request: DeletionRequestData)
}
