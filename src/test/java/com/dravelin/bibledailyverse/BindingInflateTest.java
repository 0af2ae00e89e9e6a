/*
 * Finds every view binding class compiled into target/classes and inflates each one by reflection
 * under a Material theme. Failures are collected rather than thrown, so one run reports every
 * broken binding. Bindings whose layout roots in a merge tag are inflated into a throwaway parent.
 */
package com.dravelin.bibledailyverse;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Inflates every compiled view binding from its layout, as the screens do, and binds its views. */
@RunWith(RobolectricTestRunner.class)
public class BindingInflateTest {

    @Test
    public void everyBindingInflates() throws Exception {
        // Layouts that use Material attributes need a Material theme to resolve them; the bare
        // application context may not supply one.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                com.google.android.material.R.style.Theme_MaterialComponents_DayNight_NoActionBar);
        LayoutInflater inflater = LayoutInflater.from(context);
        List<String> names = bindingClassNames();
        // Guards against a vacuous pass when the path does not resolve, for example when the tests
        // run from another working directory.
        assertFalse("no *Binding classes found under target/classes", names.isEmpty());
        List<String> failures = new ArrayList<>();
        for (String name : names) {
            Class<?> cls = Class.forName(name);
            try {
                ViewBinding binding = inflate(cls, inflater, context);
                assertNotNull(name + " has no root", binding.getRoot());
            } catch (InvocationTargetException e) {
                failures.add(name + ": " + e.getCause());
            } catch (RuntimeException | AssertionError e) {
                failures.add(name + ": " + e);
            }
        }
        if (!failures.isEmpty()) {
            // The first failure comes first in the message; the names are sorted, so "first" is
            // the same on every run.
            fail(failures.size() + " of " + names.size() + " bindings fail; first: " + failures.get(0)
                    + "\nall:\n" + String.join("\n", failures));
        }
    }

    /** Merge-rooted bindings only have inflate(inflater, parent): they inflate into the parent. */
    private static ViewBinding inflate(Class<?> cls, LayoutInflater inflater, Context context)
            throws ReflectiveOperationException {
        try {
            Method m = cls.getMethod("inflate", LayoutInflater.class);
            return (ViewBinding) m.invoke(null, inflater);
        } catch (NoSuchMethodException merge) {
            Method m = cls.getMethod("inflate", LayoutInflater.class, ViewGroup.class);
            return (ViewBinding) m.invoke(null, inflater, new FrameLayout(context));
        }
    }

    private static List<String> bindingClassNames() throws IOException {
        // A relative path, resolved against the working directory of the test run.
        Path classes = new File("target/classes").toPath();
        try (Stream<Path> files = Files.walk(classes)) {
            // Paths are made relative and use forward slashes on any OS; "$" excludes nested
            // classes, and stripping ".class" and turning slashes into dots yields the class name
            // for Class.forName.
            return files.map(p -> classes.relativize(p).toString().replace(File.separatorChar, '/'))
                    .filter(p -> p.startsWith("com/dravelin/bibledailyverse/") && p.contains("/databinding/") && p.endsWith("Binding.class")
                            && !p.contains("$"))
                    .map(p -> p.substring(0, p.length() - ".class".length()).replace('/', '.'))
                    .sorted()
                    .toList();
        }
    }
}
