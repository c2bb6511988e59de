package receiving;

/**
 * What the application's component gives MmsReceiver: its store, settings, session and log
 * (AppComponent implements this).
 */
public interface MmsComponent {
}
