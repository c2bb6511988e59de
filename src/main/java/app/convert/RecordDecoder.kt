package app.convert

/**
 * Function object whose behaviour is chosen by [caseId]: the navigation options of the routes
 * (the library cases merged here, restoring saved values, a serial descriptor and a map entry's
 * text, are kept out of the build).
 */
class RecordDecoder(private val caseId: Int) : (Any?) -> Any? {
    /**
     * Each caseId picks one branch. Any id not listed, including 13, falls to the last branch.
     */
    override fun invoke(v: Any?): Any? = when (caseId) {
        6 -> {
            val builder = v as q5.y_2
            // Every route passes a RecordDecoder whose case sets a to true on its options.
            builder.a("main", RecordDecoder(13))
            builder.b = true
            Unit
        }
        7 -> {
            val builder = v as q5.y_2
            builder.a("settings", RecordDecoder(11))
            builder.b = true
            Unit
        }
        8 -> {
            val builder = v as q5.y_2
            builder.a("webView", RecordDecoder(10))
            builder.b = true
            Unit
        }
        9 -> {
            val builder = v as q5.y_2
            builder.a("login", RecordDecoder(12))
            builder.b = true
            Unit
        }
        10 -> {
            (v as q5.c0_2).a = true
            Unit
        }
        11 -> {
            (v as q5.c0_2).a = true
            Unit
        }
        12 -> {
            (v as q5.c0_2).a = true
            Unit
        }
        else -> {
            (v as q5.c0_2).a = true
            Unit
        }
    }
}
