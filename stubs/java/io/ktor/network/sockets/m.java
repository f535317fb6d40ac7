// Stand-in for a Ktor socket under its R8 name m: u() closes it.
package io.ktor.network.sockets;

public class m {
    public boolean closed;

    public void u() {
        closed = true;
    }
}
