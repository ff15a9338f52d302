package com.galtetor.model;

import com.galtetor.componentes.MDataTable;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Collections;
import java.util.Comparator;
import java.util.Enumeration;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 * Header mouse listener. A click sets or toggles the sort column, sorts the full result list and
 * redraws the header icons.
 */
public class ColumnListenerModel extends MouseAdapter {

    /**
     * MDataTable que sirve para tener acceso a la instancia de la misma para
     * manejar la ordenación de la data.
     */
    protected final MDataTable mTableWithPaginator;
    /**
     * model solo es accesible desde esta clase y sus extensiones, sirve para
     * tener una referencia al Modelo que se encuentra en la MTable.
     */
    protected MDataTableModel model;
    /**
     * fieldSelect es una variable protegida, esta contiene el nombre del
     * campo extraído del valor de la columna seleccionada.
     */
    protected String fieldSelect;
    private final ImageIcon unsort;
    private final ImageIcon sortAsc;
    private final ImageIcon sortDesc;

    /**
     * Constructor.
     *
     * @param t MDataTable cuyos datos se ordenarán al hacer click sobre las
     * columnas.
     */
    public ColumnListenerModel(MDataTable t) {
        mTableWithPaginator = t;
        unsort = new ImageIcon(getClass().getResource("/com/galtetor/componentes/resources/unsort.png"));
        sortAsc = new ImageIcon(getClass().getResource("/com/galtetor/componentes/resources/sort-asc.png"));
        sortDesc = new ImageIcon(getClass().getResource("/com/galtetor/componentes/resources/sort-desc.png"));
        // Sets the initial header icons, so the table passed in must already have its model.
        rediseñarHeader();
    }

    /**
     * Metodo sobreescrito y heredado de MouseListener que es llamado al
     * realizar un click sobre las columnas del header de la tabla. Para este
     * caso, se recibe el evento que es el click sobre la columna.
     *
     * @param e evento de maus, el cual se corresponde al click sobre la
     * columna.
     */
    @Override
    public void mouseClicked(MouseEvent e) {
        model = mTableWithPaginator.getModel();

        // Si se está cargando o no existe ningún registro se rechaza la petición para ordenar
        if (mTableWithPaginator.isLoading() || model.getNumeroRegistros() <= 0) {
            return;
        }

        TableColumnModel colModel = mTableWithPaginator.getmTable().getColumnModel();
        int columnModelIndex = colModel.getColumnIndexAtX(e.getX());
        int modelIndex = columnModelIndex < 0 ? -1 : colModel.getColumn(columnModelIndex).getModelIndex();

        if (modelIndex < 0) {
            return;
        }

        // Clicking the current sort column flips the direction. Clicking another column moves the
        // sort column and keeps the previous direction.
        if (model.getSortCol() == modelIndex) {
            model.setSortAsc(!model.isSortAsc());
        } else {
            model.setSortCol(modelIndex);

        }

        // Al hacer click sobre el MouseListener se tiene el campo por el cual se debe
        // ordenar.
        setFieldSelect(modelIndex);

        // Se actualiza el nombre de cada columna
        for (int i = 0; i < model.getColumnCount(); i++) {
            TableColumn column = colModel.getColumn(i);
            column.setHeaderValue(model.getColumnName(column.getModelIndex()));
        }

        // Actualiza la tabla y realiza la operación para la ordenación
        mTableWithPaginator.getmTable().getTableHeader().repaint();
        // The order matters. Ordenar builds its comparator from the sortCol and SortAsc set above,
        // and refrescar then redisplays the current page from the sorted list.
        Ordenar();
        mTableWithPaginator.setModel(model);
        rediseñarHeader();
        mTableWithPaginator.refrescar(model.getPaginaActual());
    }

    /**
     * Metodo protegido el cual es llamado cuando es realizado un click sobre
     * las columnas del header de la tabla. Este método ordena la variable
     * resultados con el comparador instanciado por el modelo.
     */
    protected void Ordenar() {
        model = mTableWithPaginator.getModel();
        Comparator c = model.instanciarComparator();
        Collections.sort(model.getResultados(), c);
    }

    /**
     * Método protegido, el cual es llamado cuando es realizado un click sobre una
     * columna del header de la tabla. Este método realiza una
     * inspección sobre el valor de la columna y extrae el nombre entre las
     * llaves que interpreta como el nombre del atributo
     *
     * @param columnIndex índice de la columna, el cual es capturado al lanzarse
     * el evento del click sobre el Header.
     */
    protected void setFieldSelect(int columnIndex) {
        model = mTableWithPaginator.getModel();

        // Si no existen registros en la tabla se rechaza la petición de ordenarlos.
        if (model.getNumeroRegistros() <= 0) {
            return;
        }

        String tempfield = model.columnValue(columnIndex);

        /* Se extrae el nombre del valor de la columna */
        if (tempfield.startsWith("{") && tempfield.endsWith("}")) {
            fieldSelect = tempfield.substring(1, tempfield.length() - 1);
        }
    }

    /**
     * Rebuilds every header as an HTML label. The sorted column shows the ascending or descending
     * icon and the others show the unsorted icon.
     */
    private void rediseñarHeader() {
        Enumeration<TableColumn> columns = mTableWithPaginator.getmTable().getColumnModel().getColumns();

        // The model index i of each column, not its position, gives the column name and the sort
        // match, so columns moved by the user keep their own header.
        while (columns.hasMoreElements()) {
            TableColumn tc = columns.nextElement();
            int i = tc.getModelIndex();
            ImageIcon icon = (mTableWithPaginator.getModel().isSortAsc()) ? sortAsc : sortDesc;
            icon = (i == mTableWithPaginator.getModel().getSortCol()) ? icon : unsort;
            JLabel headerLabel = new JLabel("<html><p>" + mTableWithPaginator.getModel().getColumnName(i) + "</p></html>", icon, JLabel.CENTER);
            tc.setHeaderValue(headerLabel);
        }
    }
}
