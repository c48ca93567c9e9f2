// Stand-in for AndroidX InputConnectionCompat.OnCommitContentListener: true when it consumed the content.
package androidx.core.app;

import android.os.Bundle;

import util.TaggedValue;

public interface h_2 {
    boolean a(TaggedValue inputContentInfo, int flags, Bundle opts);
}
