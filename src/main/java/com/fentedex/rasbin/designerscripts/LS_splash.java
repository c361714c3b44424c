/*
 * Sizes the splash image view to cover the whole layout, using the width and height the caller
 * passes in.
 */
package com.fentedex.rasbin.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.util.HashMap;

public class LS_splash {

  public static void LS_general(HashMap<String, ViewWrapper<?>> views, int width, int height, float scale) {
    LayoutBuilder.setScaleRate(0.3);
    // Stretch the splash image over the whole layout.
    views.get("imgsplashimage").setLeft(0);
    // A missing imgsplashimage entry makes get return null and throws NullPointerException; a
    // width of 480 gives 480 after the int cast.
    views.get("imgsplashimage").setWidth((int) (width * 1.0 - 0.0));
    views.get("imgsplashimage").setTop(0);
    views.get("imgsplashimage").setHeight((int) (height * 1.0 - 0.0));
  }
}
