/*
 * One day of a plan: its day number, raw reading text and parsed items.
 */
package app.plan.res

data class DayPlan(val day: Int, val plan: String, var planItems: ArrayList<PlanItem>? = null)
