package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for the count-down dialog (dialog_count_down). Its caller looks the views up itself and
 * hands them to the constructor.
 */
public final class DialogCountDownBinding implements ViewBinding
{
    public final RelativeLayout root;
    public final SeekBar seekBar;
    public final TextView tvCancel;
    public final TextView tvCount;
    public final TextView tvSave;

    public DialogCountDownBinding( RelativeLayout root, SeekBar sBarCountDown, TextView tvCancel, TextView tvCount, TextView tvSave )
    {
        this.root = root;
        this.seekBar = sBarCountDown;
        this.tvCancel = tvCancel;
        this.tvCount = tvCount;
        this.tvSave = tvSave;
    }

    @Override
    public final View getRoot()
    {
        return this.root;
    }
}
