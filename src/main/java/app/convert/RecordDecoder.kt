package app.convert

/**
 * Function object whose behaviour is chosen by [caseId]: restoring saved values from lists,
 * building a serial descriptor, formatting a map entry or configuring navigation options.
 */
class RecordDecoder(private val caseId: Int) : (Any?) -> Any? {
    /**
     * Each caseId picks one branch. Any id not listed, including 13, falls to the last branch.
     */
    override fun invoke(v: Any?): Any? = when (caseId) {
        0 -> {
            val list = v as List<*>
            // Index 0 holds false for an absent value and an Int otherwise. A null entry throws at
            // the !! below.
            val createdAt = list[0]?.let {
                if (it == false) v1.r_2(v1.r_2.h_2) else v1.r_2(v1.f0_2.c(it as Int))
            }!!.a
            val idConverter = y2.b0_2.q.s
            // Required ids throw NullPointerException when their entry is null. Entries that are
            // present go through the shared id converter.
            val ownerId = list[1]?.let { idConverter(it) as l3.o_2 }!!.a
            val kindConverter = y2.b0_2.m
            // For optional fields, false and null both decode to null, and any other value goes
            // through its converter.
            val kind = list[2].let {
                if (it == false || it == null) null else (kindConverter.t as (Any?) -> Any?)(it) as c3.k
            }
            // Index 5 is never read, and its constructor argument is always passed as null.
            val option = list[3] as c3.i_2?
            val flag = list[4] as c3.j_2?
            val label = list[6] as String?
            val refId = list[7]?.let { idConverter(it) as l3.o_2 }!!.a
            val attachmentConverter = y2.b0_2.n
            val attachment = list[8].let {
                if (it == false || it == null) null else (attachmentConverter.t as (Any?) -> Any?)(it) as j3.a_2
            }
            val payloadConverter = y2.b0_2.k
            val payload = list[9].let {
                if (it == false || it == null) null else (payloadConverter.t as (Any?) -> Any?)(it) as j3.p_2
            }
            val filterConverter = y2.b0_2.s
            val filter = list[10].let {
                if (it == false || it == null) null else (filterConverter.t as (Any?) -> Any?)(it) as f3.c_2
            }
            val updatedAt = list[11]?.let {
                if (it == false) v1.r_2(v1.r_2.h_2) else v1.r_2(v1.f0_2.c(it as Int))
            }!!.a
            val locationConverter = y2.b0_2.j
            val location = list[12].let {
                if (it == false || it == null) null else (locationConverter.t as (Any?) -> Any?)(it) as j3.l_2
            }
            val headerConverter = y2.b0_2.o
            val header = list[13].let {
                if (it == false || it == null) null else (headerConverter.t as (Any?) -> Any?)(it) as v1.h0_2
            }
            // The last argument marks which constructor parameters take their default values.
            y2.e0_2(
                createdAt, ownerId, kind, option, flag, null, label, refId,
                attachment, payload, filter, updatedAt, location, header, 49184
            )
        }
        1 -> (v as List<*>).let {
            val value = (it[0] as Boolean?)!!
            (it[1] as y2.j_2?)!!
            y2.u_2(value)
        }

        2 -> (v as Int).let { j3.e_2(it) }
        3 -> (v as List<*>).let {
            j3.s_2((it[0] as j3.r_2?)!!.a, (it[1] as Boolean?)!!)
        }
        4 -> {
            val builder = v as ve.a_2
            // The five names are registered on the same builder, in this order.
            ve.a_2.a(builder, "JsonPrimitive", ye.l_2(xe.l0_2(5)))
            ve.a_2.a(builder, "JsonNull", ye.l_2(xe.l0_2(6)))
            ve.a_2.a(builder, "JsonLiteral", ye.l_2(xe.l0_2(7)))
            ve.a_2.a(builder, "JsonObject", ye.l_2(xe.l0_2(8)))
            ve.a_2.a(builder, "JsonArray", ye.l_2(xe.l0_2(9)))
            Unit
        }
        5 -> {
            val entry = v as Map.Entry<*, *>
            val key = entry.key as String
            val value = entry.value as ye.i_2
            buildString {
                // The key is written through ze.p_2.a and the value through its toString, giving
                // key:value.
                ze.p_2.a(key, this)
                append(':')
                append(value)
            }
        }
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
