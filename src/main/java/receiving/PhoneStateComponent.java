package receiving;

/**
 * What the application's component gives PhoneStateReceiver: its store, session, settings and log
 * (AppComponent implements this).
 */
public interface PhoneStateComponent {
}
