/* Stand-in for the native game engine (not rebuilt): each native only records its call and returns 0/false/NULL. */
#include <jni.h>
#include <stdarg.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

/*
 * One line per call: the method name, then each argument after one space. Int: %d; Float: %g;
 * Boolean: true/false; String and ByteArray: in double quotes, with \" \\ \n \r \t and \xNN for
 * other control bytes, other bytes as they are (a String as modified UTF-8); a null one: null.
 * The line goes to stdout and is appended to the file named by ENGINE_LOG, if set.
 */
static void rec(const char *fmt, ...) {
    va_list ap, copy;
    va_start(ap, fmt);
    va_copy(copy, ap);
    int n = vsnprintf(NULL, 0, fmt, ap);
    va_end(ap);
    char *line = malloc((size_t) n + 2);
    if (line == NULL) {
        va_end(copy);
        return;
    }
    vsnprintf(line, (size_t) n + 1, fmt, copy);
    va_end(copy);
    line[n] = '\n';
    line[n + 1] = '\0';
    fputs(line, stdout);
    fflush(stdout);
    const char *path = getenv("ENGINE_LOG");
    if (path != NULL && *path != '\0') {
        FILE *f = fopen(path, "a");
        if (f != NULL) {
            fputs(line, f);
            fclose(f);
        }
    }
    free(line);
}

/* The quoted form of len bytes, malloc'd; the caller frees it. */
static char *quote(const char *s, size_t len) {
    char *out = malloc(len * 4 + 3), *p = out;
    if (out == NULL) return NULL;
    *p++ = '"';
    for (size_t i = 0; i < len; i++) {
        unsigned char c = (unsigned char) s[i];
        switch (c) {
            case '"': *p++ = '\\'; *p++ = '"'; break;
            case '\\': *p++ = '\\'; *p++ = '\\'; break;
            case '\n': *p++ = '\\'; *p++ = 'n'; break;
            case '\r': *p++ = '\\'; *p++ = 'r'; break;
            case '\t': *p++ = '\\'; *p++ = 't'; break;
            default:
                if (c < 0x20 || c == 0x7f) p += sprintf(p, "\\x%02x", c);
                else *p++ = (char) c;
        }
    }
    *p++ = '"';
    *p = '\0';
    return out;
}

static char *str(JNIEnv *env, jstring s) {
    if (s == NULL) return strdup("null");
    const char *chars = (*env)->GetStringUTFChars(env, s, NULL);
    if (chars == NULL) return strdup("null");
    char *q = quote(chars, strlen(chars));
    (*env)->ReleaseStringUTFChars(env, s, chars);
    return q;
}

static char *bytes(JNIEnv *env, jbyteArray a) {
    if (a == NULL) return strdup("null");
    jsize len = (*env)->GetArrayLength(env, a);
    jbyte *b = (*env)->GetByteArrayElements(env, a, NULL);
    if (b == NULL) return strdup("null");
    char *q = quote((const char *) b, (size_t) len);
    (*env)->ReleaseByteArrayElements(env, a, b, JNI_ABORT);
    return q;
}

#define BOOL(b) ((b) ? "true" : "false")

/* com.jalvolin.game.core.GTASA: external fun togglePlayer(state: Int) */
JNIEXPORT void JNICALL Java_com_jalvolin_game_core_GTASA_togglePlayer(JNIEnv *env, jobject self, jint state) {
    rec("togglePlayer %d", state);
}

/* com.jalvolin.game.core.Samp: private external fun initSAMP(maxFps: Float) */
JNIEXPORT void JNICALL Java_com_jalvolin_game_core_Samp_initSAMP(JNIEnv *env, jobject self, jfloat maxFps) {
    rec("initSAMP %g", (double) maxFps);
}

/* Samp companion: @JvmStatic external fun sendCommand(command: String); static on Samp, and the Companion form too */
JNIEXPORT void JNICALL Java_com_jalvolin_game_core_Samp_sendCommand(JNIEnv *env, jclass cls, jstring command) {
    char *c = str(env, command);
    rec("sendCommand %s", c);
    free(c);
}

JNIEXPORT void JNICALL Java_com_jalvolin_game_core_Samp_00024Companion_sendCommand(JNIEnv *env, jobject self, jstring command) {
    Java_com_jalvolin_game_core_Samp_sendCommand(env, NULL, command);
}

/* Samp companion: @JvmStatic external fun hasDisplayedTextDraw(): Boolean */
JNIEXPORT jboolean JNICALL Java_com_jalvolin_game_core_Samp_hasDisplayedTextDraw(JNIEnv *env, jclass cls) {
    rec("hasDisplayedTextDraw");
    return JNI_FALSE;
}

JNIEXPORT jboolean JNICALL Java_com_jalvolin_game_core_Samp_00024Companion_hasDisplayedTextDraw(JNIEnv *env, jobject self) {
    return Java_com_jalvolin_game_core_Samp_hasDisplayedTextDraw(env, NULL);
}

/* Hud companion: @JvmStatic private external fun sendChatMessage(message: String) */
JNIEXPORT void JNICALL Java_com_jalvolin_game_gui_hud_Hud_sendChatMessage(JNIEnv *env, jclass cls, jstring message) {
    char *m = str(env, message);
    rec("sendChatMessage %s", m);
    free(m);
}

JNIEXPORT void JNICALL Java_com_jalvolin_game_gui_hud_Hud_00024Companion_sendChatMessage(JNIEnv *env, jobject self, jstring message) {
    Java_com_jalvolin_game_gui_hud_Hud_sendChatMessage(env, NULL, message);
}

/* com.jalvolin.game.gui.hud.Hud: private external funs of the class */
JNIEXPORT void JNICALL Java_com_jalvolin_game_gui_hud_Hud_nativeToggleInputState(JNIEnv *env, jobject self, jboolean toggled) {
    rec("nativeToggleInputState %s", BOOL(toggled));
}

JNIEXPORT void JNICALL Java_com_jalvolin_game_gui_hud_Hud_setNativeGreenZone(JNIEnv *env, jobject self, jint state) {
    rec("setNativeGreenZone %d", state);
}

JNIEXPORT void JNICALL Java_com_jalvolin_game_gui_hud_Hud_setRadarBgPos(JNIEnv *env, jobject self,
        jfloat left, jfloat top, jfloat right, jfloat bottom) {
    rec("setRadarBgPos %g %g %g %g", (double) left, (double) top, (double) right, (double) bottom);
}

JNIEXPORT void JNICALL Java_com_jalvolin_game_gui_hud_Hud_setRadarPos(JNIEnv *env, jobject self,
        jfloat rx, jfloat ry, jfloat rScaleX, jfloat rScaleY) {
    rec("setRadarPos %g %g %g %g", (double) rx, (double) ry, (double) rScaleX, (double) rScaleY);
}

JNIEXPORT void JNICALL Java_com_jalvolin_game_gui_hud_Hud_hudInit(JNIEnv *env, jobject self) {
    rec("hudInit");
}

JNIEXPORT void JNICALL Java_com_jalvolin_game_gui_hud_Hud_changeWeapon(JNIEnv *env, jobject self, jint weapon) {
    rec("changeWeapon %d", weapon);
}

JNIEXPORT void JNICALL Java_com_jalvolin_game_gui_hud_Hud_nextWeapon(JNIEnv *env, jobject self) {
    rec("nextWeapon");
}

JNIEXPORT void JNICALL Java_com_jalvolin_game_gui_hud_Hud_toggleNativeKeyboard(JNIEnv *env, jobject self, jboolean toggled) {
    rec("toggleNativeKeyboard %s", BOOL(toggled));
}

JNIEXPORT void JNICALL Java_com_jalvolin_game_gui_hud_Hud_clickCameraMode(JNIEnv *env, jobject self) {
    rec("clickCameraMode");
}

/* com.jalvolin.game.gui.hud.DrawPool: private external fun handleClick(viewId: Int) */
JNIEXPORT void JNICALL Java_com_jalvolin_game_gui_hud_DrawPool_handleClick(JNIEnv *env, jobject self, jint viewId) {
    rec("handleClick %d", viewId);
}

/* object DialogManager: external fun sendResponse(style: Int, dialogId: Int, button: Int, inputText: ByteArray?) */
JNIEXPORT void JNICALL Java_com_jalvolin_game_gui_dialog_DialogManager_sendResponse(JNIEnv *env, jobject self,
        jint style, jint dialogId, jint button, jbyteArray response) {
    char *r = bytes(env, response);
    rec("sendResponse %d %d %d %s", style, dialogId, button, r);
    free(r);
}

/* object Tab: @JvmStatic private external fun updatePlayerData() / setNativeVisible(visible: Boolean), static on Tab */
JNIEXPORT void JNICALL Java_com_jalvolin_game_gui_tab_Tab_updatePlayerData(JNIEnv *env, jclass cls) {
    rec("updatePlayerData");
}

JNIEXPORT void JNICALL Java_com_jalvolin_game_gui_tab_Tab_setNativeVisible(JNIEnv *env, jclass cls, jboolean visible) {
    rec("setNativeVisible %s", BOOL(visible));
}

/* com.jalvolin.game.gui.notice.Notice: external fun sendClick(actionId: Int, value: Int) */
JNIEXPORT void JNICALL Java_com_jalvolin_game_gui_notice_Notice_sendClick(JNIEnv *env, jobject self, jint actionId, jint value) {
    rec("sendClick %d %d", actionId, value);
}

/* object GameElementsUtils: private external fun hideWidget(widgetId: Int) / showWidget(widgetId: Int) */
JNIEXPORT void JNICALL Java_com_jalvolin_game_utils_GameElementsUtils_hideWidget(JNIEnv *env, jobject self, jint widgetId) {
    rec("hideWidget %d", widgetId);
}

JNIEXPORT void JNICALL Java_com_jalvolin_game_utils_GameElementsUtils_showWidget(JNIEnv *env, jobject self, jint widgetId) {
    rec("showWidget %d", widgetId);
}

/* com.jalvolin.game.gui.mainMenu.MenuMap: external fun toggleMap(isOpened: Boolean) */
JNIEXPORT void JNICALL Java_com_jalvolin_game_gui_mainMenu_MenuMap_toggleMap(JNIEnv *env, jobject self, jboolean isOpened) {
    rec("toggleMap %s", BOOL(isOpened));
}

/* object SettingMenuUtil: external fun updateMenuParam(paramsId: Int, value: Int) */
JNIEXPORT void JNICALL Java_com_jalvolin_game_gui_mainMenu_utils_SettingMenuUtil_updateMenuParam(JNIEnv *env, jobject self,
        jint paramsId, jint value) {
    rec("updateMenuParam %d %d", paramsId, value);
}

/* object SettingGameButtonUtil: external fun updateGameButton(id: Int, x: Float, y: Float, width: Float, height: Float) */
JNIEXPORT void JNICALL Java_com_jalvolin_game_gui_mainMenu_utils_SettingGameButtonUtil_updateGameButton(JNIEnv *env, jobject self,
        jint id, jfloat x, jfloat y, jfloat width, jfloat height) {
    rec("updateGameButton %d %g %g %g %g", id, (double) x, (double) y, (double) width, (double) height);
}

/* object SpeedometerHelper: @JvmStatic external fun sendClick(id: Int) / getCarId(): Int, static on SpeedometerHelper */
JNIEXPORT void JNICALL Java_com_jalvolin_game_gui_speedometer_SpeedometerHelper_sendClick(JNIEnv *env, jclass cls, jint id) {
    rec("sendClick %d", id);
}

JNIEXPORT jint JNICALL Java_com_jalvolin_game_gui_speedometer_SpeedometerHelper_getCarId(JNIEnv *env, jclass cls) {
    rec("getCarId");
    return 0;
}

/* Tuning companion: @JvmStatic external fun sendTuneUpdateToClient(kind: Int, r: Int, g: Int, b: Int, a: Int) */
JNIEXPORT void JNICALL Java_com_jalvolin_game_gui_tuning_Tuning_sendTuneUpdateToClient(JNIEnv *env, jclass cls,
        jint kind, jint r, jint g, jint b, jint a) {
    rec("sendTuneUpdateToClient %d %d %d %d %d", kind, r, g, b, a);
}

JNIEXPORT void JNICALL Java_com_jalvolin_game_gui_tuning_Tuning_00024Companion_sendTuneUpdateToClient(JNIEnv *env, jobject self,
        jint kind, jint r, jint g, jint b, jint a) {
    Java_com_jalvolin_game_gui_tuning_Tuning_sendTuneUpdateToClient(env, NULL, kind, r, g, b, a);
}

/* alledor.GameMenu: private external fun sendMenuClick(itemId: Int) */
JNIEXPORT void JNICALL Java_alledor_GameMenu_sendMenuClick(JNIEnv *env, jobject self, jint itemId) {
    rec("sendMenuClick %d", itemId);
}
