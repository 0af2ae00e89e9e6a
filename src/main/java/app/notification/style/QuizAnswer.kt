package app.notification.style

/** One answer button of a push quiz: the text that a tap puts into the push as quiz_sel_answer. */
class QuizAnswer(val text: String?)
