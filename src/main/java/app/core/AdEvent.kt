package app.core

/** Posted when an FCM message wakes the app; the ad layer preloads the open ad (source FCM). */
class AdEvent
