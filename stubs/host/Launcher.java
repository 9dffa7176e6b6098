/* Stand-in for the device: starts the app's start class, then reads typed commands in place of
 * taps until quit or end of input: screen, tap N, tap <side-menu command>, type N TEXT, pick N
 * VALUE. A shown dialog takes the commands until it is disposed. */
package host;

import com.codename1.o.l;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Deque;
import java.util.List;

/**
 * Commands address components by their place, counted from 1, in a depth-first walk of the current
 * screen (the newest dialog, else the shown form). The walk is redone before every command, so the
 * numbers change whenever components are added or removed. A command that fails prints a line and
 * the loop goes on.
 */
public final class Launcher {
    private static final String USAGE =
            " (commands: screen, tap N, tap COMMAND, type N TEXT, pick N VALUE, quit; N as the screen numbers it)";
    private static final Deque<com.codename1.o.p> dialogs = new ArrayDeque<>();
    private static BufferedReader input;
    private static boolean ended;

    public static void main(String[] args) throws Exception {
        input = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        ended = false;
        dialogs.clear();
        Object app = Class.forName(args[0]).getDeclaredConstructor().newInstance();
        app.getClass().getMethod("start").invoke(app);
        loop(null);
    }

    /** Runs the commands on the dialog until it is disposed. */
    public static void modal(com.codename1.o.p dialog) {
        // Dialogs stack: a modal shown from inside another nests its loop. The finally drops the
        // dialog even when a listener throws, so screen() falls back to the one beneath.
        dialogs.push(dialog);
        try {
            loop(dialog);
        } finally {
            dialogs.remove(dialog);
        }
    }

    private static void loop(com.codename1.o.p dialog) {
        while (!ended && (dialog == null || dialog.isShowing())) {
            String line;
            try {
                line = input.readLine();
            } catch (IOException ex) {
                line = null;
            }
            if (line == null || line.trim().equals("quit")) {
                ended = true;
            } else {
                run(line.trim());
            }
        }
    }

    private static com.codename1.o.u screen() {
        return dialogs.isEmpty() ? com.codename1.o.u.shownForm() : dialogs.peek();
    }

    private static void run(String line) {
        String[] words = line.split(" ", 3);
        List<l> shown = new ArrayList<>();
        walk(screen(), shown);
        if (words[0].equals("screen")) {
            print(screen(), shown);
        } else if (words[0].equals("tap") && words.length > 1 && !words[1].matches("\\d+")) {
            String name = line.substring(4).trim();
            // Names are compared after trimming and the first match runs; its listener gets an
            // event whose source is null.
            screen().cK().commands().entrySet().stream().filter(c -> c.getKey().trim().equals(name)).findFirst()
                    .ifPresentOrElse(c -> c.getValue().a(new com.codename1.o.b.a(null)),
                            () -> System.out.println("no side-menu command " + name));
        } else if (words.length < 2 || !words[1].matches("\\d+") || Integer.parseInt(words[1]) < 1
                || Integer.parseInt(words[1]) > shown.size()) {
            System.out.println("cannot do: " + line + USAGE);
        } else {
            l cmp = shown.get(Integer.parseInt(words[1]) - 1);
            String value = words.length > 2 ? words[2] : "";
            if (!cmp.isEnabled()) {
                System.out.println(words[1] + " is disabled");
            } else if (words[0].equals("tap")) {
                tap(cmp);
            } else if (words[0].equals("type") && cmp instanceof com.codename1.o.ak area && area.isEditable()) {
                area.b(value);
            } else if (words[0].equals("pick") && cmp instanceof com.codename1.o.j_2 combo
                    && Arrays.asList(combo.items()).contains(value)) {
                combo.a(value);
                tap(cmp);
            } else if (words[0].equals("pick") && cmp instanceof com.codename1.o.h.f picker && pick(picker, value)) {
                tap(cmp);
            } else if (words[0].equals("type")) {
                System.out.println(words[1] + " is not an editable text area");
            } else if (words[0].equals("pick")) {
                System.out.println("cannot do: " + line + " (pick takes one of a picker's or combo box's values; dates as dd/MM/yyyy)");
            } else {
                System.out.println("cannot do: " + line + USAGE);
            }
        }
    }

    private static void tap(l cmp) {
        cmp.focus();
        if (cmp instanceof com.codename1.o.d_2 button) {
            button.fire();
        }
    }

    /** Sets the picker: a date as dd/MM/yyyy, keeping the time of day it held, or one of its strings. */
    private static boolean pick(com.codename1.o.h.f picker, String value) {
        if (picker.type() == 1) {
            SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
            // Strict parsing makes an impossible date such as 31/02/2024 fail and leave the picker
            // unchanged, instead of rolling over into March.
            format.setLenient(false);
            Calendar held = Calendar.getInstance();
            held.setTime(picker.bO());
            Calendar picked = Calendar.getInstance();
            try {
                picked.setTime(format.parse(value));
            } catch (ParseException ex) {
                return false;
            }
            for (int field : new int[] {Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND, Calendar.MILLISECOND}) {
                picked.set(field, held.get(field));
            }
            picker.a(picked.getTime());
            return true;
        }
        if (Arrays.asList(picker.strings()).contains(value)) {
            picker.c(value);
            return true;
        }
        return false;
    }

    private static void walk(com.codename1.o.n container, List<l> shown) {
        for (l cmp : container.components()) {
            shown.add(cmp);
            if (cmp instanceof com.codename1.o.n inner) {
                walk(inner, shown);
            }
        }
    }

    private static void print(com.codename1.o.u screen, List<l> shown) {
        l title = screen.cK().titleComponent();
        System.out.println((screen instanceof com.codename1.o.p ? "dialog: " : "form: ")
                + (title instanceof com.codename1.o.y label ? label.bz() : screen.title()));
        List<String> menu = new ArrayList<>();
        List<l> sideMenu = new ArrayList<>();
        walk(screen.cK(), sideMenu);
        sideMenu.stream().filter(cmp -> cmp instanceof com.codename1.o.y).forEach(cmp -> menu.add(describe(cmp)));
        screen.cK().commands().keySet().forEach(name -> menu.add("command \"" + name + "\""));
        if (!menu.isEmpty()) {
            System.out.println("side menu: " + String.join(", ", menu));
        }
        for (int i = 0; i < shown.size(); i++) {
            System.out.println((i + 1) + " " + describe(shown.get(i)));
        }
    }

    private static String describe(l cmp) {
        String text = null;
        String kind = "container";
        if (cmp instanceof com.codename1.o.h.f picker) {
            kind = picker.type() == 4 ? "picker " + Arrays.toString(picker.strings()) : "date picker";
            text = picker.bz();
        } else if (cmp instanceof com.codename1.o.y label) {
            kind = cmp instanceof com.codename1.o.d_2 ? "button" : "label";
            text = label.bz();
        } else if (cmp instanceof com.codename1.o.ak area) {
            kind = "text area";
            text = area.r();
        } else if (cmp instanceof com.codename1.o.j_2 combo) {
            kind = "combo box " + Arrays.toString(combo.items());
            text = String.valueOf(combo.F().a(combo.F().b()));
        } else if (cmp instanceof com.codename1.o.i.c) {
            kind = "table";
        } else if (cmp instanceof com.codename1.o.h_2) {
            kind = "calendar";
        }
        return kind + (text == null ? "" : " \"" + text.replace("\n", "\\n") + "\"")
                + (cmp.uiid().isEmpty() ? "" : " uiid=" + cmp.uiid())
                + (cmp.name().isEmpty() ? "" : " name=" + cmp.name())
                + (cmp.isEnabled() ? "" : " (disabled)");
    }
}
