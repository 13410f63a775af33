/*
 * Finds by reflection the type argument that a class hands to its generic superclass.
 */
package com.telrevex.office.utils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class ClassUtils {

    /**
     * The first type argument that a subclass gives its generic superclass, e.g. LoginViewModel
     * for StartActivity extends BaseActivity&lt;LoginViewModel&gt;.
     */
    public static Class getActualTypeArgument(Class<?> clazz) {
        Type type = clazz.getGenericSuperclass();
        // Climbs past plain superclasses until it finds a parameterized one; the class chain must
        // contain such a superclass.
        while (!(type instanceof ParameterizedType)) {
            type = ((Class<?>) type).getGenericSuperclass();
        }
        return (Class) ((ParameterizedType) type).getActualTypeArguments()[0];
    }
}
