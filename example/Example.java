import mega.trace.service.MEGATraceService;

/**
 * A caller's own trace service that prints what it is sent.
 */
public final class Example implements MEGATraceService {

  /**
   * Sends a marker and messages through the trace service found.
   *
   * @param args Unused.
   */
  public static void main(final String[] args) {
    MEGATraceService.INSTANCE.markProfiler("main", "start", 0xFF0000);
    MEGATraceService.INSTANCE.message("hello");
    MEGATraceService.INSTANCE.messageColor("done", 0x00FF00);
  }

  @Override
  public boolean isEnabled() {
    return true;
  }

  @Override
  public void markProfiler(final Object source, final String message, final int color) {
    System.out.printf("marker %s: %s (#%06X)%n", source, message, color);
  }

  @Override
  public void message(final String message) {
    System.out.println("message: " + message);
  }

  @Override
  public void message(final byte[] bytes) {
    message(new String(bytes));
  }

  @Override
  public void messageColor(final String message, final int color) {
    System.out.printf("message: %s (#%06X)%n", message, color);
  }

  @Override
  public void messageColor(final byte[] bytes, final int color) {
    messageColor(new String(bytes), color);
  }
}
