/*
 * Base behaviour for shapes whose outline comes from a geometry description. The shape owns a
 * GeometryHolder, a shape style that may be absent, and an adjustment collection created on first
 * request. Rendering goes render → drawElements, which builds ShapeElement arrays from its own
 * geometry or a sibling's. It then either lets FastShapeRenderer draw everything, or brackets
 * drawLayers with beginShape/endShape. drawLayers runs outer effects, fill, inner effects and
 * outline in that order, and each step gets its fill and line elements from getFillElement and
 * createLineElement. setGeometryPaths goes the other way, turning caller path data into
 * GeometryPathBuilder segments scaled by 12700 per point and installing them in the holder.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.internal.brushes.Brush;
import com.aspose.slides.internal.drawing.Color;
import com.aspose.slides.internal.drawing.PointF;
import com.aspose.slides.internal.drawing.RectangleF;
import com.aspose.slides.internal.drawing2d.GraphicsPath;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.geometry.PathDataConverter;
import com.aspose.slides.internal.graphics.FrameData;
import com.aspose.slides.internal.imaging.ImageHandle;
import com.aspose.slides.internal.lang.Operators;
import com.aspose.slides.internal.util.ArrayConverter;
import com.aspose.slides.internal.util.TransformHelper;
import com.aspose.slides.ms.System.EnumHelper;
import com.aspose.slides.ms.System.FloatHelper;
import com.aspose.slides.ms.System.ObjectHelper;

/**
 * The geometry holder is final and created in the constructor, so every rendering and path method
 * below can use it without a null check.
 */
public abstract class GeometryShape extends Shape implements IGeometryShape {

	/**
	 * Stays null until initShapeStyle runs, and clearShapeStyle sets it back to null, so
	 * getShapeStyle can return null.
	 */
	ShapeStyle shapeStyle = null;
			
	/**
	 * Static, so one lock is shared by every GeometryShape instance: the picture-fill drawing loop
	 * in drawPictureFill runs for at most one shape at a time.
	 */
	private final static java.lang.Object syncLock = new java.lang.Object();
	
	/**
	 * Starts as the shared EMPTY sentinel; getAdjustments swaps in a collection bound to this
	 * shape the first time it is asked.
	 */
	private AdjustValueCollection adjustments = AdjustValueCollection.EMPTY;
	private final GeometryHolder geometry;

	// With isNot set, maps every shape type except the given ones
	static Dictionary<Integer, Integer> createShapeTypeMap(boolean isNot, int... values)
	{
		// Without isNot the map holds only the given values, each mapped to itself. For example,
		// createShapeTypeMap(true, 1, 2) starts from every ShapeType value and then removes keys 1
		// and 2.
		Dictionary<Integer, Integer> shapeTypeMap;
		if (!isNot)
			shapeTypeMap = createIdentityMap(values);
		else
		{
			shapeTypeMap = createIdentityMap(ArrayConverter.toIntArray(EnumHelper.getValues(Operators.typeOf(ShapeType.class))));
			for(int i = 0; i < values.length; i++)
			{
				shapeTypeMap.removeItemByKey(values[i]);
			}
		}
		return shapeTypeMap;
	}

	/**
	 * Each key maps to itself, and the dictionary capacity is preset to the number of keys.
	 */
	static Dictionary<Integer, Integer> createIdentityMap(int... keys)
	{
		Dictionary<Integer, Integer> result = new Dictionary<Integer, Integer>(keys.length);

		for (int i = 0; i < keys.length; i++)
		{
			result.addItem(keys[i], keys[i]);
		}
		return result;
	}

	GeometryShape(IChartCellContainer parent, GeometryShapeData data, IBaseShapeLock locks) {
		super(parent, data, locks);
		// Created after the superclass constructor, with this shape as owner, so the holder can
		// read the shape's frame and formats later.
		this.geometry = new GeometryHolder(this);		
		lineFormat = new LineFormat(this);
	}

	/**
	 * Points arrive relative to the shape's top-left corner and are shifted by getX/getY before
	 * conversion. For example, shape position (100,50) and point (10,20) give (110,70).
	 * PathDataConverter then encodes them against the frame bounds with an identity matrix. A
	 * temporary builder pairs the single command with that data, and its commands and data are
	 * appended to the caller's builder.
	 */
	private void appendPathSegment(PointF[] points, byte command, GeometryPathBuilder builder) {
		List<Byte> commands = new List<Byte>();
		List<PointF> shiftedPoints = new List<PointF>();
		commands.addItem(command);
		for(int i = 0; i < points.length; i++)
		{
			shiftedPoints.addItem(new PointF(getX() + points[i].getX(), getY() + points[i].getY()).copy());
		}
		List<Long> data = PathDataConverter.convert(shiftedPoints.toArray(new PointF[0]), ((ShapeFrame) getFrame()).getBoundsRect().copy(), new Matrix());
		GeometryPathBuilder newBuilder = new GeometryPathBuilder(commands, data);
		builder.addSegment(newBuilder.getCommands(), newBuilder.getData());
	}
	
	
	@Override
	float[] getPathBounds() {

		// Geometry bounds are used only when width and height are both numbers and the holder
		// returns a non-null array; otherwise the superclass result is returned.
		final ShapeFrame myFrame = getShapeFrame();
		float width = myFrame.getWidth();
		float height = myFrame.getHeight();

		float[] bounds = null;
		if (!FloatHelper.isNaN(width) && !FloatHelper.isNaN(height))
		{

			bounds = geometry.computePathBounds(this, width, height);
		}
		return bounds == null ? super.getPathBounds() : bounds;

	}

	final GeometryHolder getGeometry() {
		return geometry;
	}

	final void initShapeStyle()
	{
		shapeStyle = new ShapeStyle(this);
	}
	
    @Override
    public final IShapeElement[] createShapeElements()
    {
        // Returns null as soon as any frame coordinate or size is NaN, so callers must handle a
        // missing element array.
        ShapeFrame myFrame = getShapeFrame();
        float x = myFrame.getX();
        float y = myFrame.getY();
        float xscale = myFrame.getWidth();
        float yscale = myFrame.getHeight();

        if (FloatHelper.isNaN(x) || FloatHelper.isNaN(y) || FloatHelper.isNaN(xscale) || FloatHelper.isNaN(yscale))
        {
            return null;
        }
        Shape[] sibling = getSiblingShapes();
        GeometryHolder g = this.geometry;
        // Without a shape type of its own, take the geometry of the first sibling that has one
        if (g.getShapeType() == -1)
        {
            for (int i = 0; i < sibling.length; i++)
            {
                GeometryShape siblingShape = Operators.as(sibling[i], GeometryShape.class);
                if (siblingShape != null)
                {
                    if (siblingShape.geometry.getShapeType() != -1)
                    {
                        g = siblingShape.geometry;
                        break;
                    }
                }
            }
        }
        // This shape is passed as owner even when the geometry was borrowed from a sibling, so the
        // elements are laid out in this shape's frame (x, y, xscale, yscale).
        return g.buildElements(this, x, y, xscale, yscale);
    }
	
	/**
	 * elements is a cache indexed by the fill byte read as unsigned; callers pass arrays of length
	 * 6, so the fill index must stay below 6. A cached element is returned before anything else.
	 * Fill 0 returns null and is never cached.
	 */
	FillElement getFillElement(RenderContext context, ShapeFrame shapeFrame, GraphicsPath pathShape,
			FillElement[] elements, byte fill, IFillParamSource fillParams, Shape[] sibling, DrawContext drawContext)
	{
		int fillIndex = fill & 0xFF;
		FillElement fillElement = elements[fillIndex];
		if(fillElement != null)
			return fillElement;
		if(fill == 0)
			return null;

		ShapeContext shapeContext = null;
		// Only FillFormat, PictureFillFormat and Background sources build an element; for any
		// other source fillElement stays null, and that null is cached and returned.
		if(Operators.is(fillParams, FillFormat.class))
		{
			FillFormatData data = fillFormat.getFormatData();
			boolean needReplaceMasterThemeColors;
			// A theme override applies only when drawing onto a different slide that is a Slide
			// with override enabled. Colors are resolved against that slide, the FillElement is
			// built, and then colors are resolved back against this shape's own slide. The element
			// must therefore be created between the two calls.
			Slide slide = drawContext != null && drawContext.getSlide() != getSlide() ? Operators.as(drawContext.getSlide(), Slide.class) : null;
			needReplaceMasterThemeColors = slide != null && slide.getThemeManager().isOverrideThemeEnabled();

			if(needReplaceMasterThemeColors)
				data.resolveStyledColors(slide, ColorResolveMode.DEFAULT);

			// An inherited fill on a grouped shape is laid out in the parent group's frame with no
			// clipping path, so it spans the group rather than this shape alone.
			IShapeFrame calculateFrame = data.isInherited() && isGrouped() ? getParentGroupInternal().getFrame() : shapeFrame;
			GraphicsPath thisPathShape = data.isInherited() && isGrouped() ? null : pathShape;

			shapeContext = new ShapeContext(calculateFrame.cloneT(), context, thisPathShape,
					getSlide(), getShapeType(), drawContext);
			fillElement = new FillElement(shapeContext, data, fill, (EffectFormat) getEffectFormat());

			if(needReplaceMasterThemeColors)
				data.resolveStyledColors(getSlide(), ColorResolveMode.DEFAULT);

			// When this shape and its parent group both have effective fill type 2, the fill gets
			// this frame's inverted transform multiplied by the parent's. The step is skipped when
			// the frame transform cannot be inverted.
			if (data.getFillType() == 2)
            {
                if (isGrouped())
                {
                	if(Operators.is(getParentGroup().getFillFormat(), FillFormat.class))
                	{
                		IFillFormatEffectiveData parentFill = ((FillFormat)getParentGroup().getFillFormat()).getEffective();
                		if(parentFill.getFillType() == 2)
                		{
                			Matrix fillTransform = TransformHelper.toMatrix(toFrameData(getFrame()));

                			if (fillTransform.isInvertible())
                			{
                				Matrix parentTransform = TransformHelper.toMatrix(toFrameData(getParentGroup().getFrame()));

                            	fillTransform.invert();
                            	fillTransform.multiply(parentTransform, 0);

                				fillElement.applyTransform(fillTransform);
                			}
                		}
                	}
                }
            }
		}
		else if(Operators.is(fillParams, PictureFillFormat.class))
		{
			shapeContext = new ShapeContext(shapeFrame.cloneT(), context, pathShape, getSlide(), getShapeType(), drawContext);
			fillElement = new FillElement(shapeContext, (EffectFormat) getEffectFormat(), fillParams);
		}
		else if(Operators.is(fillParams, Background.class))
		{
			FillFormatData data = (FillFormatData) ((Background)fillParams).getEffective().getFillFormat();
			IShapeFrame calculateFrame = data.isInherited() && isGrouped() ? getParentGroupInternal().getFrame() : shapeFrame;
			GraphicsPath thisPathShape = data.isInherited() && isGrouped() ? null : pathShape;
			shapeContext = new ShapeContext(calculateFrame.cloneT(), context.getGraphicsState(), thisPathShape, getSlide(), drawContext);
			fillElement = new FillElement(shapeContext, data, fill, (EffectFormat) getEffectFormat());
		}
		// The result is stored even when null, so later elements with the same fill index reuse it
		// without rebuilding.
		elements[fillIndex] = fillElement;
		return fillElement;
	}

	/**
	 * Uses the same temporary theme-colour swap as getFillElement, restoring this shape's slide
	 * after the ElementPair is built. baseSlide is non-null only when the draw target is a
	 * different Slide, and the shape context uses that slide in that case.
	 */
	final ElementPair createLineElement(ShapeFrame shapeFrame, FrameData graphicsState, GraphicsPath pathShape, 
			Shape[] sibling, DrawContext drawContext)
	{
		LineStyleCollectionColorResolver colorResolver = getLineFormatInternal().getColorResolver();
		boolean needReplaceMasterThemeColors;

		Slide slide;
		IBaseSlide baseSlide = drawContext != null && drawContext.getSlide() != getSlide() ? (slide = Operators.as(drawContext.getSlide(), Slide.class)) : (slide = null);
		needReplaceMasterThemeColors = slide != null && slide.getThemeManager().isOverrideThemeEnabled();

		if(needReplaceMasterThemeColors)
			colorResolver.resolveStyledColors(slide, ColorResolveMode.DEFAULT);

		ShapeContext shapeContext = new ShapeContext(shapeFrame.cloneT(), graphicsState, pathShape, baseSlide ==  null ? getSlide() : baseSlide, drawContext);
		ElementPair lineElement = new ElementPair(shapeContext, colorResolver);

		if(needReplaceMasterThemeColors)
			colorResolver.resolveStyledColors(getSlide(), ColorResolveMode.DEFAULT);

		return lineElement;
	}

	@Override
	void render(RenderContext renderContext, DrawContext drawContext, InterruptionToken token)
	{
		// Hidden shapes produce no output at all, including no hyperlink region.
		if (getHidden())
		{
			return;
		}
		drawElements(renderContext, drawContext, getShapeFrame());
	}
	
	final void drawElements(RenderContext renderContext, DrawContext drawContext, ShapeFrame shapeFrame)
	{
		if (getHidden())
		{
			return;
		}

		// Skipped only when width and height are both zero; a frame with one zero dimension, such
		// as a straight line, still draws.
		if((shapeFrame.getWidth() == 0f) && (shapeFrame.getHeight() == 0f))
			return;

		float x = shapeFrame.getX();
		float y = shapeFrame.getY();
		float xscale = shapeFrame.getWidth();
		float yscale = shapeFrame.getHeight();
		// A NaN anywhere in the frame aborts before beginHyperlink, so no begin/end calls are left
		// unbalanced.
		if (FloatHelper.isNaN(x) || FloatHelper.isNaN(y) ||
				FloatHelper.isNaN(xscale) || FloatHelper.isNaN(yscale))
		{
			return ;
		}

		if (getHyperlinkClick() != null)
		{
			renderContext.beginHyperlink(getHyperlinkClick());
		}

		FrameData shapeFrameData = toFrameData(shapeFrame);
		Shape[] sibling = getSiblingShapes();
		GeometryHolder g = this.geometry;
		// Without a shape type of its own, take the geometry of a sibling
		if (g.getShapeType() == -1)
		{
			for (int i = 0; i < sibling.length; i++)
			{
				GeometryShape siblingShape = Operators.as(sibling[i], GeometryShape.class);
				if (siblingShape != null)
				{
					if (siblingShape.geometry.getShapeType() != -1)
					{
						// If this shape's own sketch type is 0, the borrowed geometry is the
						// sibling's sketch-format geometry instead of its plain geometry. When the
						// inner condition fails the loop moves on to the next sibling without
						// taking anything.
						if (getLineFormat() != null && getLineFormat().getSketchFormat().getSketchType() == 0)
						{
							if (siblingShape.getLineFormat() == null ||
									((SketchFormat)siblingShape.getLineFormat().getSketchFormat()).getGeometry().getShapeType() != -1)
							{
								g = ((SketchFormat)siblingShape.getLineFormat().getSketchFormat()).getGeometry();
								break;
							}

						}
						else
						{
							g = siblingShape.geometry;
							break;
						}
					}
				}
			}
		}
		// This shape's frame values size the elements even when g belongs to a sibling.
		ShapeElement [] elements = g.buildElements(this, x, y, xscale, yscale);

		// Effective effects are fetched only when there is something to draw; null means no
		// effects to canDrawFill, hasEffects and hasNoBlurOrSoftEdge.
		IEffectFormatEffectiveData effective = elements.length > 0 ? getEffectFormatInternal().getEffective() : null;

		// The fast renderer is tried only when no fill overlay is present and any blur or soft
		// edge has zero radius. If it reports success, beginShape, drawLayers and endShape are all
		// skipped.
		boolean useFast = canDrawFill(effective);

		boolean isSucceeded = false;
		if (useFast)
		{
			isSucceeded = FastShapeRenderer.tryDrawEffects(renderContext, drawContext, this,
					elements, shapeFrame, getFillFormat(), sibling);
		}
		if(!isSucceeded)
		{
			renderContext.beginShape(shapeFrameData);			
			// Layer 7 sets all three bits, so outer effects, fill, inner effects and outline are
			// all drawn.
			drawLayers (renderContext, drawContext, elements, shapeFrame, effective, sibling,
					(byte)7);
		}

		// The hyperlink is closed before endShape, giving the nesting beginHyperlink, beginShape,
		// endHyperlink, endShape.
		if (getHyperlinkClick() != null)
		{
			renderContext.endHyperlink();
		}

		if (!isSucceeded)
		{			
			renderContext.endShape();
		}
	}
	
	// layer bits: 1 - fill and outline, 2 - outer effects, 4 - inner effects
	void drawLayers(
			RenderContext renderContext,
			DrawContext drawContext,
			ShapeElement[] elements,
			ShapeFrame shapeFrame,
			IEffectFormatEffectiveData effect,
			Shape[] sibling,
			byte layer)
	{
		// Outer effects go first so they lie beneath the fill; inner effects follow the fill and
		// sit under the outline.
		if ((layer & 2) != 0 && hasEffects(effect))
		{
			drawEffects(renderContext, drawContext, elements, shapeFrame, getFillFormat(), effect, sibling, true);
		}

		// When a fill overlay or a nonzero blur or soft edge is present, the fill is not drawn
		// here; drawEffects passes the fill element to those effect renderers instead.
		if ((layer & 1) != 0 && canDrawFill(effect))
		{
			drawPictureFill(renderContext, drawContext, elements, shapeFrame, getFillFormat(), sibling);
		}

		if ((layer & 4) != 0 && hasEffects(effect))
		{
			drawEffects(renderContext, drawContext, elements, shapeFrame, getFillFormat(), effect, sibling, false);
		}

		// A fill overlay alone does not suppress the outline; only a blur or soft edge with
		// nonzero radius does.
		if ((layer & 1) != 0 && hasNoBlurOrSoftEdge(effect))
		{
			drawOutline(renderContext, drawContext, elements, shapeFrame, sibling);
		}
	}

	/**
	 * With draw true it renders reflection, outer shadow, glow, blur, soft edge and fill overlay;
	 * with draw false it renders only the inner shadow. The fill cache is local to one call, so
	 * elements sharing a fill index share one FillElement only within that call.
	 */
	final void drawEffects(
			RenderContext context,
			DrawContext drawContext,
			ShapeElement[] elements,
			ShapeFrame shapeFrame,
			IFillParamSource fillParams,
			IEffectFormatEffectiveData effect,
			Shape[] sibling,
			boolean draw)
	{
		if(effect == null || elements.length == 0) return ;
		FillElement[] fillCache = new FillElement[6];
		
		for (int i = 0; i < elements.length; i++)
		{
			// Elements with neither a stroke nor a fill are skipped. An element with an empty path
			// still reaches the renderers, with null fill and line elements.
			if(elements[i].getStrokeSource() == 0 && elements[i].fillIndex == 0) continue;
			FillElement fillElement = null;
			ElementPair lineElement = null;
			if (elements[i].fillIndex != 0 && elements[i].path.getPointCount() != 0)
			{
				fillElement = getFillElement(context, shapeFrame, elements[i].path, fillCache, elements[i].fillIndex, fillParams, sibling, drawContext);
			}

			if (elements[i].getStrokeSource() != 0 && elements[i].path.getPointCount() != 0)
			{
				lineElement = createLineElement(shapeFrame, context.getGraphicsState(), elements[i].path, sibling, drawContext).resolve();
			}

			ImageHandle imgHandle = fillElement != null ? fillElement.getImageHandle() : null;

			GraphicsPath path = elements[i].path;

			if (effect.getReflectionEffect() != null && draw)
			{
				new ReflectionEffectRenderer(effect.getReflectionEffect()).render(context, path, fillElement, lineElement, shapeFrame);
			}
			if (effect.getInnerShadowEffect() != null && !draw)
			{
				new InnerShadowEffect(effect.getInnerShadowEffect()).render(context, path, fillElement, lineElement, shapeFrame);
			}

			if (effect.getOuterShadowEffect() != null && draw)
			{
				new OuterShadowEffect(effect.getOuterShadowEffect()).render(context, path, fillElement, lineElement);
			}

			if (effect.getGlowEffect() != null && draw)
			{
				new GlowEffectRenderer(effect.getGlowEffect()).render(context, path, fillElement, lineElement, shapeFrame);
			}

			// Blur and soft edge with radius 0 are skipped here, matching canDrawFill and
			// hasNoBlurOrSoftEdge.
			if (effect.getBlurEffect() != null && effect.getBlurEffect().getRadius() != 0 && draw)
			{
				new BlurEffectRenderer(effect.getBlurEffect()).render(context, path, fillElement, lineElement, shapeFrame);
			}
			if (effect.getSoftEdgeEffect() != null && effect.getSoftEdgeEffect().getRadius() != 0 && draw)
			{
				new SoftEdgeEffectRenderer(effect.getSoftEdgeEffect()).render(context, path, fillElement, lineElement, shapeFrame);
			}

			if (effect.getFillOverlayEffect() != null && draw)
			{
				FillOverlayEffectRenderer fillOverlay = new FillOverlayEffectRenderer(effect.getFillOverlayEffect());
				fillOverlay.render(context, path, fillElement, lineElement, shapeFrame);
			}
			
			// A fill element whose image is not held in the draw context's image cache is disposed
			// once its effects are drawn; cached images are left for the cache to own.
			if(imgHandle != null && drawContext.getCachedImage(imgHandle.getKey()) == null)
				fillElement.dispose();
		}
	}

	final void drawPictureFill(RenderContext renderContext, DrawContext drawContext, ShapeElement[] elements,
			ShapeFrame shapeFrame, IFillParamSource fillParams, Shape[] sibling)
	{
		// The first pass sizes the fill area and the second pass draws with it. Only elements with
		// path source 0 and a nonzero fill source contribute to the fill bounds.
		FillElement[] fillCache = new FillElement[6];

		RectangleF frameRect = shapeFrame.getBoundsRect().copy();
		RectangleF fillRect = RectangleF.EMPTY.copy();

		for (int i = 0; i < elements.length; i++)
		{
			if (elements[i].getPathSource() == 0 && elements[i].getFillSource() != 0)
			{
				RectangleF fillBounds;

				// The path is cloned before flattening so the element's own path keeps its curves;
				// the clone is disposed after its bounds are read.
				GraphicsPath fillPath = (GraphicsPath)elements[i].getFillPath().deepClone();

				fillPath.flatten();

				// The first bounds are taken as they are, so the empty starting rectangle at the
				// origin is never pulled into the union.
				if (fillRect.isEmpty())
				{
					fillBounds = fillPath.getBounds();
				}
				else
				{
					fillBounds = RectangleF.union(fillRect.copy(), fillPath.getBounds().copy());
				}

				fillBounds.copyTo(fillRect);

				fillPath.dispose();
			}
		}

		// frameRect ends up as the union of the frame bounds and the fill bounds; when they are
		// equal the copy leaves it unchanged.
		if (!frameRect.isEqual(fillRect.copy()))
		{
			// For example, frame (0,0,100,50) and fill bounds (-10,0,50,60) give (-10,0,110,60),
			// so a fill reaching past the frame gets a frame big enough to cover it.
			RectangleF.union(frameRect.copy(), fillRect.copy()).copyTo(frameRect);
		}
		else
		{
			fillRect.copyTo(frameRect);
		}

		ImageDrawer drawer = Operators.as(renderContext, ImageDrawer.class);

		// The enlarged rectangle keeps the original flips and rotation, so only position and size
		// differ from shapeFrame.
		ShapeFrame fillFrame = new ShapeFrame(frameRect.getX(), frameRect.getY(), frameRect.getWidth(), frameRect.getHeight(),
				shapeFrame.getFlipH(), shapeFrame.getFlipV(), shapeFrame.getRotation());

		synchronized (syncLock) {
			for (int i = 0; i < elements.length; i++)
			{
				FillElement fillElement = null;
				if (elements[i].fillIndex == 0 || elements[i].path.getPointCount() == 0)
					continue;

				fillElement = getFillElement(renderContext, fillFrame, elements[i].path, fillCache, elements[i].fillIndex, fillParams, sibling, drawContext);
				PictureFillFormat pictureFill = Operators.as(fillParams,
						PictureFillFormat.class);
				boolean hasTransform = pictureFill != null && ImageTransformHelper.hasTransform(pictureFill.getPicture().getImageTransform());
				// Direct drawing happens only for picture fills whose image has a transform and
				// only through an enabled ImageDrawer. Both vector and SVG images return from the
				// whole method right after drawing, skipping the remaining elements and the
				// disposal step.
				if (drawer != null && !drawer.isDisabled() && hasTransform)
				{
					Brush fillBrush = fillElement.getFillBrush();
					ImageDrawCallback callback = null;
					if (fillElement.isVector())
					{
						// This is vector image
						callback = new ImageDrawCallback
								(Color.DEFAULT.getValue(), fillBrush);
						drawer.drawImage(
								pictureFill.getPicture().getImage(),
								fillElement.getFillBounds().copy(),
								callback);
						return;
					}
					if(pictureFill.getPicture().getImage().getSvgImage() != null)
					{
						// Draw SVG image
						IPPImage img = getPresentation().getImages().addImage(pictureFill.getPicture().getImage().getSvgImage());
						callback = new ImageDrawCallback
								(Color.DEFAULT.getValue(), fillBrush);
						drawer.drawImage(
								img,
								fillElement.getFillBounds().copy(),
								callback);
						((ImageCollection)getPresentation().getImages()).releaseImage(img);
						return;
					}
				}

				// The tracker depth is set to 3 for four-point paths, except vector fills with a
				// transform and a tiled brush. It is always restored after drawElement so later
				// shapes see the original depth.
				int originalDepth = renderContext.getDepthTracker().getDepth();
				if(elements[i].path.getPoints().length == 4 && !(fillElement.isVector() && (hasTransform && fillElement.getFillBrush().isTiled()) ) )
					renderContext.getDepthTracker().setDepth(3);
				renderContext.drawElement(elements[i].path, null, fillElement);
				renderContext.getDepthTracker().setDepth(originalDepth);

				ImageHandle imageHandle = fillElement.getImageHandle();
				if(imageHandle != null && drawContext.getCachedImage(imageHandle.getKey()) == null)
					fillElement.dispose();
			}
		}
	}

	/**
	 * One line element is built from the first element's path and reused for every element that
	 * has a stroke and a non-empty path.
	 */
	final void drawOutline(RenderContext renderContext, DrawContext drawContext, ShapeElement[] elements, ShapeFrame shapeFrame,
			Shape[] sibling)
	{
		if(elements.length == 0)
			return ;
		ElementPair lineElement = createLineElement(shapeFrame, renderContext.getGraphicsState(), elements[0].path, sibling, drawContext);

		for (int i = 0; i < elements.length; i++)
		{
			if (elements[i].getStrokeSource() != 0 && elements[i].path.getPointCount() != 0)
				renderContext.drawElement(elements[i].path, lineElement, null);
		}
	}


	final boolean hasEffects(IEffectFormatEffectiveData effect) {
		return (effect != null && !effect.isNoEffects());
	}

	/**
	 * Reads the effective effects again on each call instead of using a value passed in by a
	 * caller.
	 */
	final boolean hasOuterShadow()
	{
		IEffectFormatEffectiveData effect = getEffectFormatInternal().getEffective();
		return effect != null && !effect.isNoEffects() && effect.getOuterShadowEffect() != null;
	}

	final boolean hasReflection()
	{
		IEffectFormatEffectiveData effect = getEffectFormatInternal().getEffective();
		return effect != null && !effect.isNoEffects() && effect.getReflectionEffect() != null;
	}

	final boolean hasNoBlurOrSoftEdge(IEffectFormatEffectiveData effect) {	
		return
			effect == null ||
			(
				(effect.getBlurEffect() == null || effect.getBlurEffect().getRadius() == 0f) && 
				(effect.getSoftEdgeEffect() == null || effect.getSoftEdgeEffect().getRadius() == 0f)
			);		
	}
	
	@Override
	public final IAdjustValueCollection getAdjustments() {
		if(ObjectHelper.referenceEquals(adjustments, AdjustValueCollection.EMPTY) || adjustments == null)
			adjustments = new AdjustValueCollection(this);
		return adjustments;
	}

	@Override
	public final IGeometryPath[] getGeometryPaths() {
		return geometry.getGeometryPaths(this, 0, 0,
				getWidth(),
				getHeight());
	}

	@Override
	public final IShapeStyle getShapeStyle()
	{
		return shapeStyle;
	}

	@Override
	public int getShapeType()
	{
		return this.geometry.getShapeType();
	}

    /**
     * Differs from hasNoBlurOrSoftEdge only in also requiring that no fill overlay is present.
     */
    final boolean canDrawFill(IEffectFormatEffectiveData effect)
    {
        return  effect == null ||
                (
                    effect.getFillOverlayEffect() == null && 
                    (effect.getBlurEffect() == null || effect.getBlurEffect().getRadius() == 0f) &&
                    (effect.getSoftEdgeEffect() == null || effect.getSoftEdgeEffect().getRadius() == 0f)
                ) ;        
    }

	GeometryShapeData getFrameData() {		
		// The superclass internal frame is expected to be GeometryShapeData; getInternalFrame
		// returns that same object.
		return (GeometryShapeData)super.getInternalFrame();		
	}	
	
	@Override
	TableModel getInternalFrame() {
		return getFrameData();
	}
	
	@Override
	public final void setGeometryPath(IGeometryPath path) {	
		setGeometryPaths(new IGeometryPath[] { path });
	}
	
	@Override
	public final void setGeometryPaths(IGeometryPath[] path) {	
		
		if (path.length == 0)
		{
			throw new ArgumentException("No paths found");
		}

		GeometryPathBuilder[] paths = new GeometryPathBuilder[path.length];

		float maxWidth = 0, maxHeight = 0;
		for(int i = 0; i < path.length; i++)
		{
			GeometryPathBuilder newPath = new GeometryPathBuilder ();
			// Fill mode and stroke are copied only from GeometryPath instances; other
			// IGeometryPath implementations keep the builder's defaults.
			if (Operators.is(path[i], GeometryPath.class))
			{
				GeometryPath geometryPath = (GeometryPath)path[i];
				newPath.setFillMode(geometryPath.getFillMode());
				newPath.setStroke(geometryPath.getStroke());
			}
			if (path[i].getPathData().length == 0)
			{
				throw new ArgumentException("Empty path found");
			}
			for (int j = 0; j < path[i].getPathData().length; j++)
			{
				List<PointF> p;
				// Command 3 scales its four values and stores them as longs. For example, 10
				// points becomes 127000 and 90 degrees becomes 5400000.
				if (path[i].getPathData()[j].getPathCommand() == 3)
				{
					// Two lengths in points and two angles in degrees
					p = new List<PointF>();
					float[] data = path[i].getPathData()[j].getSegmentData();
					List<Long> scaledData = new List<Long>();
					scaledData.addItem(Operators.cast((12700.0f * data[0]), 13));
					scaledData.addItem(Operators.cast((12700.0f * data[1]), 13));
					scaledData.addItem(Operators.cast((60000.0f * data[2]), 13));
					scaledData.addItem(Operators.cast((60000.0f * data[3]), 13));
					newPath.addSegment(new byte[] { path[i].getPathData()[j].getPathCommand()}, ArrayConverter.toLongArray(scaledData));
				}
				else if (path[i].getPathData()[j].getPathCommand() == 0)
				{
					// Command 0 carries no data, so no points are converted.
					newPath.addSegment(new byte[] { 0 }, null);
				}
				else
				{
					p = new List<PointF>();
					float[] data = path[i].getPathData()[j].getSegmentData();
					// Segment data is read as x,y pairs, so four floats produce two points before
					// they are shifted and encoded.
					for (int k = 0; k < path[i].getPathData()[j].getSegmentData().length; k += 2)
					{
						p.addItem(new PointF(data[k], data[k + 1]));
					}
					appendPathSegment(p.toArray(new PointF[0]), path[i].getPathData()[j].getPathCommand(), newPath);
				}
			}
			// Every builder gets the shape's full size scaled by 12700. For example, a 100×50
			// point shape gives width 1270000 and height 635000.
			newPath.setHeight(Operators.cast(getHeight() * 12700.0f, 13));
			newPath.setWidth(Operators.cast(getWidth() * 12700.0f, 13));

			if (newPath.getWidth() > maxWidth) maxWidth = newPath.getWidth();
			if (newPath.getHeight() > maxHeight) maxHeight = newPath.getWidth();

			paths[i] = newPath;
		}

		this.geometry.setPaths(paths);
		// The holder receives the whole new path array at once and is finalised with argument 0.
		this.geometry.finish(0);
	} 

	@Override
	public void setShapeType(int value)
	{
		this.geometry.setShapeType(value);
	}

	@Override
	ILineFormatEffectiveData getLineFormatEffective() {
		return getLineFormatInternal().getEffective();
	}

	@Override
	IFillFormatEffectiveData getFillFormatEffective() {
		return fillFormat.getEffective();
	}
	
	/**
	 * getShapeStyle returns null after this until initShapeStyle runs again.
	 */
	final void clearShapeStyle() {
		shapeStyle = null;		
	}
	
	@Override
	PointF[] getPathPoints()
    {
		// Uses the same fallback rule as getPathBounds, but also requires x and y to be numbers
		// and builds the outline in frame coordinates.
		final ShapeFrame myFrame = getShapeFrame();
		float x = myFrame.getX();
		float y = myFrame.getY();
		float xscale = myFrame.getWidth();
		float yscale = myFrame.getHeight();

		PointF [] points = null;

		if (!FloatHelper.isNaN(x) && !FloatHelper.isNaN(y) &&
			!FloatHelper.isNaN(xscale) && !FloatHelper.isNaN(yscale))
			points = geometry.buildOutline (this, x, y, xscale, yscale);

		return points == null ? super.getPathPoints() : points;        
    }
}
