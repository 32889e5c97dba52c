/*
 * Declares an empty interface with no methods, used only as a type marker.
 */
package com.jalvolin.game.core;

public interface GameMarker {}
