// Stand-in for AndroidX appcompat: AppCompatActivity, here the FragmentActivity as it is (no action bar
// or theme delegate).
package androidx.appcompat.app;

import androidx.fragment.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {
}
