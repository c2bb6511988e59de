/*
 * Turns false into r_2 over h_2, other input into r_2 over f0_2.c.
 */
package app.convert

object NullableIdMapper : (Any?) -> Any? {
    override fun invoke(v: Any?): Any {
        return if (v == false) {
            v1.r_2(v1.r_2.h_2)
        } else {
            // Null or non-Int input throws at the cast.
            v1.r_2(v1.f0_2.c(v as Int))
        }
    }
}
