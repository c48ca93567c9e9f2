package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.R;

import viewbinding.ViewBinding;

/**
 * Binding for the exit dialog's native ad body (ad_native_home). Only the root is kept; the ad
 * assets are found by id inside it.
 */
public final class AdNativeHomeBinding implements ViewBinding
{
    public final RelativeLayout root;

    private AdNativeHomeBinding( RelativeLayout root )
    {
        this.root = root;
    }

    public static AdNativeHomeBinding inflate( LayoutInflater inflater )
    {
        return new AdNativeHomeBinding( (RelativeLayout) inflater.inflate( R.layout.ad_native_home, null, false ) );
    }

    @Override
    public final View getRoot()
    {
        return this.root;
    }
}
