package com.bumptech.glide;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.OutcomeReceiver;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

/** Applies the language saved by the language screen (prefs "data", KEY_LANGUAGE) to a context. */
public final class d_2 {
    private d_2() {
    }

    public static void M(Context context) {
        String code = context.getSharedPreferences("data", Context.MODE_PRIVATE).getString("KEY_LANGUAGE", "");
        if (code == null || code.isEmpty()) {
            return;
        }
        Locale locale = new Locale(code);
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration config = new Configuration(resources.getConfiguration());
        config.setLocale(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }

    /** An OutcomeReceiver that resumes the continuation once, with the platform's result or its error. */
    public static <R> OutcomeReceiver<R, Exception> b(Continuation<? super R> continuation) {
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
