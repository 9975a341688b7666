/*
 * Callbacks a view offers its presenter: show a message and sign out.
 */
package cn.ixtelix.miaohong.base;

public interface BaseView {
    void showMsg(String s);
    void signOut();
}
