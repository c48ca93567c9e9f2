// Stand-in for Firebase Messaging's EnhancedIntentService: a service that handles each intent it is
// given (a).
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;

public abstract class g_2 extends Service {
    public abstract void a(Intent intent);
}
