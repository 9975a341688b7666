/*
 * Contract for presenters that bind to and release a view of type T.
 */
package cn.ixtelix.miaohong.base;

public interface BasePresenter<T extends BaseView> {
    void attachView(T view);

    void detachView();
}
