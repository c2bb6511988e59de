package core;

/**
 * Marks the Application that holds the app's component graph.
 */
public interface ComponentHolder {
}
