/*
 * Declares an empty class with no members or behaviour.
 */
package app.audio.player

class PlayerUtils
