/*
 * Shows a grid of colour swatches for the car body and reports a tapped swatch through the static
 * Tuning calls. Each grid child is wired to the palette entry at its own position, so the layout's
 * child order sets the colour order.
 */
package tuning.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.GridLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.jalvolin.game.gui.tuning.Tuning;
import com.nvidia.devtech.NvEventQueueActivity.RGB;

import app.resources.R;

public class CarColorFragment extends Fragment {

    public RGB[] colors;

    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        final View view = inflater.inflate(R.layout.tune_car_color_fragment, container, false);

        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.btn_click);

        // The array is rebuilt each time the view is created and must hold at least as many
        // entries as the grid has children, or a tap on a later child throws.
        colors = new RGB[20];
        colors[0] = new RGB(225, 43, 43);
        colors[1] = new RGB(101, 43, 225);
        colors[2] = new RGB(18, 141, 168);
        colors[3] = new RGB(225, 43, 218);
        colors[4] = new RGB(225, 174, 43);
        colors[5] = new RGB(85, 210, 82);
        colors[6] = new RGB(134, 104, 0);
        colors[7] = new RGB(178, 0, 32);
        colors[8] = new RGB(0, 68, 3);
        colors[9] = new RGB(48, 42, 62);
        colors[10] = new RGB(208, 208, 208);
        colors[11] = new RGB(0, 65, 231);
        colors[12] = new RGB(32, 0, 99);
        colors[13] = new RGB(125, 201, 0);
        colors[14] = new RGB(190, 23, 0);
        colors[15] = new RGB(18, 0, 57);
        colors[16] = new RGB(52, 0, 161);
        colors[17] = new RGB(225, 76, 43);
        colors[18] = new RGB(0, 185, 118);
        colors[19] = new RGB(101, 43, 225);

        GridLayout gridLayout = view.findViewById(R.id.colors_grid);
        for (int i = 0; i < gridLayout.getChildCount(); i++) {
            final int index = i;
            View child = gridLayout.getChildAt(index);
            // index is captured per child, so the Nth child always sends colors[N], and the shared
            // click animation replays on the tapped view.
            child.setOnClickListener(swatch -> {
                swatch.startAnimation(animation);
                Log.d("AXL", "color clicked " + index);
                RGB rgb = colors[index];
                // The first argument is 0 here, while the toner page sends 1, the lights page 2
                // and neon 3; alpha is always full at 255.
                Tuning.sendTuneUpdateToClient(0, rgb.r, rgb.g, rgb.b, 255);
                Tuning.showChosenColor(colors[index]);
            });
        }

        return view;
    }
}
