package receiving;

/**
 * What the application's component gives MmsSentReceiver: its log (AppComponent implements this).
 */
public interface MmsSentComponent {
}
