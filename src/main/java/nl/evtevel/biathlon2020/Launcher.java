/*
 * Runs the game frame by frame without a window and turns typed command lines into looks at, and
 * input on, the current screen's actor tree. The constructor builds the game on
 * StandInApplication, and startUp steps frames until the LoadingScreen hands over; after that,
 * command() dispatches each line. Actors are addressed by index paths from the stage root, and
 * look, find, findText and click all walk the same children order under the same S() test. That is
 * why a path printed by look can be fed straight back to click or type. Output goes to out; when
 * printed is non-null it also collects that output, so send() can return just one script's text.
 */
package nl.evtevel.biathlon2020;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.Reader;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.badlogic.gdx.backends.standin.StandInApplication;
import com.badlogic.gdx.backends.standin.StandInPlatformBridge;
import com.badlogic.gdx.pay.standin.StandInPurchaseManager;

import nl.evtevel.biathlon2020.screen.BaseScreen;

/**
 * Runs the game on the stand-in backend, one frame per 1/60 s step, and lets a person (or a test)
 * see and use the screen by typed commands:
 * <pre>
 *   look              the visible actors of the screen: index path, type, name, "text"
 *   click PATH|TEXT   clicks the actor at that path (e.g. 0.3.1) or the topmost one showing TEXT
 *   type PATH TEXT    types TEXT into the text field at PATH
 *   wait SECONDS      runs the game for that long
 *   quit              ends (so does the end of the input)
 * </pre>
 */
public class Launcher {

    /**
     * Length of one frame in seconds; wait divides by it, so wait 1.5 runs Math.round(1.5 /
     * (1/60f)) = 90 frames.
     */
    static final float STEP = 1 / 60f;
    /** Frames run after a click or a typed text, so the screen can react. */
    static final int FRAMES_AFTER_INPUT = 30;
    /** Longest start-up, in frames, waited for the loading screen to hand over. */
    static final int MAX_LOADING_FRAMES = 60 * 60;

    /** Real libGDX names of the stand-in scene2d classes, for look's type column. */
    private static final Map<String, String> ENGINE_NAMES = new HashMap<>();

    static {
        ENGINE_NAMES.put("c.a.a.z.a.b_2", "Actor");
        ENGINE_NAMES.put("c.a.a.z.a.e", "Group");
        ENGINE_NAMES.put("c.a.a.z.a.k.a_2", "Button");
        ENGINE_NAMES.put("c.a.a.z.a.k.e", "Image");
        ENGINE_NAMES.put("c.a.a.z.a.k.f", "ImageButton");
        ENGINE_NAMES.put("c.a.a.z.a.k.g", "ImageTextButton");
        ENGINE_NAMES.put("c.a.a.z.a.k.h", "Label");
        ENGINE_NAMES.put("c.a.a.z.a.k.k", "ScrollPane");
        ENGINE_NAMES.put("c.a.a.z.a.k.q", "Table");
        ENGINE_NAMES.put("c.a.a.z.a.k.r", "TextButton");
        ENGINE_NAMES.put("c.a.a.z.a.k.s", "TextField");
        ENGINE_NAMES.put("c.a.a.z.a.k.x", "VerticalGroup");
        ENGINE_NAMES.put("c.a.a.z.a.k.y", "Widget");
        ENGINE_NAMES.put("c.a.a.z.a.k.z", "WidgetGroup");
    }

    private final StandInApplication app;
    private final BiathlonGame game;
    private final PrintStream out;
    /** What out printed, when the launcher keeps it for the caller (see send). */
    private final ByteArrayOutputStream printed;

    /** Starts a fresh game whose output send() hands back (for tests). */
    public Launcher() {
        this(new ByteArrayOutputStream());
    }

    private Launcher(ByteArrayOutputStream printed) {
        // The PrintStream flushes on every println and writes UTF-8 into printed, so everything
        // the constructor prints during start-up is already captured there.
        this(new PrintStream(printed, true, StandardCharsets.UTF_8), printed);
    }

    /** Starts a fresh game, printing to out, and waits for the loading screen to hand over. */
    Launcher(PrintStream out, ByteArrayOutputStream printed) {
        this.out = out;
        // printed is null when out is the caller's own stream, as in run(Reader, PrintStream);
        // send() resets printed, so it needs a Launcher built with one.
        this.printed = printed;
        game = new BiathlonGame(new StandInPlatformBridge(), new StandInPurchaseManager());
        app = new StandInApplication(game);
        // startUp runs inside the constructor, so a new Launcher is already past loading before
        // any command arrives.
        startUp();
    }

    public static void main(String[] args) {
        // Reads commands from standard input as UTF-8 and prints to standard output, until quit or
        // the end of the input.
        run(new InputStreamReader(System.in, StandardCharsets.UTF_8), System.out);
    }

    /** Runs a command script against a freshly started game and returns all it printed. */
    public static String run(String script) {
        Launcher launcher = new Launcher();
        // Reads the start-up banner before send() resets printed, so the returned text begins with
        // the first screen line.
        String started = launcher.printed.toString(StandardCharsets.UTF_8);
        return started + launcher.send(script);
    }

    /** Starts a fresh game, runs the commands read from input until quit or its end, then ends the game. */
    public static void run(Reader input, PrintStream out) {
        Launcher launcher = new Launcher(out, null);
        launcher.commands(input);
        // The game is disposed only on this path; a Launcher made through the public constructor
        // leaves its game running.
        launcher.game.dispose();
    }

    /** Runs the command lines of script on this game and returns what they printed. */
    public String send(String script) {
        // Drops what start-up and earlier scripts printed, so the result holds only this script's
        // output.
        printed.reset();
        commands(new StringReader(script));
        return printed.toString(StandardCharsets.UTF_8);
    }

    private void commands(Reader input) {
        try {
            BufferedReader lines = new BufferedReader(input);
            String line;
            // Each line is trimmed before dispatch; a quit stops the loop and leaves the rest of
            // the input unread.
            while ((line = lines.readLine()) != null) {
                if (!command(line.trim())) {
                    break;
                }
            }
        } catch (IOException e) {
            // A read failure ends the script with one error line instead of propagating the
            // exception.
            out.println("error: " + e.getMessage());
        }
        // Flushes even after an error, so a console or a reader of printed sees all the output.
        out.flush();
    }

    private void startUp() {
        // Steps at most MAX_LOADING_FRAMES (3600 frames, one minute of game time) while the screen
        // is still a LoadingScreen. If loading never ends, the loop stops anyway and the banner
        // names LoadingScreen.
        for (int i = 0; i < MAX_LOADING_FRAMES && screen() instanceof nl.evtevel.biathlon2020.screen.LoadingScreen; i++) {
            app.frame(STEP);
        }
        // Extra frames let the screen that replaced the loading screen settle before its name is
        // printed.
        frames(FRAMES_AFTER_INPUT);
        out.println("screen " + screenName() + " (type look, click PATH|TEXT, type PATH TEXT, wait SECONDS, quit)");
    }

    /** Runs one command line; false when the session ends. */
    boolean command(String line) {
        if (line.isEmpty()) {
            return true;
        }
        // At most three words, so a typed text keeps its inner spaces: "type 0.2 New Name" gives
        // {type, 0.2, New Name}. words[0] always exists, because line is non-empty here.
        String[] words = line.split("\\s+", 3);
        // Everything after the command word, used whole by click and wait; "click Next race" gives
        // "Next race".
        String argument = line.substring(words[0].length()).trim();
        switch (words[0]) {
            case "quit":
                return false;
            case "look":
                look();
                break;
            case "wait":
                try {
                    // wait 0.5 runs round(0.5 * 60) = 30 frames. A negative number runs none, and
                    // an empty or non-numeric argument throws into the catch below.
                    frames(Math.round(Float.parseFloat(argument) / STEP));
                    out.println("screen " + screenName());
                } catch (NumberFormatException e) {
                    out.println("error: wait takes seconds, e.g. wait 1.5");
                }
                break;
            case "click":
                click(argument);
                break;
            case "type":
                // Only "type" with no path gives a single word.
                if (words.length < 2) {
                    out.println("error: type takes a path and a text, e.g. type 0.2 Anna");
                } else {
                    // A missing text types the empty string into the field.
                    type(words[1], words.length > 2 ? words[2] : "");
                }
                break;
            default:
                // Unknown commands only print an error; the method still returns true, so the
                // session goes on.
                out.println("error: unknown command '" + words[0] + "' (look, click, type, wait, quit)");
        }
        return true;
    }

    private void frames(int count) {
        for (int i = 0; i < count; i++) {
            app.frame(STEP);
        }
    }

    private void look() {
        out.println("screen " + screenName());
        // Top-level paths are the indices of the stage root's children: 0, 1, 2 and so on.
        List<c.a.a.z.a.b_2> top = children(root());
        for (int i = 0; i < top.size(); i++) {
            look(top.get(i), Integer.toString(i));
        }
    }

    private void look(c.a.a.z.a.b_2 actor, String path) {
        // An actor for which S() is false is skipped with its whole subtree, the same test find
        // and findText apply, so look never prints a path those two cannot resolve.
        if (!actor.S()) {
            return;
        }
        // A non-null text both adds the quoted text to the line and stops the descent into this
        // actor's children.
        String text = actor.standInText();
        StringBuilder line = new StringBuilder(path).append(' ').append(typeName(actor));
        if (actor.A() != null) {
            line.append(" name=").append(actor.A());
        }
        if (text != null) {
            line.append(" \"").append(oneLine(text)).append('"');
        }
        out.println(line);
        // a text button's label would only repeat its text
        if (text == null) {
            List<c.a.a.z.a.b_2> children = children(actor);
            for (int i = 0; i < children.size(); i++) {
                look(children.get(i), path + "." + i);
            }
        }
    }

    private void click(String target) {
        if (target.isEmpty()) {
            out.println("error: click takes a path or a text, e.g. click 0.3.1 or click OK");
            return;
        }
        String path = target;
        // Only digits and dots are tried as a path first; when that path resolves to nothing, the
        // target is searched as a text instead. So "click 9.9.9" reports no actor only after both
        // searches fail.
        c.a.a.z.a.b_2 actor = target.matches("\\d+(\\.\\d+)*") ? find(target) : null;
        if (actor == null) {
            // The search starts at the root with an empty prefix, building paths in the same
            // format look prints.
            path = findText(children(root()), "", target);
            actor = path == null ? null : find(path);
        }
        if (actor == null) {
            out.println("error: no actor at path or with text '" + target + "'");
        } else if (!actor.standInClick()) {
            out.println("error: " + path + " is hidden or not touchable");
        } else {
            out.println("clicked " + path + " " + typeName(actor) + describe(actor));
            // After a successful click, 30 frames (half a second) run before the screen is named,
            // so the line shows the screen the click led to.
            frames(FRAMES_AFTER_INPUT);
            out.println("screen " + screenName());
        }
    }

    private void type(String path, String text) {
        c.a.a.z.a.b_2 actor = path.matches("\\d+(\\.\\d+)*") ? find(path) : null;
        // instanceof also rejects null, so a bad path, a non-numeric path and an actor of another
        // type all print the same error.
        if (!(actor instanceof c.a.a.z.a.k.s)) {
            out.println("error: no text field at " + path);
            return;
        }
        ((c.a.a.z.a.k.s) actor).standInType(text);
        // Echoes the text read back from the field rather than the typed argument.
        out.println("typed into " + path + " \"" + actor.standInText() + "\"");
        frames(FRAMES_AFTER_INPUT);
    }

    /** The visible actor at an index path, or null. */
    private c.a.a.z.a.b_2 find(String path) {
        c.a.a.z.a.b_2 actor = null;
        List<c.a.a.z.a.b_2> level = children(root());
        for (String index : path.split("\\.")) {
            // Callers pass only strings matching \d+(\.\d+)*, so each segment is all digits.
            int i = Integer.parseInt(index);
            // An index past the end, or an actor failing S(), at any level makes the whole path
            // resolve to null.
            if (i >= level.size() || !level.get(i).S()) {
                return null;
            }
            actor = level.get(i);
            level = children(actor);
        }
        return actor;
    }

    /** Path of the topmost visible actor (the last in look's order) whose text or name is the text, or null. */
    private String findText(List<c.a.a.z.a.b_2> actors, String prefix, String wanted) {
        // Walks children from last to first, so the actor latest in look's order wins; with
        // matching siblings at 0.1 and 0.4, it returns 0.4.
        for (int i = actors.size() - 1; i >= 0; i--) {
            c.a.a.z.a.b_2 actor = actors.get(i);
            if (!actor.S()) {
                continue;
            }
            String path = prefix + i;
            String text = actor.standInText();
            // The text match ignores case and surrounding spaces, while the name match through A()
            // is exact. A null text passed to equalsIgnoreCase simply fails to match.
            if (wanted.equalsIgnoreCase(text == null ? null : text.trim()) || wanted.equals(actor.A())) {
                return path;
            }
            // As in look, an actor that has a text is not searched inside.
            String found = text == null ? findText(children(actor), path + ".", wanted) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static String describe(c.a.a.z.a.b_2 actor) {
        String text = actor.standInText();
        // Prefers the quoted text, falls back to name=, and otherwise adds nothing.
        return text != null ? " \"" + oneLine(text) + "\"" : actor.A() != null ? " name=" + actor.A() : "";
    }

    private static String oneLine(String text) {
        // Keeps a multi-line text on one output line, so each look line stays one actor;
        // LauncherTest's pathOf relies on that.
        return text.replace("\n", "\\n");
    }

    private static List<c.a.a.z.a.b_2> children(c.a.a.z.a.b_2 actor) {
        List<c.a.a.z.a.b_2> list = new ArrayList<>();
        // Only a c.a.a.z.a.e yields children; any other actor counts as a leaf. A new list is
        // built on every call.
        if (actor instanceof c.a.a.z.a.e) {
            for (c.a.a.z.a.b_2 child : ((c.a.a.z.a.e) actor).M0()) {
                list.add(child);
            }
        }
        return list;
    }

    /** Project classes by their own name, stand-ins by their libGDX name. */
    private static String typeName(Object object) {
        // Climbs the superclasses. The first non-anonymous class under nl.evtevel. gives its
        // simple name; otherwise the first class listed in ENGINE_NAMES gives its mapped name. An
        // anonymous project subclass therefore reports the type of its nearest named ancestor.
        for (Class<?> type = object.getClass(); type != null; type = type.getSuperclass()) {
            if (type.getName().startsWith("nl.evtevel.") && !type.isAnonymousClass()) {
                return type.getSimpleName();
            }
            String engineName = ENGINE_NAMES.get(type.getName());
            if (engineName != null) {
                return engineName;
            }
        }
        // Reached only when nothing in the chain matched; for an anonymous class this simple name
        // is empty.
        return object.getClass().getSimpleName();
    }

    private Object screen() {
        return game.getScreen();
    }

    private String screenName() {
        Object screen = screen();
        // "(none)" before any screen is set.
        return screen == null ? "(none)" : screen.getClass().getSimpleName();
    }

    private c.a.a.z.a.e root() {
        Object screen = screen();
        // A screen that is not a BaseScreen gets a new c.a.a.z.a.e in place of its root, so look
        // and click never work on a null root.
        return screen instanceof BaseScreen ? ((BaseScreen) screen).getStage().standInRoot() : new c.a.a.z.a.e();
    }
}
