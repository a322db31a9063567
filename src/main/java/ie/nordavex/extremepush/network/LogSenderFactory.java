/*
 * Builds the two LogSink objects ConnectionManager uses: one over imps_log.txt that flushes
 * batches into enqueueImpressions, and one over tags_log.txt that flushes into enqueueTags. Each
 * is backed by a TagStore in the app's files directory with the given limit. The FlushMode picks
 * the wrapper: INSTANT gives a ForegroundSyncListener, MANUAL a ListResponseForwarder, and
 * anything else an ActivityListenerAdapter. Both builders call connMng.getContext(), so
 * ConnectionManager.init sets its context before calling them.
 */
package ie.nordavex.extremepush.network;

import ie.nordavex.extremepush.util.AppLogger;

import java.io.File;
import java.util.List;

abstract class LogSenderFactory {
    private static final String TAG = "g";

    static String getTag() {
        return TAG;
    }

    public static LogSink createImpressionLog(final ConnectionManager connMng, LogSink.FlushMode mode, int limit) {
        File file = new File(connMng.getContext().getFilesDir(), "imps_log.txt");
        TagStore log = new TagStore(file, limit);
        switch (mode) {
            case INSTANT:
                return new ForegroundSyncListener(log, new ListCallback() {
                    @Override
                    public void onListLoaded(List list) {
                        try {
                            // Null or empty lists are not enqueued, and any exception from
                            // enqueueImpressions is logged here instead of reaching the sink.
                            if (list != null && !list.isEmpty())
                                connMng.enqueueImpressions(list);
                        } catch (Exception e) {
                            // The tag is joined to the text with no separator, so the message
                            // reads "gerror sending elements".
                            AppLogger.info(LogSenderFactory.getTag(), LogSenderFactory.getTag() + "error sending elements");
                        }
                    }
                }, false);
            case MANUAL:
                return new ListResponseForwarder(log, new ListCallback() {
                    @Override
                    public void onListLoaded(List list) {
                        try {
                            if (list != null && !list.isEmpty())
                                connMng.enqueueImpressions(list);
                        } catch (Exception e) {
                            AppLogger.info(LogSenderFactory.getTag(), LogSenderFactory.getTag() + "error sending elements");
                        }
                    }
                }, false);
            // default covers VISIBILITY, the only FlushMode not named above.
            default:
                return new ActivityListenerAdapter(log, new ListCallback() {
                    @Override
                    public void onListLoaded(List list) {
                        try {
                            if (list != null && !list.isEmpty())
                                connMng.enqueueImpressions(list);
                        } catch (Exception e) {
                            AppLogger.info(LogSenderFactory.getTag(), LogSenderFactory.getTag() + "error sending elements");
                        }
                    }
                }, false);
        }
    }

    /**
     * Same mode mapping as createImpressionLog, but every wrapper receives true where the
     * impressions wrappers receive false, and batches go to enqueueTags.
     */
    public static LogSink createTagLog(final ConnectionManager connMng, LogSink.FlushMode mode, int limit) {
        File file = new File(connMng.getContext().getFilesDir(), "tags_log.txt");
        TagStore log = new TagStore(file, limit);
        switch (mode) {
            case INSTANT:
                return new ForegroundSyncListener(log, new ListCallback() {
                    @Override
                    public void onListLoaded(List list) {
                        try {
                            if (list != null && !list.isEmpty())
                                connMng.enqueueTags(list);
                        } catch (Exception e) {
                            AppLogger.info(LogSenderFactory.getTag(), LogSenderFactory.getTag() + "error sending elements");
                        }
                    }
                }, true);
            case MANUAL:
                return new ListResponseForwarder(log, new ListCallback() {
                    @Override
                    public void onListLoaded(List list) {
                        try {
                            // As with impressions, empty batches are skipped and enqueue errors
                            // are only logged.
                            if (list != null && !list.isEmpty())
                                connMng.enqueueTags(list);
                        } catch (Exception e) {
                            AppLogger.info(LogSenderFactory.getTag(), LogSenderFactory.getTag() + "error sending elements");
                        }
                    }
                }, true);
            default:
                return new ActivityListenerAdapter(log, new ListCallback() {
                    @Override
                    public void onListLoaded(List list) {
                        try {
                            if (list != null && !list.isEmpty())
                                connMng.enqueueTags(list);
                        } catch (Exception e) {
                            AppLogger.info(LogSenderFactory.getTag(), LogSenderFactory.getTag() + "error sending elements");
                        }
                    }
                }, true);
        }
    }
}
