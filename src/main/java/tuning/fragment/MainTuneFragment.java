/*
 * Static landing page of the tuning pager: it only inflates its layout and wires no listeners, so
 * all of its content comes from that layout.
 */
package tuning.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import app.resources.R;

public class MainTuneFragment extends Fragment {
	@Override
    public View onCreateView(@NonNull final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.tune_main_fragment, container, false);
    }
}
