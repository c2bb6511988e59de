package receiving;

/**
 * What the application's component gives SmsDeliveredReceiver: its log (AppComponent implements this).
 */
public interface SmsDeliveredComponent {
}
