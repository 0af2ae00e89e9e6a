/*
 * Holds the module binder through which plan code reaches its PlanHost.
 */
package app.plan.res

import app.ids.ModuleBinder

object PlanModule : ModuleBinder<PlanHost>()
