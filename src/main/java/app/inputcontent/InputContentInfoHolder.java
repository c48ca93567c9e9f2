/*
 * Lets InputContentConnection pass a platform InputContentInfo to the compat wrapper through the
 * InputContentInfoCompatImpl interface.
 */
package app.inputcontent;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

/**
 * Adapts a platform InputContentInfo to InputContentInfoCompatImpl; every getter delegates to the one
 * wrapped instance.
 */
public final class InputContentInfoHolder implements InputContentInfoCompatImpl
{
    public final InputContentInfo inputContentInfo;

    /**
     * The argument must be an InputContentInfo; any other object fails the cast.
     */
    public InputContentInfoHolder( Object obj )
    {
        this.inputContentInfo = (InputContentInfo) obj;
    }

    /**
     * InputContentInfoFactory.prepare() is called before each create, so the factory is ready
     * whichever constructor path runs first.
     */
    public InputContentInfoHolder( Uri contentUri, ClipDescription description, Uri linkUri )
    {
        InputContentInfoFactory.prepare();
        this.inputContentInfo = InputContentInfoFactory.create( contentUri, description, linkUri );
    }

    @Override
    public ClipDescription getDescription()
    {
        return this.inputContentInfo.getDescription();
    }

    @Override
    public Uri getContentUri()
    {
        return this.inputContentInfo.getContentUri();
    }

    @Override
    public void requestPermission()
    {
        this.inputContentInfo.requestPermission();
    }

    @Override
    public Uri getLinkUri()
    {
        return this.inputContentInfo.getLinkUri();
    }

    @Override
    public Object getContentInfo()
    {
        // Returns the wrapped platform object itself, not a copy.
        return this.inputContentInfo;
    }
}
