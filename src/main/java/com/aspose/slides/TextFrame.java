/*
 * Keeps the paragraphs and frame format of text held by a shape, SmartArt shape or table cell, and
 * turns them into laid-out, drawable text. getParagraphFormats builds the nine effective level
 * formats on demand. It picks a builder by the parent's kind and caches the result until the frame
 * format's version changes. computeShapeLayout finds the shape frame, margins and text rectangle,
 * calls ensureLayout to build or reuse the cached TextFrameLayout (shrinking text with
 * fitTextToShape for shrink autofit), and may resize the frame for resize autofit;
 * computeRotatedLayout then turns frame and box into a placement matrix. renderTo draws either the
 * cached layout or, for frames of formulas only, each formula, so plain text needs a layout built
 * first. Highlighting matches a regex against the raw text and splits portions so each match gets
 * its own highlight color.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.NullReferenceException;

/**
 * Represents the text frame of the shape, table cell, chart text.
 */
public final class TextFrame
    implements ITextFrame, IChartCellContainer {
    // Placeholder type to the style it takes: 1 the title style, 2 the body style, 0 the presentation's style.
    final static com.aspose.slides.internal.util.KeyedMap<Byte, Integer> paragraphLevels = new com.aspose.slides.internal.util.KeyedMap<Byte, Integer>();

    /**
     * Set true by the constructor; in this class it is only read and written through isNeedsLayout
     * and setNeedsLayout.
     */
    private boolean needsLayout;
    /**
     * Built by ensureLayout or layoutText and dropped by invalidateLayout or clearLayout.
     * ensureLayout rebuilds it when it is null or when its recorded shape version or slide
     * revision differs from the current one.
     */
    private TextFrameLayout cachedLayout;
    /**
     * The nine level formats last built by getParagraphFormats; null until the first call.
     */
    private IParagraphFormat[] paragraphFormats;
    /**
     * Created on first request by getHyperlinkQueries.
     */
    private HyperlinkQueries hyperlinkQueries;
    /**
     * Font color produced by the last format build, passed in and out of the builders through a
     * one-element array; null when no style supplied one.
     */
    ResolvedColor fontColor;
    /**
     * Cached result of the parent lookup in getPresentationComponent.
     */
    private IPresentationComponent presentationComponent;
    private boolean pendingChanges;
    /**
     * Cached result of the parent lookup in getSlideComponent; getSlide and getPresentation both
     * go through it.
     */
    private ISlideComponent slideComponent;
    /**
     * Set by layoutText for frames that hold only formulas.
     */
    private MathRenderContext renderContext;
    private IChartCellContainer parentComponent = null;
    /**
     * Frame format version seen at the last format build; -1 forces a build on first use together
     * with a null paragraphFormats.
     */
    private int cachedFormatVersion = -1;

    final TextFrameFormat frameFormat;
    private final ParagraphCollection paragraphs;
    private final PresentationTextInfo presentationInfo;
    static {
        // Keys 0 and 2 map to 1, keys 1, 3 and 8 to 15 map to 2, and keys 4 to 7 map to 0.
        // createShapeFormats and fitTextToShape look up a placeholder's type here.
        paragraphLevels.add((byte) 0, 1);
        paragraphLevels.add((byte) 2, 1);
        paragraphLevels.add((byte) 1, 2);
        paragraphLevels.add((byte) 3, 2);
        paragraphLevels.add((byte) 8, 2);
        paragraphLevels.add((byte) 9, 2);
        paragraphLevels.add((byte) 10, 2);
        paragraphLevels.add((byte) 11, 2);
        paragraphLevels.add((byte) 12, 2);
        paragraphLevels.add((byte) 13, 2);
        paragraphLevels.add((byte) 14, 2);
        paragraphLevels.add((byte) 15, 2);
        paragraphLevels.add((byte) 4, 0);
        paragraphLevels.add((byte) 5, 0);
        paragraphLevels.add((byte) 6, 0);
        paragraphLevels.add((byte) 7, 0);
    }

    /**
     * Accepts only an AutoShape, Cell, IOverridableText or SmartArtShape parent. A null parent
     * throws ArgumentNullException, and any other type throws ArgumentException naming the type.
     * The frame must resolve to a slide; otherwise construction fails with NullReferenceException
     * after the format and paragraph collection were created.
     */
    TextFrame(IChartCellContainer parent) {
        if (parent == null) {
            throw new ArgumentNullException();
        }
        if ((!com.aspose.slides.internal.lang.Operators.isInstance(parent, AutoShape.class) && (!com.aspose.slides.internal.lang.Operators.isInstance(parent, Cell.class) && (!com.aspose.slides.internal.lang.Operators.isInstance(parent, IOverridableText.class) && (!com.aspose.slides.internal.lang.Operators.isInstance(parent, SmartArtShape.class)))))) {
            throw new ArgumentException(com.aspose.slides.ms.System.Strings.concat("Incorrect type of parent ISlideComponent: ", com.aspose.slides.ms.System.ObjectUtils.getType(parent).getFullName()));
        }
        // Assigned before getSlide below, because the slide is found by searching up from
        // parentComponent and the result is cached in slideComponent.
        this.parentComponent = parent;
        this.frameFormat =  new TextFrameFormat(this);
        this.paragraphs =  new ParagraphCollection(this);

        if (this.getSlide() == null) {
            throw new NullReferenceException("Slide couldn't be empty.");
        }

        // Text info is bound to the slide's presentation once, here, and every layout built later
        // is given this same object.
        this.presentationInfo =  new PresentationTextInfo((Presentation)this.getSlide().getPresentation());
        setNeedsLayout(true);
    }

    /**
     * Fallback formats for a parent that is not a shape, slide or cell. The nine levels are taken
     * from the presentation's default text style. With no presentation, every slot holds the one
     * Presentation.defaultParagraphFormat object.
     */
    private ParagraphFormat[] createPresentationFormats() {
        ParagraphFormat[] formats = new ParagraphFormat[9];
        IPresentation presentation = getPresentation();
        if (presentation != null) {
            TextStyle levels = ((Presentation)getPresentation()).defaultTextStyle;
            for (int i = 0; i < formats.length; i++) {
                formats[i] = (ParagraphFormat)levels.getLevel(i);
            }
        }
        else {
            for (int i = 0; i < formats.length; i++) {
                formats[i] = (ParagraphFormat)Presentation.defaultParagraphFormat;
            }
        }
        return formats;
    }

    /**
     * Finds the master behind any slide kind. A Slide asks resolveMasterSlide, a LayoutSlide gives
     * its own master, and a MasterSlide is returned as itself. Callers check for a null result and
     * then use no master styles.
     */
    private static MasterSlide getMasterSlide(BaseSlide slide) {
        Slide asSlide = com.aspose.slides.internal.lang.Operators.asType(slide, Slide.class);
        Object masterSlide;
        if (asSlide != null) {
            masterSlide = asSlide.resolveMasterSlide();
        }
        else {
            LayoutSlide asLayout = com.aspose.slides.internal.lang.Operators.asType(slide, LayoutSlide.class);
            masterSlide = asLayout != null ? asLayout.getMasterSlide() : com.aspose.slides.internal.lang.Operators.asType(slide, MasterSlide.class);
        }
        return (MasterSlide) masterSlide;
    }

    /**
     * Gives the axis-aligned box that the shape's text rectangle covers after the shape is
     * rotated; used when text stays unrotated while the shape turns. The text rectangle's center
     * is moved by the frame offset and rotated about the frame center. The half sizes swap when
     * the angle is nearer 90 or 270. A 200 by 50 text box at 90 degrees yields a box 50 wide and
     * 200 high around the rotated center.
     */
    private static com.aspose.slides.internal.drawing.RectangleF computeRotatedBounds(GeometryShape shape, ShapeFrame frame) {
        float rot = frame.getRotation();
        // A NaN rotation counts as 0, and whole turns are removed, so 450 becomes 90.
        float angle = (com.aspose.slides.ms.System.FloatUtils.isNaN(rot) ? 0.0f : rot) % 360f;
        com.aspose.slides.internal.drawing.RectangleF ubox = shape.getGeometry().getTextRectangle(shape, 0.0f, 0.0f, frame.getWidth(), frame.getHeight()).copy();
        com.aspose.slides.internal.drawing2d.Matrix transform = new com.aspose.slides.internal.drawing2d.Matrix();
        transform.rotateAt(angle, new com.aspose.slides.internal.drawing.PointF(frame.getX() + frame.getWidth() / 2, frame.getY() + frame.getHeight() / 2).copy());
        // With a vertical flip the text rectangle is pushed down by the unused height, so it sits
        // at the bottom of the frame; a 100 high frame with 40 high text gives dy 60.
        float dy = frame.getFlipV() == 1 ? frame.getHeight() - ubox.getHeight() : 0;
        com.aspose.slides.internal.drawing.PointF center = transform.transformPoint(new com.aspose.slides.internal.drawing.PointF(frame.getX() + ubox.getX() + ubox.getWidth() / 2, frame.getY() + ubox.getY() + ubox.getHeight() / 2 + dy)).copy();
        float hw = ubox.getWidth() / 2;
        float hh = ubox.getHeight() / 2;
        // Near 90 or 270 degrees the box lies on its side.
        if ((angle > 45 && angle < 135) || (angle > 225 && angle < 315)) {
            float tmp = hw;
            hw = hh;
            hh = tmp;
        }
        return new com.aspose.slides.internal.drawing.RectangleF(center.getX() - hw, center.getY() - hh, hw * 2, hh * 2);
    }

    /**
     * Width is the measured text width when the layout reports useTextWidth, else its bounds
     * width; fitTextToShape compares only the height with the shape.
     */
    private static com.aspose.slides.internal.drawing.SizeF measureText(TextFrameLayout layout) {
        com.aspose.slides.internal.drawing.SizeF size = new com.aspose.slides.internal.drawing.SizeF(0, 0);
        size.setWidth(layout.useTextWidth() ? layout.getTextWidth() : layout.getBoundsWidth());
        size.setHeight(layout.getLayoutHeight());
        return size;
    }

    /**
     * Applies a shape style's font color and font collection to the default format and the nine
     * level formats. A color type of -1 leaves colors alone. Otherwise the resolved color goes out
     * through fontColor[0], and each fill becomes solid in that color. Each non-null level is
     * rebuilt from textStyle before coloring, so anything applied to that level earlier is not
     * kept; null levels stay null.
     */
    private void applyShapeStyle(IShapeStyle style, BaseSlide slide, IParagraphFormat format, ITextStyle textStyle, IParagraphFormat[] formats, ResolvedColor[] fontColor) {
        if (style.getFontColor().getColorType() != -1) {
            IFillFormat fillFormat = format.getDefaultPortionFormat().getFillFormat();
            fontColor[0] = ((ColorFormat)style.getFontColor()).toResolvedColor();
            fillFormat.setFillType((byte) FillType.Solid);
            fillFormat.getSolidFillColor().copyFrom(style.getFontColor());
            for (int i = 0; i < formats.length; i++) {
                if (formats[i] != null) {
                    formats[i] = new ParagraphFormat(textStyle.getLevel(i), this);
                    fillFormat = formats[i].getDefaultPortionFormat().getFillFormat();
                    fillFormat.setFillType((byte) FillType.Solid);
                    fillFormat.getSolidFillColor().copyFrom(style.getFontColor());
                }
            }
        }
        IFontsEffectiveData fonts = null;
        // Index 1 takes the minor fonts of the theme from the slide's theme source, and 2 the
        // major fonts of the slide's own effective theme; any other index sets no fonts.
        switch (style.getFontCollectionIndex())
        {
        case 1:
            fonts = slide.getThemeSource().createThemeEffective().getFontScheme().getMinor();
            break;

        case 2:
            fonts = slide.createThemeEffective().getFontScheme().getMajor();
            break;
        }
        // Latin, East Asian and complex script fonts are set together on the default format and on
        // every non-null level.
        if (fonts != null) {
            format.getDefaultPortionFormat().setLatinFont(fonts.getLatinFont());
            format.getDefaultPortionFormat().setEastAsianFont(fonts.getEastAsianFont());
            format.getDefaultPortionFormat().setComplexScriptFont(fonts.getComplexScriptFont());
            for (int i = 0; i < formats.length; i++) {
                if (formats[i] != null) {
                    formats[i].getDefaultPortionFormat().setLatinFont(fonts.getLatinFont());
                    formats[i].getDefaultPortionFormat().setEastAsianFont(fonts.getEastAsianFont());
                    formats[i].getDefaultPortionFormat().setComplexScriptFont(fonts.getComplexScriptFont());
                }
            }
        }
    }

    /**
     * Draws one formula with its top-left at position. The renderer is measured first because
     * raster targets need that size to allocate the bitmap.
     */
    private void renderMathParagraph(MathParagraph paragraph, com.aspose.slides.internal.drawing.PointF position, com.aspose.slides.internal.drawing.SizeF slideSize, RenderTarget graphics) {
        MathRenderer renderer = MathRenderContext.createRenderer(slideSize.copy(), paragraph, this);
        MathBoxSize measured = renderer.getRootBox().measure();
        com.aspose.slides.internal.drawing.Transform xform = renderer.transform.toTransform(null);
        // Raster targets get the formula drawn into a bitmap first.
        if (com.aspose.slides.internal.lang.Operators.isInstance(graphics, RasterRenderTarget.class)) {
            // The bitmap gets the integer part of the measured size, so a formula 120.7 wide gets
            // a bitmap 120 pixels wide.
            int formWidth = com.aspose.slides.internal.lang.Operators.toInt(com.aspose.slides.ms.System.MathUtils.integerPart(measured.width), 14);
            int formHeight = com.aspose.slides.internal.lang.Operators.toInt(com.aspose.slides.ms.System.MathUtils.integerPart(measured.height.getValue()), 14);
            com.aspose.slides.internal.drawing.Bitmap bmp = new com.aspose.slides.internal.drawing.Bitmap(formWidth, formHeight);
            try {
                com.aspose.slides.internal.drawing.Graphics g = com.aspose.slides.internal.drawing.Graphics.fromImage(bmp);
                try {
                    g.setInterpolationMode(6);
                    g.setSmoothingMode(4);
                    g.setPixelOffsetMode(2);
                    MathDrawingSetup ctx = new MathDrawingSetup();
                    ctx.graphics = g;
                    ctx.transform = xform;

                    // Drawn at 0, 0 inside the bitmap; the placement at position happens when the
                    // bitmap is drawn onto the target.
                    renderer.draw(ctx.build(), 0, 0);
                }
                finally {
                    if (g != null) {
                        g.dispose();
                    }
                }
                // Runs after the bitmap's Graphics is disposed; the outer finally disposes the
                // bitmap even when this draw throws.
                graphics.drawImage(bmp, position.getX(), position.getY());
            }
            finally {
                bmp.dispose();
            }
        }
        else {
            // Other targets are drawn on directly with the same transform, offset by position.
            MathDrawingSetup ctx = new MathDrawingSetup();
            ctx.graphics = graphics.getGraphics();
            ctx.transform = xform;

            renderer.draw(ctx.build(), position.getX(), position.getY());
        }
    }

    /**
     * Chooses the autofit font scale and line-spacing reduction that let the laid-out text fit
     * shapeHeight, and stores both in frameFormat. The layout is left as last laid out, which is
     * not always the stored pair; the early-return path applies the stored autofit values.
     */
    private void fitTextToShape(TextFrameLayout layout, float shapeHeight, GeometryShape shape) {
        // The previous effective autofit pair is the starting point, so a re-fit can keep a result
        // that still fits.
        EffectiveFrameFormat effective = frameFormat.getEffectiveFormatData();
        float scale = effective.getFontScale();
        float lnSpc = effective.getLineSpacingReduction();
        float upper = 1.0f;
        // With a shrink already in effect, one step larger with no spacing reduction is tried
        // first. If that overflows while the earlier height fitted, the stored pair is reapplied
        // and kept. For example, take stored scale 0.9 with height 95 in a 100 high shape, and
        // height 102 at 0.925: the method returns with 0.9.
        if (scale < 1 || lnSpc > 0) {
            // Height at the layout's current scale, taken before the trial scale is applied.
            float originalHeight = measureText(layout).getHeight();
            if (scale < 1) {
                scale += 0.025f;
            }
            layout.setScale(scale, 0);
            if ((measureText(layout).getHeight() > shapeHeight) && (originalHeight < shapeHeight)) {
                layout.setScale(frameFormat.getAutofitFontScale(), frameFormat.getAutofitLineSpacingReduction());
                return;
            }
            // Otherwise the search restarts from full size with no reduction.
            lnSpc = 0;
            scale = 1.0f;
            layout.setScale(scale, lnSpc);
        }
        // Text that already fits needs no shrink; the current scale and reduction are stored
        // unchanged at the end.
        if (measureText(layout).getHeight() > shapeHeight) {
            // Placeholders whose type maps to 1 in paragraphLevels skip the search and take a
            // fixed scale of 0.9.
            boolean autoCollapse = shape.getPlaceholder() != null && TextFrame.paragraphLevels.get(shape.getPlaceholder().getType()).intValue() == 1;
            if (!autoCollapse) {
                // No scale below 0.25 is probed.
                float lower = 0.25f;

                // Binary search for the largest scale that fits, in steps of 0.025.
                while (upper - lower > 0.0251f) {
                    // Midpoint snapped to the 0.025 grid above lower. The first pass gives 0.25 +
                    // 15 * 0.025 = 0.625, since (1.0 - 0.25) / 0.025 / 2 = 15. Overflow moves
                    // upper down and a fit moves lower up, so the loop stops once upper and lower
                    // are one step apart.
                    float mid = (float) (lower + com.aspose.slides.ms.System.MathUtils.integerPart((upper - lower) / 0.025f / 2) * 0.025f);

                    // Probes use a 0.2 reduction, the largest reduction the walk below tries.
                    layout.setScale(mid, 0.2f);
                    if (measureText(layout).getHeight() > shapeHeight) {
                        upper = mid;
                    }
                    else {
                        lower = mid;
                    }
                }
                // Walk down from upper one 0.025 step at a time. Each scale tries reductions 0, 0.1
                // and 0.2, and the first one whose text fills less than about 95% of the height is
                // kept. With shapeHeight 100, text 90 high gives fit 1.11 and is kept, while text
                // 96 high gives 1.04 and is rejected.
                layout.setScale(upper, 0);
                while (upper >= lower) {
                    // Tries reductions 0, 0.1 and 0.2, starting from 0. Adding 0.1f twice gives
                    // exactly 0.2f, so the equality test below can match. The next addition passes
                    // 0.2 and ends the loop.
                    for (; lnSpc <= 0.2f; lnSpc += 0.1f) {
                        // Collapsing the interline spacing to fit the text
                        layout.layoutWithSpacing(shapeHeight, lnSpc);
                        // Ratio of available to used height; 1 means the text fills the shape
                        // exactly.
                        float newFit = shapeHeight / measureText(layout).getHeight();
                        if (newFit > 1.05f) {
                            // Full reduction was needed at this scale, so smaller scales with only
                            // 0.1 reduction are tried. The first trial that fills more of the
                            // height than the current fit ends the search. It wins if it still
                            // clears the 1.05 margin; otherwise upper with reduction 0.2 is kept.
                            if (lnSpc == 0.2f) {
                                float trialScale = upper;
                                // Steps go down by 0.025 from upper for about three steps; a trial
                                // that fills less than the current choice is passed over.
                                while (trialScale >= upper - 0.075f) {
                                    trialScale -= 0.025f;
                                    layout.setScale(trialScale, 0.1f);
                                    float trialFit = shapeHeight / measureText(layout).getHeight();
                                    if (trialFit < newFit) {
                                        if (trialFit > 1.05f) {
                                            frameFormat.setAutofitFontScale(trialScale);
                                            frameFormat.setAutofitLineSpacingReduction(0.1f);
                                            return;
                                        }
                                        break;
                                    }
                                }
                            }
                            frameFormat.setAutofitFontScale(upper);
                            frameFormat.setAutofitLineSpacingReduction(lnSpc);
                            // Text of a single line is stored with reduction 0.2, whichever
                            // reduction made it fit.
                            if (layout.getLines().length == 1) {
                                frameFormat.setAutofitLineSpacingReduction(0.2f);
                            }
                            return;
                        }
                    }
                    // No reduction fitted at this scale, so step down by 0.025 and restart the
                    // reductions from 0.
                    upper -= 0.025f;
                    layout.setScale(upper, 0);
                    lnSpc = 0;
                }
                // Reached only when no scale from upper down to lower fits. The scale one step
                // below the last one tried is kept with reduction 0.2.
                scale = upper;
                lnSpc = 0.2f;
            }
            else {
                // Title-style text gets 0.9 at the current reduction without measuring whether it
                // fits.
                scale = 0.9f;
                layout.setScale(scale, lnSpc);
            }
        }
        // Later layouts read these values, and the early return at the top reapplies them on the
        // next fit.
        frameFormat.setAutofitFontScale(scale);
        frameFormat.setAutofitLineSpacingReduction(lnSpc);
    }

    /**
     * Finds the regex in the raw text and highlights each match. The raw text has no portion
     * boundaries, so each portion's start offset is recorded first; with paragraphs "ab" and "cd"
     * the offsets are 0 and 3. Match starts and lengths are then collected, and all four lists are
     * consumed by splitPortionsForHighlight. Without a match nothing changes.
     */
    private void highlightMatches(com.aspose.slides.internal.regex.Regex regex, com.aspose.slides.internal.drawing.Color highlightColor) {
        String text = getRawText();
        if (regex.isMatch(text)) {
            List<Integer> offsets = new List<Integer>();
            List<Portion> portions = new List<Portion>();
            List<Integer> indexes = new List<Integer>();
            List<Integer> lengths = new List<Integer>();
            int prevOffset = 0;
            for (IParagraph p : getParagraphs())
            {
                for (IPortion item : p.getPortions())
                {
                    Portion portion = (Portion) item;
                    offsets.addItem(prevOffset);
                    portions.addItem(portion);
                    prevOffset += portion.getRawText().length();
                }
                // Paragraphs are separated by one character in the raw text.
                prevOffset++;
            }
            // Matches are collected in text order, which splitPortionsForHighlight relies on since
            // it only reads the head of each list.
            for (com.aspose.slides.internal.regex.Match match : regex.matches(text)) {
                indexes.addItem(match.getIndex());
                lengths.addItem(match.getLength());
            }
            splitPortionsForHighlight(text, offsets, portions, indexes, lengths, highlightColor.copy());
        }
    }

    /**
     * Walks the text one character at a time, treating offsets with portions and indexes with
     * lengths as queues headed by the next portion start and the next match. A portion holding a
     * match boundary is split so the match gets portions of its own. The highlight color is set
     * once per portion the match touches. Take portion "hello world" and a match at 6 of length 5.
     * At i 0, "hello " is split off in front, and "world" is queued again at offset 6. At i 6,
     * "world" is colored.
     */
    private void splitPortionsForHighlight(String text, List<Integer> offsets, List<Portion> portions, List<Integer> indexes, List<Integer> lengths, com.aspose.slides.internal.drawing.Color color) {
        Portion portion = null;
        boolean inside = false;
        boolean colorIsSet = false;
        int len = 0;
        for (int i = 0; i < text.length(); i++) {
            // A new portion starts at this character, so the head of the portion queue is taken.
            if (offsets.size() > 0 && i == offsets.get_Item(0)) {
                Portion current = portions.get_Item(0);
                offsets.removeAt(0);
                portions.removeAt(0);
                // The next match starts before this portion ends.
                if (indexes.size() > 0 && current.getRawText().length() + i > indexes.get_Item(0)) {
                    if (i < indexes.get_Item(0)) {
                        // Split off the text before the match into a new portion.
                        int prevFragmentLength = indexes.get_Item(0) - i;
                        String portion1Text = com.aspose.slides.ms.System.Strings.substring(current.getRawText(), 0, prevFragmentLength);
                        String portion2Text = com.aspose.slides.ms.System.Strings.substringFrom(current.getRawText(), prevFragmentLength);
                        portion = new Portion(current);
                        portion.setRawText(portion1Text);
                        current.setRawText(portion2Text);
                        // The remainder is queued again at the match start, so when the walk
                        // reaches that index it is taken up and checked for a trailing split.
                        offsets.insertItem(0, indexes.get_Item(0));
                        portions.insertItem(0, current);
                        int portion2Pos = current.getOwnerParagraph().getPortions().indexOf(current);
                        // The leading part goes into the paragraph just before the remainder,
                        // keeping the text order.
                        current.getOwnerParagraph().getPortions().insert(portion2Pos, portion);
                    }
                    else {
                        // The match starts at or before i. If the portion runs past the match end,
                        // the tail is split off and queued at the match end, so a later match can
                        // start inside it.
                        if (current.getRawText().length() + i > indexes.get_Item(0) + lengths.get_Item(0)) {
                            // Split off the text after the match into a new portion.
                            int matchLen = indexes.get_Item(0) + lengths.get_Item(0) - i;
                            String portion1Text = com.aspose.slides.ms.System.Strings.substring(current.getRawText(), 0, matchLen);
                            String portion2Text = com.aspose.slides.ms.System.Strings.substringFrom(current.getRawText(), matchLen);
                            Portion portion2 = new Portion(current);
                            portion2.setRawText(portion2Text);
                            current.setRawText(portion1Text);
                            offsets.insertItem(0, indexes.get_Item(0) + lengths.get_Item(0));
                            portions.insertItem(0, portion2);
                            int portion2Pos = current.getOwnerParagraph().getPortions().indexOf(current);
                            // The tail goes right after current in its paragraph.
                            current.getOwnerParagraph().getPortions().insert(portion2Pos + 1, portion2);
                        }
                        portion = current;
                    }
                }
                else {
                    portion = current;
                }
                // Each new portion inside a match is colored again, so a match spanning several
                // portions colors all of them.
                colorIsSet = false;
            }
            // len counts characters left in the current match and is loaded from the head length.
            // lengths has an entry here because the caller only runs this after a match was found,
            // and the loop stops once matches run out.
            if (len == 0) {
                len = lengths.get_Item(0);
            }
            if (!inside) {
                inside = i == indexes.get_Item(0);
            }
            if (inside) {
                if (!colorIsSet) {
                    ((ColorFormat)portion.getPortionFormat().getHighlightColor()).setColorValue(color.copy());
                    colorIsSet = true;
                }
                // One matched character is consumed; at zero the match leaves both lists and the
                // next one becomes the head.
                len--;
                if (len == 0) {
                    indexes.removeAt(0);
                    lengths.removeAt(0);
                    inside = false;
                }
            }
            // Once every match is handled the walk stops, leaving later portions untouched.
            if (indexes.size() == 0) {
                break;
            }
        }
    }

    /**
     * Level formats for text in a table cell. With a cell text style, levels start from the
     * master's other style, or the presentation default without a master. Each level inherits
     * Presentation.defaultParagraphFormat, or is a copy of it when missing. Without a cell text
     * style, every level is a fresh copy of that default. The cell style then sets bold and
     * italic, and the frame's own style overrides are applied last, so they take precedence.
     */
    private IParagraphFormat[] createTableCellFormats(BaseSlide slide, IMasterSlide masterSlide, TableCellTextStyle listStyle, ResolvedColor[] fontColor) {
        ParagraphFormat[] formats = new ParagraphFormat[9];
        // Reset so the caller sees null unless the cell style yields a color.
        fontColor[0] = null;
        TextStyle otherStyle = ((Presentation)slide.getPresentation()).defaultTextStyle;
        if (masterSlide != null) {
            otherStyle = (TextStyle)masterSlide.getOtherStyle();
        }
        if (listStyle != null) {
            for (int i = 0; i < formats.length; i++) {
                formats[i] = (ParagraphFormat)otherStyle.getLevel(i);
                formats[i] = (formats[i] == null) ? new ParagraphFormat(Presentation.defaultParagraphFormat, this) : formats[i].inheritFrom(Presentation.defaultParagraphFormat);
            }
        }
        else {
            for (int i = 0; i < formats.length; i++) {
                formats[i] = new ParagraphFormat(Presentation.defaultParagraphFormat, this);
            }
        }
        if (listStyle != null) {
            // The cell style's color is resolved against the slide and returned through
            // fontColor[0]. When it resolves, each level gets a solid fill set to scheme color 12.
            fontColor[0] = ((ColorFormat)listStyle.getFontColorFormat()).resolveColor(slide, null);
            for (int k = 0; k < formats.length; k++) {
                formats[k].getDefaultPortionFormat().setFontBold(listStyle.getFontBold());
                formats[k].getDefaultPortionFormat().setFontItalic(listStyle.getFontItalic());
                if (fontColor[0] != null) {
                    formats[k].getDefaultPortionFormat().getFillFormat().setFillType((byte) FillType.Solid);
                    formats[k].getDefaultPortionFormat().getFillFormat().getSolidFillColor().setSchemeColor(12);
                }
            }
        }
        if (this.frameFormat.getStyleOverrides() != null) {
            for (int k = 0; k < formats.length; k++) {
                formats[k] = (ParagraphFormat)this.frameFormat.getStyleOverrides().applyLevel(k, formats[k]);
            }
        }
        return formats;
    }

    /**
     * Level formats for a frame whose parent is a slide. Levels come from the presentation's
     * default text style, each inheriting Presentation.defaultParagraphFormat. A missing level is
     * replaced by one shared format built from the default paragraph format's parent, which also
     * inherits the master's body default when there is a master. No font color is produced.
     */
    private ParagraphFormat[] createSlideFormats(BaseSlide slide, ResolvedColor[] fontColor) {
        ParagraphFormat[] formats = new ParagraphFormat[9];
        fontColor[0] = null;

        MasterSlide masterSlide = getMasterSlide(slide);

        // Checked after the master lookup and before any style is read; formats cannot be built
        // without a presentation.
        if (this.getPresentation() == null) {
            throw new NullReferenceException("Presentation couldn't be empty.");
        }

        // Effective paragraph formats of the 9 levels
        TextStyle textStyle = ((Presentation)this.getPresentation()).defaultTextStyle;

        for (int i = 0; i < formats.length; i++) {
            formats[i] = (ParagraphFormat)textStyle.getLevel(i);
        }

        ParagraphFormat format =  new ParagraphFormat(((IChartCellContainer)textStyle.getDefaultParagraphFormat()).getParent_Immediate());

        if (masterSlide != null) {
            format = format.inheritFrom(masterSlide.getBodyStyle().getDefaultParagraphFormat());
        }

        for (int i = 0; i < formats.length; i++) {
            formats[i] = (formats[i] == null) ? format : formats[i].inheritFrom(Presentation.defaultParagraphFormat);
        }

        return formats;
    }


    /**
     * Drops the frame format cache, the frame layout and each paragraph's layout. With
     * cachedLayout null, the next ensureLayout builds a new layout whatever the versions say.
     */
    final void invalidateLayout() {
        TextFrameFormat format = this.frameFormat;
        // frameFormat is final, yet it is null if this runs before the constructor has assigned
        // it.
        if (format != null) {
            format.resetCache();
        }
        this.cachedLayout = null;
        for (IParagraph p : this.paragraphs) {
            ((Paragraph) p).resetLayout();
        }
    }

    final com.aspose.slides.internal.drawing.SizeF getTextBounds() {
        com.aspose.slides.internal.drawing.SizeF size =  new com.aspose.slides.internal.drawing.SizeF(0, 0);
        float lineWidth = cachedLayout.useTextWidth() ? cachedLayout.getTextWidth() : cachedLayout.getBoundsWidth();
        byte verticalType = frameFormat.getEffectiveVerticalType();
        if (verticalType != 1 && verticalType != 2 && verticalType != 4 && verticalType != 5 && verticalType != 3 && verticalType != 6) {
            size.setWidth(size.getWidth() + lineWidth);
            size.setHeight(size.getHeight() + cachedLayout.getTextHeight());
        }
        else {
            size.setWidth(size.getWidth() + cachedLayout.getTextHeight());
            size.setHeight(size.getHeight() + lineWidth);
        }
        return size;
    }

    /**
     * Rebuilds the nine level formats when none are cached or when frameFormat's version differs
     * from the one recorded at the last build. AutoShape or SmartArtShape parents use
     * createShapeFormats, a slide parent uses createSlideFormats, and a Cell uses
     * createTableCellFormats. Any other parent uses createPresentationFormats. Builders that
     * compute a font color take the current color in a one-element array and hand the new one back
     * through it.
     */
    final IParagraphFormat[] getParagraphFormats() {
        if ((this.paragraphFormats == null) || (this.cachedFormatVersion != this.frameFormat.getVersion())) {
            IChartCellContainer parent = this.parentComponent;

            if (parent != null) {
                if ((com.aspose.slides.internal.lang.Operators.isInstance(parent, AutoShape.class) || com.aspose.slides.internal.lang.Operators.isInstance(this.parentComponent, SmartArtShape.class))) {
                    ResolvedColor[] fontColor = new ResolvedColor[]{this.fontColor};
                    // createShapeFormats returns null when no slide is found; a null array fails
                    // the cache test above, so the next call builds again.
                    this.paragraphFormats = createShapeFormats(fontColor);
                    this.fontColor = fontColor[0];
                    this.cachedFormatVersion = this.frameFormat.getVersion();
                }
                else {
                    BaseSlide slide = com.aspose.slides.internal.lang.Operators.asType(this.parentComponent, BaseSlide.class);

                    if (slide != null) {
                        ResolvedColor[] fontColor = new ResolvedColor[]{this.fontColor};
                        this.paragraphFormats = createSlideFormats(slide, fontColor);
                        this.fontColor = fontColor[0];
                        this.cachedFormatVersion = this.frameFormat.getVersion();
                    }
                    else {
                        Cell cell = com.aspose.slides.internal.lang.Operators.asType(this.parentComponent, Cell.class);

                        // A parent of no known kind falls back to presentation formats and keeps
                        // the previous font color.
                        if (cell == null) {
                            this.cachedFormatVersion = this.frameFormat.getVersion();
                            this.paragraphFormats = createPresentationFormats();
                        }
                        else {
                            // cell format
                            BaseSlide frameSlide = (BaseSlide)this.getSlide();
                            MasterSlide masterSlide = TextFrame.getMasterSlide(frameSlide);
                            ResolvedColor[] fontColor = new ResolvedColor[]{this.fontColor};
                            // Cell text uses the slide and master of this frame together with the
                            // text style of the cell's style source.
                            this.paragraphFormats = createTableCellFormats(frameSlide, masterSlide, cell.getStyleSource().getCellTextStyle(), fontColor);
                            this.fontColor = fontColor[0];

                            this.cachedFormatVersion = this.frameFormat.getVersion();
                        }
                    }
                }
            }
            else {
                this.cachedFormatVersion = this.frameFormat.getVersion();
                this.paragraphFormats = createPresentationFormats();
            }
        }

        return this.paragraphFormats;
    }

    /**
     * Returns true as soon as indents are not the same everywhere: custom indents on the frame
     * format, a custom indent on any paragraph, or two paragraphs at one depth with different left
     * margins. The first margin seen at each depth is the reference. Margins 10 and 10 at depth 0
     * give false, while 10 then 12 gives true. Two NaN margins count as equal, and NaN against a
     * number counts as different.
     */
    final boolean hasUniformMargins() {
        if (this.frameFormat.hasCustomIndents()) {
            return true;
        }

        // Left margin seen first for each paragraph depth
        Dictionary<Short, Float> leftMargins = new Dictionary<Short, Float>();
        for (IParagraph item : this.getParagraphs())
        {
            Paragraph p = (Paragraph) item;
            if (p.hasCustomIndent()) {
                return true;
            }

            Float[] marginOut = {0.0f};
            boolean found = leftMargins.tryGetValue(p.getParagraphFormatImpl().getDepthValue(), marginOut);
            float value = marginOut[0];

            if (found) {
                if (!(((com.aspose.slides.ms.System.FloatUtils.isNaN(value)) && (com.aspose.slides.ms.System.FloatUtils.isNaN(p.getParagraphFormatImpl().getMarginLeft()))) || (p.getParagraphFormatImpl().getMarginLeft() == value))) {
                    return true;
                }
            }
            else {
                leftMargins.addItem(Short.valueOf(p.getParagraphFormatImpl().getDepthValue()), Float.valueOf(p.getParagraphFormatImpl().getMarginLeft()));
            }
        }
        return false;
    }

    /**
     * True only when text shape data exists and its shape type is none of -1, 41 and 0.
     */
    final boolean hasTextStyleOverride() {
        TextShapeData shapeData = frameFormat.getTextShapeData();
        return (shapeData != null) && ((shapeData.getShapeType() != -1) && ((shapeData.getShapeType() != 41) && (shapeData.getShapeType() != 0)));
    }

    /**
     * Stops at the first MathPortion found in any paragraph.
     */
    final boolean containsMath() {
        for (IParagraph p : getParagraphs()) {
            for (IPortion portion : p.getPortions()) {
                if (com.aspose.slides.internal.lang.Operators.isInstance(portion, MathPortion.class)) return true;
            }
        }
        return false;
    }

    /**
     * Passes a copy of box because computeRotatedLayout offsets the box it receives; angle,
     * vertical type, wrap and upright values come from this frame's format.
     */
    final com.aspose.slides.internal.drawing2d.Matrix computeLayoutFrame(ShapeFrame frame, com.aspose.slides.internal.drawing.RectangleF box, float textLeft, float textTop, float textRight, float textBottom) {
        return computeRotatedLayout(frame, box.copy(), textLeft, textTop, textRight, textBottom, this.frameFormat.getEffectiveVerticalType(), this.frameFormat.getRotationAngle(), this.frameFormat.getWrapText(), this.frameFormat.getUprightFlag());
    }

    /**
     * Builds the matrix that places laid-out text: a rotation about the frame center and a move
     * from the center to where the text starts. The angle is the shape rotation, 0 when NaN, plus
     * the text rotation when that is not NaN. Vertical types 1, 3, 4, 5 and 6 add 90 degrees, and
     * type 2 subtracts 90. The starting edges and margins used for the offset follow the same
     * choice.
     */
    final com.aspose.slides.internal.drawing2d.Matrix computeRotatedLayout(ShapeFrame frame, com.aspose.slides.internal.drawing.RectangleF box, float textLeft, float textTop, float textRight, float textBottom, byte verticalType, float rotationAngle, byte wrapTextFlag, byte uprightFlag) {
        float angle =  com.aspose.slides.ms.System.FloatUtils.isNaN(frame.getRotation()) ? 0 : frame.getRotation();
        if (!com.aspose.slides.ms.System.FloatUtils.isNaN(rotationAngle)) {
            angle += rotationAngle;
        }

        // The text rotation is brought into 0 to 360 only for the upside-down test; -180 becomes
        // 180 and mirrors the box. A NaN angle fails every comparison and leaves the box as it is.
        rotationAngle %= 360f;
        if (rotationAngle < 0) {
            rotationAngle += 360f;
        }

        // Text turned upside down: mirror the box about the frame center.
        if (rotationAngle >= 135 && rotationAngle < 225) {
            box.offset((frame.getCenterX() - box.getX()) * 2 - box.getWidth(), (frame.getCenterY() - box.getY()) * 2 - box.getHeight());
        }

        float dx;
        float dy;

        if (verticalType != 1 && verticalType != 4 && verticalType != 5 && verticalType != 3 && verticalType != 6) {
            // Type 2 turns text back by 90 degrees, so dx is measured from the box bottom with the
            // bottom margin and dy from the box left with the left margin.
            if (verticalType == 2) {
                angle -= 90;
                float flipX;
                // The box is mirrored about the frame center when flipH is 0 and flipV is 1, or
                // when flipH is not 0 and flipV is 0. With frame center x 100, box x 20 and width
                // 40, the offset is 2 * 80 - 40 = 120, moving the box to span 140 to 180.
                if (frame.getFlipH() == 0) {
                    if (frame.getFlipV() != 1) {
                        flipX = 0;
                    }
                    else {
                        flipX = (frame.getCenterX() - box.getX()) * 2 - box.getWidth();
                    }
                    box.offset(flipX, 0);
                }
                else if (frame.getFlipV() == 0) {
                    flipX = (frame.getCenterX() - box.getX()) * 2 - box.getWidth();
                    box.offset(flipX, 0);
                }

                dx = frame.getCenterY() - box.getBottom() + textBottom;
                dy = box.getX() - frame.getCenterX() + textLeft;
            }
            else {
                // Horizontal text is mirrored when exactly one of the two flips is 1, and is then
                // offset from the center by the box's top-left corner plus the left and top
                // margins.
                if ((frame.getFlipV() == 0 && frame.getFlipH() == 1) || (frame.getFlipV() == 1 && frame.getFlipH() == 0)) {
                    box.offset((frame.getCenterX() - box.getX()) * 2 - box.getWidth(), 0);
                }
                dx = textLeft + (box.getX() - frame.getCenterX());
                dy = box.getY() - frame.getCenterY() + textTop;
            }
        }
        else {
            // Turn vertical text by 90 degrees
            if (wrapTextFlag != 0 || uprightFlag != 1) {
                // Vertical types add 90 degrees except when wrapTextFlag is 0 and uprightFlag is 1.
                angle += 90;
            }

            float flipX;
            // Same mirroring rule as for type 2.
            if (frame.getFlipH() == 0) {
                if (frame.getFlipV() != 1) {
                    flipX = 0;
                }
                else {
                    flipX = (frame.getCenterX() - box.getX()) * 2 - box.getWidth();
                }
                box.offset(flipX, 0);
            }
            else if (frame.getFlipV() == 0) {
                flipX = (frame.getCenterX() - box.getX()) * 2 - box.getWidth();
                box.offset(flipX, 0);
            }

            // Vertical lines are measured from the box top with the top margin for dx, and from
            // the box right with the right margin for dy.
            dx = textTop + (box.getY() - frame.getCenterY());
            dy = frame.getCenterX() - box.getRight() + textRight;
        }

        com.aspose.slides.internal.drawing2d.Matrix t =  new com.aspose.slides.internal.drawing2d.Matrix();
        // A vertical flip adds 180 degrees to the rotation; the text origin is the frame center
        // moved by dx and dy.
        t.rotateAtWithOrder(frame.getFlipV() == 1 ? angle + 180 : angle, new com.aspose.slides.internal.drawing.PointF(frame.getCenterX(), frame.getCenterY()), 0);
        t.translateWithOrder(frame.getCenterX() + dx, frame.getCenterY() + dy, 0);

        return t;
    }

    /**
     * Placement matrix for the shape's current state. computeShapeLayout fills frame, box and
     * margins and makes sure the cached layout exists before the matrix is built from them.
     */
    final com.aspose.slides.internal.drawing2d.Matrix computeLayout(RenderingContext context) {
        com.aspose.slides.internal.drawing.RectangleF box =  new com.aspose.slides.internal.drawing.RectangleF();
        ShapeFrame[] frameOut = {null};
        com.aspose.slides.internal.drawing.RectangleF[] boxOut = {box};
        float[] left = {0};
        float[] top = {0};
        float[] right = {0};
        float[] bottom = {0};
        computeShapeLayout(frameOut, boxOut, left, top, right, bottom, context);
        ShapeFrame frame = frameOut[0];
        boxOut[0].copyTo(box);
        getLayout().getLines();
        return computeLayoutFrame(frame, box, left[0], top[0], right[0], bottom[0]);
    }

    /**
     * Returns the text rectangle for a frame at x, y with the given size, and returns the four
     * margins and the inherited shapes' frames through one-element arrays. Each margin comes from
     * this frame's effective format. A NaN margin is filled from the first inherited frame, in the
     * order of shapes, whose format gives a value.
     */
    final com.aspose.slides.internal.drawing.RectangleF computeTextBounds(float x, float y, float width, float height, Shape[] shapes, float[] left, float[] top, float[] right, float[] bottom, TextFrame[][] frames) {
        ITextFrameFormatEffectiveData effective = this.getTextFrameFormat().getEffective();
        left[0] = (float)effective.getMarginLeft();
        top[0] = (float)effective.getMarginTop();
        right[0] = (float)effective.getMarginRight();
        bottom[0] = (float)effective.getMarginBottom();

        // frames[0] is null for no inherited shapes; otherwise it has one slot per shape, left
        // null for shapes without a text frame.
        frames[0] = shapes.length == 0 ? null : new TextFrame[shapes.length];
        for (int shapeIdx = 0; shapeIdx < shapes.length; shapeIdx++) {
            GeometryShape geomShape = com.aspose.slides.internal.lang.Operators.asType(shapes[shapeIdx], GeometryShape.class);
            if (geomShape != null) {
                TextFrame frame = null;
                if (com.aspose.slides.internal.lang.Operators.isInstance(geomShape, AutoShape.class)) {
                    frame = ((AutoShape)geomShape).getTextFrameImpl();
                }
                else if (com.aspose.slides.internal.lang.Operators.isInstance(geomShape, SmartArtShape.class)) {
                    frame = ((SmartArtShape)geomShape).getTextFrameImpl();
                }

                if (frame != null) {
                    frames[0][shapeIdx] = frame;
                    if (com.aspose.slides.ms.System.FloatUtils.isNaN(left[0])) {
                        left[0] = (float)frame.getTextFrameFormat().getMarginLeft();
                    }
                    if (com.aspose.slides.ms.System.FloatUtils.isNaN(top[0])) {
                        top[0] = (float)frame.getTextFrameFormat().getMarginTop();
                    }
                    if (com.aspose.slides.ms.System.FloatUtils.isNaN(right[0])) {
                        right[0] = (float)frame.getTextFrameFormat().getMarginRight();
                    }
                    if (com.aspose.slides.ms.System.FloatUtils.isNaN(bottom[0])) {
                        bottom[0] = (float)frame.getTextFrameFormat().getMarginBottom();
                    }
                }
            }
        }

        // Margins still absent default to 7.2pt left/right and 3.6pt top/bottom.
        if (com.aspose.slides.ms.System.FloatUtils.isNaN(left[0] + top[0] + right[0] + bottom[0])) {
            if (com.aspose.slides.ms.System.FloatUtils.isNaN(left[0])) {
                left[0] = 7.2f;
            }
            if (com.aspose.slides.ms.System.FloatUtils.isNaN(top[0])) {
                top[0] = 3.6f;
            }
            if (com.aspose.slides.ms.System.FloatUtils.isNaN(right[0])) {
                right[0] = 7.2f;
            }
            if (com.aspose.slides.ms.System.FloatUtils.isNaN(bottom[0])) {
                bottom[0] = 3.6f;
            }
        }

        // parentComponent must be a GeometryShape here; a Cell parent fails this cast with
        // ClassCastException.
        GeometryShape geomShape = (GeometryShape)this.parentComponent;

        // Without a preset geometry, take the first one defined among the inherited shapes.
        GeometryHolder geometry = geomShape.getGeometry();
        if (geometry.getPresetType() == -1) {
            for (int shapeIdx = 0; shapeIdx < shapes.length; shapeIdx++) {
                GeometryShape geom = com.aspose.slides.internal.lang.Operators.asType(shapes[shapeIdx], GeometryShape.class);

                if (geom != null && geom.getGeometry().getPresetType() != -1) {
                    geometry = geom.getGeometry();
                    break;
                }
            }
        }

        return geometry.getTextRectangle(geomShape, x, y, width, height);
    }

    final com.aspose.slides.internal.drawing.RectangleF computeFrameBounds(ShapeFrame frame, Shape[] shapes, float[] left, float[] top, float[] right, float[] bottom, TextFrame[][] frames) {
        return computeTextBounds(frame.getX(), frame.getY(), frame.getWidth(), frame.getHeight(), shapes, left, top, right, bottom, frames).copy();
    }

    /**
     * Builds the cached layout for the given text area unless one exists for the same shape
     * version and slide revision. Without a context, or when the target is not a Slide, the
     * revision is 0. Vertical types 1 to 6 swap width and height because the text runs across the
     * shape.
     */
    final void ensureLayout(float width, float height, RenderingContext context) {
        GeometryShape geomShape = (GeometryShape)this.parentComponent;
        Slide slide = context != null ? com.aspose.slides.internal.lang.Operators.asType(context.getTargetSlide(), Slide.class) : null;
        int revision = slide == null ? 0 : slide.getRevision();
        if (this.cachedLayout == null || geomShape.getVersion() != this.cachedLayout.shapeVersion || this.cachedLayout.slideRevision != revision) {
            float boundsWidth = width;
            float boundsHeight = height;
            byte verticalType = this.frameFormat.getEffectiveVerticalType();
            if (verticalType == 1 || verticalType == 2 || verticalType == 4 || verticalType == 5 || verticalType == 3 || verticalType == 6) {
                boundsWidth = height;
                boundsHeight = width;
            }

            com.aspose.slides.internal.drawing2d.Extent bounds =  new com.aspose.slides.internal.drawing2d.Extent(boundsWidth, boundsHeight);
            // For autofit type 1, fitTextToShape runs only when the shape version differs from its
            // fittedVersion; otherwise the layout is built once without a search.
            if (((TextFrameFormat)this.getTextFrameFormat()).getEffective().getAutofitType() == 1) {
                // Layout text at the initial width and height.
                if (geomShape.getVersion() != geomShape.fittedVersion) {
                    this.cachedLayout = new TextFrameLayout(this, bounds.copy(), this.getSlide(), context, this.presentationInfo);

                    // Shrink the text to fit the shape height.
                    this.fitTextToShape(this.cachedLayout, boundsHeight, geomShape);
                }
                else {
                    this.cachedLayout = new TextFrameLayout(this, bounds.copy(), this.getSlide(), context, this.presentationInfo);
                }
            }
            else {
                // Normal layout for a shape without autofit.

                this.cachedLayout = new TextFrameLayout(this, bounds.copy(), this.getSlide(), context, this.presentationInfo);
            }
            // The recorded shape version is what lets the next call skip the rebuild.
            this.cachedLayout.shapeVersion = geomShape.getVersion();
        }
    }

    /**
     * Prepares the frame for drawing at the given size. A frame with formulas and no plain text,
     * all of them renderable, gets a MathRenderContext with the target slide size (0 by 0 without
     * a context) and no text layout. Other frames reset autofit to scale 1 and reduction 0, then
     * build a fresh layout without the cache checks of ensureLayout.
     */
    final void layoutText(float width, float height, TableCellTextStyle style, RenderingContext context) {
        boolean mathOnly = containsMath() && hasUniformContent();
        if (mathOnly) {
            com.aspose.slides.internal.drawing.SizeF slideSize =  new com.aspose.slides.internal.drawing.SizeF(0, 0);
            if (context != null)
            {
                context.getOptions().getSlideSize().copyTo(slideSize);
            }
            MathRenderContext mathContext =  new MathRenderContext(this);
            mathContext.setSlideSize(slideSize.copy());
            setRenderContext(mathContext);
        }
        else {
            BaseSlide slide = (BaseSlide)this.getSlide();

            this.frameFormat.setAutofitFontScale(1);
            this.frameFormat.setAutofitLineSpacingReduction(0);

            // normal layout
            cachedLayout = new TextFrameLayout(this, new com.aspose.slides.internal.drawing2d.Extent(width, height), slide, context, this.presentationInfo);
        }
    }

    /**
     * Copies the format first and then the paragraphs; an ITextFrame that is not a TextFrame
     * leaves this frame unchanged.
     */
    final void copyFrom2(ITextFrame textFrame) {
        TextFrame source = com.aspose.slides.internal.lang.Operators.asType(textFrame, TextFrame.class);
        if (source == null) {
            return;
        }
        this.copyFormat(source);
        this.copyParagraphs(source);
    }

    final void copyFormat(TextFrame textFrame) {
        this.frameFormat.assignFrom(textFrame.frameFormat);
    }

    final void setRenderContext(MathRenderContext renderContext) {
        this.renderContext = renderContext;
    }

    final void replaceText(String value) {
        this.paragraphs.replaceAllText(value);
    }

    void highlightTextWithColor(String text, com.aspose.slides.internal.drawing.Color color) {
        highlightTextWithOptions(text, color.copy(), new TextHighlightingOptions());
    }

    /**
     * Highlights every literal occurrence of text. Null options give case-sensitive matching
     * anywhere. Case-insensitive matching passes regex options 66. Whole-words mode wraps the
     * escaped text in word boundaries, so "cat" does not match inside "category". Null or empty
     * text throws ArgumentException.
     */
    void highlightTextWithOptions(String text, com.aspose.slides.internal.drawing.Color color, ITextHighlightingOptions options ) {
        if (com.aspose.slides.ms.System.Strings.isNullOrEmpty(text)) {
            throw new ArgumentException("Text to highlight can not be null or empty", "text");
        }
        int reOpts = options != null && !options.getCaseSensitive() ? 66 : 0;
        // Escape regex special characters so the text is matched literally.
        String pattern = new com.aspose.slides.internal.regex.Regex("[-[\\\\]{}()*+?.,\\\\^$|#\\s]").replace(text, "\\$0");
        pattern = (options == null || !options.getWholeWordsOnly()) ? pattern : ("\\b" + pattern + "\\b");
        // After escaping, "1+1" becomes "1\+1" and matches only those three characters.
        com.aspose.slides.internal.regex.Regex regex = new com.aspose.slides.internal.regex.Regex(pattern, reOpts);
        highlightMatches(regex, color.copy());
    }

    final void setPendingChanges(boolean value) {
        pendingChanges = value;
    }

    /**
     * Copies column, wrap, anchor and centring settings to outTf. Values unset here (count 0, NaN
     * spacing, byte -1) take the first set value from frames, in order. Paragraph format i is
     * written to level i + 1.
     */
    final void applyColumnsFrom(TextFrame[] frames, TextFrame outTf) {
        TextFrameFormat format = (TextFrameFormat)outTf.getTextFrameFormat();
        // The vertical type comes only from this frame's effective value and is not filled from
        // frames.
        format.setTextVerticalType(this.frameFormat.getEffectiveVerticalType());

        int numColumns = this.frameFormat.getColumnCount();
        double columnSpacing = this.frameFormat.getColumnSpacing();
        byte wrap = this.frameFormat.getWrapText();
        byte anchor = this.frameFormat.getAnchoringType();
        byte centered = this.frameFormat.getCenterText();

        // Values not set here are taken from the given frames.
        if (frames != null) {
            // Later frames fill only values still unset, so the first frame that sets a value
            // wins; column counts 0, 2 and 3 give 2. A null frames array leaves this frame's own
            // values, set or not.
            for (int i = 0; i < frames.length; i++) {
                if (numColumns == 0) {
                    numColumns = frames[i].frameFormat.getColumnCount();
                }

                if (com.aspose.slides.ms.System.DoubleUtils.isNaN(columnSpacing)) {
                    columnSpacing = frames[i].frameFormat.getColumnSpacing();
                }

                if (wrap == (byte) -1) {
                    wrap = frames[i].frameFormat.getWrapText();
                }

                if (anchor == (byte) -1) {
                    anchor = frames[i].frameFormat.getAnchoringType();
                }

                if (centered == (byte) -1) {
                    centered = frames[i].frameFormat.getCenterText();
                }
            }
        }

        format.setColumnCount(numColumns);
        format.setColumnSpacing(columnSpacing);
        format.setWrapText(wrap);
        format.setAnchoringType(anchor);
        format.setCenterText(centered);

        // These are this frame's effective formats, so getParagraphFormats may rebuild them first.
        IParagraphFormat[] paragraphFormats = getParagraphFormats();
        for (int i = 0; i < paragraphFormats.length; i++) {
            ((TextStyle)outTf.getTextFrameFormat().getTextStyle()).setLevelFormat(i + 1, (ParagraphFormat)paragraphFormats[i]);
        }
    }

    final boolean hasPendingChanges() {
        return pendingChanges;
    }


    /**
     * Draws the frame and reports whether it could. A frame with formulas draws only when no plain
     * text is mixed in and every formula is renderable. Each formula is drawn at the context's
     * origin, so the position does not move from one formula to the next. Plain text draws the
     * cached layout, which ensureLayout or layoutText must have built.
     */
    final boolean renderTo(RenderTarget graphics, RenderingContext context) {
        if (containsMath()) {
            if (!hasUniformContent()) {
                return false;
            }

            com.aspose.slides.internal.drawing.SizeF slideSize =  new com.aspose.slides.internal.drawing.SizeF(0, 0);
            com.aspose.slides.internal.drawing.PointF origin =  new com.aspose.slides.internal.drawing.PointF(0, 0);

            if (context != null)
            {
                context.getOptions().getSlideSize().copyTo(slideSize);
                context.getOptions().getOrigin().copyTo(origin);
            }

            for (IParagraph p : paragraphs)
                for (IPortion portion : p.getPortions()) {
                    MathPortion mathPortion = com.aspose.slides.internal.lang.Operators.asType(portion, MathPortion.class);

                    // A non-math portion ends drawing with false; formulas before it were already
                    // drawn.
                    if (mathPortion == null) {
                        return false;
                    }

                    renderMathParagraph((MathParagraph)mathPortion.getMathParagraph(), origin.copy(), slideSize.copy(), graphics);
                }
            return true;
        }
        else {
            this.cachedLayout.render(graphics, context);
            return true;
        }
    }

    /**
     * Runs computeShapeLayout for its effect on shapeFrame[0] and the cached layout; the text box
     * it computes is discarded. false means resize autofit gave the frame a new height.
     */
    final boolean updateFrames(ShapeFrame[] shapeFrame, RenderingContext context) {
        com.aspose.slides.internal.drawing.RectangleF bounds =  new com.aspose.slides.internal.drawing.RectangleF();

        com.aspose.slides.internal.drawing.RectangleF[] boundsOut = {bounds};
        float[] left = {0};
        float[] top = {0};
        float[] right = {0};
        float[] bottom = {0};
        boolean result = computeShapeLayout(shapeFrame, boundsOut, left, top, right, bottom, context);
        boundsOut[0].copyTo(bounds);
        return result;
    }

    /**
     * Works out the frame, text box and margins for the parent shape and makes sure the layout is
     * current. Returns false when resize autofit replaced frameOut[0] with a frame tall enough for
     * the text, and true otherwise.
     */
    final boolean computeShapeLayout(ShapeFrame[] frameOut, com.aspose.slides.internal.drawing.RectangleF[] boxOut, float[] left, float[] top, float[] right, float[] bottom, RenderingContext context) {
        GeometryShape parent = (GeometryShape)this.parentComponent;

        Shape[] inheritedShapes = parent.getParentShapes();

        // Starts from the shape's layout frame and its geometry's text rectangle, with margins
        // resolved from the shape and its inherited shapes.
        frameOut[0] = parent.getLayoutFrame();
        TextFrame[][] framesOut = {null};
        com.aspose.slides.internal.drawing.RectangleF textBounds = computeFrameBounds(frameOut[0], inheritedShapes, left, top, right, bottom, framesOut);
        textBounds.copyTo(boxOut[0]);

        // A transform from the source element replaces the shape frame.
        FrameSource frameSource = com.aspose.slides.internal.lang.Operators.asType(parent.getSourceElement(), FrameSource.class);
        if (frameSource != null && frameSource.getTransform() != null) {
            FrameData parentData =  new FrameData();
            Transform2DPPTXSerialization.read(parentData, frameSource.getTransform());

            if (!com.aspose.slides.ms.System.DoubleUtils.isNaN(parent.getTransformData().getRotation())) {
                parentData.setRotation((com.aspose.slides.ms.System.DoubleUtils.isNaN(parentData.getRotation()) ? 0 : parentData.getRotation()) + parent.getTransformData().getRotation());
            }
            // A flip of -1 means not given and is read as 0; below, the box becomes the whole
            // transformed frame instead of the text rectangle.
            parentData.setFlipH(parentData.getFlipH() == -1 ? (byte) 0 : parentData.getFlipH());
            parentData.setFlipV(parentData.getFlipV() == -1 ? (byte) 0 : parentData.getFlipV());
            frameOut[0] = parent.resolveFrame(new ShapeFrame(parentData.getX(), parentData.getY(), parentData.getWidth(), parentData.getHeight(), parentData.getFlipH(), parentData.getFlipV(), parentData.getRotation()));

            boxOut[0] = new com.aspose.slides.internal.drawing.RectangleF(frameOut[0].getX(), frameOut[0].getY(), frameOut[0].getWidth(), frameOut[0].getHeight());
        }

        // Text not rotated with the shape: lay it out in the rotated bounds, unrotated.
        if (this.frameFormat.keepsTextUnrotated()) {
            com.aspose.slides.internal.drawing.RectangleF computedBounds = computeRotatedBounds(parent, frameOut[0]);
            computedBounds.copyTo(boxOut[0]);
            frameOut[0] = new ShapeFrame(frameOut[0].getX(), frameOut[0].getY(), frameOut[0].getWidth(), frameOut[0].getHeight(), frameOut[0].getFlipH(), frameOut[0].getFlipV(), 0);
        }

        // The layout gets the box minus margins; a 100 by 50 box with default margins gives 85.6
        // by 42.8.
        ensureLayout(boxOut[0].getWidth() - left[0] - right[0], boxOut[0].getHeight() - top[0] - bottom[0], context);

        float textHeight = cachedLayout.getTextHeight();
        // Text that takes more than 1.25 times or less than 0.8 times the available height counts
        // as a mismatch; text 110 high in a 100 high area gives 1.1 and leaves the frame as it is.
        float heightRatio = textHeight / (boxOut[0].getHeight() - top[0] - bottom[0]);
        if (heightRatio > 1.25f || heightRatio < 0.8f) {
            EffectiveFrameFormat effective = frameFormat.getEffectiveFormatData();
            // Resize-shape autofit on horizontal text: the frame takes the text height.
            if ((effective.getAutofitType() == 2)
                    && ((effective.getTextVerticalType() == 0)
                    && (effective.getTextShape().getType() == 0))) {
                // The new height is the text height plus top and bottom margins; text 140 high
                // with margins 3.6 gives 147.2. Shapes owned by a chart component also have the
                // container offset subtracted from their position.
                if (com.aspose.slides.internal.lang.Operators.isInstance(parent.getContainerInfo().getOwner(), IChartComponent.class)) {
                    frameOut[0] = new ShapeFrame((frameOut[0].getX() - parent.getContainerInfo().getOffset().getX()), (frameOut[0].getY() - parent.getContainerInfo().getOffset().getY()), frameOut[0].getWidth(), (textHeight + top[0] + bottom[0]), frameOut[0].getFlipH(), frameOut[0].getFlipV(), frameOut[0].getRotation());
                }
                else {
                    frameOut[0] = new ShapeFrame(frameOut[0].getX(), frameOut[0].getY(), frameOut[0].getWidth(), (textHeight + top[0] + bottom[0]), frameOut[0].getFlipH(), frameOut[0].getFlipV(), frameOut[0].getRotation());
                }
                return false;
            }
        }

        return true;
    }

    /**
     * Level formats for text in a shape, layered from general to specific. The base is the
     * presentation default style, or the master's title, body or other style chosen by the
     * placeholder type through paragraphLevels. On top come the shape's own style, then each
     * inherited shape's style and style overrides, and last this frame's overrides. Returns null
     * when no slide is found.
     */
    final IParagraphFormat[] createShapeFormats(ResolvedColor[] fontColor) {
        fontColor[0] = null;
        Shape[] inheritedShapes = new Shape[]{};
        BaseSlide slide = null;
        ITextStyle listStyle = null;
        IPlaceholder shapePlaceholder = null;
        IShapeStyle style = null;
        if (com.aspose.slides.internal.lang.Operators.isInstance(this.parentComponent, GeometryShape.class)) {
            GeometryShape parentShape = (GeometryShape)this.parentComponent;
            slide = (BaseSlide)parentShape.getSlide();

            shapePlaceholder = parentShape.getPlaceholder();
            style = parentShape.getShapeStyle();

            inheritedShapes = parentShape.getParentShapes();
        }
        if (com.aspose.slides.internal.lang.Operators.isInstance(this.parentComponent, Cell.class)) {
            slide = (BaseSlide)((Cell)this.parentComponent).getParentTable().getOwnerFrame().getSlide();
        }
        if (slide == null) {
            return null;
        }
        else {
            ParagraphFormat[] formats = new ParagraphFormat[9];
            Presentation pres = (Presentation)this.getPresentation();
            MasterSlide masterSlide = TextFrame.getMasterSlide(slide);
            ParagraphFormat effectiveFormat = null;


            if (pres == null) {
                throw new NullReferenceException("Presentation couldn't be empty.");
            }

            listStyle = pres.defaultTextStyle;

            // Without a master or a placeholder the presentation default style stays; a looked-up
            // value other than 1, 2 or 3 also keeps it.
            if ((masterSlide != null) && shapePlaceholder != null) {
                switch (TextFrame.paragraphLevels.get(shapePlaceholder.getType()).intValue())
                {
                case 1:
                    listStyle = masterSlide.getTitleStyle();
                    break;

                case 2:
                    listStyle = masterSlide.getBodyStyle();
                    break;

                case 3:
                    listStyle = masterSlide.getOtherStyle();
                    break;
                }
            }

            for (int i = 0; i < formats.length; i++) {
                formats[i] = (ParagraphFormat)listStyle.getLevel(i);
            }

            // effectiveFormat carries the default paragraph format through the same layers as the
            // levels and stands in for any level still null at the end.
            effectiveFormat =  new ParagraphFormat(listStyle.getDefaultParagraphFormat(), this);

            if (style != null) {
                applyShapeStyle(style, slide, effectiveFormat, listStyle, formats, fontColor);
            }

            // Inherited shapes apply from the farthest to the nearest.
            for (int shapeIdx = inheritedShapes.length - 1; shapeIdx >= 0; shapeIdx--) {
                GeometryShape geomShape = com.aspose.slides.internal.lang.Operators.asType(inheritedShapes[shapeIdx], GeometryShape.class);
                if (geomShape == null) {
                    continue;
                }

                TextFrame inheritedFrame = null;
                if (com.aspose.slides.internal.lang.Operators.isInstance(geomShape, AutoShape.class)) {
                    inheritedFrame = ((AutoShape)geomShape).getTextFrameImpl();
                }
                else if (com.aspose.slides.internal.lang.Operators.isInstance(geomShape, SmartArtShape.class)) {
                    inheritedFrame = ((SmartArtShape)geomShape).getTextFrameImpl();
                }
                if (inheritedFrame == null) {
                    continue;
                }

                if (geomShape.getShapeStyle() != null) {
                    applyShapeStyle(geomShape.getShapeStyle(), slide, effectiveFormat, listStyle, formats, fontColor);
                }
                for (int i = 0; i < formats.length; i++) {
                    formats[i] = (ParagraphFormat)inheritedFrame.frameFormat.getStyleOverrides().applyLevel(i, formats[i]);
                }
                effectiveFormat = (ParagraphFormat)inheritedFrame.frameFormat.getStyleOverrides().applyDefault(effectiveFormat);
            }
            for (int i = 0; i < formats.length; i++) {
                formats[i] = (ParagraphFormat)this.frameFormat.getStyleOverrides().applyLevel(i, formats[i]);
            }
            // After this frame's overrides the default format inherits
            // Presentation.defaultParagraphFormat, and every missing level then shares that one
            // object.
            effectiveFormat = ((ParagraphFormat)frameFormat.getStyleOverrides().applyDefault(effectiveFormat)).inheritFrom(Presentation.defaultParagraphFormat);
            for (int i = 0; i < formats.length; i++) {
                formats[i] = formats[i] == null ? effectiveFormat : formats[i].inheritFrom(Presentation.defaultParagraphFormat);
            }

            return formats;
        }
    }

    /**
     * True when the frame holds only formulas or only plain text; false for a mix, or for any
     * formula MathSupport cannot render. A frame with no portions gives true.
     */
    final boolean hasUniformContent() {
        boolean hasMath = false;
        boolean hasText = false;
        for (IParagraph p : this.getParagraphs()) {
            for (IPortion portion : p.getPortions()) {
                MathPortion mathPortion = com.aspose.slides.internal.lang.Operators.asType(portion, MathPortion.class);
                if (mathPortion != null) {
                    if (!MathSupport.canRender(mathPortion.getMathParagraph())) {
                        return false;
                    }
                    hasMath = true;
                }
                else {
                    hasText = true;
                }
            }
        }

        return !hasMath || !hasText;
    }

    /**
     * Finds the nearest ISlideComponent above the parent and caches it; a failed lookup leaves
     * null and is tried again on the next call.
     */
    final ISlideComponent getSlideComponent() {
        ISlideComponent component = this.slideComponent;
        if (component == null) {
            // Found from the parent on first use.
            ISlideComponent[] components = {component};
            ParentLookup.findParent(ISlideComponent.class, this.parentComponent, components);
            this.slideComponent = components[0];
        }
        return this.slideComponent;
    }

    @Override
    public final IHyperlinkQueries getHyperlinkQueries() {
        // Created on first request and reused after.
        if (this.hyperlinkQueries == null) {
            this.hyperlinkQueries =  new HyperlinkQueries(this);
        }
        return this.hyperlinkQueries;
    }

    @Override
    public final IParagraphCollection getParagraphs() {
        return this.paragraphs;
    }

    @Override
    public final IChartCellContainer getParent_Immediate() {
        return this.parentComponent;
    }

    @Override
    public final IPresentation getPresentation() {
        // null when no slide component is found above the parent.
        return this.getSlideComponent() != null ? this.getSlideComponent().getPresentation() : null;
    }

    @Override
    public final IBaseSlide getSlide() {
        return this.getSlideComponent() != null ? this.getSlideComponent().getSlide() : null;
    }

    /**
     * Returns the frame text, whole or passed through LicenseGuard.restrictText depending on the
     * license state. It is whole when the license holder is an unrestricted LicenseGuard, when the
     * license kind is UNRESTRICTED or TEXT, or when the license monitor reports state 1 after a
     * refresh.
     */
    @Override
    public final String getText() {
        LicenseData licenseData = this.getPresentationComponent() != null && this.getPresentationComponent().getPresentation() != null ? (LicenseData)((Presentation)this.getPresentationComponent().getPresentation()).getLicenseData() : null;
        byte[][] dataOut = {null};
        int licenseKind = Presentation.readLicense(licenseData, dataOut);
        byte[] data = dataOut[0];
        String[] lines = com.aspose.slides.internal.util.LicenseGuard.getDefaultLines();
        if (licenseKind == LicenseKinds.TEXT && data != null && data.length > 0) {
            lines = com.aspose.slides.ms.System.Strings.split(Presentation.decodeLicense(data), new String[]{"\r\n", "\n", "\r", "\n\r"}, 0);
        }
        int monitorState = 0;
        LicenseMonitor.getInstance();
        // The monitor is refreshed only when it reports state 1; an IllegalStateException during
        // refresh is reported and counts as state 0.
        if (LicenseMonitor.getState() == 1) {
            try {
                LicenseMonitor.getInstance().refresh();
                LicenseMonitor.getInstance();
                monitorState = LicenseMonitor.getState();
            }
            catch (IllegalStateException e) {
                monitorState = 0;
                com.aspose.slides.internal.util.ExceptionReporter.report(e);
            }
        }
        boolean guardActive = com.aspose.slides.internal.util.LicenseHolder.getInstance() != null
                && com.aspose.slides.internal.util.LicenseHolder.getInstance() instanceof com.aspose.slides.internal.util.LicenseGuard;
        boolean unrestricted = !com.aspose.slides.internal.util.LicenseGuard.isRestricted() && guardActive
                || licenseKind == LicenseKinds.UNRESTRICTED || monitorState == 1;
        String joinedLines = com.aspose.slides.ms.System.Strings.join(" ", lines);
        String rawText = this.getRawText();
        // The text is returned whole only when the license state allows it.
        if (unrestricted || licenseKind == LicenseKinds.TEXT) {
            return rawText;
        }
        return com.aspose.slides.internal.util.LicenseGuard.restrictText(rawText);
    }

    @Override
    public final ITextFrameFormat getTextFrameFormat() {
        return this.frameFormat;
    }

    final boolean isNeedsLayout() {
        return this.needsLayout;
    }

    @Override
    public final void highlightRegex(String regex, Integer color, ITextHighlightingOptions options) {
        // color is an ARGB value turned into a Color by Color.fromArgb.
        this.highlightRegexWithColor(regex, com.aspose.slides.internal.drawing.Color.fromArgb(color), options);
    }

    @Override
    public final void highlightText(String text, Integer color) {
        this.highlightTextWithColor(text, com.aspose.slides.internal.drawing.Color.fromArgb(color));
    }

    @Override
    public final void highlightText(String text, Integer color, ITextHighlightingOptions options) {
        this.highlightTextWithOptions(text, com.aspose.slides.internal.drawing.Color.fromArgb(color), options);
    }

    final IPresentationComponent getPresentationComponent() {
        IPresentationComponent component = this.presentationComponent;
        if (component == null) {
            IPresentationComponent[] components = {component};
            ParentLookup.findParent(IPresentationComponent.class, this.parentComponent, components);
            this.presentationComponent = components[0];
        }
        return this.presentationComponent;
    }

    /**
     * Replaces all paragraphs with copies made by the Paragraph copy constructor, in the source's
     * order.
     */
    final void copyParagraphs(TextFrame textFrame) {
        this.paragraphs.clear();
        for (IParagraph p : textFrame.paragraphs) {
            this.paragraphs.add(new Paragraph((Paragraph) p));
        }
    }

    /**
     * Highlights matches of a caller-given pattern, used as written without escaping. Whole-words
     * mode adds \b on both sides unless the pattern already contains \b; case handling and the
     * null-or-empty check match the literal-text variant.
     */
    void highlightRegexWithColor(String regex, com.aspose.slides.internal.drawing.Color color, ITextHighlightingOptions options) {
        if (com.aspose.slides.ms.System.Strings.isNullOrEmpty(regex)) {
            throw new ArgumentException("Regex to highlight can not be null or empty", "regex");
        }
        int reOpts = options != null && !options.getCaseSensitive() ? 66 : 0;
        String pattern = (options == null || !options.getWholeWordsOnly()) || com.aspose.slides.ms.System.Strings.contains(regex, "\\b") ? regex : ("\\b" + regex + "\\b");
        com.aspose.slides.internal.regex.Regex compiled = new com.aspose.slides.internal.regex.Regex(pattern, reOpts);
        highlightMatches(compiled, color.copy());
    }

    final void setNeedsLayout(boolean value) {
        needsLayout = value;
    }


    final TextFrameLayout getLayout() {
        return this.cachedLayout;
    }

    @Override
    public final void joinPortionsWithSameFormatting() {
        // Each paragraph merges only its own portions; portions in different paragraphs are not
        // joined.
        for (IParagraph para : getParagraphs()) {
            para.joinPortionsWithSameFormatting();
        }
    }


    /**
     * Text of all paragraphs together; highlightMatches counts one separator character between
     * paragraphs in it.
     */
    final String getRawText() {
        return paragraphs.getAllText();
    }

    /**
     * Drops only the frame layout; unlike invalidateLayout it keeps the format cache and the
     * paragraph layouts.
     */
    final void clearLayout() {
        cachedLayout = null;
    }

    @Override
    public final void setText(String value) {
        replaceText(value);
    }

    final TextFrameFormat getFrameFormat() {
        return this.frameFormat;
    }

    final MathRenderContext getRenderContext() {
        return this.renderContext;
    }


    /**
     * Runs computeShapeLayout with no context, so the slide revision is 0, for its effect on the
     * cached layout; the frame, box and margins it returns are discarded.
     */
    final void updateLayout() {
        com.aspose.slides.internal.drawing.RectangleF bounds =  new com.aspose.slides.internal.drawing.RectangleF();

        ShapeFrame[] frameOut = {null};
        com.aspose.slides.internal.drawing.RectangleF[] boxOut = {bounds};
        float[] left = {0};
        float[] top = {0};
        float[] right = {0};
        float[] bottom = {0};
        computeShapeLayout(frameOut, boxOut, left, top, right, bottom, null);
        boxOut[0].copyTo(bounds);
    }

}
