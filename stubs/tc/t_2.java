/* Stand-in for the QR scanner's ScanIntentResult under its obfuscated name: a is the scanned
 * contents (null when cancelled). */
package tc;

public final class t_2 {
    public final String a;

    public t_2(String contents) {
        this.a = contents;
    }
}
