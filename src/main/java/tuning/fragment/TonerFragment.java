/*
 * Drives the window tint page. Arrow buttons move a 1-based colour step through 20 palette
 * entries, and a row of step images sets the intensity. Each arrow press sends the colour plus an
 * alpha derived from that intensity through the static Tuning call. The price view comes from the
 * shared Tuning screen binding, so tuning must be set before onViewCreated. After a result popup,
 * delayed fades bring back the first step view, and ResetListener returns the intensity row to its
 * first image.
 */
package tuning.fragment;

import tuning.ColorPalette;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.jalvolin.game.core.Samp;
import com.jalvolin.game.core.UiElementId;
import com.jalvolin.game.gui.tuning.Tuning;
import com.nvidia.devtech.NvEventQueueActivity.RGB;

import app.resources.R;

public class TonerFragment extends Fragment {

    public final Tuning tuning;

    public TonerFragment(final Tuning tuning) {
        this.tuning = tuning;
    }

    /**
     * Used when the fragment manager restores the page; it takes the screen that is showing.
     */
    public TonerFragment() {
        this(Samp.Companion.getUi(UiElementId.TUNING));
    }
	
	/**
	 * Range 1..20, kept by adjustStep; colors and the palette are read at step - 1.
	 */
	public int step = 1;
	
	public int pendingIndex = 0;
	/**
	 * Index of the last filled step image, 0..stepImages.length - 1; resetSteps sets it back to 0.
	 */
	public int intensity = 0;
	
    public ImageView[] stepImages;
    public RGB[] colors;
    
    public LinearLayout stepLayoutOn;
    public LinearLayout stepLayoutOff;

    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.tune_toner_fragment, container, false);
    }
    
    @SuppressLint("ClickableViewAccessibility")
	@Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The colours are rebuilt each time the view is created; index step - 1 always lands in
        // 0..19 because adjustStep clamps the step first.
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
        
        Animation animation = AnimationUtils.loadAnimation(view.getContext(), R.anim.btn_click);
		
		ImageView tonerColor = view.findViewById(R.id.tune_toner_color);
		LinearLayout tonerStepLayout = view.findViewById(R.id.tune_toner_steps);
		Button btnPrev = view.findViewById(R.id.tune_toner_left);
        Button btnNext = view.findViewById(R.id.tune_toner_right);
        
        stepLayoutOn = view.findViewById(R.id.tune_toner_step_1);
        // The second step is the tuning screen's price: its next button shows it, the result hides it.
        stepLayoutOff = tuning.getBinding().tunePriceMain;

        btnPrev.setOnClickListener(button -> {
            button.startAnimation(animation);
            // The step moves before the colour is read, so a press at step 1 stays at 1 after the
            // clamp and still sends colors[0].
            adjustStep(tonerColor, -1);
            RGB rgb = colors[step - 1];
            // The alpha sent is the chosen step's share of 255: with 10 steps, the 1st gives 25
            // and the 10th 255.
            Tuning.sendTuneUpdateToClient(1, rgb.r, rgb.g, rgb.b, (intensity + 1) * 255 / stepImages.length);
        });

        btnNext.setOnClickListener(button -> {
            button.startAnimation(animation);
            adjustStep(tonerColor, 1);
            RGB rgb = colors[step - 1];
            Tuning.sendTuneUpdateToClient(1, rgb.r, rgb.g, rgb.b, (intensity + 1) * 255 / stepImages.length);
        });

        // The row must have at least one child, because the alpha formula divides by its length
        // and resetSteps fills image 0; every child is cast to ImageView.
        stepImages = new ImageView[tonerStepLayout.getChildCount()];
        for (int i = 0; i < stepImages.length; i++) {
            stepImages[i] = (ImageView) tonerStepLayout.getChildAt(i);
            final int index = i;
            stepImages[i].setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// Tapping image k sets intensity to k, so the next arrow press sends (k + 1) *
					// 255 / count; with 5 images, k = 2 gives 765 / 5 = 153.
					intensity = index;
		    		// Images 0..index are filled and the higher ones emptied.
		    		for (int j = 0; j < stepImages.length; j++) {
		    			stepImages[j].setImageDrawable(ContextCompat.getDrawable(Samp.activity, j <= index ? R.drawable.ic_circle : R.drawable.ic_circle20));
		    		}
				}
			});
        }
        // This must run after stepImages is filled, because the reset reads it; the arrow
        // listeners only read it later, when clicked.
        resetSteps();
    }
    
    /**
     * Adds delta, clamps to 1..20 and shows that palette drawable. Step 20 plus 1 stays 20; step 1
     * minus 1 stays 1.
     */
    public final void adjustStep(ImageView stepImage, int delta) {
        step += delta;
        if(step < 1) {
            step = 1;

        } else if(step > 20) {
            step = 20;
        }

        // step - 1 turns the 1-based step into the palette's 0-based index.
        stepImage.setImageResource(ColorPalette.getColor(step - 1));
    }

    /**
     * Static entry point for ResetListener, which holds the fragment instance.
     */
    public static void restoreSteps(TonerFragment fragment) {
        fragment.resetSteps();
    }

    /**
     * Empties every image, then fills image 0, which matches intensity 0.
     */
    public final void resetSteps() {
        for (ImageView imageView: stepImages) {
            imageView.setImageDrawable(ContextCompat.getDrawable(Samp.activity, R.drawable.ic_circle20));
        }
        stepImages[0].setImageDrawable(ContextCompat.getDrawable(Samp.activity, R.drawable.ic_circle));
        intensity = 0;
    }
    
    public void showResult() {
		tuning.showResultPopup("Вы успешно установили тонировку", R.drawable.ic_tune_car_door, () -> {
                // A duration of 0 with a 1000 ms delay makes the step view reappear and the price
                // view vanish one second after the popup callback, with no visible fade.
                stepLayoutOn.animate().setDuration(0).alpha(1).setStartDelay(1000).start();
                // ViewPropertyAnimator keeps this listener on the price view for later animations
                // until it is replaced, so those animations also reset the intensity row.
                stepLayoutOff.animate().setDuration(0).alpha(0).setStartDelay(1000).setListener(new ResetListener(TonerFragment.this)).start();
                return null;
            }
        );
	}
    
    public static class ResetListener extends AnimatorListenerAdapter {
        public final TonerFragment fragment;

        public ResetListener(final TonerFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            // Only the intensity row is reset here; step keeps its value.
            restoreSteps(fragment);
        }
    }

    public static ImageView[] getStepImages(TonerFragment fragment) {
        return fragment.stepImages;
    }
    
    /**
     * Stores value with no bounds check and returns it; the step images are not redrawn.
     */
    public static int setIntensity(TonerFragment fragment, int value) {
        fragment.intensity = value;
        return value;
    }
    
}
