/*
 * Shared holder of a crash status and a timestamp, both volatile; the timestamp starts at -1.
 */
package app.crash2;

public final class CrashState {
    public volatile int status;
    public volatile long timestamp = -1;
}
