/*
 * Helper for the GUI tests. It runs each step on the event dispatch thread with invokeAndWait and
 * hands results and exceptions back to the test thread. It finds components by type and predicate
 * in a depth-first walk, and polls for windows. It also prepares fixtures by compiling sources
 * with the system Java compiler and packing class files into a jar. A click that opens a window is
 * queued with invokeLater and then awaited with waitForWindow, so the test thread is free to wait
 * for that window.
 */
package ter.GUI.mainGUI;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.Predicate;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.tools.ToolProvider;

/**
 * Test helper: drives the windows of JavInspector as a user would,
 * from the test thread, each step on the event dispatch thread.
 */
public class GuiDriver {

    public static <T> T onEdt(Callable<T> task) throws Exception {
        // One-element arrays carry the result and the failure out of the lambda, because captured
        // locals must be effectively final. An Error thrown by the task is not caught here, and
        // invokeAndWait reports it wrapped in InvocationTargetException.
        Object[] result = new Object[1];
        Exception[] failure = new Exception[1];
        SwingUtilities.invokeAndWait(() -> {
            try {
                result[0] = task.call();
            } catch (Exception e) {
                failure[0] = e;
            }
        });
        if (failure[0] != null) {
            throw failure[0];
        }
        // This is an unchecked cast, so a wrong T surfaces as a ClassCastException at the caller.
        return (T) result[0];
    }

    public static void onEdt(Runnable task) throws Exception {
        // The Runnable form wraps the task as a Callable that returns null.
        onEdt(() -> { task.run(); return null; });
    }

    /** Waits until a showing window satisfies the condition. */
    public static <T extends Window> T waitForWindow(Class<T> type, Predicate<T> condition) throws Exception {
        // Polls up to 200 times with a 50 ms sleep, about 10 seconds, reading the window list on
        // the event thread each time. It returns the first match in Window.getWindows order.
        for (int i = 0; i < 200; i++) {
            T found = onEdt(() -> {
                for (Window w : Window.getWindows()) {
                    if (type.isInstance(w) && w.isShowing() && condition.test(type.cast(w))) {
                        return type.cast(w);
                    }
                }
                return null;
            });
            if (found != null) {
                return found;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no such window showing: " + type.getSimpleName());
    }

    /** Waits for a message dialog, closes it and returns its message. */
    public static String closeMessage() throws Exception {
        // A message dialog is any showing JDialog that contains a JOptionPane. String.valueOf
        // turns a non-string message into text, and dispose closes the dialog without choosing an
        // option.
        JDialog dialog = waitForWindow(JDialog.class, d -> find(d, JOptionPane.class, p -> true) != null);
        return onEdt(() -> {
            String message = String.valueOf(find(dialog, JOptionPane.class, p -> true).getMessage());
            dialog.dispose();
            return message;
        });
    }

    /** Waits for a file chooser dialog and approves the file. */
    public static void chooseFile(File file) throws Exception {
        JDialog dialog = waitForWindow(JDialog.class, d -> find(d, JFileChooser.class, c -> true) != null);
        onEdt(() -> {
            JFileChooser chooser = find(dialog, JFileChooser.class, c -> true);
            // The file is selected and then approved, as a user picking it and pressing the
            // approve button would.
            chooser.setSelectedFile(file);
            chooser.approveSelection();
        });
    }

    /**
     * Returns the first match in depth-first order, a parent before its children, or null. The
     * full list is built before testing.
     */
    public static <T extends Component> T find(Container root, Class<T> type, Predicate<T> condition) {
        List<T> all = findAll(root, type);
        for (T c : all) {
            if (condition.test(c)) {
                return c;
            }
        }
        return null;
    }

    public static <T extends Component> List<T> findAll(Container root, Class<T> type) {
        List<T> found = new ArrayList<>();
        // The root itself counts. The walk enters every Container child, and since Swing
        // components are Containers it covers the whole tree.
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        for (Component c : root.getComponents()) {
            if (c instanceof Container) {
                found.addAll(findAll((Container) c, type));
            }
        }
        return found;
    }

    /**
     * Matches the exact button text and returns null when no button has it.
     */
    public static AbstractButton button(Container root, String text) {
        return find(root, AbstractButton.class, b -> text.equals(b.getText()));
    }

    public static JavInspectorGUI startGui() throws Exception {
        return onEdt(() -> {
            JavInspectorGUI gui = new JavInspectorGUI();
            // The window is given a fixed size and shown, so that isShowing checks pass and the
            // layouts have room.
            gui.setSize(800, 600);
            gui.setVisible(true);
            return gui;
        });
    }

    /**
     * Opens a classifier with the "Open classifier" dialog : chooses the mode
     * (Name, File, JAR, URL), fills the Path and Name fields and clicks Load.
     */
    public static void open(JavInspectorGUI gui, String mode, String path, String name) throws Exception {
        // The handler call is queued so that the test thread can wait for the chooser it opens.
        SwingUtilities.invokeLater(() -> gui.jButtonOpen_actionPerformed(null));
        ClassFileChooser chooser = waitForWindow(ClassFileChooser.class, c -> true);
        onEdt(() -> {
            // The mode button is clicked first, then the Path and Name fields are filled.
            button(chooser, mode).doClick();
            chooser.jTextFileName.setText(path);
            chooser.jTextFieldClassName.setText(name);
        });
        // Load is queued, so this method returns before the loading and any dialog it raises run.
        SwingUtilities.invokeLater(() -> chooser.jButtonLoad.doClick());
    }

    /** Waits until the event queue has handled what is already in it. */
    public static void settle() throws Exception {
        // Runs three rounds of an empty event-thread task, each followed by a 50 ms sleep, so that
        // events posted while handling earlier ones also get handled.
        for (int i = 0; i < 3; i++) {
            onEdt(() -> { });
            Thread.sleep(50);
        }
    }

    /** Compiles the given sources ("name", "code", ...) into the folder. */
    public static void compile(File dir, String... namesAndSources) throws Exception {
        // -d sets the output folder, and -cp passes the test class path so the sources can refer
        // to project classes.
        List<String> args = new ArrayList<>(List.of("-d", dir.getPath(), "-cp", System.getProperty("java.class.path")));
        File src = new File(dir, "src");
        // Arguments come in pairs, a name at each even index and its source at the next one. A
        // name like a.b.C is written to src/a/b/C.java. An odd count runs past the end of the
        // array.
        for (int i = 0; i < namesAndSources.length; i += 2) {
            File f = new File(src, namesAndSources[i].replace('.', '/') + ".java");
            f.getParentFile().mkdirs();
            try (FileWriter w = new FileWriter(f)) {
                w.write(namesAndSources[i + 1]);
            }
            args.add(f.getPath());
        }
        // run returns 0 on success, and the null streams send compiler messages to the console.
        // getSystemJavaCompiler returns null when no compiler is available.
        if (ToolProvider.getSystemJavaCompiler().run(null, null, null, args.toArray(new String[0])) != 0) {
            throw new AssertionError("compilation failed");
        }
    }

    /** Writes the given class files of the folder ("com/acme/Circle.class", ...) into a jar. */
    public static File jar(File dir, String... entries) throws Exception {
        // The jar always has the same name in the folder, so each call overwrites the jar from the
        // previous one. Each entry string is both a path relative to the folder and the entry name
        // inside the jar.
        File jar = new File(dir, "shapes.jar");
        try (JarOutputStream out = new JarOutputStream(new FileOutputStream(jar))) {
            for (String entry : entries) {
                out.putNextEntry(new JarEntry(entry));
                out.write(java.nio.file.Files.readAllBytes(new File(dir, entry).toPath()));
                out.closeEntry();
            }
        }
        return jar;
    }
}
