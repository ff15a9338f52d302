package com.galtetor.reflection;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectionUtils {

    private ReflectionUtils() {
    }

    /**
     * Busca el método público sin argumentos de ese nombre en la clase del objeto.
     */
    public static Method getMethod(Object objeto, String nombre) {
        try {
            return objeto.getClass().getMethod(nombre);
        } catch (NoSuchMethodException | SecurityException ex) {
            throw new IllegalStateException("No se tuvo acceso al método : " + nombre + " de la Clase : " + objeto.getClass().getSimpleName());
        }
    }

    /**
     * Ejecuta el método sobre el objeto y devuelve su resultado.
     */
    public static Object runMethod(Object objeto, Method metodo) {
        try {
            return metodo.invoke(objeto);
        } catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException ex) {
            throw new IllegalStateException("No se tuvo acceso al método : " + metodo.getName() + " de la Clase : " + objeto.getClass().getSimpleName());
        }
    }
}
