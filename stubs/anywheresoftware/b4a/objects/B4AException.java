// Stand-in for the B4A runtime's B4AException (no registry serves it): an exception given to subs.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.AbsObjectWrapper;

public class B4AException extends AbsObjectWrapper<Throwable> {
    public B4AException(Throwable e) {
        setObject(e);
    }
}
