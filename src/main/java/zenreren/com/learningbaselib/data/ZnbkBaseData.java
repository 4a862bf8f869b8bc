package zenreren.com.learningbaselib.data;

/**
 * The envelope of the kaofu (znbk) API answers; code 1 means success.
 */
public class ZnbkBaseData<T> {

    private int code;
    private T data;

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }
}
