package com.dravelin.bibledailyverse

import android.widget.TextView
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
 * screen; choosing an answer opens the main screen with the quiz and the answer.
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
        val answerB = card.findViewById<TextView>(R.id.notification_id_btn_b)
        val answers = ResDB.getInstance().openHelper.readableDatabase
            .query("SELECT answer1, answer2, answer3, answer4 FROM quizpushresentity WHERE quizTitle = ?", arrayOf(title))
            .use { c -> if (c.moveToFirst()) (0..3).mapNotNull { c.getString(it) } else emptyList() }
        assertTrue(answerB.text.toString() in answers)
        PushHost.run(1)
        shadowOf(AppHost.app).clearNextStartedActivities()
        answerB.performClick()
        val intent = shadowOf(AppHost.app).nextStartedActivity
        assertEquals(AppHost.MAIN, intent.component!!.className)
        assertEquals(PushHostType.FLOAT_WINDOW, intent.getSerializableExtra("push_host_type"))
        assertEquals(title, intent.getBundleExtra("push_other_params")!!.getString("quiz_title"))
        assertEquals(answerB.text.toString(), intent.getBundleExtra("push_other_params")!!.getString("quiz_sel_answer"))
    }
}
