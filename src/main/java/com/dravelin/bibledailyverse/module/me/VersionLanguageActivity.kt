/*
 * Shows a settings screen where the user picks the app language from a three-column grid that sits
 * under a collapsible section header, with a full-width footer title below it. setupContent builds
 * one SectionNode that holds a LanguageNode per available language, plus a TitleNode footer.
 * VersionNodeAdapter maps each node class to a view type, and the providers with matching
 * itemViewType values draw those rows and handle clicks. Tapping the header expands or collapses
 * the grid by inserting or removing the flattened children in the adapter data. Tapping a language
 * shows a LoadingDialog, saves the choice, resets the resource database and in its callback
 * dismisses the dialog, reapplies the locale, switches the Bible database and posts a
 * LanguageChangedEvent.
 */
package com.dravelin.bibledailyverse.module.me

import android.content.res.Resources
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.LanguageUtils
import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravelin.bibledailyverse.base.Ktx
import com.dravelin.bibledailyverse.framework.bible.changeBibleDB as changeBibleDb
import com.dravelin.bibledailyverse.framework.resource.resdb.ResDB
import com.dravelin.bibledailyverse.module.me.databinding.ActivityVersionLanguageBinding
import app.core.AnalyticsTracker
import app.core.AppPrefs
import events.LanguageChangedEvent
import app.core.LoadingDialog
import event.EventMode as AppConfig
import java.util.Locale
import kotlinx.coroutines.delay
import language.AppLanguages
import language.AppLanguages.LanguageBean
import app.ui.BaseBindingActivity
import app.ui2.applyMargin
import viewmodel.EventViewModel
import viewmodel.SharedViewModelStore
import com.dravelin.bibledailyverse.R
import com.dravelin.bibledailyverse.R as BaseR
import com.dravelin.bibledailyverse.R as FrameworkR

class VersionLanguageActivity : BaseBindingActivity<ActivityVersionLanguageBinding>() {

    override fun setupContent(savedInstanceState: Bundle?) {
        binding.titleBar.apply {
            root.applyMargin()
            title.setText(FrameworkR.string.more_account_verse_language_version)
            // Ignores clicks that follow the previous one within 600 ms
            ivBack.setOnClickListener {
                // The timestamp lives in the view's tag, so a missing tag reads as 0 and the first
                // tap always passes the check.
                val lastClickTime = ivBack.getTag(BaseR.id.lastClickTime) as? Long ?: 0L
                if (SystemClock.elapsedRealtime() - lastClickTime < 600L) return@setOnClickListener
                finish()
                // The time is recorded only after a tap that was accepted, so taps that were
                // ignored do not push the window forward.
                ivBack.setTag(BaseR.id.lastClickTime, SystemClock.elapsedRealtime())
            }
        }

        // Each language cell takes 1 of the 3 spans and every other row takes all 3. For example,
        // 7 languages fill rows of 3, 3 and 1 under a full-width header.
        val layoutManager = GridLayoutManager(this, 3).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    val adapter = binding.recyclerView.adapter as BaseNodeAdapter
                    return when (adapter.data[position]) {
                        is LanguageNode -> 1
                        else -> 3
                    }
                }
            }
        }
        binding.recyclerView.layoutManager = layoutManager

        val adapter = VersionNodeAdapter().apply {
            addFullSpanNodeProvider(SectionHeaderProvider())
            addNodeProvider(LanguageNodeProvider())
            addFooterNodeProvider(FooterProvider())
            addNodeProvider(PlaceholderProvider())
        }

        // This list object becomes the section's childNode, so the expand and collapse code
        // inserts and removes these exact node instances.
        val languageNodes: MutableList<BaseNode> = AppLanguages.languages.map { LanguageNode(it) }.toMutableList()

        // first throws if the current language code is not in AppLanguages.languages, so this
        // screen requires the current code to be one of them.
        val currentLanguageBean = AppLanguages.languages.first { it.code == AppLanguages.currentLanguage() }
        val section = SectionNode(
            list = languageNodes,
            titleRes = FrameworkR.string.more_account_verse_language_language,
            languageRes = currentLanguageBean.nameRes,
        )

        val footer = TitleNode(getString(FrameworkR.string.more_account_verse_language_select))

        // The section starts collapsed, so at first only the header and footer rows are shown; the
        // language cells appear after the header is tapped.
        adapter.setList(listOf(section, footer))
        binding.recyclerView.adapter = adapter
    }

    fun dismissLanguageDialog() {
        // Any exception from finding or dismissing the dialog is swallowed, so calling this when
        // no dialog is showing, or during teardown, has no effect.
        runCatching {
            supportFragmentManager.fragments.find { it is LoadingDialog }?.also {
                (it as LoadingDialog).dismiss()
            }
        }
    }

    override fun onDestroy() {
        // The dialog is dismissed before super.onDestroy so a loading dialog still showing does
        // not outlive the activity.
        dismissLanguageDialog()
        super.onDestroy()
    }

    class SectionNode(
        val list: MutableList<BaseNode>,
        val titleRes: Int,
        val languageRes: Int?
    ) : BaseExpandNode() {
        /**
         * This returns the same list passed to the constructor rather than a copy.
         */
        override val childNode: MutableList<BaseNode>
            get() = list

        init {
            // Each section is created collapsed, which is why the first header tap takes the
            // expand branch.
            isExpanded = false
        }
    }

    class LanguageNode(val bean: LanguageBean) : BaseNode() {
        override val childNode: MutableList<BaseNode>? = null
    }

    class TitleNode(val title: String) : BaseNode() {
        override val childNode: MutableList<BaseNode>? = null
    }

    class SectionHeaderProvider : BaseNodeProvider() {

        override val itemViewType: Int = 0

        override val layoutId: Int = R.layout.version_language_section_header

        override fun convert(holder: BaseViewHolder, data: BaseNode) {
            val node = data as? SectionNode ?: return
            holder.setText(R.id.tv_section_title, node.titleRes)
            // A null languageRes hides the header's language button, and onClick then ignores taps
            // on that header.
            holder.setGone(R.id.btn_language, node.languageRes == null)
            node.languageRes?.also { holder.setText(R.id.tv_language, it) }
        }

        override fun onClick(holder: BaseViewHolder, view: View, data: BaseNode, position: Int) {
            val item = data as? SectionNode
            if (item == null) return
            // A header with no current-language label cannot be expanded or collapsed.
            if (item.languageRes == null) return
            val weakAdapter = getAdapter()
            val adapter =
                if (weakAdapter is BaseNodeAdapter) weakAdapter else return
            val clickedNode = adapter.data[position]
            if (clickedNode !is BaseExpandNode) return
            if (clickedNode.isExpanded) {
                // Adapter positions include a header view and data indices do not, so notify
                // positions are shifted by one when one exists. For example, data index 0 is
                // notified as position 1.
                val realPosition = if (adapter.hasHeaderLayout()) position + 1 else position
                val collapseNode = adapter.data[position]
                if (collapseNode is BaseExpandNode) {
                    if (collapseNode.isExpanded) {
                        val pos = if (adapter.hasHeaderLayout()) position + 1 else position
                        collapseNode.isExpanded = false
                        val hasChild =
                            collapseNode.childNode?.isNotEmpty() ?: false
                        if (!hasChild) {
                            adapter.notifyItemChanged(realPosition)
                        } else {
                            val name = collapseNode.childNode!!
                            // LanguageNodes have no children, so flattening returns the language
                            // list unchanged. With 10 languages, 10 nodes are removed and
                            // notifyItemRangeRemoved(pos + 1, 10) is sent.
                            val nextNode = flattenNodes(name)
                            val size = nextNode.size
                            adapter.data.removeAll(nextNode)
                            adapter.notifyItemChanged(realPosition)
                            adapter.notifyItemRangeRemoved(pos + 1, size)
                        }
                    }
                }
            } else {
                val pos = if (adapter.hasHeaderLayout()) position + 1 else position
                val expandNode = adapter.data[position]
                if (expandNode is BaseExpandNode) {
                    if (!expandNode.isExpanded) {
                        val realPos = if (adapter.hasHeaderLayout()) position + 1 else position
                        expandNode.isExpanded = true
                        val hasChild =
                            expandNode.childNode?.isNotEmpty() ?: false
                        if (!hasChild) {
                            adapter.notifyItemChanged(pos)
                        } else {
                            val name = expandNode.childNode!!
                            val nextNode = flattenNodes(name)
                            val size = nextNode.size
                            // Children go into the data right after the header index, while the
                            // insert notification uses the header-shifted position realPos + 1.
                            adapter.data.addAll(position + 1, nextNode)
                            adapter.notifyItemChanged(pos)
                            adapter.notifyItemRangeInserted(realPos + 1, size)
                        }
                    }
                }
            }
        }
    }

    class LanguageNodeProvider : BaseNodeProvider() {

        override val itemViewType: Int = 1

        override val layoutId: Int = R.layout.language_item_view

        override fun convert(holder: BaseViewHolder, data: BaseNode) {
            val node = data as? LanguageNode ?: return
            // nameRes is forced non-null here, so a LanguageBean without a name resource fails
            // when it is bound.
            holder.setText(R.id.tv_title, node.bean.nameRes!!)
            // The highlight follows AppLanguages.currentLanguage() at bind time, not the tapped
            // state, so a cell shows as selected only after it is rebound.
            val selected = node.bean.code == AppLanguages.currentLanguage()
            holder.getView<View>(R.id.item).isSelected = selected
            holder.getView<TextView>(R.id.tv_title).isSelected = selected
        }

        override fun onClick(holder: BaseViewHolder, view: View, data: BaseNode, position: Int) {
            super.onClick(holder, view, data, position)
            val activity = context as VersionLanguageActivity
            val bundle = Bundle()
            bundle.putString("7b4c9d2e5f8a1b3c", null)
            bundle.putBoolean("3k5n7p9r2t4v6x8z", false)
            val dialog = LoadingDialog()
            dialog.arguments = bundle
            // The dialog is shown through the activity's fragment manager so dismissLanguageDialog
            // can find it among supportFragmentManager.fragments.
            dialog.show(activity.supportFragmentManager, null)
            val current = (data as LanguageNode).bean.code
            // Saving a new language also resets the chosen Bible to "KJV".
            AppPrefs.selectUseLang = current
            AppPrefs.curBible = "KJV"
            AnalyticsTracker.initialize(Ktx.app)
            // The block calls delay, so it is a suspending callback that resetDB runs once the
            // reset completes. The dialog is closed first, then the locale and Bible database are
            // switched.
            ResDB.resetDB {
                (context as VersionLanguageActivity).dismissLanguageDialog()
                delay(100L)
                // This falls back to "en" when the current code matches no known language. The
                // country comes from the system configuration, so for example "es" combined with a
                // US system locale gives Locale("es", "US").
                val language = AppLanguages.findLanguage(AppLanguages.currentLanguage())?.code ?: "en"
                val configuration = Resources.getSystem().configuration
                val systemLocale = configuration.locales[0]
                val locales = configuration.locales
                val country = (if (locales.size() > 0) locales[0] else systemLocale).country
                LanguageUtils.applyLanguage(Locale(language, country))
                delay(500L)
                // changeBibleDb runs only after the locale is applied and the total 600 ms of
                // delays has passed.
                changeBibleDb()
                val event = LanguageChangedEvent(null)
                val scope = AppConfig.Common
                val eventViewModel = SharedViewModelStore.getEventViewModel() as EventViewModel?
                if (eventViewModel != null) {
                    // Common.isLatest decides between sticky and plain posting, and both calls
                    // pass isSticky and use the event class name as the key.
                    if (scope.isLatest) {
                        eventViewModel.postStickyEvent(scope.isSticky, LanguageChangedEvent::class.java.name, event)
                    } else {
                        eventViewModel.postEvent(scope.isSticky, LanguageChangedEvent::class.java.name, event)
                    }
                }
            }
        }
    }

    class FooterProvider : BaseNodeProvider() {
        override val itemViewType: Int = 2

        override val layoutId: Int = R.layout.language_section_footer

        override fun convert(holder: BaseViewHolder, data: BaseNode) {
            val f = data as? TitleNode ?: return
            holder.setText(R.id.tv_content, f.title)
        }
    }

    class PlaceholderProvider : BaseNodeProvider() {

        override val itemViewType: Int = 3

        override val layoutId: Int = R.layout.version_item_view

        override fun convert(holder: BaseViewHolder, data: BaseNode) {
            val node = data as? PlaceholderNode ?: return
            holder.setText(R.id.tv_title, null)
            holder.setText(R.id.tv_subtitle, null)
            // Passing false to setGone makes the icon visible while both text fields are cleared.
            holder.setGone(R.id.iv_icon, false)
        }
    }

    class PlaceholderNode : BaseNode() {
        override val childNode: MutableList<BaseNode>? = null
    }

    class VersionNodeAdapter : BaseNodeAdapter() {
        /**
         * These numbers must match the itemViewType of the registered providers: 0 header, 1
         * language, 2 footer, 3 placeholder. -1 marks a node that no provider draws.
         */
        override fun getItemType(data: List<BaseNode>, position: Int): Int {
            return when (data[position]) {
                is SectionNode -> 0
                is LanguageNode -> 1
                is TitleNode -> 2
                is PlaceholderNode -> 3
                else -> -1
            }
        }
    }

    companion object {
        const val REQUEST_CODE = 0
    }
}

// Flattens the nodes together with the children of every node that is not a collapsed expand node
private fun flattenNodes(list: Collection<BaseNode>): ArrayList<BaseNode> {
    val newList = ArrayList<BaseNode>()
    for (element in list) {
        newList.add(element)
        // A collapsed expand node contributes only itself. For example, a collapsed section with 5
        // children flattens to just that section, and once it is expanded it flattens to 6 nodes.
        if (element is BaseExpandNode) {
            if (element.isExpanded) {
                element.childNode?.let { newList.addAll(flattenNodes(it)) }
            }
        } else {
            // Other nodes have their children added at every depth, whatever state they are in.
            element.childNode?.let { newList.addAll(flattenNodes(it)) }
        }
    }
    return newList
}
