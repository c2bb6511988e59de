package receiving;

/**
 * What the application's component gives SmsReceiver: its store, settings, session and log
 * (AppComponent implements this).
 */
public interface SmsReceiverComponent {
}
