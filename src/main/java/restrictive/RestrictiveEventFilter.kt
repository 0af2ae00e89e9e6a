/*
 * Keeps per-event parameter rules parsed from the restrictive data setting in the Facebook SDK's
 * fetched app settings. loadRules() rebuilds rules and sensitiveEvents from that JSON, and
 * getRestrictiveParam() looks up the stored value for an event and parameter, giving null before
 * any rules are loaded. Both stop when CrashShieldHandler marks this object as crashing, swallow
 * Exceptions and pass other Throwables to CrashShieldHandler.
 */
package restrictive

import com.facebook.FacebookSdk
import com.facebook.internal.FetchedAppSettings
import com.facebook.internal.FetchedAppSettingsManager
import com.facebook.internal.Utility
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import java.util.concurrent.CopyOnWriteArraySet
import org.json.JSONObject

object RestrictiveEventFilter2 {

    private val rules = ArrayList<Rule?>()
    private val sensitiveEvents = CopyOnWriteArraySet<String>()
    private var enabled: Boolean = false


    fun getRestrictiveParam(eventName: String?, paramName: String?): String? {
        // When isObjectCrashing reports true, no rule is read and null is returned.
        if (CrashShieldHandler.isObjectCrashing(RestrictiveEventFilter2)) {
            return null
        }
        try {
            // Walks a copy of rules, so changes that loadRules makes to rules during the loop do
            // not affect it.
            val restrictiveParams = ArrayList(rules)
            for (rule in restrictiveParams) {
                if (rule != null && rule.eventName == eventName) {
                    // The first rule with a matching eventName and key wins, e.g. rule
                    // ("purchase", {"email": "x"}) gives "x" for ("purchase", "email") and null
                    // for ("purchase", "phone").
                    for (key in rule.restrictiveParams.keys) {
                        if (paramName == key) {
                            return rule.restrictiveParams[key]
                        }
                    }
                }
            }
        } catch (e: Exception) {
        } catch (th: Throwable) {
            CrashShieldHandler.handleThrowable(th, RestrictiveEventFilter2)
        }
        return null
    }

    fun loadRules() {
        if (CrashShieldHandler.isObjectCrashing(RestrictiveEventFilter2)) {
            return
        }
        try {
            val config: FetchedAppSettings?
                = FetchedAppSettingsManager.queryAppSettings(FacebookSdk.getApplicationId(), false)
            if (config == null) {
                return
            }
            val restrictiveEvents = config.restrictiveDataSetting
            // Returning here, or failing in the JSONObject parse below, leaves the previous rules
            // untouched, since clearing only follows a successful parse.
            if (restrictiveEvents == null || restrictiveEvents.length == 0) {
                return
            }
            val restrictiveEventJSON = JSONObject(restrictiveEvents)
            rules.clear()
            sensitiveEvents.clear()
            val keys = restrictiveEventJSON.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                // A value that is not a JSON object makes getJSONObject throw, which ends the loop
                // in the silent catch with only the earlier keys loaded.
                val restrictiveEventJson = restrictiveEventJSON.getJSONObject(key)
                if (restrictiveEventJson != null) {
                    val restrictiveParamJson: JSONObject? = restrictiveEventJson.optJSONObject("restrictive_param")
                    val rule = Rule(key, HashMap())
                    // Only events that carry restrictive params are kept as rules
                    if (restrictiveParamJson != null) {
                        rule.restrictiveParams = Utility.convertJSONObjectToStringMap(restrictiveParamJson) as HashMap<String, String>
                        rules.add(rule)
                    }
                    // This set is filled apart from rules: an event with process_event_name and no
                    // restrictive_param is added only here.
                    if (restrictiveEventJson.has("process_event_name")) {
                        sensitiveEvents.add(key)
                    }
                }
            }
        } catch (e: Exception) {
        } catch (th: Throwable) {
            CrashShieldHandler.handleThrowable(th, RestrictiveEventFilter2)
        }
    }

    internal class Rule(var eventName: String, var restrictiveParams: HashMap<String, String>)
}
