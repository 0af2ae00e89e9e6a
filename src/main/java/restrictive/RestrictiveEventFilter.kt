package restrictive

import com.facebook.internal.i_2
import com.facebook.internal.j_2
import com.facebook.internal.t_2
import java.util.concurrent.CopyOnWriteArraySet
import org.json.JSONObject

object RestrictiveEventFilter2 {

    private val rules = ArrayList<Rule?>()
    private val sensitiveEvents = CopyOnWriteArraySet<String>()
    private var enabled: Boolean = false


    /**
     * Returns the value of the first rule matching both names, or null when nothing matches or an
     * Exception is thrown.
     */
    fun getRestrictiveParam(eventName: String?, paramName: String?): String? {
        // When w8.a_2.b reports true, no rule is read and null is returned.
        if (w8.a_2.b(RestrictiveEventFilter2)) {
            return null
        }
        try {
            // Iterates a copy so that loadRules clearing the list does not disturb this loop.
            val restrictiveParams = ArrayList(rules)
            for (rule in restrictiveParams) {
                if (rule != null && rule.eventName == eventName) {
                    for (key in rule.restrictiveParams.keys) {
                        if (paramName == key) {
                            return rule.restrictiveParams[key]
                        }
                    }
                }
            }
        } catch (e: Exception) {
        } catch (th: Throwable) {
            w8.a_2.a(RestrictiveEventFilter2, th)
        }
        return null
    }

    fun loadRules() {
        if (w8.a_2.b(RestrictiveEventFilter2)) {
            return
        }
        try {
            val config: i_2?
                = j_2.f(f8.j_2.b(), false)
            if (config == null) {
                return
            }
            val restrictiveEvents = config.k
            if (restrictiveEvents == null || restrictiveEvents.length == 0) {
                return
            }
            val restrictiveEventJSON = JSONObject(restrictiveEvents)
            // Old rules are cleared only after a non-empty config has parsed; a missing or empty
            // config keeps them.
            rules.clear()
            sensitiveEvents.clear()
            val keys = restrictiveEventJSON.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                // getJSONObject throws on a non-object value, ending the loop with the rules only
                // partly rebuilt.
                val restrictiveEventJson = restrictiveEventJSON.getJSONObject(key)
                if (restrictiveEventJson != null) {
                    val restrictiveParamJson: JSONObject? = restrictiveEventJson.optJSONObject("restrictive_param")
                    val rule = Rule(key, HashMap())
                    // Only events that carry restrictive params are kept as rules
                    if (restrictiveParamJson != null) {
                        rule.restrictiveParams = t_2.f(restrictiveParamJson)
                        rules.add(rule)
                    }
                    // An event is marked sensitive whether or not it has restrictive params.
                    if (restrictiveEventJson.has("process_event_name")) {
                        sensitiveEvents.add(key)
                    }
                }
            }
        } catch (e: Exception) {
        } catch (th: Throwable) {
            w8.a_2.a(RestrictiveEventFilter2, th)
        }
    }

    internal class Rule(var eventName: String, var restrictiveParams: HashMap<String, String>)
}
