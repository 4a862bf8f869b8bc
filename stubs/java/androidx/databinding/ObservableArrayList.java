// Stand-in for the androidx.databinding runtime (not served on Maven Central): a list; nothing in
// the app listens to its changes.
package androidx.databinding;

import java.util.ArrayList;

public class ObservableArrayList<T> extends ArrayList<T> {
}
