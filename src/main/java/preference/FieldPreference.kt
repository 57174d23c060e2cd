package preference

import android.content.Context
import com.renlabex.framework.util.config.BasicConfig
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Property read from the app's shared preferences under key; default when the key is unset.
 */
class FieldPreference<T>(private val key: String, private val default: T) : ReadOnlyProperty<Any?, T> {

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        val prefs = prefs(thisRef as? Context ?: BasicConfig.INSTANCE.appContext)
        if (!prefs.contains(key)) return default
        return when (default) {
            is Long -> prefs.getLong(key, default)
            is Int -> prefs.getInt(key, default)
            is Boolean -> prefs.getBoolean(key, default)
            is Float -> prefs.getFloat(key, default)
            else -> prefs.getString(key, default as String?)
        } as T
    }

    companion object {
        private const val FILE = "field_preference"

        fun prefs(context: Context) = context.applicationContext.getSharedPreferences(FILE, Context.MODE_PRIVATE)

        /** Stores value under key for the FieldPreference properties that read it. */
        @JvmStatic
        fun put(context: Context, key: String, value: Long) {
            prefs(context).edit().putLong(key, value).apply()
        }
    }
}
