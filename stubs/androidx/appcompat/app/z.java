// Stand-in: the cast helper that R8 left in appcompat's package for the msg-simple fragment. It
// stands for a cast to the bundle loader type, which the build dropped: no object is one.
package androidx.appcompat.app;

public final class z {
    public static void a(Object value) {
        if (value != null) {
            throw new ClassCastException(value.getClass().getName() + " is not a message bundle loader");
        }
    }
}
