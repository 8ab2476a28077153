// Stand-in for the B4A runtime's JavaObject (no registry serves it): Java calls by name, and interface
// proxies that raise <name>_event.
package anywheresoftware.b4j.object;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Constructor;
import java.lang.reflect.Executable;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;

public class JavaObject extends AbsObjectWrapper<Object> {
    private Class<?> staticClass;

    /** Finds a class by name; a nested class may be written with dots. */
    public static Class<?> findClass(String name) throws ClassNotFoundException {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            int dot = name.lastIndexOf('.');
            if (dot < 0) throw e;
            return findClass(name.substring(0, dot) + "$" + name.substring(dot + 1));
        }
    }

    public JavaObject InitializeStatic(String className) {
        try {
            staticClass = findClass(className);
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
        setObject(null);
        return this;
    }

    public JavaObject InitializeContext(BA ba) {
        setObject(ba.context);
        return this;
    }

    public JavaObject InitializeNewInstance(String className, Object[] args) {
        try {
            Constructor<?> c = (Constructor<?>) match(findClass(className).getConstructors(), null, args);
            setObject(c.newInstance(args == null ? new Object[0] : args));
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        return this;
    }

    private Class<?> targetClass() {
        return getObject() != null ? getObject().getClass() : staticClass;
    }

    public Object RunMethod(String method, Object[] args) {
        try {
            Method m = (Method) match(targetClass().getMethods(), method, args);
            return invoke(m, Modifier.isStatic(m.getModifiers()) ? null : getObject(), args == null ? new Object[0] : args);
        } catch (NoSuchMethodException e) {
            throw new RuntimeException(e);
        }
    }

    /** Calls the method; what it throws goes on unchecked, as it is when it already is. */
    public static Object invoke(Method m, Object target, Object[] args) {
        try {
            m.setAccessible(true);
            return m.invoke(target, args);
        } catch (java.lang.reflect.InvocationTargetException e) {
            Throwable t = e.getCause();
            throw t instanceof RuntimeException ? (RuntimeException) t : new RuntimeException(t);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    public Object GetField(String field) {
        try {
            Field f = targetClass().getField(field);
            return f.get(Modifier.isStatic(f.getModifiers()) ? null : getObject());
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /** The first method or constructor with that name whose parameters take the arguments (boxed values fit primitives). */
    static Executable match(Executable[] candidates, String name, Object[] args) throws NoSuchMethodException {
        int n = args == null ? 0 : args.length;
        for (Executable e : candidates) {
            if (name != null && !e.getName().equals(name) || e.getParameterCount() != n) continue;
            Class<?>[] types = e.getParameterTypes();
            boolean ok = true;
            for (int i = 0; i < n && ok; i++) ok = fits(types[i], args[i]);
            if (ok) return e;
        }
        throw new NoSuchMethodException(name + " with " + n + " arguments");
    }

    private static boolean fits(Class<?> type, Object arg) {
        if (arg == null) return !type.isPrimitive();
        if (!type.isPrimitive()) return type.isInstance(arg);
        Class<?> boxed = java.lang.invoke.MethodType.methodType(type).wrap().returnType();
        return boxed.isInstance(arg) || arg instanceof Number && type != boolean.class && type != char.class;
    }

    public Object CreateEvent(BA ba, String interfaceName, String eventName, Object defaultReturn) {
        return proxy(ba, interfaceName, eventName, defaultReturn);
    }

    public Object CreateEventFromUI(BA ba, String interfaceName, String eventName, Object defaultReturn) {
        return proxy(ba, interfaceName, eventName, defaultReturn);
    }

    /** An object of the interface whose calls are posted as events eventName_event(method, args), sent by this object. */
    private Object proxy(final BA ba, String interfaceName, String eventName, final Object defaultReturn) {
        final String event = eventName.toLowerCase(BA.cul) + "_event";
        final Object sender = getObject();
        try {
            Class<?> cls = findClass(interfaceName);
            return Proxy.newProxyInstance(cls.getClassLoader(), new Class<?>[]{cls}, (proxy, m, args) -> {
                if (m.getDeclaringClass() == Object.class) {
                    if (m.getName().equals("equals")) return proxy == args[0];
                    if (m.getName().equals("hashCode")) return System.identityHashCode(proxy);
                    return interfaceName + " event " + event;
                }
                final Object[] params = {m.getName(), args};
                // Both creators post the event and hand back defaultReturn at once. This is unlike
                // B4A, where CreateEvent raises the sub synchronously and returns its result,
                // using the default only when the sub returns none.
                BA.handler.post(() -> ba.raiseEvent2(sender, true, event, false, params));
                return defaultReturn;
            });
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }
}
