/*
 * Fills a model's public fields from a map; Firebase's mapper also uses setters and @PropertyName
 * and reads lists and enums, which here throw or come out empty.
 */
package f.r.d.r.t.x0.o;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Map;

// Stand-in for the Realtime Database class mapper: a plain value into a model class, by field name.
public class a {
    // convertToCustomClass
    @SuppressWarnings("unchecked")
    public static <T> T a(Object value, Class<T> type) {
        return (T) convert(value, type);
    }

    static Object convert(Object v, Class<?> c) {
        if (v == null || c.isInstance(v)) return v;
        if (v instanceof Number) {
            Number n = (Number) v;
            if (c == int.class || c == Integer.class) return n.intValue();
            if (c == long.class || c == Long.class) return n.longValue();
            if (c == double.class || c == Double.class) return n.doubleValue();
            if (c == float.class || c == Float.class) return n.floatValue();
        }
        if (c == boolean.class && v instanceof Boolean) return v;
        if (v instanceof Map && !c.isPrimitive() && c != String.class) {
            try {
                Object bean = c.getDeclaredConstructor().newInstance();
                for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                    Field f;
                    try {
                        f = c.getField(String.valueOf(e.getKey()));
                    } catch (NoSuchFieldException absent) {
                        // keys the class has no field for are left out
                        continue;
                    }
                    if (!Modifier.isStatic(f.getModifiers())) f.set(bean, convert(e.getValue(), f.getType()));
                }
                return bean;
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Class " + c.getName() + " can't be made from a map", e);
            }
        }
        throw new RuntimeException("Failed to convert value of type " + v.getClass().getName() + " to " + c.getName());
    }
}
