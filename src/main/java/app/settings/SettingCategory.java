/*
 * Names five setting categories in declaration order, exposed as a Kotlin EnumEntries list that is
 * built once when the enum class initializes.
 */
package app.settings;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum SettingCategory {
    CONTROL,
    GRAPHIC,
    AUDIO,
    GAME,
    PERSONALIZATION;
    @NotNull
    public static EnumEntries<SettingCategory> getEntries() {
        return ENTRIES;
    }

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
}
