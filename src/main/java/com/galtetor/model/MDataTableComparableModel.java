package com.galtetor.model;

import java.util.Comparator;

/**
 * Comparador de las filas de un MDataTableModel. El modelo instancia la subclase con su
 * constructor (boolean, int), pasándole el sentido y la columna del orden.
 */
public abstract class MDataTableComparableModel<T> implements Comparator<T> {

    protected final boolean sortAsc;
    protected final int sortCol;

    public MDataTableComparableModel(boolean sortAsc, int sortCol) {
        this.sortAsc = sortAsc;
        this.sortCol = sortCol;
    }
}
