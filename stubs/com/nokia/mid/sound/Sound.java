package com.nokia.mid.sound;

/**
 * Stand-in for the Nokia UI API's Sound class, a device API that no registry serves. SoundHandler
 * only declares a field of this type, so it has no members.
 */
public class Sound {
}
