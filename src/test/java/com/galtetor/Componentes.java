package com.galtetor;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;

/**
 * Busca dentro de un componente los hijos de una clase, para que las pruebas usen sus botones y
 * listas como lo haría un usuario.
 */
public final class Componentes {

    private Componentes() {
    }

    public static <T extends Component> List<T> buscar(Container padre, Class<T> clase) {
        List<T> encontrados = new ArrayList<>();
        for (Component c : padre.getComponents()) {
            if (clase.isInstance(c)) {
                encontrados.add(clase.cast(c));
            }
            if (c instanceof Container) {
                encontrados.addAll(buscar((Container) c, clase));
            }
        }
        return encontrados;
    }

    public static void pulsar(Container padre, String texto) {
        for (AbstractButton boton : buscar(padre, AbstractButton.class)) {
            if (texto.equals(boton.getText())) {
                boton.doClick();
                return;
            }
        }
        throw new AssertionError("Sin botón " + texto);
    }
}
