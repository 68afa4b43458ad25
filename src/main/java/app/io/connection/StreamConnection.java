/*
 * Declares the contract for a stream-based connection: opening and disconnecting it, reporting
 * whether it is connected, switching blocking mode, and exposing its input and output streams.
 */
package app.io.connection;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public abstract class StreamConnection {
    public abstract void disconnect();

    public abstract InputStream getInputStream() throws IOException;

    public abstract OutputStream getOutputStream();

    public abstract boolean isConnected();

    public abstract void open() throws IOException;

    public abstract void setBlocking(boolean blocking);
}
