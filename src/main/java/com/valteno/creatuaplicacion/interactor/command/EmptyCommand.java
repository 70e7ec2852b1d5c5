/*
 * A Command whose execute does nothing, for use where one is required.
 */
package com.valteno.creatuaplicacion.interactor.command;

public class EmptyCommand implements Command {
    @Override
    public void execute() {

    }
}
