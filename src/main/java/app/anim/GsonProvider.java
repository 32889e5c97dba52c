/*
 * Holds one Gson instance shared through static fields; the private constructor leaves INSTANCE as
 * the only provider object.
 */
package app.anim;

import org.jetbrains.annotations.NotNull;

import com.google.gson.Gson;

public final class GsonProvider {
    @NotNull
    public static final GsonProvider INSTANCE = new GsonProvider();
    @NotNull
    public static final Gson gson = new Gson();

    private GsonProvider() {
    }

    @NotNull
    public final Gson getGson() {
        return gson;
    }
}
