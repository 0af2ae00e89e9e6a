package app.viewability

/** Posted (sticky) once the ad units are first mapped to their placements. */
class AdReadyEvent
