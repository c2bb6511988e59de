package receiving;

/**
 * What the application's component gives SmsSentReceiver: its log (AppComponent implements this).
 */
public interface SmsSentComponent {
}
