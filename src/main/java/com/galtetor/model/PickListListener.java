/*
 * Listener for four pick-list actions: add, remove, add all and remove all, each receiving a
 * PickListEvent.
 */
package com.galtetor.model;

import java.util.EventListener;

public interface PickListListener extends EventListener {
    public void addActionEvent(PickListEvent pickListEvent);
    public void removeActionEvent(PickListEvent pickListEvent);
    public void addAllActionEvent(PickListEvent pickListEvent);
    public void removeAllActionEvent(PickListEvent pickListEvent);
}
