// Stand-in for AndroidX privacy-sandbox MeasurementManager: the suspend API over ad-services attribution.
package androidx.privacysandbox.ads.adservices.measurement

import android.net.Uri
import android.view.InputEvent

/**
 * Unlike AndroidX, this stub has no obtain factory.
 */
abstract class MeasurementManager {
    abstract suspend fun getMeasurementApiStatus(): Int
    abstract suspend fun registerSource(attributionSource: Uri, inputEvent: InputEvent?)
    abstract suspend fun registerTrigger(trigger: Uri)
    abstract suspend fun registerWebSource(request: WebSourceRegistrationRequest)
    abstract suspend fun registerWebTrigger(request: WebTriggerRegistrationRequest)
    abstract suspend fun deleteRegistrations(deletionRequest: DeletionRequest)
}
