/*
 * An operator pair that lets an implementing type act as a Kotlin "by" property delegate.
 */
package delegate

import kotlin.reflect.KProperty

interface PropertyDelegate<T, V> {
    operator fun setValue(thisRef: T, property: KProperty<*>, value: V)
    operator fun getValue(thisRef: T, property: KProperty<*>): V
}
