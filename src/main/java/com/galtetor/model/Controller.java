package com.galtetor.model;

/**
 * Single-method contract for controllers; their setup belongs in inicializar.
 */
public interface Controller {
    
    /**
     * Inicializa el controlador.
     */
    void inicializar();
}
