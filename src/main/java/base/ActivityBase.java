package base;

import android.os.Bundle;
import android.view.LayoutInflater;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

/**
 * Every screen's base: it inflates the screen's binding, shows its root and then calls
 * {@link #setupViews()}. The binding is read as {@code binding}, {@code binding()} or
 * {@code getViewBinding()}.
 */
public abstract class ActivityBase<VB extends ViewBinding> extends AppCompatActivity {
    private VB binding;

    public VB getBinding() {
        return binding;
    }

    public VB binding() {
        return binding;
    }

    public VB getViewBinding() {
        return binding;
    }

    public abstract ViewBinding inflateBinding(LayoutInflater layoutInflater);

    public void setupViews() {
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (VB) inflateBinding(getLayoutInflater());
        setContentView(binding.getRoot());
        setupViews();
    }
}
