package zenreren.com.learningbaselib.data.znbk;

/**
 * The basic user information answer of the kaofu API. No caller reads a field of it yet.
 */
public class ZnbkUserInfo {
}
