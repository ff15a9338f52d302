/*
 * Builds a demo window under the MegaUI look and feel. The window holds a paginated, sortable
 * table of 25 generated people, a pick list of four fruits, and a row of buttons. Every move in
 * the pick list pops up a success notice, one button pops up an error notice, and another button
 * stays disabled. main installs the look and feel first and then queues the window construction on
 * the Swing event thread, so every component is created after the look and feel is in place.
 */
package com.galtetor.ejemplo;

import com.galtetor.componentes.MDataTable;
import com.galtetor.componentes.MGrowl;
import com.galtetor.componentes.MPickList;
import com.galtetor.lookandfeel.MegaUI;
import com.galtetor.model.MDataTableComparableModel;
import com.galtetor.model.MDataTableModel;
import com.galtetor.model.MGrowlState;
import com.galtetor.model.PickListAdapter;
import com.galtetor.model.PickListEvent;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

/**
 * Ejemplo que abre una ventana con los componentes de la librería bajo el look and feel Mega.
 */
public class Ejemplo {

    /**
     * Immutable row type; its getters are what PersonaModel's column descriptors and
     * PersonaComparator read.
     */
    public static class Persona {

        private final String nombre;
        private final Locale pais;
        private final Date nacimiento;

        public Persona(String nombre, Locale pais, Date nacimiento) {
            this.nombre = nombre;
            this.pais = pais;
            this.nacimiento = nacimiento;
        }

        public String getNombre() {
            return nombre;
        }

        public Locale getPais() {
            return pais;
        }

        public Date getNacimiento() {
            return nacimiento;
        }
    }

    public static class PersonaModel extends MDataTableModel<Persona> {

        public PersonaModel() {
            // The comparator is passed as a class, not an instance; the model builds it through
            // its (boolean, int) constructor, so PersonaComparator must keep that signature.
            super(PersonaComparator.class);
        }

        @Override
        public String columnValue(int columnIndex) {
            // One descriptor per column index, in the same order as the four column names set in
            // mostrar; the braced entries name a path on the row, while "activo" has no braces and
            // is shown as it stands. An index above 3 throws ArrayIndexOutOfBoundsException.
            return new String[]{"{pais.displayCountry}", "{nombre.toUpperCase()}", "{nacimiento}", "activo"}[columnIndex];
        }
    }

    public static class PersonaComparator extends MDataTableComparableModel<Persona> {

        public PersonaComparator(boolean sortAsc, int sortCol) {
            super(sortAsc, sortCol);
        }

        @Override
        public int compare(Persona a, Persona b) {
            // Column 0 compares the country's display name (which depends on the default locale)
            // and column 2 compares the birth date. Any other index, including the status column
            // 3, falls back to the name.
            int r = sortCol == 0 ? a.getPais().getDisplayCountry().compareTo(b.getPais().getDisplayCountry())
                    : sortCol == 2 ? a.getNacimiento().compareTo(b.getNacimiento())
                    : a.getNombre().compareTo(b.getNombre());
            // Negating the result reverses the order for a descending sort.
            return sortAsc ? r : -r;
        }
    }

    public static void main(String[] args) throws Exception {
        // Installed before any component exists, so every component built later picks up this look
        // and feel's delegates.
        UIManager.setLookAndFeel(new MegaUI());
        SwingUtilities.invokeLater(Ejemplo::mostrar);
    }

    private static void mostrar() {
        Locale[] paises = {Locale.ITALY, Locale.FRANCE, Locale.GERMANY, Locale.JAPAN, Locale.CANADA};
        List<Persona> personas = new ArrayList<>();
        for (int i = 1; i <= 25; i++) {
            // Because 7 and 25 share no factor, i*7%25+1 gives each of persona 1..25 exactly once,
            // shuffled: i=1 gives persona 8 and i=4 gives persona 4. Countries cycle by i%5, so
            // i=1 is FRANCE and i=5 is ITALY. Birth dates step 400 days from the epoch, computed
            // in long because 400*86400000 already overflows int.
            personas.add(new Persona("persona " + (i * 7 % 25 + 1), paises[i % paises.length], new Date(i * 400L * 86400000L)));
        }
        PersonaModel model = new PersonaModel();
        model.setNombreColumnas(Arrays.asList("País", "Nombre", "Nacimiento", "Estado"));
        // The rows are in place before setModel, which refreshes the table right away with the
        // model's current page.
        model.setResultados(personas);
        MDataTable tabla = new MDataTable();
        tabla.setModel(model);

        MPickList pickList = new MPickList();
        for (String fruta : new String[]{"Manzana", "Pera", "Uva", "Mango"}) {
            // The label shown is the fruit, and the stored value is its first three letters in
            // upper case, so "Manzana" maps to "MAN". That value is what listeners receive.
            pickList.getSource().add(fruta, fruta.substring(0, 3).toUpperCase());
        }
        // All four kinds of move route to the same notice.
        pickList.addPickListListener(new PickListAdapter() {
            @Override
            public void addActionEvent(PickListEvent e) {
                avisar(e);
            }

            @Override
            public void removeActionEvent(PickListEvent e) {
                avisar(e);
            }

            @Override
            public void addAllActionEvent(PickListEvent e) {
                avisar(e);
            }

            @Override
            public void removeAllActionEvent(PickListEvent e) {
                avisar(e);
            }
        });

        JButton error = new JButton("Error");
        error.addActionListener(e -> new MGrowl(MGrowlState.ERROR, "Algo salió mal").mostrar());
        JButton deshabilitado = new JButton("Deshabilitado");
        deshabilitado.setEnabled(false);
        JPanel botones = new JPanel();
        botones.add(error);
        botones.add(deshabilitado);

        JFrame ventana = new JFrame("Ejemplo");
        // Closing the window ends the JVM.
        ventana.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        ventana.add(tabla, BorderLayout.CENTER);
        ventana.add(pickList, BorderLayout.EAST);
        ventana.add(botones, BorderLayout.SOUTH);
        // pack sizes the frame to its components before it is shown.
        ventana.pack();
        ventana.setVisible(true);
    }

    private static void avisar(PickListEvent e) {
        // Lists the moved values, so moving Pera reads "Valores movidos: [PER]".
        new MGrowl(MGrowlState.SUCCESS, "Valores movidos: " + Arrays.toString(e.getChangeValues())).mostrar();
    }
}
