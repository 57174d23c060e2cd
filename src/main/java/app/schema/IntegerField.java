/*
 * Fixes a TypedField's value class to Integer, while subclasses supply the key.
 */
package app.schema;

/**
 * 整型字段
 */
public abstract class IntegerField<T> extends TypedField<T, Integer> {

    public IntegerField(String key) {
        super(Integer.class, key);
    }

}
