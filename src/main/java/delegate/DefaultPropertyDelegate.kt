package delegate

import kotlin.reflect.KProperty

/**
 * Keeps the value of one property; reads null until the first write.
 */
class DefaultPropertyDelegate<T, V> : PropertyDelegate<T, V> {
    private var value: V? = null

    override fun setValue(thisRef: T, property: KProperty<*>, value: V) {
        this.value = value
    }

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: T, property: KProperty<*>): V = value as V
}
