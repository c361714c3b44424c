// Stand-in for an outside animation library's wrapper: an alpha animation that can keep its end
// state and take an interpolator, raising <event>_animationend when it ends.
package flm.b4a.animationplus;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.BounceInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class AnimationPlusWrapper extends AbsObjectWrapper<Animation> {
	public void InitializeAlpha(BA ba, String eventName, float fromAlpha, float toAlpha) {
		Animation animation = new AlphaAnimation(fromAlpha, toAlpha);
		String event = eventName.toLowerCase(BA.cul);
		if (!event.isEmpty())
			animation.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation a) {
				}

				@Override
				public void onAnimationEnd(Animation a) {
					BA.handler.post(() -> ba.raiseEvent(AnimationPlusWrapper.this, event + "_animationend"));
				}

				@Override
				public void onAnimationRepeat(Animation a) {
				}
			});
		setObject(animation);
	}

	public void setDuration(long duration) {
		getObject().setDuration(duration);
	}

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

	public void Start(View view) {
		view.startAnimation(getObject());
	}
}
