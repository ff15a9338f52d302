/*
 * Adds building the visible slice of rows from a start position.
 */
package com.galtetor.model;

public interface LazyDataModel extends DataModel{
    
     void crearSubLista(int posicionInicial);
}
