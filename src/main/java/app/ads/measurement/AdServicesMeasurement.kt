/*
 * Adapts the platform MeasurementManager to the androidx suspend-based MeasurementManager API. The
 * platform manager is fetched once at construction. getMeasurementApiStatus, registerSource and
 * registerTrigger each suspend the caller, turn the continuation into an OutcomeReceiver, and pass
 * it to the matching platform call. The platform's result resumes the coroutine, and its error is
 * rethrown from the suspend call, so callers see plain return values and exceptions.
 */
package app.ads.measurement

import android.adservices.measurement.DeletionRequest
import android.adservices.measurement.MeasurementManager
import android.content.Context
import android.net.Uri
import android.view.InputEvent
import androidx.annotation.RequiresPermission
import androidx.core.os.OutcomeReceiverKt
import androidx.privacysandbox.ads.adservices.measurement.WebSourceRegistrationRequest
import androidx.privacysandbox.ads.adservices.measurement.WebTriggerRegistrationRequest
import kotlinx.coroutines.suspendCancellableCoroutine

class AdServicesMeasurement(context: Context) : androidx.privacysandbox.ads.adservices.measurement.MeasurementManager() {

    /**
     * Declared non-null, so construction throws if getSystemService returns no manager.
     */
    private val measurementManager: MeasurementManager =
        context.getSystemService(MeasurementManager::class.java)

    @RequiresPermission("android.permission.ACCESS_ADSERVICES_ATTRIBUTION")
    override suspend fun getMeasurementApiStatus(
    ): Int = suspendCancellableCoroutine { cont ->
        val receiver = OutcomeReceiverKt.asOutcomeReceiver(cont)
        // Runnable::run runs the receiver callback on whichever thread the platform delivers it
        // on, with no hop. The Int it carries becomes this function's return value.
        measurementManager.getMeasurementApiStatus(
            Runnable::run,
            receiver
        )
    }

    @RequiresPermission("android.permission.ACCESS_ADSERVICES_ATTRIBUTION")
    override suspend fun registerSource(
        attributionSource: Uri,
        inputEvent: InputEvent?,
    ) { suspendCancellableCoroutine<Any> { cont ->
        val receiver = OutcomeReceiverKt.asOutcomeReceiver(cont)
        // The platform's untyped result is dropped, so the function returns only once the
        // registration has completed or thrown. inputEvent is passed through as given, null
        // included. No cancellation handler is set, so cancelling the caller only ends the wait.
        measurementManager.registerSource(
            attributionSource,
            inputEvent,
            Runnable::run,
            receiver,
        )
    } }

    @RequiresPermission("android.permission.ACCESS_ADSERVICES_ATTRIBUTION")
    override suspend fun registerTrigger(
        trigger: Uri,
    ) { suspendCancellableCoroutine<Any> { cont ->
        val receiver = OutcomeReceiverKt.asOutcomeReceiver(cont)
        // Same bridge as registerSource, without an input event.
        measurementManager.registerTrigger(
            trigger,
            Runnable::run,
            receiver,
        )
    } }

    @RequiresPermission("android.permission.ACCESS_ADSERVICES_ATTRIBUTION")
    override suspend fun registerWebSource(request: WebSourceRegistrationRequest) {
        suspendCancellableCoroutine<Unit> { _ ->
            throw NullPointerException()
        }
    }

    @RequiresPermission("android.permission.ACCESS_ADSERVICES_ATTRIBUTION")
    override suspend fun registerWebTrigger(request: WebTriggerRegistrationRequest) {
        suspendCancellableCoroutine<Unit> { _ ->
            throw NullPointerException()
        }
    }

    override suspend fun deleteRegistrations(request: androidx.privacysandbox.ads.adservices.measurement.DeletionRequest) {
        suspendCancellableCoroutine<Unit> { _ ->
            DeletionRequest.Builder()
            throw NullPointerException()
        }
    }
}
