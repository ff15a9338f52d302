/*
 * Drives MDataTable through its pager buttons, its page-size combo and synthetic header clicks,
 * over a five-column model of Fila rows. It checks how cell descriptors resolve, how the sort
 * orders the shared results list, how the header labels render, and what happens with empty data.
 */
package com.galtetor.componentes;

import com.galtetor.Componentes;
import com.galtetor.model.MDataTableComparableModel;
import com.galtetor.model.MDataTableModel;

import java.awt.event.MouseEvent;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.JTableHeader;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

public class MDataTableTest {

    public static class Fila {

        private final String nombre;
        private final Date fecha;

        public Fila(String nombre, Date fecha) {
            this.nombre = nombre;
            this.fecha = fecha;
        }

        public String getNombre() {
            return nombre;
        }

        public Date getFecha() {
            return fecha;
        }
    }

    public static class Modelo extends MDataTableModel<Fila> {

        public Modelo() {
            super(Comparador.class);
            setNombreColumnas(Arrays.asList("Nombre", "Largo", "Milis", "Fecha", "Estado"));
        }

        @Override
        public String columnValue(int columnIndex) {
            // Los dos últimos no tienen columna: son los errores que se prueban.
            return new String[]{"{nombre}", "{nombre.length()}", "{fecha.time}", "{fecha}", "activo", "{apellido}", "{nombre.noExiste()}"}[columnIndex];
        }
    }

    public static class Comparador extends MDataTableComparableModel<Fila> {

        public Comparador(boolean sortAsc, int sortCol) {
            super(sortAsc, sortCol);
        }

        @Override
        public int compare(Fila a, Fila b) {
            // Orders by name whatever the sort column is, so every test sort is alphabetical by
            // name.
            int r = a.getNombre().compareTo(b.getNombre());
            return sortAsc ? r : -r;
        }
    }

    private static MDataTable tabla(int registros) throws Exception {
        List<Fila> filas = new ArrayList<>();
        for (int i = 0; i < registros; i++) {
            // (i*7+3)%25 gives each of f00..f24 once for 25 rows: row 0 is f03 and row 1 is f10.
            // Row i is dated on day i+1 of the month.
            filas.add(new Fila(String.format("f%02d", (i * 7 + 3) % 25), new SimpleDateFormat("dd/MM/yyyy").parse((i + 1) + "/03/2020")));
        }
        Modelo modelo = new Modelo();
        modelo.setResultados(filas);
        MDataTable tabla = new MDataTable();
        tabla.setModel(modelo);
        return tabla;
    }

    private static void clickEnPrimeraColumna(MDataTable tabla) {
        JTableHeader header = tabla.getmTable().getTableHeader();
        // A single MOUSE_CLICKED at x=5, which falls inside whichever column is shown first.
        header.dispatchEvent(new MouseEvent(header, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 1, false));
    }

    @Test
    public void elPaginadorMueveLaPaginaYCambiaLosRegistrosPorPagina() throws Exception {
        MDataTable tabla = tabla(25);
        // 25 rows at the combo's default of 10 per page, so the first page shows 10.
        assertEquals(10, tabla.getmTable().getRowCount());
        Componentes.pulsar(tabla, ">>");
        // Already on the last page (3), ">" is clamped by Math.min and stays on 3, which holds the
        // remaining 25-20=5 rows.
        Componentes.pulsar(tabla, ">");
        assertEquals(3, tabla.getModel().getPaginaActual());
        assertEquals(5, tabla.getmTable().getRowCount());
        Componentes.pulsar(tabla, "<");
        assertEquals(2, tabla.getModel().getPaginaActual());
        // Selecting 5 fires the combo's listener, which sets 5 rows per page (25/5 = 5 pages) and
        // refreshes the current page.
        Componentes.buscar(tabla, JComboBox.class).get(0).setSelectedItem(5);
        assertEquals(5, tabla.getModel().getNumeroPaginas());
        assertEquals(5, tabla.getmTable().getRowCount());
        // With no results the refresh must still work and show zero rows.
        tabla.getModel().setResultados(new ArrayList<>());
        tabla.refrescar(1);
        assertEquals(0, tabla.getmTable().getRowCount());
    }

    @Test
    public void lasCeldasResuelvenLosDescriptores() throws Exception {
        MDataTableModel modelo = tabla(25).getModel();
        // Row 1 is f10, so its length column gives 3.
        Fila fila = (Fila) modelo.getValores().get(1);
        assertEquals(fila.getNombre(), modelo.getValueAt(1, 0));
        assertEquals(3, modelo.getValueAt(1, 1));
        assertEquals(fila.getFecha().getTime(), modelo.getValueAt(1, 2));
        assertEquals("02/03/2020", modelo.getValueAt(1, 3));
        assertEquals("activo", modelo.getValueAt(1, 4));
        // Index 5 names a missing property and index 6 a missing method; both surface as
        // IllegalStateException.
        assertThrows(IllegalStateException.class, () -> modelo.getValueAt(1, 5));
        assertThrows(IllegalStateException.class, () -> modelo.getValueAt(1, 6));
    }

    @Test
    public void unClickEnElEncabezadoOrdenaYOtroInvierteElOrden() throws Exception {
        MDataTable tabla = tabla(25);
        // The first click sorts ascending; the table's first row also reads f00, so the view shows
        // the sorted data.
        clickEnPrimeraColumna(tabla);
        List<Fila> resultados = tabla.getModel().getResultados();
        assertEquals("f00", resultados.get(0).getNombre());
        assertEquals("f24", resultados.get(24).getNombre());
        assertEquals("f00", tabla.getmTable().getValueAt(0, 0));
        clickEnPrimeraColumna(tabla);
        // resultados was read before this click, so this check only passes if the sort reorders
        // that same list in place.
        assertEquals("f24", resultados.get(0).getNombre());

        JTable t = tabla.getmTable();
        // Renders the header through MDataTable's renderer: the header value is a JLabel whose
        // HTML text and sort icon both carry over.
        JLabel encabezado = (JLabel) t.getTableHeader().getDefaultRenderer().getTableCellRendererComponent(
                t, t.getColumnModel().getColumn(0).getHeaderValue(), false, false, -1, 0);
        assertEquals("<html><p>Nombre</p></html>", encabezado.getText());
        assertNotNull(encabezado.getIcon());

        // Una columna movida por el usuario conserva su nombre y su icono de orden.
        MDataTable movida = tabla(25);
        // View position 0 now shows model column 1 ("Largo"), so the click must map the view
        // column to the model column and mark Largo ascending.
        movida.getmTable().moveColumn(0, 1);
        clickEnPrimeraColumna(movida);
        JLabel largo = (JLabel) movida.getmTable().getColumnModel().getColumn(0).getHeaderValue();
        assertEquals("<html><p>Largo</p></html>", largo.getText());
        assertTrue(((ImageIcon) largo.getIcon()).getDescription().endsWith("sort-asc.png"));

        MDataTable vacia = tabla(0);
        clickEnPrimeraColumna(vacia);
        // Clicking a header with no rows leaves the sort column at -1.
        assertEquals(-1, vacia.getModel().getSortCol());
    }
}
