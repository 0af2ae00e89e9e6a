/*
 * Wraps a plan for list display, with a first-row flag and a view type.
 */
package app.plan.res

data class PlanCategoryWrapper(
    val isFirst: Boolean,
    val type: Int,
    val planCategoryItem: PlanCategoryItem
)
