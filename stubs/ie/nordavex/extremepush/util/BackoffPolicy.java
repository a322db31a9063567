// Stand-in for the push SDK's retry delay policy (not served).
package ie.nordavex.extremepush.util;

public interface BackoffPolicy {
    long delayFor(long base, int attempt);

    long getDelay(long base, int attempt);
}
