/*
 * Supplies the pages and tab labels of the tuning screen's pager. The six-entry title and icon
 * tables set the page count, so they must stay the same length and in the same order. getItem
 * builds a fresh fragment for each position and hands the shared Tuning object to the toner and
 * lights pages. currentFragment follows whichever page the pager reports as shown.
 */
package tuning;

import tuning.fragment.CarColorFragment;
import tuning.fragment.LightColorFragment;
import tuning.fragment.MainTuneFragment;
import tuning.fragment.NeonColorFragment;
import tuning.fragment.TonerFragment;
import tuning.fragment.VinylFragment;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.jalvolin.game.gui.tuning.Tuning;

import app.resources.R;

public class TuningPagerAdapter extends FragmentPagerAdapter {
	
    @StringRes
    public static final int[] tabTitles = new int[] {
            R.string.tab_toner,
            R.string.tab_light_color,
            R.string.tab_vinills,
            R.string.tab_car_color,
            R.string.tab_neon,
            R.string.tab_return
    };
    
    public static final int[] tabIcons = new int[] {
    		R.drawable.ic_tune_car_door,
    		R.drawable.ic_tune_car_light,
    		R.drawable.ic_tune_paint_bucket,
    		R.drawable.ic_tune_palette,
    		R.drawable.ic_tune_neon_light,
    		R.drawable.ic_tune_sign_out_option
    };

    @NonNull
    public final Context context;
    public final Tuning tuning;
    /**
     * The page shown; set by setPrimaryItem, which the pager calls whenever its page changes.
     */
    public Fragment currentFragment;

    public TuningPagerAdapter(@NonNull Context context, @NonNull FragmentManager fm, final Tuning tuning) {
        super(fm);
        this.context = context;
        this.tuning = tuning;
    }

    /**
     * FragmentPagerAdapter calls this only when the FragmentManager does not already hold a
     * fragment for the position, so currentFragment set here can point to a page other than the
     * one shown until setPrimaryItem runs.
     */
    @Override
    @NonNull
    public Fragment getItem(int position) {
        // getItem is called to instantiate the fragment for the given page.
        switch (position) {
			case 0: return new MainTuneFragment();
			// Only pages 1 and 2 receive tuning; the other pages are built without it.
			case 1: currentFragment = new TonerFragment(tuning);return currentFragment;
			case 2: currentFragment = new LightColorFragment(tuning);return currentFragment;

			case 3: currentFragment = new VinylFragment();return currentFragment;
			case 4: currentFragment = new CarColorFragment();return currentFragment;
			case 5: currentFragment = new NeonColorFragment();return currentFragment;

		}
        // Positions outside 0..5 fall back to the main page.
        return new MainTuneFragment();
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.setPrimaryItem(container, position, object);
        currentFragment = (Fragment) object;
    }

    @Override
    public int getCount() {
        return tabTitles.length;
    }
    
    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // position must be 0..5; the id is resolved against the current resources, so the label
        // follows the device locale.
        return context.getResources().getString(tabTitles[position]);
    }
}
