package com.google.b.a.d;

import com.google.b.a.f.ac;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for the JSON library's model base: its @ac fields are its keys. */
public class b implements Cloneable {

    /** The key of an @ac field: the annotation's name, else the field's own. */
    public static String a(Field field) {
        ac key = field.getAnnotation(ac.class);
        return key == null || key.a().isEmpty() ? field.getName() : key.a();
    }

    /** The @ac fields of type and its superclasses, by key. */
    public static Map<String, Field> a(Class<?> type) {
        Map<String, Field> keys = new LinkedHashMap<>();
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.isAnnotationPresent(ac.class)) {
                    field.setAccessible(true);
                    keys.putIfAbsent(a(field), field);
                }
            }
        }
        return keys;
    }

    /** Sets the key name to value; a name that is no key of this class throws IllegalArgumentException. */
    public b b(String name, Object value) {
        Field field = a(getClass()).get(name);
        if (field == null) {
            // The library keeps an unknown name as an extra key instead of throwing.
            throw new IllegalArgumentException("no key " + name + " in " + getClass().getName());
        }
        try {
            field.set(this, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return this;
    }

    /** A copy with the same values. */
    public b e() {
        try {
            // A shallow copy; the library's clone deep-copies the values.
            return (b) clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
