package com.galtetor.componentes;

import com.galtetor.model.ColumnListenerModel;
import com.galtetor.model.MDataTableModel;

import java.awt.BorderLayout;
import java.awt.Component;
import java.util.function.IntUnaryOperator;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

/**
 * Tabla paginada sobre un MDataTableModel: muestra la página actual del modelo y, debajo, el
 * paginador para ir a la primera, anterior, siguiente y última página y cambiar los registros por
 * página. Un click sobre el encabezado ordena los resultados (ColumnListenerModel).
 */
public class MDataTable extends JPanel {

    private final JTable mTable = new JTable();
    private final JLabel lblPagina = new JLabel();
    private final JComboBox<Integer> cmbPaginacion = new JComboBox<>(new Integer[]{5, 10, 20, 50});
    private MDataTableModel model;
    private boolean loading;

    public MDataTable() {
        super(new BorderLayout());
        // Los encabezados que pone ColumnListenerModel son JLabel: se muestran su texto y su icono.
        final TableCellRenderer renderer = mTable.getTableHeader().getDefaultRenderer();
        mTable.getTableHeader().setDefaultRenderer((tabla, valor, seleccionado, foco, fila, columna) -> {
            if (!(valor instanceof JLabel)) {
                return renderer.getTableCellRendererComponent(tabla, valor, seleccionado, foco, fila, columna);
            }
            Component c = renderer.getTableCellRendererComponent(tabla, ((JLabel) valor).getText(), seleccionado, foco, fila, columna);
            if (c instanceof JLabel) {
                ((JLabel) c).setIcon(((JLabel) valor).getIcon());
            }
            return c;
        });
        add(new JScrollPane(mTable), BorderLayout.CENTER);

        JPanel paginador = new JPanel();
        paginador.add(botonPagina("<<", pagina -> 1));
        paginador.add(botonPagina("<", pagina -> pagina - 1));
        paginador.add(lblPagina);
        paginador.add(botonPagina(">", pagina -> pagina + 1));
        paginador.add(botonPagina(">>", pagina -> model.getNumeroPaginas()));
        cmbPaginacion.setSelectedItem(10);
        cmbPaginacion.addActionListener(e -> {
            model.setPaginacion((Integer) cmbPaginacion.getSelectedItem());
            refrescar(model.getPaginaActual());
        });
        paginador.add(cmbPaginacion);
        add(paginador, BorderLayout.SOUTH);
    }

    /**
     * Botón del paginador que va a la página que da destino a partir de la actual, dentro de 1 y
     * el número de páginas.
     */
    private JButton botonPagina(String texto, IntUnaryOperator destino) {
        JButton boton = new JButton(texto);
        boton.addActionListener(e -> refrescar(Math.max(1, Math.min(destino.applyAsInt(model.getPaginaActual()), model.getNumeroPaginas()))));
        return boton;
    }

    /**
     * Muestra la página indicada del modelo y actualiza el paginador.
     */
    public void refrescar(int pagina) {
        loading = true;
        model.setPaginaActual(pagina);
        model.fireTableDataChanged();
        lblPagina.setText(model.getPaginaActual() + " / " + model.getNumeroPaginas());
        loading = false;
    }

    public boolean isLoading() {
        return loading;
    }

    public JTable getmTable() {
        return mTable;
    }

    public MDataTableModel getModel() {
        return model;
    }

    /**
     * Pone el modelo sobre la tabla. Un modelo nuevo recibe los registros por página del
     * paginador y su ColumnListenerModel, que queda como único oyente del encabezado.
     */
    public void setModel(MDataTableModel model) {
        MDataTableModel anterior = this.model;
        this.model = model;
        mTable.setModel(model);
        if (anterior != model) {
            if (anterior != null) {
                mTable.getTableHeader().removeMouseListener(anterior.getColumnListenerModel());
            }
            model.setPaginacion((Integer) cmbPaginacion.getSelectedItem());
            // ColumnListenerModel lee las columnas de la tabla, por eso el modelo ya está en ella.
            model.setColumnListenerModel(new ColumnListenerModel(this));
            mTable.getTableHeader().addMouseListener(model.getColumnListenerModel());
            refrescar(model.getPaginaActual());
        }
    }
}
