// Stand-in for the NVIDIA event-queue activity of the native engine; only its RGB holder is used (by tuning.fragment).
package com.nvidia.devtech;

public class NvEventQueueActivity {

    /** A color with 0..255 channels, as sent to the engine by the tuning pages. */
    public static class RGB {
        public int r;
        public int g;
        public int b;

        public RGB(int r, int g, int b) {
            this.r = r;
            this.g = g;
            this.b = b;
        }
    }
}
