package zenreren.com.net;

/**
 * Errors that a request chain raises itself, apart from the transport errors that Retrofit and
 * OkHttp raise.
 */
public class HttpErrors {

    /**
     * The server answered, but without the data the chain needs (no data, an empty list, ...).
     */
    public static class DataError extends RuntimeException {
        public DataError() {
            super("data error");
        }
    }

    /**
     * The user's token is missing or the server no longer accepts it.
     */
    public static class TokenExpiredError extends RuntimeException {
        public TokenExpiredError() {
            super("token expired");
        }
    }
}
