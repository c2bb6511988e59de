package app.login;

/**
 * Re-invokes LoginScreens.ActionDialog with the captured arguments; both index values do the same.
 */
public final class DialogActions implements xd.e_2 {
    public final int index;
    public final xd.a_2 primaryAction;
    public final xd.a_2 secondaryAction;
    public final gg.d_2 content;

    public DialogActions(xd.a_2 primaryAction, xd.a_2 secondaryAction, gg.d_2 content, int flags, int index) {
        this.index = index;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
        this.content = content;
    }

    @Override
    public final Object j(Object o, Object o1) {
        int index = this.index;
        b1.r_2 composer = (b1.r_2) o;
        ((Integer) o1).getClass();
        switch (index) {
            case 0:
                {
                    // The incoming int is only unboxed. The mask passed on is always b1.z_2.C(1),
                    // whatever the caller sent.
                    int changed = b1.z_2.C(1);
                    LoginScreens.ActionDialog(primaryAction, secondaryAction, content, composer, changed);
                    break;
                }
            default:
                {
                    int changed = b1.z_2.C(1);
                    LoginScreens.ActionDialog(primaryAction, secondaryAction, content, composer, changed);
                    break;
                }
        }
        return kd.a0_2.a;
    }
}
