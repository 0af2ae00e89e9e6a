/*
 * Shows a plan home screen built from a map of category names to plan lists. On first resume
 * PlanVm is asked to fetch data, and each planState emission collected while resumed is flattened
 * into PlanItem rows: in-progress plans first, then a row of category names, then one horizontal
 * strip per category. PlanAdapter maps each ItemType ordinal to a layout and attaches a nested
 * horizontal adapter once, when a holder is created; binding only refills that nested list.
 * Scrolling fades an overlay and toggles a back-to-top button, and window insets size the top bar.
 */
package unnamed

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.plan.res.PlanCategoryItem
import app.plan.res.PlanDrawableIds
import app.plan.res.PlanLayoutIds
import app.plan.res.PlanViewIds
import com.dravelin.bibledailyverse.plan.databinding.FragmentPlanBinding
import com.dravelin.bibledailyverse.plan.ui.PlanCompleteActivity
import com.dravelin.bibledailyverse.plan.ui.PlanDetailActivity
import com.dravelin.bibledailyverse.plan.ui.PlanListActivity
import app.click.ClickTagUtils

import app.dialog.BaseViewBindingFragment
import app.core.ColorRes
import app.core.DrawableRes
import app.core.StringIds
import app.ui2.ColorMapper
import app.ui2.doOnInsets
import android.graphics.Rect
import com.blankj.utilcode.util.BarUtils
import app.ids.ClickTimeResIds
import app.util2.CommonUtils
import app.util2.ImgUtils
import app.plan.vm.PlanVm

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import androidx.core.content.ContextCompat

/**
 * Data arrives in onCreate's collector, which rebuilds the whole row list on each emission.
 */
class PlanFragment : BaseViewBindingFragment<FragmentPlanBinding>() {
    /**
     * Scoped to this fragment, so the fetch and the collector share one PlanVm.
     */
    val viewModel by viewModels<PlanVm>()

    /**
     * Created on first access from onFirstResume or the state collector, whichever comes first.
     */
    private val adapter: PlanAdapter by lazy { PlanAdapter() }

    override fun initViews(savedInstanceState: Bundle?) {
        // Remembers the last top inset seen; only its top field is used.
        val marginLastInsets = Rect()
        binding?.llTop?.let { view -> view.doOnInsets(false) { topInsets ->
            activity?.let {
                val top = BarUtils.getActionBarHeight()
                // Only a growing inset moves the bar: going from 0 to 24 offsets it down by 24,
                // while dropping back to 0 gives -24, which takeIf discards.
                val dis = (topInsets-marginLastInsets.top).takeIf { f-> f>0 }
                dis?.let {
                    view.offsetTopAndBottom(it)
                }
                marginLastInsets.top = topInsets

                view.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    // The bar always spans the status-bar inset plus the action bar, e.g. 24 + 56
                    // = 80 px.
                    height = top+topInsets
                }
            }
        } }

    }

    var firstLoad = true
    /**
     * Holds the scrollY of the previous scroll event, so the next event can tell the scroll
     * direction.
     */
    var pendingScroll: Int = 0
    override fun onFirstResume() {
        binding?.let { binding ->
            val ivComplete = binding.ivComplete
            ivComplete.setOnClickListener {
                // The last click time lives in the view's tag; with no tag, or a non-Long tag, it
                // reads 0, so the first tap always passes.
                val lastTime = ivComplete.getTag(ClickTimeResIds.lastClickTime) as? Long ?: 0L
                // 600ms 内的重复点击忽略
                if (SystemClock.elapsedRealtime() - lastTime < 600L) return@setOnClickListener
                val context = requireContext()
                context.startActivity(Intent(context, PlanCompleteActivity::class.java))
                // The time is stamped after the launch, so taps within the next 600 ms return
                // early.
                ClickTagUtils.setClickTime(ivComplete, ClickTimeResIds.lastClickTime)
            }
            binding.recyclerView.apply {
                adapter = this@PlanFragment.adapter
                // The overlay v1 fades in over the first 90 px: scrollY 45 gives alpha 0.5, and
                // anything from 90 up stays at 1.
                setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                    binding.v1.alpha = minOf(scrollY / 90f, 1f)
                    // The back-to-top button shows only past 500 px while scrollY grows against
                    // the previous event, e.g. 480 to 520; scrolling back up, or staying at or
                    // above the top 500 px, hides it.
                    if (scrollY > 500) {
                        if (pendingScroll < scrollY)
                            binding.ivTop.visibility = View.VISIBLE
                        else binding.ivTop.visibility = View.GONE
                    } else {
                        binding.ivTop.visibility = View.GONE
                    }
                    // The top bar's elevation follows the list's first row (probed at the last scrollY).
                    PlanScrollListener(binding, this@PlanFragment).onScrollChange(v, scrollX, scrollY, oldScrollX, oldScrollY)
                    // Must run after the direction check, or every event would compare scrollY
                    // with itself.
                    pendingScroll = scrollY
                }
            }
        }
        // Runs in the view model's scope rather than the fragment's; results reach the list only
        // through planState, collected in onCreate.
        viewModel.viewModelScope.launch {
            viewModel.fetchPlanData()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch {
            // Collection stops when the fragment drops below RESUMED and restarts on resume;
            // collectLatest cancels an unfinished rebuild when a newer state arrives, and null
            // states are skipped.
            viewModel.planState.flowWithLifecycle(lifecycle, Lifecycle.State.RESUMED)
                .collectLatest { state ->
                    state?.let {
                        val data: MutableList<PlanItem> = mutableListOf()
                        var emptyPlan = true
                        // In progress means a planEntity exists and is not all finished, so the !!
                        // below only sees non-null entities; sorting by negated timestamp puts the
                        // newest first, e.g. 300, 200, 100.
                        val ingPlans =
                            state.values.flatten().filter { it.planEntity?.isAllFinished() == false }
                                .sortedBy { -it.planEntity!!.timestamp }
                        ingPlans.forEach {
                            emptyPlan = false
                            data.add(PlanItem(ItemType.ING, it))
                        }
                        // The FIND_PLAN row carries the category names in the map's iteration
                        // order.
                        data.add(PlanItem(ItemType.FIND_PLAN, state.keys.toList()))
                        // Each CATEGORY row carries its Map.Entry itself, which convert and the
                        // child-click listener cast back.
                        data.addAll(state.map {
                            return@map PlanItem(ItemType.CATEGORY, it)
                        })
                        // Two categories and no plan in progress give [EMPTY, FIND_PLAN, CATEGORY,
                        // CATEGORY]; one plan in progress gives [ING, FIND_PLAN, CATEGORY,
                        // CATEGORY].
                        if (emptyPlan) {
                            data.add(0, PlanItem(ItemType.EMPTY, Any()))
                        }
                        adapter.setList(data)
                        binding?.let { binding ->
                            val finishItem = state.values.firstOrNull {
                                it.any { it.planEntity?.isAllFinished() == true }
                            }
                            binding.ivComplete.visibility =
                                if (finishItem == null) View.GONE else View.VISIBLE
                        }

                    }
                }
        }
    }

    /**
     * The ordinal doubles as the adapter's view type, both in addItemType and in
     * PlanItem.itemType, so the two stay matched within this class.
     */
    enum class ItemType {
        /**空*/
        EMPTY,

        /**正在进行中*/
        ING,

        /**发现计划*/
        FIND_PLAN,

        /**分类*/
        CATEGORY
    }


    /**
     * The payload depends on type: PlanCategoryItem for ING, a List<String> for FIND_PLAN, a
     * Map.Entry for CATEGORY and a bare placeholder for EMPTY.
     */
    class PlanItem(val type: ItemType, val data: Any) : MultiItemEntity {
        override val itemType: Int get() = type.ordinal
    }

    /**
     * Inner so that convert can call the fragment's getString.
     */
    inner  class  CategoryAdapter
        : BaseQuickAdapter<PlanCategoryItem, BaseViewHolder>(PlanLayoutIds.item_plan_home, null) {
        override fun convert(holder: BaseViewHolder, item: PlanCategoryItem) {
            holder.setText(PlanViewIds.tv_title,item.title)
            // A null planEntity makes this test false, so such an item takes the total-days
            // branch, showing "7" plus the label instead of "3/7".
            if (item.planEntity?.isAllFinished() == false){
                holder.setText(PlanViewIds.tv_day,"${item.planEntity?.finishDayCount ?: 0}/${item.dayPlans.size}"+getString(
                    StringIds.plan_detail_days))
            }else{
                holder.setText(PlanViewIds.tv_day,"${item.dayPlans.size}"+getString(
                    StringIds.plan_detail_days))
            }
            // Green marks an in-progress plan; the other branch uses a theme colour from ColorRes.
            holder.setTextColor(PlanViewIds.tv_day, if (item.planEntity?.isAllFinished() == false) Color.parseColor("#08AD40") else ContextCompat.getColor(context,
                ColorRes.i1_4))
            ImgUtils.loadInto(holder.getView<ImageView>(PlanViewIds.iv_cover), item.imageUrl)
        }
    }

    /**
     * The given list is copied into a new mutable list; the holder setup passes null and fills it
     * later in convert.
     */
    class FindPlanAdapter(layoutId: Int, data: List<String>?) :
        BaseQuickAdapter<String, BaseViewHolder>(layoutId, data?.toMutableList()) {
        override fun convert(holder: BaseViewHolder, item: String) {
            holder.setText(PlanViewIds.tv_item, item)
        }
    }

    inner class PlanAdapter :
        BaseMultiItemQuickAdapter<PlanItem, BaseViewHolder>() {

        override fun convert(
            holder: BaseViewHolder,
            item: PlanItem
        ) {
            // Only binding happens here; the nested RecyclerViews and their adapters were attached
            // in onItemViewHolderCreated.
            when (item.type) {
                ItemType.ING -> {
                    val category = item.data as PlanCategoryItem
                    holder.setText(PlanViewIds.tv_title, category.title)
                    holder.setText(
                        PlanViewIds.tv_day,
                        "${category.planEntity?.finishDayCount ?: 0}/${category.dayPlans.size}" + getString(
                            StringIds.plan_detail_days
                        )
                    )
                    ImgUtils.loadInto(holder.getView<ImageView>(PlanViewIds.iv_cover), category.imageUrl)
                    val checkIv = holder.getView<ImageView>(PlanViewIds.btn_state)
                    // A solid, checked-tint mark means today's reading is done; otherwise an
                    // outlined mark with the unchecked tint.
                    if (category.planEntity?.isTodayFinish() == true) {
                        checkIv.setImageResource(PlanDrawableIds.svg_solid_check_mark)
                        checkIv.imageTintList = checkedTint
                    } else {
                        checkIv.setImageResource(PlanDrawableIds.svg_solid_check_mark_line)
                        checkIv.imageTintList = uncheckedTint
                    }
                }
                ItemType.FIND_PLAN -> {
                    // FIND_PLAN reuses the category layout, so its "all" link is hidden.
                    holder.setGone(PlanViewIds.tv_all, true)
                    holder.setText(PlanViewIds.tv_title, StringIds.plan_find_plan)
                    // This cast depends on onItemViewHolderCreated having attached a
                    // FindPlanAdapter to holders of this view type; CATEGORY below relies on the
                    // same for CategoryAdapter.
                    val planAdapter = holder.getView<RecyclerView>(PlanViewIds.rv)
                        .adapter as FindPlanAdapter
                    planAdapter.setList(item.data as List<String>)
                }
                ItemType.CATEGORY -> {
                    val planAdapter = holder.getView<RecyclerView>(PlanViewIds.rv)
                        .adapter as CategoryAdapter
                    val entry = item.data as kotlin.collections.Map.Entry<String, List<PlanCategoryItem>>
                    holder.setText(PlanViewIds.tv_title,entry.key)
                    planAdapter.setList(entry.value)
                }
                else -> {}
            }
        }

        init {
            // EMPTY rows are never bound in convert, so their layout shows as inflated.
            addItemType(ItemType.EMPTY.ordinal, PlanLayoutIds.item_plan_empty)
            addItemType(ItemType.ING.ordinal, PlanLayoutIds.item_plan_ing)
            // FIND_PLAN and CATEGORY share one layout and differ only by the setup in
            // onItemViewHolderCreated.
            addItemType(ItemType.FIND_PLAN.ordinal, PlanLayoutIds.layout_plan_category)
            addItemType(ItemType.CATEGORY.ordinal, PlanLayoutIds.layout_plan_category)
            // The child-click handler acts only on rows whose data is a Map.Entry, i.e. CATEGORY
            // rows, opening the list for that category's name.
            addChildClickViewIds(PlanViewIds.tv_all)
            addChildClickViewIds(PlanViewIds.cl_item)
            // "All" of a category row lists that category; an in-progress row opens its plan.
            setOnItemChildClickListener { _, view, position ->
                (data[position].data as? Map.Entry<*, *>)?.let { PlanListActivity.start(view.context, it.key as String) }
            }
            // Only ING rows carry a PlanCategoryItem, so only they open the detail screen.
            setOnItemClickListener { _, view, position ->
                (data[position].data as? PlanCategoryItem)?.let { PlanDetailActivity.start(view.context, it.id) }
            }
        }

        /**
         * Lazy, so requireContext runs at the first ING bind, when the fragment must be attached.
         */
        private val uncheckedTint by lazy {
            ColorMapper.checkBoxTextColors(requireContext(), false)

        }
        private val checkedTint by lazy {
            ColorMapper.checkBoxTextColors(requireContext(), true)
        }

        /**
         * Runs once per new holder, so each nested RecyclerView gets its layout manager and
         * adapter once and keeps them when the holder is recycled.
         */
        override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, code: Int) {
            super.onItemViewHolderCreated(viewHolder, code)
            if (code == ItemType.FIND_PLAN.ordinal) {
                val root: View = viewHolder.itemView
                val rootLayoutParams = root.layoutParams as ViewGroup.MarginLayoutParams

                // Only the top margin changes, to 10 dp; the other three are kept as inflated.
                rootLayoutParams.setMargins(rootLayoutParams.leftMargin,ColorMapper.dp(10),rootLayoutParams.rightMargin,rootLayoutParams.bottomMargin)
                root.layoutParams = rootLayoutParams
                (viewHolder.itemView as ConstraintLayout). apply {
                    setBackgroundResource(DrawableRes.bg_rt16_c1)
                    setPadding(paddingLeft, ColorMapper.dp(10), paddingRight, paddingBottom)
                }
                val listRv = viewHolder.getView<RecyclerView>(PlanViewIds.rv)
                listRv.layoutManager =
                    LinearLayoutManager(listRv.context, RecyclerView.HORIZONTAL, false)

                // The 10-unit spacers pad both ends of the horizontal strip; tapping a name opens
                // the plan list for that category.
                FindPlanAdapter(PlanLayoutIds.item_plan_caterory,null).apply {
                    addChildClickViewIds(PlanViewIds.tv_item)
                    addHeaderView(CommonUtils.helpers.createSpacerView(this@PlanAdapter.context, 10, false), orientation = LinearLayout.HORIZONTAL)
                    addFooterView(CommonUtils.helpers.createSpacerView(this@PlanAdapter.context, 10, false), orientation = LinearLayout.HORIZONTAL)
                }.apply {
                    setOnItemChildClickListener { _, view, position -> PlanListActivity.start(view.context, data[position]) }
                    listRv.adapter = this
                }

            }else if (code == ItemType.CATEGORY.ordinal) {
                val listRv = viewHolder.getView<RecyclerView>(PlanViewIds.rv)
                listRv.layoutManager =
                    LinearLayoutManager(listRv.context, RecyclerView.HORIZONTAL, false)
                // Each card in a category strip opens its plan's detail screen by id.
                CategoryAdapter().apply {
                    addHeaderView(CommonUtils.helpers.createSpacerView(this@PlanAdapter.context, 10, false), orientation = LinearLayout.HORIZONTAL)
                    addFooterView(CommonUtils.helpers.createSpacerView(this@PlanAdapter.context, 10, false), orientation = LinearLayout.HORIZONTAL)
                    setOnItemClickListener { _, view, position -> PlanDetailActivity.start(view.context, data[position].id) }
                }.apply {
                    listRv.adapter = this
                }
            }
        }
    }
}
