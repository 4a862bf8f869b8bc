/*
 * Opens single questions the way the wrong-question page does. open() loads a paper through
 * TaskManager so ConstantBean holds it, sets the task state and expiry from the mode, asks the
 * training or looking fragment utilities for the question's fragment and commits it into a bare
 * activity laid out at 1080 by 1920. Tests read the paper back from ConstantBean to see what a tap
 * wrote, and some register a Posted subscriber on the default EventBus to count option and
 * completion events. tearDown() unregisters it and clears the static paper, so each test starts
 * without one.
 */
package com.zenreren.answer.util.paperUtils.fragmentUtils.ques;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.zenreren.answer.R;
import com.zenreren.answer.component.OptionComponent;
import com.zenreren.answer.manager.TaskManager;
import com.zenreren.answer.model.ConstantBean;
import com.zenreren.answer.model.TaskState;
import com.zenreren.answer.model.bean.EvOptionBean;
import com.zenreren.answer.model.bean.ExamViewBean;
import com.zenreren.answer.model.bean.Item;
import com.zenreren.answer.model.bean.Ques;
import com.zenreren.answer.model.entity.TaskControlBean;
import com.zenreren.answer.model.eventBean.CompleteCurrentAnsPointEventBean;
import com.zenreren.answer.view.fragment.correctmistake.LookingCorrectMistakesFragment;
import com.zenreren.answer.view.fragment.correctmistake.PracticeCorrectMistakesFragment;
import com.zenreren.answer.view.fragment.listenmatch.ListenParagraphFragment;
import com.zenreren.answer.view.fragment.option.OptionOriginalLookingFragment;
import com.zenreren.answer.view.fragment.paragraphSort.ParagraphSortingChildFragment;
import com.zenreren.answer.view.fragment.readMatch.ReadMatchChildFragment;
import com.zenreren.answer.widget.FlowLayout;
import com.zenreren.answer.widget.combinationView.FillContextAnswerResultView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.TeacherSession;

/**
 * A question opened as the wrong-question page opens it: the paper is loaded through TaskManager
 * into ConstantBean, the task state is set, and the fragment utilities give the question view
 * (training: answering again; looking: answers and analysis). Each question type the utilities
 * are asked for is checked in one table; then an option tapped in training reaches the paper's
 * answer state, while no key shows (not even for a blank tapped through the web view's JS bridge);
 * and a paper with no answers shows "未作答" with no option chosen.
 */
@RunWith(RobolectricTestRunner.class)
public class QuesFragmentUtilsTest {

    /**
     * A one-question paper with two children: the first has three options, key B and an analysis,
     * the second two options and key A. typeNo goes into both the type and the question, and each
     * child's student answer is the given string, so two empty strings give an unanswered paper.
     */
    private static String paper(String typeNo, String stuAnswer1, String stuAnswer2) {
        return "{\"PaperID\":\"p001\",\"PaperName\":\"错题\",\"TypeList\":[{\"GenreID\":\"1\",\"TypeName\":\"单选题\",\"TypeNo\":\"" + typeNo + "\","
                + "\"QuesList\":[{\"QuesID\":\"q001\",\"TypeNo\":\"" + typeNo + "\",\"GenreID\":\"1\",\"QuesBody\":\"<p>Read and choose.</p>\","
                + "\"ChildList\":["
                + "{\"ChildAsk\":\"<p>Where is Tom?</p>\",\"ChildOptionList\":[{\"OptionIndex\":\"A\",\"Option\":\"At home\"},"
                + "{\"OptionIndex\":\"B\",\"Option\":\"At school\"},{\"OptionIndex\":\"C\",\"Option\":\"In the park\"}],"
                + "\"ItemList\":[{\"SortIndex\":\"1\",\"ItemSortIndex\":\"1\",\"ItemAnswer\":\"B\",\"ItemAnalysis\":\"见第二句\",\"StuAnswer\":\"" + stuAnswer1 + "\"}]},"
                + "{\"ChildAsk\":\"<p>What does he like?</p>\",\"ChildOptionList\":[{\"OptionIndex\":\"A\",\"Option\":\"Books\"},"
                + "{\"OptionIndex\":\"B\",\"Option\":\"Games\"}],"
                + "\"ItemList\":[{\"SortIndex\":\"2\",\"ItemSortIndex\":\"2\",\"ItemAnswer\":\"A\",\"StuAnswer\":\"" + stuAnswer2 + "\"}]}]}]}]}";
    }

    /**
     * A JSON option array whose index and text are both the letter; a comma goes before every
     * entry except the first, when the builder holds only the opening bracket. For A and B it
     * gives two entries and one comma.
     */
    private static String options(String... letters) {
        StringBuilder json = new StringBuilder("[");
        for (String letter : letters) {
            json.append(json.length() > 1 ? "," : "").append("{\"OptionIndex\":\"").append(letter).append("\",\"Option\":\"").append(letter).append("\"}");
        }
        return json.append("]").toString();
    }

    /**
     * One item with key A and no student answer; sort index and item sort index share the given
     * value.
     */
    private static String item(String sortIndex) {
        return "{\"SortIndex\":\"" + sortIndex + "\",\"ItemSortIndex\":\"" + sortIndex + "\",\"ItemAnswer\":\"A\",\"StuAnswer\":\"\"}";
    }

    /** A one-question paper of the given kind: genre, extra question fields and its children. */
    private static ExamViewBean paperOfKind(String genreId, String more, String children) {
        // The more text is spliced right after QuesBody, so it must be empty or start with a
        // comma; every paper here has id p002 and one question q002 under type B.
        return new Gson().fromJson("{\"PaperID\":\"p002\",\"TypeList\":[{\"TypeNo\":\"B\",\"QuesList\":[{\"QuesID\":\"q002\","
                + "\"TypeNo\":\"B\",\"GenreID\":\"" + genreId + "\",\"QuesBody\":\"<p>Q</p>\"" + more + ",\"ChildList\":" + children + "}]}]}",
                ExamViewBean.class);
    }

    /** Kinds that share one option list: the kind, its view, and which item a tapped option answers. */
    @Test
    public void eachSharedOptionKindIsAnsweredThroughTheViewChosenForIt() {
        // One child holding two blanks as items 1 and 2 over a shared three-option list.
        String blanks = "[{\"ChildAsk\":\"<p>1 __ 2 __</p>\",\"ChildOptionList\":" + options("A", "B", "C") + ",\"ItemList\":[" + item("1") + "," + item("2") + "]}]";
        String child1 = "{\"ChildAsk\":\"<p>one</p>\",\"ChildOptionList\":" + options("A", "B", "C") + ",\"ItemList\":[" + item("1") + "]}";
        // The first child with its text changed and every quoted 1 replaced by 2, so its item gets
        // sort and item-sort index 2.
        String child2 = child1.replace("one", "two").replace("\"1\"", "\"2\"");
        // Columns: label, paper, expected fragment class, then the child and item index where the
        // tapped option must land; all three rows expect child 0, item 0.
        Object[][] table = {
                {"paragraph sorting", paperOfKind("20", "", blanks), ParagraphSortingChildFragment.class, 0, 0},
                {"listening match", paperOfKind("21", ",\"AudioList\":[{\"Path\":\"a.mp3\"}]", blanks), ListenParagraphFragment.class, 0, 0},
                {"reading match", paperOfKind("22", "", "[" + child1 + "," + child2 + "]"), ReadMatchChildFragment.class, 0, 0},
        };
        for (Object[] row : table) {
            String label = (String) row[0];
            ExamViewBean exam = (ExamViewBean) row[1];
            // Always opened in training, since only answering views take a tap.
            Fragment fragment = open(exam, true);
            assertEquals(label, row[2], fragment.getClass());
            RecyclerView rv = fragment.requireView().findViewById(R.id.option_rv);
            layout(rv);
            assertEquals(label, 3, rv.getAdapter().getItemCount());
            // Row 1 is option B, so the tap should write B into the item the row names.
            rv.getChildAt(1).findViewById(R.id.btn_option1).performClick();
            // Advances the looper clock by 700 ms so delayed posts from the tap run before the
            // paper is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
            Item answered = ConstantBean.getConstantExamBean().getTypeList().get(0).getQuesList().get(0)
                    .getChildList().get((Integer) row[3]).getItemList().get((Integer) row[4]);
            assertEquals(label, "B", answered.getStuAnswer());
        }
    }

    /** A correct-mistakes question: a word in its area marked for deletion becomes the item's answer. */
    @Test
    public void aCorrectMistakesQuestionTakesAMarkedWordAndIsLookedAtInItsOwnView() {
        // Three words indexed 0 to 2; the answer area 0-2 covers all of them and the model answer
        // changes word 1.
        String words = "[{\"Index\":0,\"Text\":\"He\",\"StuAnswer\":\"\",\"DigitalAnswer\":\"\"},"
                + "{\"Index\":1,\"Text\":\"go\",\"StuAnswer\":\"\",\"DigitalAnswer\":\"\"},"
                + "{\"Index\":2,\"Text\":\"home\",\"StuAnswer\":\"\",\"DigitalAnswer\":\"\"}]";
        String more = ",\"GenreType\":\"2\",\"QuesIndexText\":\"\",\"ModelTextInfoList\":" + words
                + ",\"ModelAnswerAreaList\":[{\"AnswerArea\":\"0-2\"}],\"ModelAnswerInfoList\":[{\"Answer\":\"go→goes\",\"Index\":1}]";
        String children = "[{\"ChildAsk\":\"\",\"ItemList\":[" + item("1") + "]}]";
        // Genre 48 in training gives the practice view; the same paper opened for looking gives
        // the looking view below.
        Fragment fragment = open(paperOfKind("48", more, children), true);
        assertTrue(fragment instanceof PracticeCorrectMistakesFragment);
        FlowLayout words1 = fragment.requireView().findViewById(R.id.fl);
        assertEquals(3, words1.getChildCount());
        // Selects word 1 so the popup callback that follows acts on it.
        words1.getChildAt(1).performClick();
        // the menu's first entry, as the popup list reports it
        ((PracticeCorrectMistakesFragment) fragment).onPopupListClick(words1, 1, 0);
        Item item = ConstantBean.getConstantExamBean().getTypeList().get(0).getQuesList().get(0)
                .getChildList().get(0).getItemList().get(0);
        // Only the prefix is fixed: word index 1, then 0, each followed by a star and a bar; the
        // rest of the stored answer is not checked.
        assertTrue(item.getStuAnswer(), item.getStuAnswer().startsWith("1*|0*|"));

        Fragment looking = open(paperOfKind("48", more, children), false);
        assertTrue(looking instanceof LookingCorrectMistakesFragment);
    }

    /** Collects what the option views post. */
    public static class Posted {
        /**
         * Every EvOptionBean posted, in arrival order.
         */
        final List<EvOptionBean> options = new ArrayList<>();
        /**
         * Number of completion events posted.
         */
        int completed;

        @Subscribe
        public void onOption(EvOptionBean bean) {
            options.add(bean);
        }

        @Subscribe
        public void onComplete(CompleteCurrentAnsPointEventBean bean) {
            completed++;
        }
    }

    /**
     * One subscriber per test instance; only tests that count events register it.
     */
    private final Posted posted = new Posted();

    @After
    public void tearDown() {
        // Guarded because only some tests register the subscriber.
        if (EventBus.getDefault().isRegistered(posted)) {
            EventBus.getDefault().unregister(posted);
        }
        ConstantBean.setConstantExamBean(null);
    }

    /** Loads the paper as the page does, then shows the fragment the utilities give for the mode. */
    private Fragment open(ExamViewBean exam, boolean training) {
        org.robolectric.android.controller.ActivityController<AppCompatActivity> controller =
                Robolectric.buildActivity(AppCompatActivity.class);
        // Set before setup() because the fragments' AppCompat views need an AppCompat theme when
        // inflated.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        AppCompatActivity activity = controller.setup().get();
        // The task state is set before the paper is loaded and before the utilities build the
        // fragment.
        ConstantBean.setTaskState(training ? TaskState.TRAINING : TaskState.LOOKING);
        TaskControlBean control = new TaskControlBean();
        // A fresh control bean with no question index; whatever TaskManager puts in the content
        // view is replaced below by the fragment under test.
        new TaskManager().loadTaskFragment(activity.getSupportFragmentManager(), control, exam, android.R.id.content);
        // Looking papers are marked expired and training ones not, on the control bean
        // ConstantBean holds after loading.
        ConstantBean.getTaskControlBean().setExpired(!training);
        Ques ques = exam.getTypeList().get(0).getQuesList().get(0);
        // Only the first question of the first type is opened; the two utilities take their
        // numeric arguments in different orders, with -1 fourth for training and last for looking.
        Fragment fragment = training
                ? QuesTrainingingFragmentUtils.loadQuesTrainingFragment(ques, 0, 0, -1, 0, 0)
                : QuesLookingingFragmentUtils.loadQuesLookingFragment(ques, 0, 0, 0, 0, -1);
        // commitNow() runs the replace at once, so requireView() works straight after.
        activity.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        layout(fragment.requireView());
        return fragment;
    }

    /**
     * Measures exactly at 1080 by 1920, lays out at that size, then idles so posted layout work
     * and recycler binding run.
     */
    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Adds every view under the given one that is an instance of type, as TeacherSession.views
     * finds them, to out and returns that same list.
     */
    private static <T extends View> List<T> find(View view, Class<T> type, List<T> out) {
        for (View found : TeacherSession.views(view, type::isInstance)) {
            out.add(type.cast(found));
        }
        return out;
    }

    /**
     * Takes the first OptionComponent's option list and lays it out so its rows exist; the test
     * fails if no option page is shown.
     */
    private static RecyclerView options(View root) {
        List<OptionComponent> pages = find(root, OptionComponent.class, new ArrayList<>());
        assertTrue("no option page shown", !pages.isEmpty());
        RecyclerView rv = pages.get(0).findViewById(R.id.option_rv);
        layout(rv);
        return rv;
    }

    private static String shownResult(View root) {
        FillContextAnswerResultView result = root.findViewById(R.id.fill_context_answer);
        // The first child of the result view holds the student's-answer text the tests compare.
        return ((TextView) result.getChildAt(0)).getText().toString();
    }

    /** What the page's blank with this sort index reports through the web view's JS bridge. */
    private static void tapBlank(View root, String sortIndex) throws Exception {
        // The first web view found is used, and its bridge is read from the shadow under the name
        // Android.
        WebView web = find(root, WebView.class, new ArrayList<>()).get(0);
        Object bridge = shadowOf(web).getJavascriptInterface("Android");
        assertNotNull("the question page has no JS bridge", bridge);
        // clickFunction is found by reflection because the bridge is only known as an Object here;
        // it takes the sort index as a string.
        Method click = bridge.getClass().getMethod("clickFunction", String.class);
        click.invoke(bridge, sortIndex);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void eachQuestionTypeOpensItsViewInBothModes() {
        // type, mode, whether the result panel shows the student's answer
        Object[][] table = {
                {"A", true, true},
                {"A", false, true},
                {"C", true, true},
                {"C", false, true},
                {"m", false, false},
        };
        for (Object[] row : table) {
            String typeNo = (String) row[0];
            boolean training = (Boolean) row[1];
            // Child 1 answered A and child 2 blank, so the looking result for the first blank
            // shows A.
            ExamViewBean exam = new Gson().fromJson(paper(typeNo, "A", ""), ExamViewBean.class);
            Fragment fragment = open(exam, training);
            String label = typeNo + (training ? " training" : " looking");

            assertTrue(label, fragment instanceof OptionOriginalLookingFragment);
            View root = fragment.requireView();
            // Two option components, one for each child.
            assertEquals(label, 2, find(root, OptionComponent.class, new ArrayList<>()).size());
            RecyclerView rv = options(root);
            assertEquals(label, 3, rv.getAdapter().getItemCount());
            View row0 = rv.getChildAt(0);
            // answering shows the tappable option letter, looking the plain one
            assertEquals(label, training ? View.VISIBLE : View.GONE, row0.findViewById(R.id.btn_option1).getVisibility());
            assertEquals(label, training ? View.GONE : View.VISIBLE, row0.findViewById(R.id.tv_option1).getVisibility());
            // Row 0 is option A, whose text is At home.
            assertEquals(label, "At home", ((TextView) row0.findViewById(R.id.tv_content)).getText().toString());
            // looking opens the first blank's result with the page; training shows no key
            assertEquals(label, training ? View.GONE : View.VISIBLE, root.findViewById(R.id.result_view).getVisibility());
            if (!training) {
                View stu = ((FillContextAnswerResultView) root.findViewById(R.id.fill_context_answer)).getChildAt(0);
                // For type m in looking the student's-answer text is hidden, yet its content is
                // still checked below.
                assertEquals(label, (Boolean) row[2] ? View.VISIBLE : View.GONE, stu.getVisibility());
                assertEquals(label, "我的答案：A", shownResult(root));
            }
        }
    }

    @Test
    public void aTappedOptionReachesThePaperAndNoKeyIsShown() throws Exception {
        EventBus.getDefault().register(posted);
        // Both children unanswered, so the tap below writes the only answer.
        ExamViewBean exam = new Gson().fromJson(paper("A", "", ""), ExamViewBean.class);
        Fragment fragment = open(exam, true);
        View root = fragment.requireView();
        assertEquals(View.GONE, root.findViewById(R.id.result_view).getVisibility());

        RecyclerView rv = options(root);
        // Row 1 is option B of the first child.
        rv.getChildAt(1).findViewById(R.id.btn_option1).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));

        // the paper that TaskManager loaded holds the answer
        Item item = ConstantBean.getConstantExamBean().getTypeList().get(0).getQuesList().get(0)
                .getChildList().get(0).getItemList().get(0);
        assertEquals("B", item.getStuAnswer());
        // After loading, the control bean's type list equals the paper's.
        assertEquals(exam.getTypeList(), ConstantBean.getTaskControlBean().getTypeList());
        // The tap posts exactly one option event, for q001 with index B, and exactly one
        // completion event.
        assertEquals(1, posted.options.size());
        assertEquals("q001", posted.options.get(0).getQuesID());
        assertEquals("B", posted.options.get(0).getOptionIndex());
        assertEquals(1, posted.completed);

        // a blank tapped through the page's bridge opens no result either
        tapBlank(root, "2");
        assertEquals(View.GONE, root.findViewById(R.id.result_view).getVisibility());
    }

    @Test
    public void aPaperWithNoAnswersShowsNothingChosenAndTakesNoTapWhenLooking() {
        EventBus.getDefault().register(posted);
        ExamViewBean exam = new Gson().fromJson(paper("A", "", ""), ExamViewBean.class);
        Fragment fragment = open(exam, false);
        View root = fragment.requireView();

        // With every student answer blank, the result text shows the not-answered form.
        assertEquals("我的答案：未作答", shownResult(root));
        RecyclerView rv = options(root);
        for (int i = 0; i < rv.getChildCount(); i++) {
            // Each row's background is read through the drawable's shadow and must come from the
            // ev_icon_choice_white mipmap.
            int bg = shadowOf(rv.getChildAt(i).findViewById(R.id.btn_option1).getBackground()).getCreatedFromResId();
            assertEquals(R.mipmap.ev_icon_choice_white, bg);
        }
        // A tap when looking must change nothing: the item stays blank and no option event is
        // posted.
        rv.getChildAt(1).findViewById(R.id.btn_option1).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        Item item = ConstantBean.getConstantExamBean().getTypeList().get(0).getQuesList().get(0)
                .getChildList().get(0).getItemList().get(0);
        assertEquals("", item.getStuAnswer());
        assertEquals(0, posted.options.size());
    }
}
