package app.core

/** Posted when a push is received; the ad layer preloads the open ad (source PUSH). */
class FirstEvent

/** Posted when the user unlocks the screen; the ad layer preloads the open ad (source UNLOCK). */
class SecondEvent
