/* Stand-in for kotlin.coroutines.SafeContinuation under its obfuscated name: resumes the continuation it wraps. */
package od;

import kotlin.coroutines.Continuation;

public final class k {
    public final Continuation<Object> r;

    @SuppressWarnings("unchecked")
    public k(Continuation<?> delegate) {
        this.r = (Continuation<Object>) delegate;
    }

    /** resumeWith */
    public void m(Object result) {
        r.resumeWith(result);
    }
}
