// Stand-in for an outside animation library's wrapper: the runtime's animation (alpha here, raising
// <event>_animationend when it ends) that can also keep its end state and take an interpolator.
package flm.b4a.animationplus;

import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.BounceInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;

import anywheresoftware.b4a.objects.AnimationWrapper;

public class AnimationPlusWrapper extends AnimationWrapper {
	// Keeps the end state (e.g. fully transparent) after the animation.
	public void setPersistAfter(boolean persist) {
		getObject().setFillAfter(persist);
	}

	// 0 linear, 1 accelerate, 2 anticipate, 3 bounce, 4 decelerate, 5 accelerate-decelerate,
	// 6 overshoot; anything else is linear.
	public void SetInterpolator(int kind) {
		Interpolator interpolator = switch (kind) {
			case 1 -> new AccelerateInterpolator();
			case 2 -> new AnticipateInterpolator();
			case 3 -> new BounceInterpolator();
			case 4 -> new DecelerateInterpolator();
			case 5 -> new AccelerateDecelerateInterpolator();
			case 6 -> new OvershootInterpolator();
			default -> new LinearInterpolator();
		};
		getObject().setInterpolator(interpolator);
	}
}
