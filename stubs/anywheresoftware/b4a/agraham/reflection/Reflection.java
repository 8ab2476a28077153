// Stand-in for the B4A runtime's Reflection library (no registry serves it): calls by name with typed
// arguments.
package anywheresoftware.b4a.agraham.reflection;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.object.JavaObject;

public class Reflection {
    public Object Target;

    private static Class<?> type(String name) throws ClassNotFoundException {
        switch (name) {
            case "java.lang.int": return int.class;
            case "java.lang.float": return float.class;
            case "java.lang.long": return long.class;
            case "java.lang.boolean": return boolean.class;
            default: return JavaObject.findClass(name);
        }
    }

    /** Turns text arguments into the given primitive types. */
    private static Object value(Object arg, Class<?> type) {
        if (!(arg instanceof String) || !type.isPrimitive()) return arg;
        if (type == int.class) return Integer.parseInt((String) arg);
        if (type == float.class) return Float.parseFloat((String) arg);
        if (type == long.class) return Long.parseLong((String) arg);
        return Boolean.parseBoolean((String) arg);
    }

    public Object GetContext(BA ba) {
        return ba.context;
    }

    public Object RunMethod(String method) {
        return RunMethod4(method, new Object[0], new String[0]);
    }

    public Object RunMethod2(String method, String arg, String type) {
        return RunMethod4(method, new Object[]{arg}, new String[]{type});
    }

    public Object RunMethod3(String method, String arg1, String type1, String arg2, String type2) {
        return RunMethod4(method, new Object[]{arg1, arg2}, new String[]{type1, type2});
    }

    public Object RunMethod4(String method, Object[] args, String[] types) {
        try {
            Class<?>[] classes = new Class<?>[types.length];
            Object[] values = new Object[args.length];
            for (int i = 0; i < types.length; i++) {
                classes[i] = type(types[i]);
                values[i] = value(args[i], classes[i]);
            }
            return JavaObject.invoke(Target.getClass().getMethod(method, classes), Target, values);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    public Object GetField(String field) {
        try {
            return Target.getClass().getField(field).get(Target);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    public Object GetStaticField(String className, String field) {
        try {
            return type(className).getField(field).get(null);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    public Object CreateObject2(String className, Object[] args, String[] types) {
        try {
            Class<?>[] classes = new Class<?>[types.length];
            for (int i = 0; i < types.length; i++) classes[i] = type(types[i]);
            return type(className).getConstructor(classes).newInstance(args);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
