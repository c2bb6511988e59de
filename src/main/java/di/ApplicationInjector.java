package di;

/**
 * The app component as the Application sees it when it is built at start.
 */
public interface ApplicationInjector {
}
