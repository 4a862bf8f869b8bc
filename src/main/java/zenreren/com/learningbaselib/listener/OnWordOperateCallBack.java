package zenreren.com.learningbaselib.listener;

/**
 * An operation on a word row: type 0 collect, 1 look up, 2 the swipe menu's action. T is the row's
 * word bean.
 */
public interface OnWordOperateCallBack<T> {
    void onItemClick(T item, int position, int type);
}
