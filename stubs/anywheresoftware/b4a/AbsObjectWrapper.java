// Stand-in for the B4A runtime's AbsObjectWrapper (no registry serves it): a wrapper around one object.
package anywheresoftware.b4a;

public abstract class AbsObjectWrapper<T> {
    private T object;

    public T getObject() {
        return object;
    }

    public T getObjectOrNull() {
        return object;
    }

    public void setObject(T object) {
        this.object = object;
    }

    public boolean IsInitialized() {
        return object != null;
    }

    @SuppressWarnings("unchecked")
    public static <W> W ConvertToWrapper(W wrapper, Object obj) {
        ((AbsObjectWrapper<Object>) wrapper).setObject(obj);
        return wrapper;
    }

    @Override
    public String toString() {
        return String.valueOf(object);
    }
}
