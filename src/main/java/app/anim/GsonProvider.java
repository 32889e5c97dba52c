package app.anim;

import org.jetbrains.annotations.NotNull;

import androidx.compose.runtime.internal.StabilityInferred;

import com.google.gson.Gson;

@StabilityInferred(parameters = 0)
public final class GsonProvider {
    public static final int STABILITY;
    @NotNull
    public static final GsonProvider INSTANCE = new GsonProvider();
    /**
     * Single Gson shared by all callers; getGson returns this same instance.
     */
    @NotNull
    public static final Gson gson = new Gson();

    static {
        STABILITY = 8;
    }

    private GsonProvider() {
    }

    @NotNull
    public final Gson getGson() {
        return gson;
    }
}
