/*
 * Supplies a presenter bound to view type V; PresenterFactory implements it.
 */
package app.presenter;

import com.renlabex.client.libcommon.base.PresenterBinding;

public interface PresenterProvider<V, P extends PresenterBinding<V>> {

    P createPresenter();
}
