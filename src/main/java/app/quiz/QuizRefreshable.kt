/*
 * Config provider with a refresh hook; QuizModule's binder is typed on it.
 */
package app.quiz

import app.ids.ConfigProvider

interface QuizRefreshable : ConfigProvider {
    fun refresh()
}
