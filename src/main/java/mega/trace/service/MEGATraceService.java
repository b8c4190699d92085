package mega.trace.service;

import java.util.ServiceLoader;

/**
 * A service to collect trace profiler markers and messages.
 */
public interface MEGATraceService {

  /**
   * Static instance.
   */
  MEGATraceService INSTANCE = find();

  /**
   * Find the trace service, falling back to the stub if no other implementation is registered.
   *
   * @return The {@link MEGATraceService}.
   */
  static MEGATraceService find() {
    // Used when the loader finds no provider, so find never returns null.
    MEGATraceServiceStub stub = new MEGATraceServiceStub();
    // Providers are created lazily in registration order, so the first one that is not a stub wins
    // and later ones are never instantiated.
    for (MEGATraceService provider : ServiceLoader.load(MEGATraceService.class)) {
      if (!(provider instanceof MEGATraceServiceStub)) {
        return provider;
      }
      // A registered stub replaces the local one. If several stubs are registered, the last one
      // seen is kept.
      stub = (MEGATraceServiceStub) provider;
    }
    return stub;
  }

  /**
   * True if tracing is enabled, false otherwise.
   *
   * @return True if tracing is enabled, false otherwise.
   */
  boolean isEnabled();

  /**
   * Notify profile marker.
   *
   * @param source The profiler source.
   * @param message The message.
   * @param color The profiler color.
   */
  void markProfiler(Object source, String message, int color);

  /**
   * Notify with message.
   *
   * @param message The message.
   */
  void message(String message);

  /**
   * Notify with message.
   *
   * @param message The message.
   */
  void message(byte[] message);

  /**
   * Notify with colored message.
   *
   * @param message The message.
   * @param color The profiler color.
   */
  void messageColor(String message, int color);

  /**
   * Notify with colored message.
   *
   * @param message The message.
   * @param color The profiler color.
   */
  void messageColor(byte[] message, int color);
}
