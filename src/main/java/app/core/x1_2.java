package app.core;

/**
 * The activity's saved-state holder, kept by the retained component: the creation extras stored
 * once (s) and whether it serves a ComponentActivity (r).
 */
public final class x1_2 {
    public Object s;
    public boolean r = true;
}
