/*
 * Compiles a superclass and a subclass of it into a temporary folder once, then loads them through
 * FileClassLoader and JARClassLoader. It checks the loaded name, which loader defined the
 * superclass, the cached result, and the exceptions for missing classes. The folder is a class
 * rule, so it lives for all the tests, and each jar test rewrites the same jar file in it.
 */
package ter.API.ClassLoader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.io.File;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import ter.API.Inspector;
import ter.GUI.mainGUI.GuiDriver;

public class ClassLoadersTest {

    @ClassRule
    public static TemporaryFolder tmp = new TemporaryFolder();
    static File classes;

    @BeforeClass
    public static void compileClasses() throws Exception {
        classes = tmp.newFolder("classes");
        // Circle extends Shape, so defining Circle makes its loader load Shape as well.
        GuiDriver.compile(classes,
            "com.acme.Shape", "package com.acme; public class Shape { }",
            "com.acme.Circle", "package com.acme; public class Circle extends Shape { }");
    }

    @Test
    public void fileLoaderGuessesThePackageFromTheFilePath() throws Exception {
        FileClassLoader loader = new FileClassLoader("");
        // The file path without .class is passed in. The test expects the dotted class name to be
        // derived from the folders under classes.
        Class circle = loader.loadClass(new File(classes, "com/acme/Circle").getPath());
        assertEquals("com.acme.Circle", circle.getName());
        // The superclass must come from this same loader, and a second request by dotted name must
        // return the very same cached Class object.
        assertSame(loader, circle.getSuperclass().getClassLoader());
        assertSame(circle, loader.loadClass("com.acme.Circle"));
    }

    @Test
    public void jarLoaderLoadsAClassThatNeedsAnotherClassOfTheJar() throws Exception {
        File jar = GuiDriver.jar(classes, "com/acme/Shape.class", "com/acme/Circle.class");
        JARClassLoader loader = new JARClassLoader(jar.getPath());
        // With '/', formatClassName turns com.acme.Circle into com/acme/Circle.class, which is the
        // entry name written into the jar.
        loader.setClassNameReplacementChar('/');
        Class circle = loader.loadClass("com.acme.Circle");
        assertEquals("com.acme.Shape", circle.getSuperclass().getName());
        assertSame(loader, circle.getSuperclass().getClassLoader());
    }

    @Test(expected = ClassNotFoundException.class)
    public void jarLoaderThrowsForAClassTheJarHasNot() throws Exception {
        // This jar holds only Shape, so Square cannot be found and loadClass must throw.
        File jar = GuiDriver.jar(classes, "com/acme/Shape.class");
        new JARClassLoader(jar.getPath()).loadClass("com.acme.Square");
    }

    @Test(expected = ClassNotFoundException.class)
    public void fileLoaderThrowsForAMissingFile() throws Exception {
        new FileClassLoader("").loadClass(new File(classes, "com/acme/Square").getPath());
    }

    @Test(expected = NoClassDefFoundError.class)
    public void anInspectorOfAClassNameThatCannotBeLoadedIsNotMade() {
        // An Inspector for a name that cannot be loaded is expected to throw NoClassDefFoundError
        // rather than be built.
        new Inspector("no.such.Thing");
    }
}
