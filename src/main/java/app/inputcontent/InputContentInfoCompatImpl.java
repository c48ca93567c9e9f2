/*
 * Common view of a committed content item: its content URI, description and link URI, a permission
 * request, and the underlying platform object.
 */
package app.inputcontent;

import android.content.ClipDescription;
import android.net.Uri;

public interface InputContentInfoCompatImpl
{
    Uri getContentUri();
    ClipDescription getDescription();
    void requestPermission();
    Uri getLinkUri();
    Object getContentInfo();
}
