/*
 * Protobuf-style enum of process states in which each constant carries the wire number that
 * getNumber reports.
 */
package app.metrics;

import com.google.protobuf.Internal;

/**
 * The states in which a particular process can be
 */
public enum ProcessState implements Internal.EnumLite
{
    /**
     * Zero is the number for the unknown state.
     */
    APPLICATION_PROCESS_STATE_UNKNOWN(0),
    /**
     * FOREGROUND = 1;
     */
    FOREGROUND(1),
    /**
     * BACKGROUND = 2;
     */
    BACKGROUND(2),
    /**
     * FOREGROUND_BACKGROUND = 3;
     */
    FOREGROUND_BACKGROUND(3);

    public final int value;

    private ProcessState(int value) {
        this.value = value;
    }

    @Override
    public final int getNumber()
    {
        return value;
    }

    /**
     * Holder only exposes one shared instance of itself.
     */
    public static final class Holder {
        public static final Holder instance = new Holder();
    }
}
