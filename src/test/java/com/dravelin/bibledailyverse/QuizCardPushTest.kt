package com.dravelin.bibledailyverse

import android.widget.TextView
import app.notification.AdMsg
import com.dravelin.bibledailyverse.notification.NotificationInitializer
import kotlinx.coroutines.runBlocking
import com.dravelin.bibledailyverse.framework.resource.resdb.ResDB
import com.dravelin.bibledailyverse.notification.FloatDialog
import notification.msg.PushHostType
import notification.msg.PushMsgType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSettings

/**
 * With the overlay permission the quiz card (a quiz of the app's content) floats at the top of the
 * screen with the right answer and another; choosing an answer opens the main screen with the quiz and the answer.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["app.push", "app.notification", "notification.msg", "app.notify", "com.dravelin.bibledailyverse.notification"]) // the app's clock is the test's; a sandbox of its own
class QuizCardPushTest {
    @Test
    fun floatingQuizCardLeadsToTheQuiz() {
        ShadowSettings.setCanDrawOverlays(true)
        PushHost.start(hour = 13)
        PushHost.run(181) // the looper's tick
        PushHost.waitFor { FloatDialog.currentDialog?.isShowing == true }
        val dialog = FloatDialog.currentDialog
        assertNotNull(dialog)
        assertEquals(PushMsgType.QUIZ, dialog!!.message.pushMsgType)
        val card = dialog.binding.card
        val title = card.findViewById<TextView>(R.id.notification_id_content).text.toString()
        val answerA = card.findViewById<TextView>(R.id.notification_id_btn_a)
        val answerB = card.findViewById<TextView>(R.id.notification_id_btn_b)
        val answers = ResDB.getInstance().openHelper.readableDatabase
            .query("SELECT rightAnswer, answer1, answer2, answer3, answer4 FROM quizpushresentity WHERE quizTitle = ?", arrayOf(title))
            .use { c -> if (c.moveToFirst()) (0..4).mapNotNull { c.getString(it) } else emptyList() }
        assertTrue(answerB.text.toString() in answers)
        assertTrue(answers[0] in listOf(answerA.text.toString(), answerB.text.toString())) // the right answer is one of the two
        repeat(10) { // the choices are drawn at random: each push offers the right answer and another
            val quiz = runBlocking { NotificationInitializer.moduleBinder.query() } as AdMsg.Payload
            assertTrue(quiz.rightAnswer in listOf(quiz.quizAnswer, quiz.quizAnswer2))
        }
        PushHost.run(1)
        shadowOf(AppHost.app).clearNextStartedActivities()
        AppHost.touch(answerB)
        val intent = shadowOf(AppHost.app).nextStartedActivity
        assertEquals(AppHost.MAIN, intent.component!!.className)
        assertEquals(PushHostType.FLOAT_WINDOW, intent.getSerializableExtra("push_host_type"))
        assertEquals(title, intent.getBundleExtra("push_other_params")!!.getString("quiz_title"))
        assertEquals(answerB.text.toString(), intent.getBundleExtra("push_other_params")!!.getString("quiz_sel_answer"))
    }
}
