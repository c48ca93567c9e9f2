/*
 * Wraps an InputConnection so that rich content committed by an input method is first offered to
 * an OnCommitContentListener. If the listener returns false, the commit is passed on to the
 * wrapped connection unchanged.
 */
package app.inputcontent;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

import androidx.core.view.inputmethod.InputConnectionCompat.OnCommitContentListener;
import androidx.core.view.inputmethod.InputContentInfoCompat;

public final class InputContentConnection extends InputConnectionWrapper
{
    public final OnCommitContentListener contentCallback;

    public InputContentConnection( InputConnection conn, OnCommitContentListener callback )
    {
        // The false flag makes the wrapper immutable, so its target connection cannot be replaced
        // later through setTarget.
        super( conn, false );
        this.contentCallback = callback;
    }

    @Override
    public final boolean commitContent( InputContentInfo contentInfo, int flags, Bundle opts )
    {
        // With a null contentInfo, or on releases before N_MR1, the listener receives null rather
        // than a wrapper.
        InputContentInfoCompat ici =
                (contentInfo != null)
                    && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1)
                    ? new InputContentInfoCompat( new InputContentInfoHolder( contentInfo ), 7 )
                    : null;

        if ( this.contentCallback.onCommitContent( ici, flags, opts ) )
            return true;

        // Reached only when the listener declines the content; the original platform object and
        // arguments are forwarded.
        return super.commitContent( contentInfo, flags, opts );
    }
}
