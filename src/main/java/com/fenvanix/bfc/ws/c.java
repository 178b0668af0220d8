/*
 * Checked exception that carries a message and, optionally, the underlying cause.
 */
package com.fenvanix.bfc.ws;

/**
 * Exceção verificada do projeto.
 */
public class c extends Exception {

    public c(String message) {
        super(message);
    }

    public c(String message, Throwable cause) {
        super(message, cause);
    }
}
