// Part of the Cloud Firestore stand-in (not the real library): copies stored values and converts
// between maps and model objects.
package com.google.firebase.firestore;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class CustomClassMapper {

    private CustomClassMapper() {
    }

    /**
     * A stored copy of a value: maps and lists are copied, whole numbers become Long and
     * float becomes Double, as Firestore stores them.
     */
    static Object copy(Object value) {
        if (value instanceof Map) {
            return copyMap((Map<?, ?>) value);
        }
        if (value instanceof List) {
            List<Object> list = new ArrayList<>();
            for (Object element : (List<?>) value) {
                list.add(copy(element));
            }
            return list;
        }
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Float) {
            return ((Float) value).doubleValue();
        }
        return value;
    }

    static Map<String, Object> copyMap(Map<?, ?> map) {
        Map<String, Object> result = new HashMap<>();
        for (Map.Entry<?, ?> entry : map.entrySet()) {
            result.put((String) entry.getKey(), copy(entry.getValue()));
        }
        return result;
    }

    /**
     * A map as it is, or a model's public fields and getters (getX / isX give property x).
     */
    static Map<String, Object> toMap(Object object) {
        if (object instanceof Map) {
            return copyMap((Map<?, ?>) object);
        }
        Map<String, Object> map = new HashMap<>();
        try {
            for (Field field : object.getClass().getFields()) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    map.put(field.getName(), field.get(object));
                }
            }
            for (Method method : object.getClass().getMethods()) {
                String name = method.getName();
                if (method.getParameterTypes().length > 0 || Modifier.isStatic(method.getModifiers()) || method.getDeclaringClass() == Object.class) {
                    continue;
                }
                String property = null;
                if (name.startsWith("get") && name.length() > 3) {
                    property = name.substring(3);
                } else if (name.startsWith("is") && name.length() > 2 && method.getReturnType() == boolean.class) {
                    property = name.substring(2);
                }
                if (property != null) {
                    map.put(Character.toLowerCase(property.charAt(0)) + property.substring(1), method.invoke(object));
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Could not serialize object of type " + object.getClass().getName(), e);
        }
        return copyMap(map);
    }

    /**
     * A new object of the type (public no-argument constructor) with each field of the map put
     * into the setter (setX, any case) or the public field of the same name; unknown names are
     * left out.
     */
    static <T> T toObject(Map<String, Object> data, Class<T> valueType) {
        try {
            T object = valueType.getConstructor().newInstance();
            for (Map.Entry<String, Object> entry : data.entrySet()) {
                setProperty(object, entry.getKey(), entry.getValue());
            }
            return object;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Could not deserialize object of type " + valueType.getName(), e);
        }
    }

    private static void setProperty(Object object, String name, Object value) throws ReflectiveOperationException {
        for (Method method : object.getClass().getMethods()) {
            if (method.getName().equalsIgnoreCase("set" + name) && method.getParameterTypes().length == 1) {
                Class<?> type = method.getParameterTypes()[0];
                if (value != null || !type.isPrimitive()) {
                    method.invoke(object, convert(value, type));
                }
                return;
            }
        }
        try {
            Field field = object.getClass().getField(name);
            if (!Modifier.isStatic(field.getModifiers()) && (value != null || !field.getType().isPrimitive())) {
                field.set(object, convert(value, field.getType()));
            }
        } catch (NoSuchFieldException ignored) {
            // Not a property of this type.
        }
    }

    private static Object convert(Object value, Class<?> type) {
        if (!(value instanceof Number)) {
            return value;
        }
        Number number = (Number) value;
        if (type == int.class || type == Integer.class) {
            return number.intValue();
        }
        if (type == long.class || type == Long.class) {
            return number.longValue();
        }
        if (type == double.class || type == Double.class) {
            return number.doubleValue();
        }
        if (type == float.class || type == Float.class) {
            return number.floatValue();
        }
        return value;
    }
}
