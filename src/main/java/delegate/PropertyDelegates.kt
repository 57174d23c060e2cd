/*
 * A factory that gives a DefaultPropertyDelegate for any value type T.
 */
package delegate

object PropertyDelegates {
    fun <T> newDelegate(): PropertyDelegate<Any?, T> {
        return DefaultPropertyDelegate()
    }
}
