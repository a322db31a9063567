package com.obvono.libraries.navigation.utils;

public interface TextFormatter {
    // Argumentos por defecto: con el bit 2 de mask, prefix es nulo
    static String formatDefault(TextFormatter formatter, String input, String prefix, int mask, Object unused) {
        // Any non-null value throws, so callers must pass null here.
        if (unused != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: formatText");
        }
        // Only bit value 2 is read: mask 3 drops prefix, mask 1 keeps it.
        return formatter.formatText(input, (mask & 2) != 0 ? null : prefix);
    }

    String formatText(String input, String prefix);
}
