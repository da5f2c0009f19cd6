/*
 * Groups transition operations that each take the Activity to act on as their only argument and
 * return nothing; the class holds no fields, so one instance can serve any number of activities
 * and calls need no set order.
 */
package animation;

import android.app.Activity;

public class ActivityAnimator {

    /**
     * Takes no arguments and sets nothing, since there are no fields to initialise.
     */
    public ActivityAnimator() {
    }

    public void fadeAnimation(Activity activity) {
    }

    public void PullLeftPushRight(Activity activity) {
    }

    public void PullRightPushLeft(Activity activity) {
    }

    public void unzoomAnimation(Activity activity) {
    }

    public void flipHorizontalAnimation(Activity activity) {
    }

    public void flipVerticalAnimation(Activity activity) {
    }

    public void appearBottomRightAnimation(Activity activity) {
    }

    public void disappearBottomRightAnimation(Activity activity) {
    }

    public void appearTopLeftAnimation(Activity activity) {
    }

    public void disappearTopLeftAnimation(Activity activity) {
    }

}
