/*
 * Declares a single parameterless action that callers run through execute.
 */
package com.valteno.creatuaplicacion.interactor.command;

public interface Command {
    void execute();
}
