/*
 * Lets the player pick a headlight colour from a swatch grid and shows a success popup that resets
 * the page. Its own layout holds only the grid and the first step view. The price view and the two
 * side gradients belong to the shared Tuning screen binding, so tuning must be non-null before
 * onViewCreated runs. Taps send updates through the static Tuning calls. The reset runs in this
 * order: the popup callback, the delayed fades, then ResetListener hiding the gradients.
 */
package tuning.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.jalvolin.game.core.Samp;
import com.jalvolin.game.core.UiElementId;
import com.jalvolin.game.gui.tuning.Tuning;
import com.nvidia.devtech.NvEventQueueActivity.RGB;

import app.resources.R;

public class LightColorFragment extends Fragment {

	/**
	 * Starts at 0; showResultAndReset acts only when it equals 2 and sets it back to 0 once the
	 * popup's callback runs.
	 */
	public int step = 0;
	public final Tuning tuning;
	public ImageView leftGradient;
	public ImageView rightGradient;
	public RGB[] colors;
	public LinearLayout stepLayoutOn;
	public LinearLayout stepLayoutOff;

	public LightColorFragment(final Tuning tuning) {
		this.tuning = tuning;
	}

	/**
	 * Used when the fragment manager restores the page; it takes the screen that is showing.
	 */
	public LightColorFragment() {
		this(Samp.Companion.getUi(UiElementId.TUNING));
	}

	@Override
    public View onCreateView(@NonNull final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.tune_light_color_fragment, container, false);
    }
    
    public final void showResultAndReset() {
		// At any other step this does nothing, so no popup appears.
		if(step == 2) {
            tuning.showResultPopup("Вы успешно установили цветные фары", R.drawable.ic_tune_car_light, () -> {
                    step = 0;
                    // A duration of 0 with a 1000 ms start delay makes each view jump to its new
                    // alpha one second after the popup callback fires, with no fade.
                    stepLayoutOn.animate().setDuration(0).alpha(1).setStartDelay(1000).start();
                    // The listener is set on the price view's animator, and the end of that
                    // animation hides both gradients; ViewPropertyAnimator keeps a listener for
                    // later animations on the same view until another one replaces it.
                    stepLayoutOff.animate().setDuration(0).alpha(0).setStartDelay(1000).setListener(new ResetListener(LightColorFragment.this)).start();
                    return null;
                }
            );
		}
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		
		stepLayoutOn = view.findViewById(R.id.tune_light_step_1);
		// The second step is the tuning screen's price; its side glows show the chosen colour.
		stepLayoutOff = tuning.getBinding().tunePriceMain;
		// The gradients come from the screen binding, not from this fragment's layout, so
		// ResetListener acts on the screen's views.
		leftGradient = tuning.getBinding().tuneLeftGradient;
		rightGradient = tuning.getBinding().tuneRightGradient;
		
		Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.btn_click);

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
            child.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					view.startAnimation(animation);
	                Log.d("AXL", "color clicked " + index);
	                RGB rgb = colors[index];
	                // First argument 2 marks this page's updates, against 0 for body colour and 3
	                // for neon; alpha stays 255.
	                Tuning.sendTuneUpdateToClient(2, rgb.r, rgb.g, rgb.b, 255);
	                Tuning.showChosenColor(colors[index]);
				}
            });
        }
	}

	/**
	 * These static accessors let ResetListener, a static nested class, read the fields through the
	 * instance it holds.
	 */
	public static ImageView getLeftGradient(LightColorFragment fragment) {
		return fragment.leftGradient;
	}

	public static ImageView getRightGradient(LightColorFragment fragment) {
		return fragment.rightGradient;
	}
	
	public static class ResetListener extends AnimatorListenerAdapter {
		public final LightColorFragment fragment;

		public ResetListener(final LightColorFragment fragment) {
			this.fragment = fragment;
		}
		
		@Override
		public void onAnimationEnd(Animator animator) {
			super.onAnimationEnd(animator);
			// Zero-duration animations make both gradients fully transparent at once when the
			// price fade ends.
			getLeftGradient(fragment).animate().alpha(0).setDuration(0).start();
			getRightGradient(fragment).animate().alpha(0).setDuration(0).start();
		}
	}
}
