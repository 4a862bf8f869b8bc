// Stand-in for the androidx.databinding runtime (not served on Maven Central): a value holder.
package androidx.databinding;

public class ObservableField<T> {
    private T value;

    public ObservableField() {}

    public ObservableField(T value) {
        this.value = value;
    }

    public T get() {
        return value;
    }

    public void set(T value) {
        this.value = value;
    }
}
