package app.settings;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import X0.l_2;

public enum ControlType {
    BUTTON,
    CHECKBOX,
    SEEKBAR;
    @l_2
    public static EnumEntries<ControlType> getEntries() {
        return $ENTRIES;
    }

    /**
     * Entries follow declaration order: BUTTON, CHECKBOX, SEEKBAR.
     */
    private static final /* synthetic */ EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
