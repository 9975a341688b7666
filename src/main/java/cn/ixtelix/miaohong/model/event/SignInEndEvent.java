/*
 * Carries no data; receiving this type is the whole signal.
 */
package cn.ixtelix.miaohong.model.event;

public class SignInEndEvent {
}
