package zenreren.com.learningbaselib.widget;

/**
 * One segment of a {@link HeadControlView}.
 */
public class HeadControlItem {

    private final String name;

    public HeadControlItem(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
