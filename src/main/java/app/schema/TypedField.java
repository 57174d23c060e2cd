/*
 * Pairs a string key with the value class for a field of owner type T; the constructor sets both,
 * and neither can change.
 */
package app.schema;

/**
 * 指定类型的字段
 */
public abstract class TypedField<T, V> {

    private final String key;

    private final Class<V> valueClass;

    public TypedField(Class<V> valueClass, String key) {
        this.key = key;
        this.valueClass = valueClass;
    }

}
