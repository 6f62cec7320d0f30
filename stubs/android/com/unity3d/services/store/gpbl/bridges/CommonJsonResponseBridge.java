// Stand-in for the Unity Ads store bridge base (com.unity3d.services.store.gpbl.bridges), which no registry serves.
package com.unity3d.services.store.gpbl.bridges;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

/**
 * Wraps an object of a billing library class (named by getClassName()) without linking against
 * that library: the methods registered in the map (name to parameter types) are called by
 * reflection. Its "getOriginalJson" method gives the object's JSON.
 */
public abstract class CommonJsonResponseBridge {

    private final Object wrapped;
    private final Map<String, Class<?>[]> methods;

    public CommonJsonResponseBridge(Object wrapped, Map<String, Class<?>[]> methods) {
        this.wrapped = wrapped;
        this.methods = methods;
    }

    public abstract String getClassName();

    public String getOriginalJson() {
        return (String) callNonVoidMethod("getOriginalJson");
    }

    protected Object callNonVoidMethod(String name, Object... args) {
        Class<?>[] parameterTypes = methods.get(name);
        if (parameterTypes == null) {
            throw new IllegalArgumentException(name + " is not a registered method of " + getClassName());
        }
        try {
            Method method = Class.forName(getClassName()).getMethod(name, parameterTypes);
            return method.invoke(wrapped, args);
        } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException e) {
            throw new IllegalStateException("Cannot call " + getClassName() + "." + name, e);
        } catch (InvocationTargetException e) {
            throw new IllegalStateException(getClassName() + "." + name + " failed", e.getCause());
        }
    }
}
