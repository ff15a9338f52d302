/*
 * Two JLists render the source and target DualListModels, so moving entries between the models
 * updates what the lists show. The four buttons between the lists each call mover with a
 * direction, the labels to move (the current selection or every label), and the listener method to
 * fire. After a move, the registered listeners are notified in the order they were added, with an
 * event that carries the moved values.
 */
package com.galtetor.componentes;

import com.galtetor.model.DualListModel;
import com.galtetor.model.PickListEvent;
import com.galtetor.model.PickListListener;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;

import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * Dos listas, origen y destino, sobre DualListModel (etiqueta -> valor). Sus botones mueven los
 * elementos seleccionados o todos de una lista a la otra y avisan a cada PickListListener.
 */
public class MPickList extends JPanel {

    /**
     * Label-to-value models; each JList displays only the labels, and the values travel to the
     * listeners.
     */
    private final DualListModel<String, Object> source = new DualListModel<>();
    private final DualListModel<String, Object> target = new DualListModel<>();
    private final JList<String> lstSource = new JList<>(source);
    private final JList<String> lstTarget = new JList<>(target);
    private final List<PickListListener> listeners = new ArrayList<>();

    public MPickList() {
        // Three equal cells in one row: source list, button column, target list.
        super(new GridLayout(1, 3));
        lstSource.setFixedCellWidth(120);
        lstTarget.setFixedCellWidth(120);
        JPanel botones = new JPanel(new GridLayout(4, 1));
        botones.add(boton(">", e -> mover(e, source, target, lstSource.getSelectedValuesList(), PickListListener::addActionEvent)));
        botones.add(boton("<", e -> mover(e, target, source, lstTarget.getSelectedValuesList(), PickListListener::removeActionEvent)));
        // etiquetas copies the labels, so mover can remove them from the source while it walks the
        // copy.
        botones.add(boton(">>", e -> mover(e, source, target, etiquetas(source), PickListListener::addAllActionEvent)));
        botones.add(boton("<<", e -> mover(e, target, source, etiquetas(target), PickListListener::removeAllActionEvent)));
        JPanel centro = new JPanel();
        centro.add(botones);
        add(new JScrollPane(lstSource));
        add(centro);
        add(new JScrollPane(lstTarget));
    }

    private JButton boton(String texto, ActionListener accion) {
        JButton boton = new JButton(texto);
        boton.addActionListener(accion);
        return boton;
    }

    private List<String> etiquetas(DualListModel<String, Object> lista) {
        List<String> etiquetas = new ArrayList<>();
        for (int i = 0; i < lista.getSize(); i++) {
            etiquetas.add(lista.getElementAt(i));
        }
        return etiquetas;
    }

    /**
     * Mueve las etiquetas con sus valores de una lista a la otra y avisa a los oyentes con los
     * valores movidos. Sin nada que mover no hace nada.
     */
    private void mover(ActionEvent e, DualListModel<String, Object> desde, DualListModel<String, Object> hacia,
            List<String> etiquetas, BiConsumer<PickListListener, PickListEvent> aviso) {
        // An empty move returns before any listener is called, so no event carries an empty array.
        if (etiquetas.isEmpty()) {
            return;
        }
        Object[] valores = new Object[etiquetas.size()];
        for (int i = 0; i < valores.length; i++) {
            // The value is read by label before that label is removed from the origin; reversing
            // these steps would lose the value.
            valores[i] = desde.getElementAt(etiquetas.get(i));
            hacia.add(etiquetas.get(i), valores[i]);
            desde.removeElement(etiquetas.get(i));
        }
        // Both selections are cleared so that leftover selected indices don't point at other
        // entries after the lists change.
        lstSource.clearSelection();
        lstTarget.clearSelection();
        PickListEvent evento = new PickListEvent(e, this, valores);
        for (PickListListener listener : listeners) {
            aviso.accept(listener, evento);
        }
    }

    public DualListModel<String, Object> getSource() {
        return source;
    }

    public DualListModel<String, Object> getTarget() {
        return target;
    }

    public void addPickListListener(PickListListener listener) {
        // Adding the same listener twice means it is notified twice; remove drops only one
        // occurrence.
        listeners.add(listener);
    }

    public void removePickListListener(PickListListener listener) {
        listeners.remove(listener);
    }
}
