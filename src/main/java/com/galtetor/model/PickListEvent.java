/*
 * Holds a pick-list change: the ActionEvent that set it off, the MPickList source and the changed
 * values, all fixed at construction.
 */
package com.galtetor.model;

import com.galtetor.componentes.MPickList;

import java.awt.event.ActionEvent;

public class PickListEvent {

    private final ActionEvent actionEvent;
    private final MPickList component;
    private final Object[] changeValues;

    public PickListEvent(ActionEvent actionEvent, MPickList component, Object[] changeValues) {
        this.actionEvent = actionEvent;
        this.component = component;
        this.changeValues = changeValues;
    }

    public ActionEvent getActionEvent() {
        return actionEvent;
    }

    public MPickList getComponent() {
        return component;
    }

    /**
     * Returns the stored array itself, so changes made through it are seen by every holder.
     */
    public Object[] getChangeValues() {
        return changeValues;
    }

}
