package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import viewbinding.ViewBinding;

/**
 * View holder that stores its arguments unchecked; getRoot returns the root layout.
 */
public final class StepItemBinding implements ViewBinding
{
    public final ImageView imageView;
    public final ImageView imageView2;
    public final RelativeLayout relativeLayout;
    public final RelativeLayout relativeLayout2;
    public final RelativeLayout root;
    public final TextView textView;
    public final TextView textView2;
    public final FrameLayout frameLayout;

    /**
     * The first TextView after the frame becomes textView and the last argument becomes textView2.
     * Same-typed arguments map in order.
     */
    public StepItemBinding( RelativeLayout paramRelativeLayout, FrameLayout paramFrameLayout, TextView paramTextView1, ImageView paramImageView1, ImageView paramImageView2, RelativeLayout paramRelativeLayout2, RelativeLayout paramRelativeLayout3, TextView paramTextView2 )
    {
        this.root = paramRelativeLayout;
        this.frameLayout = paramFrameLayout;
        this.textView = paramTextView1;
        this.imageView = paramImageView1;
        this.imageView2 = paramImageView2;
        this.relativeLayout = paramRelativeLayout2;
        this.relativeLayout2 = paramRelativeLayout3;
        this.textView2 = paramTextView2;
     }

     @Override
     public final View getRoot() {
         return this.root;
     }
}
