/*
 * d0 reuses the incoming object when it is a ProxyNode and otherwise, including on null, creates a
 * new one. Either way it installs a fresh StateHolder built from sourceState before returning it.
 */
package app.ui.layout;

import n2.r1_2;

public final class ModifierNodeElement extends o1.r_2 implements r1_2 {
    public o1.h sourceState;

    @Override // n2.r1_2
    public final Object d0(Object obj) {
        ProxyNode proxyNode;
        boolean isProxyNode = obj instanceof ProxyNode;
        if (isProxyNode) {
            proxyNode = (ProxyNode) obj;
        } else {
            proxyNode = null;
        }
        if (proxyNode == null) {
            proxyNode = new ProxyNode();
        }
        StateHolder stateHolder = new StateHolder(sourceState);
        proxyNode.state = stateHolder;
        return proxyNode;
    }
}
