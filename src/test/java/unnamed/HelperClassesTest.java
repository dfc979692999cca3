/*
 * Unit tests for several small helpers, each one exercised alone under Robolectric. These are
 * StatisticsService reading an injected StatisticsConfig, AesDecryptor, StreamCodec through a
 * local copy codec, ThreadContextHolder, NativeLibraryLoader, FileLocator and ClosedChannel. Tests
 * that change shared static state restore it in a finally block, namely the private
 * StatisticsConfig instance and Build's ABI fields. Files come from a TemporaryFolder that JUnit
 * empties after each test.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Build;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PushbackInputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Properties;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import kotlinx.coroutines.channels.ClosedReceiveChannelException;
import kotlinx.coroutines.channels.ClosedSendChannelException;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import Decoder.CEStreamExhausted;

@RunWith(RobolectricTestRunner.class)
public class HelperClassesTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Replaces the private static instance by reflection, so StatisticsService reads these four
     * properties without any config file.
     */
    private static void useConfig(String productId) throws Exception {
        Properties p = new Properties();
        p.setProperty("appKey", "key1");
        p.setProperty("channelId", "ch1");
        p.setProperty("projectId", "proj1");
        p.setProperty("productId", productId);
        Field f = StatisticsConfig.class.getDeclaredField("instance");
        f.setAccessible(true);
        f.set(null, new StatisticsConfig(p));
    }

    @Test
    public void statisticsServiceAnswersFromConfigAndRules() throws Exception {
        StatisticsService service = new StatisticsService();
        useConfig("p-old");
        try {
            assertEquals("key1", service.getAppKey());
            assertEquals("ch1", service.getChannelId());
            assertEquals("proj1", service.getProjectId());
            assertEquals("", service.getRegion());
            // With product id "p-old" the prefix is "legacy_", and with "p-new" it is "p-new-", so
            // the prefix depends on which product is configured.
            assertEquals("legacy_", service.getDistinctIdPrefix());
            useConfig("p-new");
            assertEquals("p-new-", service.getDistinctIdPrefix());
        } finally {
            // Resetting the instance to null keeps this test's config from leaking into later
            // tests.
            Field f = StatisticsConfig.class.getDeclaredField("instance");
            f.setAccessible(true);
            f.set(null, null);
        }
    }

    @Test
    public void aesDecryptorUsesTheCallersKey() throws Exception {
        String key = "0123456789abcdef";
        // The ciphertext is made with the JDK's AES/ECB/PKCS5Padding and a 16-byte key, so decrypt
        // must accept Base64 of that exact form.
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
        String encrypted = Base64.getEncoder().encodeToString(cipher.doFinal("你好 bus".getBytes(StandardCharsets.UTF_8)));

        AesDecryptor decryptor = new AesDecryptor();
        assertEquals("你好 bus", decryptor.decrypt(encrypted, key));
        // The wrong key, input that is not Base64 and a 5-byte key all come back as null rather
        // than as an exception.
        assertNull(decryptor.decrypt(encrypted, "fedcba9876543210"));
        assertNull(decryptor.decrypt("not base64 aes", key));
        assertNull(decryptor.decrypt(encrypted, "short"));
    }

    /** Copies its input in blocks of 4 made of runs of 2; "." marks the end. */
    private static class CopyCodec extends StreamCodec {
        @Override
        public int getBlockCount() {
            return 4;
        }

        @Override
        public int getRunLength() {
            return 2;
        }

        @Override
        public void writeRun(PushbackInputStream is, OutputStream os, int runLength) throws IOException {
            byte[] buf = new byte[runLength];
            // For "abcdefg" the runs are "ab", "cd", "ef" and "g", where n is 1 on the last run.
            // The next read returns -1 and ends the decode, so the output is "abcdefg.".
            int n = readFully(is, buf, 0, runLength);
            if (n == -1) {
                throw new CEStreamExhausted();
            }
            os.write(buf, 0, n);
        }

        @Override
        public void end(PushbackInputStream is, OutputStream os) throws IOException {
            os.write('.');
        }
    }

    @Test
    public void streamCodecEndsCleanlyWhenInputIsExhausted() throws Exception {
        assertEquals("abcdefg.", new String(new CopyCodec().decodeString("abcdefg"), StandardCharsets.US_ASCII));
        // Empty input hits -1 on the first read, so only the end marker is written.
        assertEquals(".", new String(new CopyCodec().decodeString(""), StandardCharsets.US_ASCII));
    }

    @Test
    public void threadContextHolderKeepsOneContextPerThread() throws Exception {
        ThreadContextHolder holder = ThreadContextHolder.INSTANCE;
        ThreadContext mine = holder.get();
        assertSame(mine, holder.get());

        AtomicReference<ThreadContext> other = new AtomicReference<>();
        // A second thread calls the same holder and must get a context of its own, not the main
        // thread's.
        Thread t = new Thread(() -> other.set(holder.get()));
        t.start();
        t.join();
        assertNotNull(other.get());
        assertNotSame(mine, other.get());

        // clear drops the current thread's context, so the next get builds a new one.
        holder.clear();
        assertNotSame(mine, holder.get());
    }

    @Test
    public void nativeLibraryLoaderMapsNamesAndListsAbis() {
        NativeLibraryLoader loader = new NativeLibraryLoader();
        // The lib prefix and .so suffix are added only when missing, and extractLibName strips
        // them again.
        assertEquals("libfoo.so", loader.toLibFileName("foo"));
        assertEquals("libfoo.so", loader.toLibFileName("libfoo.so"));
        assertEquals("foo", loader.extractLibName("libfoo.so"));
        assertTrue(loader.getSupportedAbis().length > 0);
        assertThrows(UnsatisfiedLinkError.class, () -> loader.loadLibrary("no_such_library_p5"));
        assertThrows(UnsatisfiedLinkError.class,
                () -> loader.loadAbsolute(new File(tmp.getRoot(), "libnone.so").getAbsolutePath()));
    }

    @Test
    public void nativeLibraryLoaderFallsBackToCpuAbis() {
        // Build's static fields are shared by every test in the JVM, so their values are saved
        // here and put back in the finally block.
        String[] abis = Build.SUPPORTED_ABIS;
        String abi = Build.CPU_ABI;
        String abi2 = Build.CPU_ABI2;
        try {
            // With SUPPORTED_ABIS empty, the loader falls back to CPU_ABI and CPU_ABI2, in that
            // order.
            ReflectionHelpers.setStaticField(Build.class, "SUPPORTED_ABIS", new String[0]);
            ReflectionHelpers.setStaticField(Build.class, "CPU_ABI", "x86");
            ReflectionHelpers.setStaticField(Build.class, "CPU_ABI2", "armeabi");
            assertArrayEquals(new String[]{"x86", "armeabi"}, new NativeLibraryLoader().getSupportedAbis());
            // An empty CPU_ABI2 is left out, so only "x86" remains.
            ReflectionHelpers.setStaticField(Build.class, "CPU_ABI2", "");
            assertArrayEquals(new String[]{"x86"}, new NativeLibraryLoader().getSupportedAbis());
        } finally {
            ReflectionHelpers.setStaticField(Build.class, "SUPPORTED_ABIS", abis);
            ReflectionHelpers.setStaticField(Build.class, "CPU_ABI", abi);
            ReflectionHelpers.setStaticField(Build.class, "CPU_ABI2", abi2);
        }
    }

    @Test
    public void fileLocatorFindsOnlyExistingFiles() throws Exception {
        File present = tmp.newFile("mod.cfg");
        // The lookup maps a name to a file in the temporary folder. The locator returns it only
        // when the file exists, and returns null when the lookup itself returns null.
        FileLookup lookup = name -> new File(tmp.getRoot(), name);
        assertEquals(present, FileLocator.findExistingFile("mod.cfg", lookup));
        assertNull(FileLocator.findExistingFile("missing.cfg", lookup));
        assertNull(FileLocator.findExistingFile("any", name -> null));
    }

    @Test
    public void closedChannelGivesExceptionsTokensAndName() {
        // With no cause the channel creates its own closed-send and closed-receive exceptions.
        // With a cause, that same object is returned for both directions.
        ClosedChannel<String> closed = new ClosedChannel<>(null);
        assertTrue(closed.getSendException() instanceof ClosedSendChannelException);
        assertTrue(closed.getReceiveException() instanceof ClosedReceiveChannelException);
        IllegalStateException cause = new IllegalStateException("boom");
        ClosedChannel<String> failed = new ClosedChannel<>(cause);
        assertSame(cause, failed.getSendException());
        assertSame(cause, failed.getReceiveException());

        AtomicInteger finished = new AtomicInteger();
        LinkedListNode.PrepareOp op = new LinkedListNode.PrepareOp() {
            @Override
            public void finishPrepare() {
                finished.incrementAndGet();
            }
        };
        // tryResumeSend always returns RESUME_TOKEN, and it calls finishPrepare only for a
        // non-null op. So the two calls with op make the count 2, while the call with null adds
        // nothing.
        assertSame(ChannelSymbols.RESUME_TOKEN, closed.tryResumeSend(op));
        assertSame(ChannelSymbols.RESUME_TOKEN, closed.tryResumeSendWith("x", op));
        assertSame(ChannelSymbols.RESUME_TOKEN, closed.tryResumeSend(null));
        assertEquals(2, finished.get());

        // toString reads "Closed@" followed by the hex identity hash and the cause in brackets.
        assertEquals("Closed@" + Integer.toHexString(System.identityHashCode(failed)) + "[" + cause + "]",
                failed.toString());
    }
}
