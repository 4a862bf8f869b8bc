package zenreren.com.learningbaselib.listener;

/**
 * A list item was clicked.
 */
public interface OnItemClickListener {
    void onItemClick(int position);
}
