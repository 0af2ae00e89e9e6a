/*
 * Builds a view for BibleFragment by type: 0 inflates the footer binding, and any other value
 * creates a SuggestHolder, returned as Any.
 */
package app.bible.lists

import com.dravelin.bibledailyverse.module.bible.databinding.FooterBibleBinding
import com.dravelin.bibledailyverse.module.bible.ui.BibleFragment

class ViewFactory(private val fragment: BibleFragment, private val type: Int) :
    Function0<Any> {
    override fun invoke(): Any {
        return when(type) {
            0 -> FooterBibleBinding.inflate(fragment.layoutInflater)
            else -> {
                fragment.SuggestHolder(fragment.requireContext())
            }
        }
    }
}
