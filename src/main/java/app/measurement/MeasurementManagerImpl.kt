/*
 * Exposes a measurement service through future-returning calls. For the status, source and trigger
 * requests, each wraps the service call in a block handed to A_2.e, and FutureAdapters.asFuture
 * turns that into the returned e_2. No state is shared between calls beyond the service held at
 * construction.
 */
package app.measurement

import app.threading.DeletionRequest
import app.threading.MeasurementService
import app.threading.WebSourceRegistrationRequest
import app.threading.WebTriggerRegistrationRequest
import android.net.Uri
import android.view.InputEvent
import ca.e_2
import app.achievements.FutureAdapters
import Yb.A_2
import Yb.I_2

class MeasurementManagerImpl(
    val service: MeasurementService,
) {
    fun deleteRecords(deletionRequest: DeletionRequest): e_2 {
        throw NullPointerException()
    }

    fun getMeasurementApiStatus(): e_2 {
        return FutureAdapters.asFuture(
            A_2.e(
                A_2.b(I_2.a),
                null,
                {
                    // The service's status value is the block's result, so it is what the returned
                    // future resolves with.
                    service.getMeasurementApiStatus()
                },
                3,
            ),
        )
    }

    fun registerSource(attributionSource: Uri, event: InputEvent?): e_2 {
        return FutureAdapters.asFuture(
            A_2.e(
                A_2.b(I_2.a),
                null,
                {
                    service.registerSource(attributionSource, event)
                    // Returning Unit makes the future carry no value; it completes once the
                    // service call returns and fails if the call throws.
                    Unit
                },
                3,
            ),
        )
    }

    fun registerTrigger(trigger: Uri): e_2 {
        return FutureAdapters.asFuture(
            A_2.e(
                A_2.b(I_2.a),
                null,
                {
                    service.registerTrigger(trigger)
                    // As with source registration, Unit is the block's result, so callers only
                    // learn completion or failure.
                    Unit
                },
                3,
            ),
        )
    }

    fun registerWebSource(request: WebSourceRegistrationRequest): e_2 {
        throw NullPointerException()
    }

    fun registerWebTrigger(request: WebTriggerRegistrationRequest): e_2 {
        throw NullPointerException()
    }
}
