// Stand-in for kotlinx.coroutines.channels.BufferOverflow.
package e6;

import kotlinx.coroutines.channels.BufferOverflow;

public enum a_2 {
    SUSPEND(BufferOverflow.SUSPEND);

    public final BufferOverflow real;

    a_2(BufferOverflow real) {
        this.real = real;
    }
}
