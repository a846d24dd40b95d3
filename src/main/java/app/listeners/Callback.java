/*
 * Declares a single action that takes no arguments and returns nothing, to be run later.
 */
package app.listeners;

public interface Callback {

    void execute();
}
