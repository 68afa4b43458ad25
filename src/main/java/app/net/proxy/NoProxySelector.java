/*
 * A ProxySelector that sends every non-null URI direct: select answers with a one-element list
 * holding Proxy.NO_PROXY. connectFailed ignores failures, so the single shared INSTANCE can serve
 * every caller.
 */
package app.net.proxy;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.List;


public final class NoProxySelector extends ProxySelector {
    public static final NoProxySelector INSTANCE = new NoProxySelector();

    @Override // java.net.ProxySelector
    public final void connectFailed(URI uri, SocketAddress socketAddress, IOException iOException) {
    }

    @Override // java.net.ProxySelector
    public final List select(URI uri) {
        if (uri != null) {
            return kotlin.collections.CollectionsKt.listOf(Proxy.NO_PROXY);
        }
        // A null URI is rejected instead of being given a direct route.
        throw new IllegalArgumentException("uri must not be null");
    }
}
