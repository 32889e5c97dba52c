/*
 * Maps a palette position to a drawable resource id from a 20-slot table that a static block fills
 * once, on first use of the class; the toner page reads it to show its current swatch.
 */
package tuning;

import app.resources.R;

public class ColorPalette {
	public static final int[] colors = new int[20];

	/**
	 * Indexes run 0 to 19, so the toner's 1-based step s arrives as s - 1; any other value throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static int getColor(int index) {
		return colors[index];
	}
	
	static {
		colors[0] = R.drawable.ic_tune_color_item_1;
		colors[1] = R.drawable.ic_tune_color_item_2;
		colors[2] = R.drawable.ic_tune_color_item_3;
		colors[3] = R.drawable.ic_tune_color_item_4;
		colors[4] = R.drawable.ic_tune_color_item_5;
		colors[5] = R.drawable.ic_tune_color_item_6;
		colors[6] = R.drawable.ic_tune_color_item_7;
		colors[7] = R.drawable.ic_tune_color_item_8;
		colors[8] = R.drawable.ic_tune_color_item_9;
		colors[9] = R.drawable.ic_tune_color_item_10;
		colors[10] = R.drawable.ic_tune_color_item_11;
		colors[11] = R.drawable.ic_tune_color_item_12;
		colors[12] = R.drawable.ic_tune_color_item_13;
		colors[13] = R.drawable.ic_tune_color_item_14;
		colors[14] = R.drawable.ic_tune_color_item_15;
		colors[15] = R.drawable.ic_tune_color_item_16;
		colors[16] = R.drawable.ic_tune_color_item_17;
		colors[17] = R.drawable.ic_tune_color_item_18;
		colors[18] = R.drawable.ic_tune_color_item_19;
		colors[19] = R.drawable.ic_tune_color_item_20;
	} 
}
