/*
 * Two states, error and success, each holding a label returned by getState.
 */
package com.galtetor.model;

public enum MGrowlState {
    ERROR("Error"),
    SUCCESS("Exitoso");
    
    private final String state;
    
    private MGrowlState(String state){
        this.state = state;
    }
    
    public String getState(){
        return state;
    }
}
