// Stand-in: the minified name under which the data-capture bindings call ViewBindings.
package androidx.viewbinding;

import android.view.View;

public final class a {
    public static <T extends View> T a(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
