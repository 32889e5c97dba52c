package app.anim;

import annotations.NeverNull;

import androidx.compose.runtime.internal.StabilityInferred;

import com.google.gson.Gson;

@StabilityInferred(parameters = 0)
public final class GsonProvider {
    public static final int STABILITY;
    @NeverNull
    public static final GsonProvider INSTANCE = new GsonProvider();
    /**
     * Single Gson shared by all callers; getGson returns this same instance.
     */
    @NeverNull
    public static final Gson gson = new Gson();

    static {
        STABILITY = 8;
    }

    private GsonProvider() {
    }

    @NeverNull
    public final Gson getGson() {
        return gson;
    }
}
