/*
 * Asynchronous result contract: typed data on success, or an error code and message.
 */
package callbacks;

public interface ResultCallback<T> {
    void onSuccess(T data);
    void onFail(int errorCode, String errorMessage);
}
