/*
 * Callback interface with one method that returns an object on demand.
 */
package app.function;

public interface Provider {
    Object provide();
}
