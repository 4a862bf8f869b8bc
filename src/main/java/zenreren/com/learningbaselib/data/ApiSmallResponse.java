package zenreren.com.learningbaselib.data;

/**
 * The envelope of the public system API answers (update check, ...).
 */
public class ApiSmallResponse<T> {

    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
