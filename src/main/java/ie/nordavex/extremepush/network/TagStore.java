/*
 * Persists a list of entries as one JSON array in a single file and hands it back through
 * ListCallback. appendTags reads the stored array, puts the new entries in front of it, trims the
 * result to the capacity and rewrites the file. readTags parses the file and yields an empty list
 * when there is nothing to parse. loadTags and loadImpressions each read that same file, wipe it,
 * then deliver the parsed list. Static flags shared by all instances stop a second successful
 * load.
 */
package ie.nordavex.extremepush.network;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

import ie.nordavex.extremepush.util.AppLogger;

/**
 * This class handles saving and loading locally tags store.
 */
public class TagStore {
    private static final String TAG = "a";

    public static ArrayDeque pendingTags = new ArrayDeque<>();
    public static ArrayDeque pendingImpressions = new ArrayDeque<>();
    /**
     * These flags are static, so they apply across every TagStore instance and are set only after
     * a non-empty read.
     */
    public static boolean tagsLoaded = false;
    public static boolean impsLoaded = false;

    private int capacity;
    private final String tagsLogName = "tags_log.txt";
    private final String impsLogName = "imps_log.txt";
    private String tagsJson;
    private String impsJson;

    private File file;

    /**
     * maxEntries caps the merged list in appendTags; a missing file is created empty so later
     * reads find it, and a creation failure is only logged.
     */
    public TagStore(File file, int maxEntries) {
        this.capacity = maxEntries;
        this.file = file;
        if (file.exists() == false) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                AppLogger.logException(TAG, e);
            }
        }
    }

    /**
     * Lines are joined without separators, which JSON parsing tolerates; the reader is closed here
     * and again by the caller.
     */
    private static String readText(FileReader input) throws IOException
    {
        BufferedReader bufferedReader = new BufferedReader(input);

        StringBuilder sb = new StringBuilder();
        String line;
        while ((line = bufferedReader.readLine()) != null) sb.append(line);

        bufferedReader.close();

        return sb.toString();
    }

    /**
     * Returns the whole file as one string, or an empty string if opening or reading fails.
     */
    private String readFile() {
        FileReader fileReader = null;
        String json = "";
        try {
            fileReader = new FileReader(file);
            json = readText(fileReader);
        } catch (Exception e) {
            AppLogger.logException(TAG, e);
        } finally {
            try {
                if (fileReader != null) fileReader.close();
            } catch (IOException e) {
                AppLogger.logException(TAG, e);
            }
        }
        return json;
    }

    /**
     * Replaces the file's contents rather than appending, so writing an empty string leaves a
     * zero-length file.
     */
    private void writeFile(String json) {
        try {
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(new FileOutputStream(file));
            outputStreamWriter.write(json);
            outputStreamWriter.close();
        } catch (IOException e) {
            AppLogger.logException(TAG,e);
        }
    }

    public void loadTags(ListCallback callback) {
        if (tagsLoaded) return;

        tagsJson = readFile();

        // The file is emptied before parsing, so its contents are delivered at most once and are
        // lost if parsing fails.
        clear();

        // An empty file leaves the loaded flag unset, so a later call can try again.
        if (tagsJson.equals("") || tagsJson == null) {
            return;
        }
        tagsLoaded = true;

        Gson gson = new Gson();
        List tagList = null;
        try {
            tagList = gson.fromJson(tagsJson, ArrayList.class);
        } catch (JsonSyntaxException e) {
            AppLogger.logMessage(TAG, "Tag store corrupted, clearing cached tags");
            // The flag is reset so a later call can load again, though the file was already
            // cleared above.
            tagsLoaded = false;
            return;
        }

        callback.onListLoaded(tagList);
    }

    public void loadImpressions(ListCallback callback) {
        if (impsLoaded) return;

        impsJson = readFile();

        clear();

        if (impsJson.equals("") || impsJson == null) {
            return;
        }
        impsLoaded = true;

        Gson gson = new Gson();
        List impList = null;
        try {
            impList = gson.fromJson(impsJson, ArrayList.class);
        } catch (JsonSyntaxException e) {
            AppLogger.logMessage(TAG, "Tag store corrupted, clearing cached tags");
            impsLoaded = false;
            return;
        }

        callback.onListLoaded(impList);
    }

    public void clear() {
        writeFile("");
    }

    public List readTags() {
        String json = readFile();

        Gson gson = new Gson();
        List list = null;
        try {
            list = gson.fromJson(json, ArrayList.class);
        } catch (JsonSyntaxException e) {
            AppLogger.logMessage(TAG, "Tag store corrupted, clearing cached tags");
            // On a corrupt file the store is emptied and list stays null, so an empty list is
            // returned below.
            clear();
        }

        if (list == null)
            return new ArrayList<>();

        return list;
    }

    public void appendTags(List tags) {
        List oldTagsAndImpsList = readTags();

        // New entries come first and stored ones after; the caller's list is modified in place and
        // then written out.
        tags.addAll(oldTagsAndImpsList);

        if (tags.size() > capacity) {
            // Drop entries from the front until the list fits the capacity
            int excess = tags.size() - capacity;
            // For example, capacity 5 with 3 new and 4 stored entries gives 7, an excess of 2, so
            // the first two new entries are removed.
            for (int i = 0; i < excess; i++) {
                tags.remove(0);
            }
        }

        Gson gson = new Gson();
        String json = gson.toJson(tags);

        writeFile(json);
    }
}
