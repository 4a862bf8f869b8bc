package zenreren.com.learningbaselib.base;

/**
 * The view side of a presenter: a loading state, the loaded data, or a failure (0: the server
 * answered with an error or no data, 1: the request itself failed).
 */
public interface BaseIView<T> {

    void loadingSuccess(T data, BasePresenter.LoadStatus status);

    void showLoadingPg();

    void loadingFailure(int errorCode);
}
