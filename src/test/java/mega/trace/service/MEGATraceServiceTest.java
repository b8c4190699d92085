/*
 * Tests how MEGATraceService.find picks an implementation: with no registered provider it yields
 * MEGATraceServiceStub, and with a registration file listing the stub, First and Second it returns
 * a First. The stub is also checked to report disabled and to accept null or ordinary arguments
 * without throwing.
 */
package mega.trace.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MEGATraceServiceTest {

  /**
   * Read when the class loads, before any test changes the context class loader, so it is expected
   * to be the stub.
   */
  private static final MEGATraceService DEFAULT = MEGATraceService.INSTANCE;
  /**
   * Counts constructor runs of First, including those through Second, so a test can see how many
   * providers were created.
   */
  private static int created;

  @Rule
  public TemporaryFolder folder = new TemporaryFolder();

  public static class First implements MEGATraceService {
    public First() {
      created++;
    }

    @Override public boolean isEnabled() {
      return true;
    }

    @Override public void markProfiler(final Object source, final String message, final int color) { }
    @Override public void message(final String message) { }
    @Override public void message(final byte[] message) { }
    @Override public void messageColor(final String message, final int color) { }
    @Override public void messageColor(final byte[] message, final int color) { }
  }

  public static class Second extends First { }

  @Test
  public void findFallsBackToStubWithNoProvider() {
    assertTrue(MEGATraceService.find() instanceof MEGATraceServiceStub);
    assertTrue(DEFAULT instanceof MEGATraceServiceStub);
  }

  @Test
  public void findReturnsFirstProviderThatIsNotStub() throws Exception {
    // Registration file listing the stub first, then First, then Second, one class name per line.
    Path services = folder.getRoot().toPath().resolve("META-INF/services/" + MEGATraceService.class.getName());
    Files.createDirectories(services.getParent());
    Files.write(services, Arrays.asList(MEGATraceServiceStub.class.getName(), First.class.getName(), Second.class.getName()));
    Thread thread = Thread.currentThread();
    ClassLoader previous = thread.getContextClassLoader();
    // The new loader's parent is the previous loader, so the First and Second it finds are the
    // same classes the assertions compare against.
    thread.setContextClassLoader(new URLClassLoader(new URL[] {folder.getRoot().toURI().toURL()}, previous));
    try {
      assertEquals(First.class, MEGATraceService.find().getClass());
      // One means only First was constructed; Second, listed after it, never was.
      assertEquals(1, created);
    } finally {
      // Restoring the loader keeps the temporary provider away from later tests.
      thread.setContextClassLoader(previous);
    }
  }

  @Test
  public void stubIsDisabledAndTakesAnyArgument() {
    // Each overload is called with null and non-null values, and the test fails only if a call
    // throws.
    MEGATraceService stub = new MEGATraceServiceStub();
    assertFalse(stub.isEnabled());
    stub.markProfiler(null, null, 0);
    stub.markProfiler(this, "marker", 1);
    stub.message((String) null);
    stub.message("message");
    stub.message((byte[]) null);
    stub.message(new byte[] {1});
    stub.messageColor((String) null, 0);
    stub.messageColor("message", 1);
    stub.messageColor((byte[]) null, 0);
    stub.messageColor(new byte[] {1}, 1);
  }
}
