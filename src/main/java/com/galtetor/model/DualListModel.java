/*
 * List model over a map: Swing lists see the keys as elements, in the map's iteration order, while
 * callers fetch values by key. Each mutating method fires a contents-changed event over the whole
 * range. The default constructor uses a TreeMap, so keys then follow natural order.
 */
package com.galtetor.model;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import javax.swing.AbstractListModel;

public class DualListModel<K, T> extends AbstractListModel {

    private final Map<K, T> model;

    public DualListModel() {
        model = new TreeMap<>();
    }

    public DualListModel(Map<K, T> model) {
        this.model = model;
    }

    @Override
    public int getSize() {
        return model.size();
    }

    /**
     * Walks the keys in iteration order, so each lookup costs linear time; an index past the end
     * throws ArrayIndexOutOfBoundsException.
     */
    @Override
    public K getElementAt(int index) {
        int ct = 0;
        for (K key : model.keySet()) {
            if (ct == index) {
                return key;
            }
            ct++;
        }
        throw new ArrayIndexOutOfBoundsException();
    }

    public T getElementAt(K label) {
        return model.get(label);
    }

    public void add(K label, T element) {
        model.put(label, element);
        fireContentsChanged(this, 0, getSize());
    }

    public void addAll(Map<K, T> values) {
        model.putAll(values);
        fireContentsChanged(this, 0, getSize());
    }

    public void clear() {
        model.clear();
        fireContentsChanged(this, 0, getSize());
    }

    public boolean contains(T element) {
        return model.containsValue(element);
    }

    /**
     * On an empty map, index 0 does not exist and this throws.
     */
    public T firstElement() {
        return (T) model.values().toArray()[0];
    }

    public Iterator iterator() {
        return model.values().iterator();
    }

    public T lastElement() {
        return (T) model.values().toArray()[model.size() - 1];
    }

    /**
     * A key that was mapped to a null value also returns false.
     */
    public boolean removeElement(K label) {
        Object removed = model.remove(label);
        fireContentsChanged(this, 0, getSize());
        return removed != null;
    }
    
    public Object[] getList(){
        return model.values().toArray();
    }
    
    /**
     * Copies into a TreeMap and back into the same map; only a map that keeps insertion order ends
     * up sorted by key.
     */
    public void sort(){
        Map<K, T> treeMap = new TreeMap<>(model);
        model.clear();
        model.putAll(treeMap);
        fireContentsChanged(this, 0, getSize());
    }

}
