package app.core

/** Posted after a push went out, so screens showing push state can refresh. */
class NeedUpdatePushEvent
