// Stand-in for AndroidX core's Continuation.asOutcomeReceiver() (androidx.core.os.OutcomeReceiverKt).
package androidx.core.os;

import android.os.OutcomeReceiver;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

/**
 * Turns a coroutine continuation into a platform OutcomeReceiver, where an atomic flag lets only
 * the first result or error resume it.
 */
public final class OutcomeReceiverKt {
    private OutcomeReceiverKt() {
    }

    /** An OutcomeReceiver that resumes the continuation once, with the platform's result or its error. */
    public static <R> OutcomeReceiver<R, Exception> asOutcomeReceiver(Continuation<? super R> continuation) {
        AtomicBoolean resumed = new AtomicBoolean(false);
        return new OutcomeReceiver<R, Exception>() {
            @Override
            public void onResult(R result) {
                if (resumed.compareAndSet(false, true)) {
                    continuation.resumeWith(result);
                }
            }

            @Override
            public void onError(Exception error) {
                if (resumed.compareAndSet(false, true)) {
                    continuation.resumeWith(ResultKt.createFailure(error));
                }
            }
        };
    }
}
