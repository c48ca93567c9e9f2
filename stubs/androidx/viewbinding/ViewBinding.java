// Stand-in for AndroidX ViewBinding's ViewBinding interface, under the package the files name: a
// generated binding hands out its root view.
package viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
