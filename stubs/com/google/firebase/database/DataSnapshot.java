// Stand-in for DataSnapshot of firebase-database (Firebase is not served here).
// Holds a copy of one node of the tree. Beans are filled through their setters.
package com.google.firebase.database;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DataSnapshot {
    private final String key;
    private final Object value;

    DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public boolean exists() {
        return value != null;
    }

    /** The children in key order; none for a missing node or a plain value. */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof Map) {
            for (Map.Entry<String, Object> child : ((Map<String, Object>) value).entrySet()) {
                children.add(new DataSnapshot(child.getKey(), child.getValue()));
            }
        }
        return children;
    }

    public String getKey() {
        return key;
    }

    /** String, Long, Double, Boolean, Map, or List when the keys are 0..n-1; null when missing. */
    public Object getValue() {
        return convert(value, Object.class);
    }

    public <T> T getValue(Class<T> valueType) {
        return (T) convert(value, valueType);
    }

    private static Object convert(Object node, Type type) {
        if (node == null) return null;
        Class<?> c = (Class<?>) (type instanceof ParameterizedType ? ((ParameterizedType) type).getRawType() : type);
        if (node instanceof Number) {
            Number n = (Number) node;
            if (c == Object.class) return node;
            if (c == long.class || c == Long.class) return n.longValue();
            // An int target keeps only the low 32 bits of a larger stored number here, whereas the
            // real Firebase Database throws a DatabaseException for a value outside the 32-bit
            // integer range.
            if (c == int.class || c == Integer.class) return n.intValue();
            if (c == double.class || c == Double.class) return n.doubleValue();
        } else if (node instanceof String || node instanceof Boolean) {
            if (c == Object.class || c == node.getClass() || c == boolean.class && node instanceof Boolean) return node;
        } else {
            Map<String, Object> map = (Map<String, Object>) node;
            boolean isList = true;
            for (int i = 0; i < map.size(); i++) isList &= map.containsKey(String.valueOf(i));
            if (c == Object.class ? isList : c.isAssignableFrom(ArrayList.class)) {
                List<Object> list = new ArrayList<>();
                for (int i = 0; i < map.size(); i++) list.add(convert(map.get(String.valueOf(i)), typeArgument(type, 0)));
                return list;
            }
            if (c.isAssignableFrom(HashMap.class)) {
                Map<String, Object> copy = new HashMap<>();
                for (Map.Entry<String, Object> child : map.entrySet()) {
                    copy.put(child.getKey(), convert(child.getValue(), typeArgument(type, 1)));
                }
                return copy;
            }
            if (!c.isPrimitive() && !c.getName().startsWith("java.")) return toBean(map, c);
        }
        // A value that cannot be converted throws IllegalArgumentException here, whereas the real
        // Firebase Database throws a DatabaseException.
        throw new IllegalArgumentException("Failed to convert a value of type " + node.getClass().getName() + " to " + c.getName());
    }

    /** Makes the object with its no-argument constructor and calls setX for each stored x. */
    private static Object toBean(Map<String, Object> map, Class<?> c) {
        try {
            Constructor<?> constructor = c.getDeclaredConstructor();
            constructor.setAccessible(true);
            Object bean = constructor.newInstance();
            // Only public setters are filled here, whereas the real Firebase Database also fills
            // public fields of the bean.
            for (Method method : c.getMethods()) {
                String name = property(method, "set", 1);
                if (name != null && map.containsKey(name)) {
                    method.invoke(bean, convert(map.get(name), method.getGenericParameterTypes()[0]));
                }
            }
            return bean;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Could not make a " + c.getName() + " from the stored data", e);
        }
    }

    private static Type typeArgument(Type type, int index) {
        if (!(type instanceof ParameterizedType)) return Object.class;
        Type argument = ((ParameterizedType) type).getActualTypeArguments()[index];
        return argument instanceof Class || argument instanceof ParameterizedType ? argument : Object.class;
    }

    /** The bean property of getX()/isX()/setX(..): "x" with its first letter in lower case. */
    static String property(Method method, String prefix, int parameters) {
        String name = method.getName();
        if (!name.startsWith(prefix) || name.length() == prefix.length() || Character.isLowerCase(name.charAt(prefix.length()))
                || method.getParameterTypes().length != parameters || Modifier.isStatic(method.getModifiers())
                || method.getDeclaringClass() == Object.class) {
            return null;
        }
        return Character.toLowerCase(name.charAt(prefix.length())) + name.substring(prefix.length() + 1);
    }
}
