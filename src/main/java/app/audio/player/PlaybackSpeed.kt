/*
 * Enumerates three playback rates, each carrying its speed multiplier as a float.
 */
package app.audio.player

enum class PlaybackSpeed(val speed: Float) {

    Half(0.5f),
    ThreeQuaters(0.75f),
    Normal(1f);

}
