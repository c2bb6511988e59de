/* Stand-in for androidx.activity's ComponentActivity under its obfuscated name: the real one. */
package d;

public class l_2 extends androidx.activity.ComponentActivity {
}
