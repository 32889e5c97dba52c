package tuning.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import app.resources.R;

/**
 * Vinyls page; like MainTuneFragment it has no listeners.
 */
public class VinylFragment extends Fragment {
	@Override
    public View onCreateView(@NonNull final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.tune_vinills_fragment, container, false);
    }
}
