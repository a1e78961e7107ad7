/*
 * Runnable that hands the stored call, callback and value to one of two static methods on the call
 * class, chosen by the type fixed at construction.
 */
package retrofit2;

public final class OooO00o implements Runnable {

  public final int OooO0O0;
  public final DefaultCallAdapterFactory$ExecutorCallbackCall$1 OooO0OO;
  public final Callback OooO0Oo;
  /**
   * Must be a Response when the type is 0 and a Throwable otherwise, or the cast in run throws
   * ClassCastException.
   */
  public final Object OooO0o0;

  public OooO00o(DefaultCallAdapterFactory$ExecutorCallbackCall$1 callbackCall, Callback callback, Object value, int type) {
    this.OooO0O0 = type;
    this.OooO0OO = callbackCall;
    this.OooO0Oo = callback;
    this.OooO0o0 = value;
  }

  @Override
  public void run() {
    // type 0 delivers a response, any other type a failure
    switch (OooO0O0) {
      case 0:
        DefaultCallAdapterFactory$ExecutorCallbackCall$1.OooO0O0(OooO0OO, OooO0Oo, (Response) OooO0o0);
        return;
      default:
        DefaultCallAdapterFactory$ExecutorCallbackCall$1.OooO00o(OooO0OO, OooO0Oo, (Throwable) OooO0o0);
        return;
    }
  }
}
