/*
 * Supplies a sort comparator and the raw value string behind each column.
 */
package com.galtetor.model;

public interface DataModel {
    
    MDataTableComparableModel instanciarComparator();
    
    String columnValue(int columnIndex);        
}
