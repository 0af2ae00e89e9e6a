package app.dialog2

/** Posted when the quiz dialog opened from a push closes. */
class QuizResultEvent
