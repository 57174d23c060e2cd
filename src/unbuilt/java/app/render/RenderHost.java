/*
 * Chooses and holds one renderer for a view container, picking a texture, GL or canvas
 * implementation from RenderSettings.getRenderType. createRenderer must run before the other
 * instance methods have any effect: each accessor and setter checks the renderer for null and then
 * returns 0 or null or does nothing. The static helpers add a render view centered in a
 * RelativeLayout or a FrameLayout, sized by the layout mode.
 */
package app.render;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import renderview.CanvasRenderFactory;
import renderview.GLRenderFactory;
import renderview.Renderer;
import renderview.TextureRenderFactory;

import glrender.GLRenderer;

import rendersource.RenderSource;

import renderconfig.RenderOptions;
import renderconfig.RenderSettings;

public class RenderHost {
	protected Renderer renderer;
	/**
	 * Only RelativeLayout and FrameLayout parents are handled; any other ViewGroup gets no view
	 * added. Width and height both use getLayoutSize.
	 */
	public static void addRenderView(ViewGroup m, View subView) {
		int layoutSize = getLayoutSize();
		if(m instanceof RelativeLayout){
			RelativeLayout.LayoutParams pars = new RelativeLayout.LayoutParams(layoutSize, layoutSize);
			pars.addRule(RelativeLayout.CENTER_IN_PARENT);
			m.addView(subView, pars);
		}else if(m instanceof FrameLayout){
			FrameLayout.LayoutParams pars = new FrameLayout.LayoutParams(layoutSize, layoutSize);
			pars.gravity = Gravity.CENTER;
			m.addView(subView, pars);
		}
	}

	public static int getLayoutSize() {
		// Layout mode 0 fills the parent, and any other mode wraps the content.
		boolean variableFrameSize = RenderSettings.getLayoutMode() != 0;
		if (variableFrameSize)
			return RelativeLayout.LayoutParams.WRAP_CONTENT;
		return RelativeLayout.LayoutParams.MATCH_PARENT;
	}

	
	public void createRenderer(Context context, ViewGroup m, 
			int renderMode, 
			RenderSource renderSource, 
			RenderOptions.BitmapOptions options, 
			GLRenderFactory.GLEffectFilter glEffectFilter, 
			float[] glModeMatrix, 
			GLRenderer glRenderer, 
			int glRenderMode){

		// Render type 1 selects the texture factory, 2 selects the GL factory, and any other value
		// selects the canvas factory. Only the GL path uses the filter, matrix, GL renderer and GL
		// mode arguments.
		if(RenderSettings.getRenderType() == 1){
			renderer = TextureRenderFactory.create(context, m,
					renderMode,
					renderSource,
					options);
		}else if(RenderSettings.getRenderType() == 2){
			renderer = GLRenderFactory.create(context, m,
					renderMode,
					renderSource,
					options,glEffectFilter,
					glModeMatrix, glRenderer, glRenderMode);
		}else {
			renderer = CanvasRenderFactory.create(context, m,
					renderMode,
					renderSource,
					options);
		}
	}

	public int getRenderHeight() {
		// The size is read from the render view's current dimensions, which are 0 before layout as
		// well as when no renderer exists.
		return renderer != null ? renderer.getRenderView().getHeight() : 0;
	}

	public View getRenderView() {
		return renderer != null ? renderer.getRenderView() : null;
	}

	public int getRenderWidth() {
		return renderer != null ? renderer.getRenderView().getWidth() : 0;
	}

	public Bitmap getBitmap() {
		return renderer != null ? renderer.getBitmap() : null;
	}

	public void recycle() {
		if(renderer != null){
			renderer.release();
		}
	}
	
	public void requestLayout2() {
		if(renderer != null){
			renderer.getRenderView().requestLayout();
		}
	}

	public void setEffectFilter(GLRenderFactory.GLEffectFilter effectFilter) {
		if (renderer != null) {
			renderer.setGLEffectFilter(effectFilter);
		}
	}
	
	public void setRenderMode(int renderMode) {
		if (renderer != null) {
			renderer.setRenderMode(renderMode);
		}
		
	}

	public void setRenderer(GLRenderer glRenderer) {
		if (renderer != null) {
			renderer.setGLRenderer(glRenderer);
		}
	}

	public void setMvpMatrix(float[] matrix) {
		if (renderer != null) {
			renderer.setGLMVPMatrix(
					matrix);
		}
	}


	public void setRotation2(float renderRotation) {
		if (renderer != null) {
			renderer.getRenderView().setRotation(renderRotation);
		}
		
	}


}
