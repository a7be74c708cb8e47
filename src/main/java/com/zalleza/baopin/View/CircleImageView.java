/*
 * Draws its image clipped to a circle, with an optional stroked ring around it. Each image setter
 * turns its input into a Bitmap; setupShader then builds a BitmapShader, both paints and both
 * radii from the current view size. updateShaderMatrix scales and centres the bitmap into the
 * inner bounds in the manner of center-crop. onDraw only paints two circles from that state, and
 * onSizeChanged and border-width changes rerun setupShader.
 */
package com.zalleza.baopin.View;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import androidx.appcompat.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.zalleza.baopin.R;

public class CircleImageView extends AppCompatImageView {

	private static final ImageView.ScaleType DEFAULT_SCALE_TYPE = ScaleType.CENTER_CROP;


	private static final Bitmap.Config BITMAP_CONFIG = Bitmap.Config.ARGB_8888;
	/**
	 * Side of the bitmap made for a ColorDrawable, and the floor for drawables with no intrinsic
	 * size; the shader matrix later stretches that pixel over the whole circle.
	 */
	private static final int COLORDRAWABLE_DIMENSION = 1;

	private static final int DEFAULT_BORDER_COLOR = Color.BLACK;

	private final RectF imageBounds = new RectF();
	private final RectF viewBounds = new RectF();

	private final Matrix shaderMatrix = new Matrix();
	private final Paint imagePaint = new Paint();
	private final Paint borderPaint = new Paint();
	private float imageRadius, borderRadius;
	private int borderColor = DEFAULT_BORDER_COLOR;
	private int borderWidth = 0;

	private Bitmap bitmap;
	private BitmapShader shader;
	/**
	 * ready becomes true at the end of a constructor; pendingSetup records that setupShader was
	 * asked for before then.
	 */
	private boolean ready;
	private boolean pendingSetup;

	private int bitmapHeight;
	private int bitmapWidth;
	private boolean showVipImage = false;

	private Context context;

	public CircleImageView(Context context) {
		super(context);
		this.context = context;
		this.ready = true;
	}

	public CircleImageView(Context context, AttributeSet attrs,
						   int defStyle) {
		super(context, attrs, defStyle);
		// The setScaleType override below only validates, so the scale type is applied through
		// super.
		super.setScaleType(DEFAULT_SCALE_TYPE);
		TypedArray typedArray = context.obtainStyledAttributes(
				attrs, R.styleable.CircleImageView, defStyle, 0);
		this.borderWidth = typedArray.getDimensionPixelSize(R.styleable.CircleImageView_circle_border, 0);
		this.borderColor = typedArray.getColor(R.styleable.CircleImageView_circle_border_color, DEFAULT_BORDER_COLOR);
		typedArray.recycle();
		this.ready = true;

		// The super constructor can apply an image before this class's field initialisers run.
		// setupShader then only sets pendingSetup, and since bitmap and pendingSetup have no
		// initialisers their values survive, so the setup is finished here.
		if (this.pendingSetup) {
			setupShader();
			this.pendingSetup = false;
		}
	}

	public CircleImageView(Context context,
						   AttributeSet attrs) {
		this(context, attrs, 0);
		this.context = context;
	}

	/**
	 * A BitmapDrawable's own bitmap is returned as is; any other drawable is rendered into a new
	 * ARGB_8888 bitmap of its intrinsic size, at least 1x1. The result is null for a null drawable
	 * or when allocation runs out of memory.
	 */
	private Bitmap drawableToBitmap(Drawable drawable) {
		Bitmap bitmap;
		if (drawable == null) {
			bitmap = null;
		} else if (drawable instanceof BitmapDrawable) {
			bitmap = ((BitmapDrawable) drawable).getBitmap();
		} else {
			try {
				if (drawable instanceof ColorDrawable) {
					bitmap = Bitmap
							.createBitmap(COLORDRAWABLE_DIMENSION,
									COLORDRAWABLE_DIMENSION, BITMAP_CONFIG);

				} else {
					// A drawable without an intrinsic size (-1), such as a shape, gets one pixel too.
					bitmap = Bitmap.createBitmap(
							Math.max(drawable.getIntrinsicWidth(), COLORDRAWABLE_DIMENSION),
							Math.max(drawable.getIntrinsicHeight(), COLORDRAWABLE_DIMENSION), BITMAP_CONFIG);
				}
				Canvas canvas = new Canvas(bitmap);
				drawable.setBounds(0, 0, canvas.getWidth(),
						canvas.getHeight());
				drawable.draw(canvas);
			} catch (OutOfMemoryError e) {
				bitmap = null;
			}
		}
		return bitmap;
	}

	//重绘控件大小，颜色，边框宽度
	private void setupShader() {
		// A null bitmap leaves the paints and radii as they were. Before layout the size is 0, so
		// onSizeChanged reruns this with the real size.
		if (!this.ready) {
			this.pendingSetup = true;

		} else if (this.bitmap != null) {
			this.shader = new BitmapShader(this.bitmap, Shader.TileMode.CLAMP,
					Shader.TileMode.CLAMP);
			this.imagePaint.setAntiAlias(true);
			this.imagePaint.setShader(this.shader);
			this.borderPaint.setStyle(Paint.Style.STROKE);
			this.borderPaint.setAntiAlias(true);
			this.borderPaint.setColor(this.borderColor);
			this.borderPaint.setStrokeWidth(this.borderWidth);

			this.bitmapHeight = this.bitmap.getHeight();
			this.bitmapWidth = this.bitmap.getWidth();
			// Example: a 100x100 view with borderWidth 2 gives borderRadius 98 / 2 = 49, so the
			// 2-pixel stroke spans radius 48 to 50; imageBounds (2, 2, 98, 98) gives imageRadius
			// 48, which meets the ring's inner edge.
			this.viewBounds.set(0.0F, 0.0F, getWidth(), getHeight());

            //设置宽，高，和圆的半径大小
			this.borderRadius = Math.min(
					(this.viewBounds.height() - this.borderWidth) / 2.0F,
					(this.viewBounds.width() - this.borderWidth) / 2.0F);

			this.imageBounds.set(this.borderWidth, this.borderWidth,
					this.viewBounds.width() - this.borderWidth,
					this.viewBounds.height() - this.borderWidth);

			this.imageRadius = Math.min(this.imageBounds.height() / 2.0F,
					this.imageBounds.width() / 2.0F);
			updateShaderMatrix();

			invalidate();
		}
	}

	private void updateShaderMatrix() {
		float scale;
		float dx = 0.0F;
		float dy = 0.0F;

		this.shaderMatrix.set(null);

		// Compares aspect ratios without dividing: when the bitmap is relatively wider, height
		// sets the scale and dx splits the overflow. Example: a 200x100 bitmap in 96x96 bounds
		// gives 200*96 > 96*100, so scale = 0.96, scaled width = 192 and dx = (96 - 192)*0.5 =
		// -48.
		if (this.bitmapWidth * this.imageBounds.height() > this.imageBounds
				.width() * this.bitmapHeight) {
			scale = this.imageBounds.height() / this.bitmapHeight;
			dx = (this.imageBounds.width() - this.bitmapWidth * scale) * 0.5F;
		} else {
			scale = this.imageBounds.width() / this.bitmapWidth;
			dy = (this.imageBounds.height() - this.bitmapHeight * scale) * 0.5F;
		}

		this.shaderMatrix.setScale(scale, scale);
		// Shader coordinates are view coordinates, so the inset is added; in the example x becomes
		// (int)(-47.5) + 2 = -45 and y becomes (int)(0.5) + 2 = 2.
		this.shaderMatrix.postTranslate((int) (dx + 0.5F) + this.borderWidth,
				(int) (dy + 0.5F) + this.borderWidth);
		this.shader.setLocalMatrix(this.shaderMatrix);
	}

	public int getBorderColor() {
		return this.borderColor;
	}

	public int getBorderWidth() {
		return this.borderWidth;
	}

	public ImageView.ScaleType getScaleType() {
		return DEFAULT_SCALE_TYPE;
	}

	protected void onDraw(Canvas canvas) {

        // Nothing is drawn without a drawable; the image circle goes first so the ring covers its
        // edge.
        if (this.getDrawable() != null ) {
            canvas.drawCircle(this.getWidth() / 2, this.getHeight() / 2,
                    this.imageRadius, this.imagePaint);
            canvas.drawCircle(this.getWidth() / 2, this.getHeight() / 2,
                    this.borderRadius, this.borderPaint);
        }
	}


	protected void onSizeChanged(int w, int h, int oldw,
								 int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		setupShader();
	}

	/**
	 * Only the paint colour changes, so a redraw suffices without recomputing geometry.
	 */
	public void setBorderColor(int borderColor) {
		if (borderColor == this.borderColor) {
			return;
		}

		this.borderColor = borderColor;
		this.borderPaint.setColor(this.borderColor);
		invalidate();
	}

	public void setBorderWidth(int borderWidth) {
		if (borderWidth == this.borderWidth) {
			return;
		}

		this.borderWidth = borderWidth;
		setupShader();
	}

	public void setImageBitmap(Bitmap bm) {
		super.setImageBitmap(bm);
		this.bitmap = bm;
		setupShader();
	}

	public void setImageDrawable(Drawable drawable) {
		super.setImageDrawable(drawable);
		this.bitmap = drawableToBitmap(drawable);
		setupShader();
	}

	public void setImageResource(int resId) {
		super.setImageResource(resId);
		this.bitmap = drawableToBitmap(getDrawable());
		setupShader();
	}

	/**
	 * Any type other than CENTER_CROP throws IllegalArgumentException; CENTER_CROP itself has no
	 * effect here, because the shader matrix already crops.
	 */
	public void setScaleType(ImageView.ScaleType scaleType) {
		if (scaleType != DEFAULT_SCALE_TYPE) {
			throw new IllegalArgumentException(String.format(
					"ScaleType %s not supported.", scaleType));
		}
	}

	public void setShowVipImage(boolean showVipImage) {
		this.showVipImage = showVipImage;
		invalidate();
	}
}
