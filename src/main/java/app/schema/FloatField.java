/*
 * Fixes a TypedField's value class to Float, while subclasses supply the key.
 */
package app.schema;

/**
 * 浮点型字段
 */
public abstract class FloatField<T> extends TypedField<T, Float> {

    public FloatField(String key) {
        super(Float.class, key);
    }

}
