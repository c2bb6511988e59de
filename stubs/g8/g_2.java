/* Stand-in for Compose helpers under their obfuscated name: the sp unit (S; value reads it back),
 * collectAsState of a StateFlow (Y) or of a flow with an initial value (Z) and Icons.AutoMirrored.Filled.ArrowBack (I). */
package g8;

public final class g_2 {
    private static final b2.g_2 ARROW_BACK = new b2.g_2("AutoMirrored.Filled.ArrowBack");

    private g_2() {
    }

    public static long S(int sp) {
        return Float.floatToRawIntBits(sp) & 0xFFFFFFFFL | (1L << 32);
    }

    public static float value(long textUnit) {
        return Float.intBitsToFloat((int) textUnit);
    }

    public static b1.o1_2 Y(Object flow, b1.r_2 composer) {
        return b1.FlowState.of(flow, null, composer);
    }

    public static b2.g_2 I() {
        return ARROW_BACK;
    }

    public static b1.o1_2 Z(Object flow, Object initial, b1.r_2 composer, int changed) {
        return b1.FlowState.of(flow, initial, composer);
    }
}
