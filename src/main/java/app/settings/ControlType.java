/*
 * Names three control kinds and exposes them through a Kotlin EnumEntries list built once from
 * values().
 */
package app.settings;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ControlType {
    BUTTON,
    CHECKBOX,
    SEEKBAR;
    @NotNull
    public static EnumEntries<ControlType> getEntries() {
        return ENTRIES;
    }

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
}
