/*
 * Stand-in for Play-services Tasks' Task (not on the class path), named only by library-internal
 * branches of scheduling/DirectCallback.kt (as Task) and app/dispatch/CallbackDispatcher.kt (as PendingTask).
 */
package tasks;

public interface Task<T> {
    boolean isSuccessful();

    T getResult();

    Exception getException();
}
