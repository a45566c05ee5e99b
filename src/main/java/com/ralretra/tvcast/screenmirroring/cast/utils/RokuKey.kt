/*
 * Maps each remote button to the key name string the TV expects; plus appends text to that name to
 * build the keys for typed characters.
 */
package com.ralretra.tvcast.screenmirroring.cast.utils

/**
 * Roku remote keys with their ECP names (POST /keypress/<name>). LIT_ is the prefix of a typed
 * character: RokuKey.LIT_ + "a" gives "Lit_a".
 */
enum class RokuKey(val value: String) {
    HOME("Home"),
    REV("Rev"),
    FWD("Fwd"),
    PLAY("Play"),
    SELECT("Select"),
    LEFT("Left"),
    RIGHT("Right"),
    DOWN("Down"),
    UP("Up"),
    BACK("Back"),
    INTANT_REPLAY("InstantReplay"),
    INFO("Info"),
    POWER_OFF("PowerOff"),
    VOLUME_DOWN("VolumeDown"),
    VOLUME_UP("VolumeUp"),
    VOLUME_MUTE("VolumeMute"),
    INPUTTUNER("InputTuner"),
    LIT_("Lit_");

    /**
     * Works on every constant, not just LIT_: HOME + "x" gives "Homex".
     */
    operator fun plus(text: String): String = value + text
}
