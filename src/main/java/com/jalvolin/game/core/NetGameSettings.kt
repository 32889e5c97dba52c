package com.jalvolin.game.core

/** Снимок настроек для NetGame. */
data class NetGameSettings(
    val szNickName: String,
    val szIp: String,
    val port: Int,
    val password: String = ""
)
