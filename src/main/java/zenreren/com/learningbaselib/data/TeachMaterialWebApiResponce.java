package zenreren.com.learningbaselib.data;

/**
 * The envelope of the teaching-material web API answers: an HTTP-like status and the data.
 */
public class TeachMaterialWebApiResponce<T> {

    private int status;
    private T data;

    public int getStatus() {
        return status;
    }

    public T getData() {
        return data;
    }
}
