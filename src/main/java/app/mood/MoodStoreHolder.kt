/*
 * One shared ModuleBinder instance; SaveMoodJob reaches the bound MoodStore through its
 * moduleBinder.
 */
package app.mood

import app.ids.ModuleBinder

class MoodStoreHolder : ModuleBinder<MoodStore>() {
    companion object {
        val instance = MoodStoreHolder()
    }
}
