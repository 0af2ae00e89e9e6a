package app.dialog2

/** When the resident notification's day and pray sections were last tapped (DispatchHandleCoroutine). */
object BaseEvent {
    var dayTime = 0L
    var prayTime = 0L
}

/** Posted on the event bus when the pushed quiz's dialog closes. */
class QuizResultEvent
