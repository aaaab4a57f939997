/*
 * Builds a fresh AssetMediaPicker through its declared constructor, with an empty list, the app
 * context and the "_audio.mp3" suffix. Over three cycles of three nextFile() calls, each cycle
 * must return the three audio files with no repeat.
 */
package app.frontend;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
public class AssetMediaPickerTest {
    @Test
    public void everyFileOnceInEachCycle() throws Exception {
        // A fresh picker: the shared ones keep what earlier tests played.
        Constructor<AssetMediaPicker> c = AssetMediaPicker.class.getDeclaredConstructor(ArrayList.class, Context.class, String.class);
        // setAccessible allows the call even though the constructor is not reachable from here.
        c.setAccessible(true);
        AssetMediaPicker picker = c.newInstance(new ArrayList<String>(), RuntimeEnvironment.getApplication(), "_audio.mp3");
        for (int cycle = 0; cycle < 3; cycle++) {
            // The set ignores order, but a repeat within three calls would shrink it below three
            // files and fail.
            assertEquals(new HashSet<>(Arrays.asList("first_audio.mp3", "second_audio.mp3", "third_audio.mp3")),
                    new HashSet<>(Arrays.asList(picker.nextFile(), picker.nextFile(), picker.nextFile())));
        }
    }
}
