/*
 * Empty PickListListener, so a subclass overrides only the events it needs. All four methods
 * ignore their event.
 */
package com.galtetor.model;

public class PickListAdapter implements PickListListener {

    @Override
    public void addActionEvent(PickListEvent mPickListEvent) {
       
    }

    @Override
    public void removeActionEvent(PickListEvent mPickListEvent) {
       
    }

    @Override
    public void addAllActionEvent(PickListEvent mPickListEvent) {
     
    }

    @Override
    public void removeAllActionEvent(PickListEvent mPickListEvent) {
       
    }
    
}
