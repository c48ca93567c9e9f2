package app.inputcontent;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

import androidx.core.app.h_2;

import util.TaggedValue;

/**
 * Delegates to a wrapped connection and gives contentCallback first chance at committed content.
 */
public final class InputContentConnection extends InputConnectionWrapper
{
    public final h_2 contentCallback;

    public InputContentConnection( InputConnection conn, h_2 callback )
    {
        // false makes the wrapper immutable, so setTarget cannot swap the wrapped connection
        // later.
        super( conn, false );
        this.contentCallback = callback;
    }

    @Override
    public final boolean commitContent( InputContentInfo contentInfo, int flags, Bundle opts )
    {
        // The platform InputContentInfo exists from API 25; below that, or with null content, the
        // callback gets null.
        TaggedValue ici =
                (contentInfo != null)
                    && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1)
                    ? new TaggedValue( new InputContentInfoHolder( contentInfo ), 7 )
                    : null;

        // A true result consumes the content and the wrapped connection never sees it.
        if ( this.contentCallback.a( ici, flags, opts ) )
            return true;

        return super.commitContent( contentInfo, flags, opts );
    }
}
