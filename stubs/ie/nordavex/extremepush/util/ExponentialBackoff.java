// Stand-in for the push SDK's retry delays (not served): the base delay doubled per attempt.
package ie.nordavex.extremepush.util;

public class ExponentialBackoff implements BackoffPolicy {
    @Override
    public long delayFor(long base, int attempt) {
        return base << attempt;
    }

    @Override
    public long getDelay(long base, int attempt) {
        return delayFor(base, attempt);
    }
}
