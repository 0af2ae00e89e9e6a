package app.dialog2

/** Posted on the event bus when the pushed quiz's dialog closes. */
class QuizResultEvent
