/*
 * Tests how the main window opens a classifier by class name, by class file, from a JAR and from a
 * URL, and what happens when the same class is opened twice or the last inspector is closed. Six
 * small classes are compiled once into a shared temporary folder. Each test starts its own GUI and
 * disposes it on the event dispatch thread afterwards. Every open goes through GuiDriver.open with
 * a source kind, a path and a class name, and opened then checks which class the current inspector
 * shows. Circle needs Shape and Owner needs Part, so the folder or JAR must supply both classes of
 * each pair.
 */
package ter.GUI.mainGUI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.sun.net.httpserver.HttpServer;

import ter.API.Inspector;

public class OpenClassifierTest {

    /**
     * A class rule keeps the folder for every test of the class, so the sources are compiled only
     * once.
     */
    @ClassRule
    public static TemporaryFolder tmp = new TemporaryFolder();
    static File classes;
    JavInspectorGUI gui;

    @BeforeClass
    public static void compileClasses() throws Exception {
        classes = tmp.newFolder("classes");
        // Arguments come in pairs of qualified name and source; Circle sits in package com.acme so
        // its class file lands under com/acme, and Welcome is the class later served over HTTP.
        GuiDriver.compile(classes,
            "com.acme.Shape", "package com.acme; public class Shape { }",
            "com.acme.Circle", "package com.acme; public class Circle extends Shape { double radius; }",
            "Hello", "public class Hello { public String greet() { return \"hi\"; } }",
            "Part", "public class Part { }",
            "Owner", "public class Owner { Part part; }",
            "Welcome", "public class Welcome extends java.util.ArrayList { }");
    }

    @Before
    public void start() throws Exception {
        gui = GuiDriver.startGui();
    }

    @After
    public void stop() throws Exception {
        // Swing components are disposed on the event dispatch thread, like every other GUI access
        // in these tests.
        GuiDriver.onEdt(() -> gui.dispose());
    }

    /**
     * The GUI is settled before the current inspector is read, and the inspector is returned so
     * callers can check its class further.
     */
    private Inspector opened(String name) throws Exception {
        GuiDriver.settle();
        Inspector current = gui.getCurrentInspector();
        assertEquals(name, current.getClassifierName());
        return current;
    }

    @Test
    public void byNameOpensClassesOfTheClassPathAndRefusesUnknownOnes() throws Exception {
        // Opening by name takes an empty path and loads classes of the platform's class path.
        GuiDriver.open(gui, "Name", "", "java.util.ArrayList");
        opened("java.util.ArrayList");
        GuiDriver.open(gui, "Name", "", "javax.swing.JPanel");
        opened("javax.swing.JPanel");

        GuiDriver.open(gui, "Name", "", "no.such.Thing");
        // An unknown name shows this message and leaves the chooser open, so the test closes it
        // itself; the count stays 2 because the failed open added no inspector.
        assertEquals("The specified class could not be found", GuiDriver.closeMessage());
        ClassFileChooser chooser = GuiDriver.waitForWindow(ClassFileChooser.class, c -> true);
        GuiDriver.onEdt(() -> chooser.jButtonClose.doClick());
        assertEquals(2, (int) GuiDriver.onEdt(() -> gui.jComboBoxInspectors.getItemCount()));
    }

    @Test
    public void byFileOpensAClassOfAPackageAndOfTheDefaultPackage() throws Exception {
        GuiDriver.open(gui, "File", new File(classes, "com/acme/Circle.class").getPath(), "");
        Inspector circle = opened("com.acme.Circle");
        // The superclass resolves to the compiled Shape, showing the package root of the file was
        // found from Circle's path.
        assertEquals("com.acme.Shape", circle.getClassInspected().getSuperclass().getName());

        GuiDriver.open(gui, "File", new File(classes, "Hello.class").getPath(), "");
        opened("Hello");
        // the type of its field is read from the same folder
        GuiDriver.open(gui, "File", new File(classes, "Owner.class").getPath(), "");
        assertEquals("Part", opened("Owner").getClassInspected().getDeclaredField("part").getType().getName());
    }

    @Test
    public void byJarOpensAClassWhoseSuperclassIsInTheSameJar() throws Exception {
        // Both classes go in the JAR so Circle's superclass can be loaded from it.
        File jar = GuiDriver.jar(classes, "com/acme/Shape.class", "com/acme/Circle.class");
        GuiDriver.open(gui, "JAR", jar.getPath(), "com.acme.Circle");
        Inspector circle = opened("com.acme.Circle");
        assertEquals("com.acme.Shape", circle.getClassInspected().getSuperclass().getName());
    }

    @Test
    public void byUrlOpensAClassFileOfAFileUrlAndOfAnHttpUrl() throws Exception {
        GuiDriver.open(gui, "URL", new File(classes, "Hello.class").toURI().toString(), "");
        opened("Hello");
        GuiDriver.open(gui, "URL", new File(classes, "com/acme/Circle.class").toURI().toString(), "");
        assertEquals("com.acme.Shape", opened("com.acme.Circle").getClassInspected().getSuperclass().getName());

        byte[] bytes = Files.readAllBytes(new File(classes, "Welcome.class").toPath());
        // Port 0 lets the system choose a free port, read back below through
        // getAddress().getPort().
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", exchange -> {
            // Paths other than /Welcome.class get status 404, yet the same bytes are written,
            // since bytes.length was announced as the body length.
            exchange.sendResponseHeaders(exchange.getRequestURI().getPath().equals("/Welcome.class") ? 200 : 404, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        try {
            GuiDriver.open(gui, "URL", "http://localhost:" + server.getAddress().getPort() + "/Welcome.class", "");
            opened("Welcome");
        } finally {
            // The server stops with no delay even when an assertion fails.
            server.stop(0);
        }
    }

    @Test
    public void aClassOpenedTwiceIsStillOpenedAndClosingTheLastInspectorBringsBackTheExplanation() throws Exception {
        GuiDriver.open(gui, "Name", "", "java.util.ArrayList");
        opened("java.util.ArrayList");
        GuiDriver.open(gui, "Name", "", "java.util.ArrayList");
        // A second open of the same class shows this message instead of adding an inspector, so
        // the combo still holds one item.
        assertTrue(GuiDriver.closeMessage().contains("is still opened"));
        GuiDriver.settle();
        assertEquals(1, (int) GuiDriver.onEdt(() -> gui.jComboBoxInspectors.getItemCount()));

        GuiDriver.onEdt(() -> gui.jMenuFileClose.doClick());
        GuiDriver.settle();
        // Closing the last inspector empties the combo, disables the close and global search
        // buttons and shows the explanation panel again.
        assertEquals(0, (int) GuiDriver.onEdt(() -> gui.jComboBoxInspectors.getItemCount()));
        assertFalse(gui.jButtonClose.isEnabled() || gui.jButtonGlobalSearch.isEnabled());
        assertTrue(GuiDriver.onEdt(() -> GuiDriver.find(gui, ExplicationPanel.class, p -> p.isShowing()) != null));
    }
}
