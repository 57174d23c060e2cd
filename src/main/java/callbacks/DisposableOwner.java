/*
 * Contract for taking in RxJava Disposable handles given by other code.
 */
package callbacks;

import io.reactivex.disposables.Disposable;

public interface DisposableOwner {
    void addDisposable(Disposable disposable);
}
