package standin;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zenreren.cpbase.authentication.base.AddressOperater;
import com.zenreren.cpbase.authentication.base.FileManager;
import com.zenreren.cpbase.authentication.base.LoginOperate;
import com.zenreren.cpbase.authentication.utils.EncryptUtil;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;
import java.util.function.Predicate;

/**
 * The module tests' common start: the stand-in server on a data file, the sign-in address setting
 * pointed at it, and the data file's teacher signed in through the app's own LoginOperate.
 */
public final class TeacherSession {
    private TeacherSession() {
    }

    public static StandInServer signIn(Context context, File data) throws Exception {
        StandInServer server = StandInServer.start(data, 0);
        context.getSharedPreferences(AddressOperater.SP_NAME, Context.MODE_PRIVATE).edit()
                .putString(AddressOperater.KEY_LOGIN_ADDRESS, server.baseUrl()).commit();
        FileManager.getInstence().clearMemory();
        FileManager.getInstence().resetFile();
        String result = new LoginOperate(context).loginReWrite(new AddressOperater(context).getLoginAddress(), "t0001",
                EncryptUtil.reverseMD5("Teach1234"), "Teach1234");
        assertTrue(result, result.startsWith("1:"));
        return server;
    }

    /** A copy of module's route at path, to change and put in front of the others (dataWithFront). */
    public static JsonObject route(String module, String path) throws Exception {
        JsonObject json = JsonParser.parseString(new String(Files.readAllBytes(
                new File("stubs/server/data/modules", module).toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement route : json.getAsJsonArray("routes")) {
            if (route.getAsJsonObject().get("path").getAsString().equals(path)) {
                return route.getAsJsonObject();
            }
        }
        throw new IllegalArgumentException(module + " holds no route " + path);
    }

    /** A copy of the stand-in data in which change has altered the answer data of module's route at path. */
    public static File dataWith(String module, String path, Consumer<JsonObject> change) throws Exception {
        JsonObject route = route(module, path);
        change.accept(route.getAsJsonObject("response").getAsJsonObject("data"));
        return dataWithFront(route);
    }

    /** A copy of the stand-in data with routes in front of its own: they answer their paths first. */
    public static File dataWithFront(JsonObject... routes) throws Exception {
        File school = new File("stubs/server/data/school.json").getAbsoluteFile();
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(school.toPath()),
                StandardCharsets.UTF_8)).getAsJsonObject();
        File dir = Files.createTempDirectory("standin").toFile();
        File modules = new File(school.getParentFile(), data.get("include").getAsString());
        data.addProperty("include", dir.toPath().relativize(modules.toPath()).toString());
        JsonArray front = new JsonArray();
        for (JsonObject route : routes) {
            front.add(route);
        }
        if (data.has("routes")) {
            front.addAll(data.getAsJsonArray("routes"));
        }
        data.add("routes", front);
        File file = new File(dir, "school.json");
        Files.write(file.toPath(), data.toString().getBytes(StandardCharsets.UTF_8));
        return file;
    }

    /** Runs the main looper while background answers come back, until done or twenty seconds. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end && !done.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the view as a user would: it must be shown and have a size. */
    public static void tap(View view) {
        assertTrue(view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
        view.performClick();
    }

    /** Taps the view as {@link #tap} does, and it must also lie (at least partly) in the window. */
    public static void tapOnScreen(View view) {
        assertTrue(view.getGlobalVisibleRect(new Rect()));
        tap(view);
    }

    /** The views under root, root included, that match, in layout order. */
    public static List<View> views(View root, Predicate<View> match) {
        List<View> found = new ArrayList<>();
        if (match.test(root)) {
            found.add(root);
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                found.addAll(views(group.getChildAt(i), match));
            }
        }
        return found;
    }
}
