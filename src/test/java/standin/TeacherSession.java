package standin;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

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

    /** A copy of the stand-in data in which change has altered the answer data of module's route at path. */
    public static File dataWith(String module, String path, Consumer<JsonObject> change) throws Exception {
        File dir = Files.createTempDirectory("standin").toFile();
        File modules = new File(dir, "modules");
        modules.mkdirs();
        Files.copy(new File("stubs/server/data/school.json").toPath(), new File(dir, "school.json").toPath());
        for (File part : new File("stubs/server/data/modules").listFiles((d, n) -> n.endsWith(".json"))) {
            String text = new String(Files.readAllBytes(part.toPath()), StandardCharsets.UTF_8);
            if (part.getName().equals(module)) {
                JsonObject json = JsonParser.parseString(text).getAsJsonObject();
                for (JsonElement route : json.getAsJsonArray("routes")) {
                    if (route.getAsJsonObject().get("path").getAsString().equals(path)) {
                        change.accept(route.getAsJsonObject().getAsJsonObject("response").getAsJsonObject("data"));
                    }
                }
                text = json.toString();
            }
            Files.write(new File(modules, part.getName()).toPath(), text.getBytes(StandardCharsets.UTF_8));
        }
        return new File(dir, "school.json");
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
