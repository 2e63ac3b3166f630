/*
 * Stand-in for pl.polidea.view.ZoomView, which no package registry serves: a container whose
 * child the user can pinch-zoom (between 1x and 4x). Only the constructor the app calls is here.
 */
package pl.polidea.view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.FrameLayout;

public class ZoomView extends FrameLayout {
	private float zoom = 1f;
	private final ScaleGestureDetector detector;

	public ZoomView(Context context) {
		super(context);
		detector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
			@Override
			public boolean onScale(ScaleGestureDetector d) {
				zoom = Math.max(1f, Math.min(4f, zoom * d.getScaleFactor()));
				for (int i = 0; i < getChildCount(); i++) {
					View child = getChildAt(i);
					child.setPivotX(d.getFocusX());
					child.setPivotY(d.getFocusY());
					child.setScaleX(zoom);
					child.setScaleY(zoom);
				}
				return true;
			}
		});
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return ev.getPointerCount() > 1;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		detector.onTouchEvent(ev);
		return true;
	}
}
