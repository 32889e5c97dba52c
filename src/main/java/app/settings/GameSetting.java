/*
 * Lists game settings, each tagged with an explicit integer code; the codes run 0 to 20 in
 * declaration order, so each one currently equals its ordinal.
 */
package app.settings;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum GameSetting {
    CONFIGURATION_BY_SENSORS(0),
    TOUCH_STEERING_WHEEL(1),
    ACCELEROMETER(2),
    REVERSE_VIEW(3),
    BRIGHTNESS(4),
    DISPLAY_SPECIAL_EFFECTS(5),
    RESOLUTION(6),
    DRAWING_RANGE(7),
    RADIO_SPECIAL_EFFECTS(8),
    RADIO_RADIO(9),
    SURROUND_SOUND(10),
    CAMERA_HEIGHT(11),
    VIBRATION(12),
    CAR_REFLECTION(13),
    ALL_SHADOW(14),
    KEYBOARD_SETTING(15),
    STARS_QUALITY(16),
    FPS_LIMIT(17),
    GPS_3D_BLIP(18),
    VOICE_CHAT_LOGIC(19),
    NICKNAMES_VISUAL(20);
    @NotNull
    public static EnumEntries<GameSetting> getEntries() {
        return ENTRIES;
    }

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
    /**
     * Kept apart from ordinal(), so reordering the constants leaves each setting's code unchanged;
     * nothing here checks that the codes stay unique.
     */
    private final int value;

    GameSetting(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }
}
