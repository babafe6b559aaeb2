/*
 * Two-method callback: onLoaded takes a result and onFailed takes failure data, each as an untyped
 * Object.
 */
package add.skc.com.admodule;

public interface ErrorListner {
    void onLoaded(Object object);
    void onFailed(Object object);
}
