/*
 * No-op trace service that MEGATraceService.find returns when the ServiceLoader yields no other
 * implementation; each method here ignores its arguments.
 */
package mega.trace.service;

/**
 * The default stub trace service. Does nothing.
 */
public final class MEGATraceServiceStub implements MEGATraceService {

  @Override
  public boolean isEnabled() {
    // Always false, signalling that tracing is off and that markers and messages sent here are
    // discarded.
    return false;
  }

  @Override
  public void markProfiler(final Object source, final String message, final int color) {
    // Stubbed
  }

  @Override
  public void message(final String message) {
    // Stubbed
  }

  @Override
  public void message(final byte[] bytes) {
    // Stubbed
  }

  @Override
  public void messageColor(final String message, final int color) {
    // Stubbed
  }

  @Override
  public void messageColor(final byte[] bytes, final int color) {
    // Stubbed
  }
}
