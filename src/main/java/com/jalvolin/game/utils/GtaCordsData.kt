/*
 * A mutable pixel box plus screen size; height defaults to width.
 */
package com.jalvolin.game.utils

class GtaCordsData(
    var x: Float = 0f,
    var y: Float = 0f,
    var width: Float = 0f,
    var height: Float = width,
    var screenWidth: Int = 0,
    var screenHeight: Int = 0
)
