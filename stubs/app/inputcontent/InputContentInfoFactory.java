// Stand-in for AndroidX's API 25 InputContentInfo helper: builds the platform object.
package app.inputcontent;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

final class InputContentInfoFactory {
    private InputContentInfoFactory() {
    }

    /** Nothing needs setting up before create on the API levels this app runs on. */
    static void prepare() {
    }

    static InputContentInfo create(Uri contentUri, ClipDescription description, Uri linkUri) {
        return new InputContentInfo(contentUri, description, linkUri);
    }
}
