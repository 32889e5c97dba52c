/*
 * Maps a pixel box to a 640 by 480 space, placing its point near the box center and shrinking its
 * size.
 */
@file:JvmName("GtaCordsDataKt")

package com.jalvolin.game.utils

public fun convertCordsToGta(gtaCordsData: GtaCordsData): GtaCordsData = GtaCordsData().apply {
    // Example: x 100 and width 200 on a 1000-wide screen give ratio 0.2, so x becomes 128.
    val screenXRatio = (gtaCordsData.x + (gtaCordsData.width / 2)) / gtaCordsData.screenWidth
    val screenYRatio =
        (gtaCordsData.y + (gtaCordsData.height / 2.2f)) / gtaCordsData.screenHeight
    x = screenXRatio * 640f
    y = screenYRatio * 480f
    width = (gtaCordsData.width / 2 / gtaCordsData.screenWidth) * 640f
    height = (gtaCordsData.height / 3.333f / gtaCordsData.screenHeight) * 480f
}
