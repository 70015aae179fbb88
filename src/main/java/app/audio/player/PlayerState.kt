/*
 * Lists four player states as plain constants with no data.
 */
package app.audio.player

enum class PlayerState {

    Prepared, Played, Paused, Error

}
