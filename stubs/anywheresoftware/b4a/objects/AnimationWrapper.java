// Stand-in for the BASIC-to-Android runtime's view animation: an alpha or translate animation
// that raises <event>_animationend when it ends.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class AnimationWrapper extends AbsObjectWrapper<Animation> {
	public void InitializeAlpha(BA ba, String eventName, float fromAlpha, float toAlpha) {
		init(ba, eventName, new AlphaAnimation(fromAlpha, toAlpha));
	}

	public void InitializeTranslate(BA ba, String eventName, float fromDX, float fromDY, float toDX, float toDY) {
		init(ba, eventName, new TranslateAnimation(fromDX, toDX, fromDY, toDY));
	}

	public void setDuration(long duration) {
		getObject().setDuration(duration);
	}

	public void Start(View view) {
		view.startAnimation(getObject());
	}

	private void init(BA ba, String eventName, Animation animation) {
		String event = eventName.toLowerCase(BA.cul);
		if (!event.isEmpty())
			animation.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation a) {
				}

				@Override
				public void onAnimationEnd(Animation a) {
					BA.handler.post(() -> ba.raiseEvent(AnimationWrapper.this, event + "_animationend"));
				}

				@Override
				public void onAnimationRepeat(Animation a) {
				}
			});
		setObject(animation);
	}
}
