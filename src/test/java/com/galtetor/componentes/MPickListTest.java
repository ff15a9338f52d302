/*
 * Exercises MPickList through its buttons and lists. Each listener call is recorded as the method
 * name plus the moved values, and the test checks the model sizes and the exact sequence of
 * notices.
 */
package com.galtetor.componentes;

import com.galtetor.Componentes;
import com.galtetor.model.PickListAdapter;
import com.galtetor.model.PickListEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JList;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MPickListTest {

    @Test
    public void losBotonesMuevenLosValoresYAvisanALosOyentes() {
        MPickList pickList = new MPickList();
        pickList.getSource().add("a", 1);
        pickList.getSource().add("b", 2);
        pickList.getSource().add("c", 3);
        List<String> avisos = new ArrayList<>();
        pickList.addPickListListener(new PickListAdapter() {
            @Override
            public void addActionEvent(PickListEvent e) {
                avisos.add("add" + Arrays.toString(e.getChangeValues()));
            }

            @Override
            public void removeActionEvent(PickListEvent e) {
                avisos.add("remove" + Arrays.toString(e.getChangeValues()));
            }

            @Override
            public void addAllActionEvent(PickListEvent e) {
                avisos.add("addAll" + Arrays.toString(e.getChangeValues()));
            }

            @Override
            public void removeAllActionEvent(PickListEvent e) {
                avisos.add("removeAll" + Arrays.toString(e.getChangeValues()));
            }
        });
        // buscar walks the children in the order they were added, so index 0 is the source list
        // and index 1 the target list.
        List<JList> listas = Componentes.buscar(pickList, JList.class);

        // With nothing selected, ">" moves nothing and fires no notice.
        Componentes.pulsar(pickList, ">");
        assertEquals(3, pickList.getSource().getSize());
        assertTrue(avisos.isEmpty());

        // Index 1 is "b", whose value is 2.
        listas.get(0).setSelectedIndex(1);
        Componentes.pulsar(pickList, ">");
        assertEquals(2, pickList.getTarget().getElementAt("b"));
        assertEquals(2, pickList.getSource().getSize());
        listas.get(1).setSelectedIndex(0);
        Componentes.pulsar(pickList, "<");
        Componentes.pulsar(pickList, ">>");
        assertEquals(3, pickList.getTarget().getSize());
        assertEquals(0, pickList.getSource().getSize());
        Componentes.pulsar(pickList, "<<");
        assertEquals(3, pickList.getSource().getSize());
        // The empty first move adds nothing, so exactly four notices arrive, in this order.
        assertEquals(Arrays.asList("add[2]", "remove[2]", "addAll[1, 2, 3]", "removeAll[1, 2, 3]"), avisos);
    }
}
