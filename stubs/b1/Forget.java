/* Part of the Compose stand-in (RememberObserver.onForgotten): a remembered value told when the
 * composition forgets it. */
package b1;

public interface Forget {
    void forget();
}
