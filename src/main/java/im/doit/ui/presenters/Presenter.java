/*
 * Lifecycle contract: attach or detach a fragment, then start or stop event handling.
 */
package im.doit.ui.presenters;

import im.doit.ui.ActionBar.BaseFragment;

public interface Presenter<V extends BaseFragment> {

    void attachView(V view);

    void detachView();

    void subscribe();

    void unsubscribe();
}
