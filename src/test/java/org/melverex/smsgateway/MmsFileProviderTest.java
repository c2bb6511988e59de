/*
 * Tests MmsFileProvider directly: a file opened for writing by content URI reads back the same
 * bytes through a read-mode descriptor, that descriptor refuses writes, and a path climbing out
 * with ".." is refused with FileNotFoundException.
 */
package org.melverex.smsgateway;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertThrows;

import android.net.Uri;
import android.os.ParcelFileDescriptor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.melverex.smsgateway.mms.MmsFileProvider;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class MmsFileProviderTest {
    /**
     * Must equal the authority the provider is set up under, so the URIs below resolve to it.
     */
    private static final String AUTHORITY = "org.melverex.smsgateway.MmsFileProvider";
    /**
     * A new provider for each test instance, created and attached by Robolectric.
     */
    private final MmsFileProvider provider = Robolectric.setupContentProvider(MmsFileProvider.class, AUTHORITY);

    @Test
    public void writesThenReadsACacheFileAndRefusesPathsOutsideTheCache() throws IOException {
        Uri uri = Uri.parse("content://" + AUTHORITY + "/send.pdu");
        try (ParcelFileDescriptor fd = provider.openFile(uri, "w");
             FileOutputStream out = new FileOutputStream(fd.getFileDescriptor())) {
            out.write(new byte[]{1, 2, 3});
        }
        try (ParcelFileDescriptor fd = provider.openFile(uri, "r");
             FileInputStream in = new FileInputStream(fd.getFileDescriptor())) {
            assertArrayEquals(new byte[]{1, 2, 3}, in.readAllBytes());
            // The read-mode descriptor rejects writes with an IOException.
            assertThrows(IOException.class, () -> new FileOutputStream(fd.getFileDescriptor()).write(4));
        }

        // ".." would lead outside the provider's directory into shared_prefs; the provider refuses
        // it rather than opening the file.
        assertThrows(FileNotFoundException.class,
                () -> provider.openFile(Uri.parse("content://" + AUTHORITY + "/../shared_prefs/x.xml"), "w"));
    }
}
