/*
 * Draws the current drawable as a circle. onDraw turns the drawable into a bitmap once, wraps it
 * in a clamped BitmapShader, and paints a circle with that shader. The shader's matrix scales and
 * centers the bitmap over the padded content box. The bitmap, its source drawable and the shader
 * are cached in fields. A new drawable or a size change clears the shader, so the next draw
 * rebuilds the matrix.
 */
package com.cytavan.tastefashion.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Round avatar view: draws its drawable center-cropped into the largest circle that fits the
 * view. setImageUrl loads a remote image into it through universal-image-loader.
 */
public class CircleImageView extends ImageView {

	private static final DisplayImageOptions OPTIONS = new DisplayImageOptions.Builder()
			.cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).build();

	private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Matrix shaderMatrix = new Matrix();
	private Bitmap bitmap;
	/** The drawable bitmap was made from; a new drawable (any setImage call) rebuilds it. */
	private Drawable bitmapSource;
	private BitmapShader shader;
	private String imageUrl;

	public CircleImageView(Context context) {
		super(context);
	}

	public CircleImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Shows the image at url. A null or empty url keeps the current drawable. The same url set
	 * twice is loaded once.
	 */
	public void setImageUrl(String url) {
		if (url == null || url.length() == 0) {
			return;
		}
		// The early return needs a drawable as well as the same url, so a url whose earlier load
		// left no drawable is requested again.
		if (url.equals(imageUrl) && getDrawable() != null) {
			return;
		}
		imageUrl = url;
		ImageLoader loader = ImageLoader.getInstance();
		// If the shared loader has not been initialized, only imageUrl is recorded and nothing is
		// shown.
		if (loader.isInited()) {
			loader.displayImage(url, this, OPTIONS);
		}
	}

	public String getImageUrl() {
		return imageUrl;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// The shader matrix depends on the content box, so the next onDraw must compute it again.
		shader = null;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		Drawable drawable = getDrawable();
		int width = getWidth() - getPaddingLeft() - getPaddingRight();
		int height = getHeight() - getPaddingTop() - getPaddingBottom();
		if (drawable == null || width <= 0 || height <= 0) {
			return;
		}
		// Drawables are compared by identity, so any new drawable object rebuilds the bitmap even
		// if it shows the same image.
		if (bitmap == null || bitmapSource != drawable) {
			bitmap = toBitmap(drawable, width, height);
			bitmapSource = drawable;
			shader = null;
		}
		if (bitmap == null) {
			return;
		}
		if (shader == null) {
			shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
			// Center-crop the bitmap into the content box.
			float scale;
			float dx = 0;
			float dy = 0;
			// Example: a 200x100 bitmap in a 100x100 box gives 20000 > 10000, so scale = 1 and dx
			// = -50, which crops 50px from each side.
			if (bitmap.getWidth() * height > width * bitmap.getHeight()) {
				scale = height / (float) bitmap.getHeight();
				dx = (width - bitmap.getWidth() * scale) * 0.5f;
			} else {
				scale = width / (float) bitmap.getWidth();
				dy = (height - bitmap.getHeight() * scale) * 0.5f;
			}
			shaderMatrix.setScale(scale, scale);
			shaderMatrix.postTranslate(dx + getPaddingLeft(), dy + getPaddingTop());
			shader.setLocalMatrix(shaderMatrix);
			bitmapPaint.setShader(shader);
		}
		// The radius comes from the shorter side; a 100x80 box gives a circle of radius 40
		// centered in the box.
		float radius = Math.min(width, height) / 2f;
		canvas.drawCircle(getPaddingLeft() + width / 2f, getPaddingTop() + height / 2f, radius, bitmapPaint);
	}

	private static Bitmap toBitmap(Drawable drawable, int width, int height) {
		if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
			return ((BitmapDrawable) drawable).getBitmap();
		}
		// A drawable with no intrinsic size, such as a plain color, is rendered at the content box
		// size.
		int w = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : width;
		int h = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : height;
		Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(result);
		drawable.setBounds(0, 0, w, h);
		drawable.draw(canvas);
		return result;
	}
}
