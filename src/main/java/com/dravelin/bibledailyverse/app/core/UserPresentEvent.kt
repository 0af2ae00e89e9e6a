package com.dravelin.bibledailyverse.app.core

/** Posted when the user unlocks the device. */
class UserPresentEvent
