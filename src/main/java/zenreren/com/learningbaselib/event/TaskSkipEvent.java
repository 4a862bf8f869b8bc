package zenreren.com.learningbaselib.event;

/**
 * Which question of a result sheet was tapped: the question type, the question and its child
 * question, so that the answering screen can jump to it.
 */
public class TaskSkipEvent {

    private int typeIndex;
    private int quesIndex;
    private int childIndex;

    public int getTypeIndex() {
        return typeIndex;
    }

    public void setTypeIndex(int typeIndex) {
        this.typeIndex = typeIndex;
    }

    public int getQuesIndex() {
        return quesIndex;
    }

    public void setQuesIndex(int quesIndex) {
        this.quesIndex = quesIndex;
    }

    public int getChildIndex() {
        return childIndex;
    }

    public void setChildIndex(int childIndex) {
        this.childIndex = childIndex;
    }
}
