/*
 * Holds one flag, set by the constructor, that tells the receiver whether sign-up is wanted.
 */
package cn.ixtelix.miaohong.model.event;

public class SigninSwitchEvent {
    private boolean isSignUp = true;

    public boolean isSignUp() {
        return isSignUp;
    }

    public SigninSwitchEvent(boolean isSignUp) {
        this.isSignUp = isSignUp;
    }


}
