// Stand-in for Firebase Messaging's EnhancedIntentService: a service that works through the intents
// it is given and is told (finishTask) when the work for one of them is over.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;

public abstract class EnhancedIntentService extends Service {
    public abstract void finishTask(Intent intent);
}
