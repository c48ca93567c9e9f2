/*
 * Sends the DetailSoundActivity it was built with to another screen once the extended
 * InterCallback fires either of its two overridden callbacks. The choice given at construction
 * picks the target, and both callbacks lead to the same navigation.
 */
package app.sound.ui;

import android.content.Context;
import android.content.Intent;

import com.nlbn.ads.util.InterCallback;
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.ui.MainActivity;
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.ui.detailSound.DetailSoundActivity;
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.ui.sound.SoundActivity;

public final class ActivityLauncher extends InterCallback {
    public final int choice;
    public final DetailSoundActivity activity;

    public ActivityLauncher(DetailSoundActivity detailSoundActivity, int choice) {
        this.choice = choice;
        this.activity = detailSoundActivity;
    }

    @Override
    public void onNextAction() {
        // The detail activity serves as the Context both for building the Intent and for starting
        // it.
        Context context = activity;
        // Only choice 0 opens MainActivity; every other value, including negatives, falls through
        // to SoundActivity.
        switch (choice) {
            case 0:
                // Navegar a MainActivity

                context.startActivity(new Intent(context, MainActivity.class));
                break;
            default:
                // Navegar a SoundActivity
                context.startActivity(new Intent(context, SoundActivity.class));
                break;
        }
    }

    @Override
    public void onAdClosed() {
        // Both choices navigate the same way as onNextAction()
        switch (choice) {
            // Both branches make the same call, so the value of choice has no effect here beyond
            // what onNextAction does with it.
            case 0:
                onNextAction();
                break;
            default:
                onNextAction();
                break;
        }
    }
}
