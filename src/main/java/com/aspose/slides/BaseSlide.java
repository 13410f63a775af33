/*
 * Defines the common base for every slide kind in the presentation model. It owns the slide's
 * shape tree, which is rooted in an internal GroupShape, plus the custom data, controls, timeline
 * and background created in the constructor, and a few synchronized counters for ids. The owning
 * presentation is found from the parent container on first use and cached until setParent replaces
 * the parent. Shape lookups scan a depth-first flattening of nested groups. Slide equality
 * compares hashes of normalized markup. The class also draws centered preview text and merges
 * equally formatted text portions across shapes, tables, SmartArt and charts.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

/**
 * Subclasses supply the master target, the slide identity and the show-master-shapes flag;
 * everything else is shared through the fields declared below.
 */
public abstract class BaseSlide implements IBaseSlide, ISlideProvider, IChartCellContainer
{
    /**
     * Implemented by each concrete slide kind; this class never calls it itself.
     */
    abstract SlideTarget getMasterTarget();

    /**
     * Removes line breaks and whitespace between tags; when requested also strips ids, names,
     * extension lists and the text of date-time fields.
     */
    private String normalizeMarkup(String markup, boolean computeCompareChecksum) {
        // Line breaks are stripped first, so the later lazy patterns such as extLst and fld
        // elements can match content that was spread over several source lines. Every replacement
        // passes the same option value 74.
        markup = com.aspose.slides.internal.regex.RegexUtil.replace(markup, "(\\r\\n)|(\\n\\r)|(\\n)|(\\r)", "", 74);
        // Only whitespace that lies entirely between a closing '>' and the next '<' is dropped, so
        // whitespace inside text runs survives.
        markup = com.aspose.slides.internal.regex.RegexUtil.replace(markup, ">\\s+<", "><", 74);
        if (computeCompareChecksum) {
            // Matches id and r:id attributes whose value is letters, digits, underscores and
            // hyphens, optionally wrapped in braces. Generated identifiers therefore do not change
            // the checksum.
            markup = com.aspose.slides.internal.regex.RegexUtil.replace(markup, " (r:)?id=\"\\{?(\\d|\\w|-)+\\}?\"",
                "", 74);

            markup = com.aspose.slides.internal.regex.RegexUtil.replace(markup, " name=\"[^\"]*\"", "",
                74);

            // The \w prefix matches any single-character namespace prefix, so p:extLst and
            // a:extLst blocks are both removed, including their contents.
            markup = com.aspose.slides.internal.regex.RegexUtil.replace(markup, "<\\w:extLst>.*?</\\w:extLst>", "",
                74);

            // Self-closing extLst elements would not match the previous pattern, which needs a
            // separate closing tag.
            markup = com.aspose.slides.internal.regex.RegexUtil.replace(markup, "<\\w:extLst\\s*/>", "",
                74);

            // The matches are collected from the markup as it stands before the loop, and each one
            // is then substituted into the running string.
            Iterator<com.aspose.slides.internal.regex.RegexMatch> matches = com.aspose.slides.internal.regex.RegexUtil.matches(markup,
                "<a:fld type=\"datetime[^\"]*\">.*?</a:fld>", 74).iterator();
            try {
                while (matches.hasNext()) {
                    com.aspose.slides.internal.regex.RegexMatch m = matches.next();
                    // Everything from the closing quote of the type attribute through </a:fld> is
                    // replaced, so the field's displayed date text no longer affects the result.
                    String newValue = com.aspose.slides.internal.regex.RegexUtil.replace(m.getValue(),
                        "\">.*?</a:fld>", "></a:fld>", 74);

                    // This replaces every occurrence of the matched text. When two identical date
                    // fields exist, the first pass rewrites both, and the second pass then finds
                    // nothing left to change.
                    markup = com.aspose.slides.ms.System.StringUtil.replace(markup, m.getValue(), newValue);
                }
            } finally {
                // Iterators are disposed only when they implement IDisposable. The same guard
                // appears after every loop in this class.
                if (com.aspose.slides.internal.types.TypeUtil.isType(matches, IDisposable.class)) {
                    ((IDisposable) matches).dispose();
                }
            }
        }
        // With computeCompareChecksum false, only line breaks and inter-tag whitespace are
        // removed.
        return markup;
    }

    /**
     * Hashes the slide markup, optionally together with document metadata, into a hex string.
     */
    private String computeChecksum(boolean includeMetadata) {
        // The flag is inverted on purpose. A metadata checksum keeps ids, names, extLst and date
        // text, while a plain comparison checksum strips them.
        String markup = normalizeMarkup(new SlideMarkupWriter().toXml(this), !includeMetadata);
        if (includeMetadata) {
            // The fields are joined with "|" and appended directly after the markup with no
            // separator. They are the slide id, title, revision number, created and modified
            // dates, and the number of slides in the presentation.
            markup = com.aspose.slides.ms.System.StringUtil.concat(markup, com.aspose.slides.ms.System.StringUtil.join("|", new String[]{
                com.aspose.slides.ms.System.LongUtil.format(getSlideId(), com.aspose.slides.internal.globalization.Culture.getDefault()),
                getPresentation().getDocumentProperties().getTitle(),
                com.aspose.slides.ms.System.IntUtil.format(getPresentation().getDocumentProperties().getRevisionNumber(),
                    com.aspose.slides.internal.globalization.Culture.getDefault()),
                ((DocumentProperties)getPresentation().getDocumentProperties()).getCreatedDate().format("YYYYMMDDHHmmss"),
                ((DocumentProperties)getPresentation().getDocumentProperties()).getModifiedDate().format("YYYYMMDDHHmmss"),
                com.aspose.slides.ms.System.IntUtil.format(getPresentation().getSlides().size(),
                    com.aspose.slides.internal.globalization.Culture.getDefault())
            }));
        }
        // The hash covers the bytes of the normalized markup produced by the shared TextEncoding
        // instance, so both sides of a comparison are encoded the same way.
        byte[] buffer = com.aspose.slides.internal.text.TextEncoding.getInstance().getBytes(markup);

        // The provider is disposed in the finally block even when hashing throws.
        com.aspose.slides.internal.crypto.HashProvider md = new com.aspose.slides.internal.crypto.HashProvider();
        try {
            byte[] hash = md.computeHash(buffer);
            // BitConverter yields dash-separated hex pairs. The dashes are removed and the case is
            // converted, so two equal hashes always give identical strings.
            return com.aspose.slides.ms.System.StringUtil.convertCase(com.aspose.slides.ms.System.StringUtil.replace(com.aspose.slides.ms.System.BitConverter.bytesToString(hash), "-", ""));
        } finally {
            md.dispose();
        }
    }

    /**
     * Shared zero-length arrays, returned instead of allocating a new empty array each time.
     */
    static final BaseSlide[] emptySlides = new BaseSlide[] { };
    static final Shape[] emptyShapes = new Shape[]{ };

    private void collectShapes(IShapeCollection collection, List<Shape> shapes) {
        // Appends shapes depth-first in pre-order, with each group added before its children. For
        // example, [A, G{B, C}, D] becomes A, G, B, C, D.
        Iterator iterator = collection.iterator();
        try {
            while (iterator.hasNext()) {
                Shape sp = (Shape)iterator.next();
                shapes.addItem(sp);
                // Group members are recursed into, so nesting of any depth is flattened into the
                // same list.
                GroupShape grp = com.aspose.slides.internal.types.TypeUtil.asType(sp, GroupShape.class);
                if (grp != null) {
                    collectShapes(grp.getShapes(), shapes);
                }
            }
        } finally {
            if (com.aspose.slides.internal.types.TypeUtil.isType(iterator, IDisposable.class)) {
                ((IDisposable)iterator).dispose();
            }
        }
    }

    /**
     * Casts to the concrete Presentation. The constructor relies on this to obtain a creation id,
     * so parent must already be set when it runs.
     */
    final Presentation getPresentationInternal() {
        return (Presentation)getPresentationComponent().getPresentation();
    }

    /**
     * A fresh list is built on every call. Later changes to the shape tree are not reflected in a
     * list taken earlier.
     */
    final List<Shape> getAllShapes() {
        List<Shape> list = new List<Shape>();
        collectShapes(getShapes(), list);
        return list;
    }

    /**
     * Delegates to the SlideHelper created in the constructor.
     */
    final void refresh() {
        slideHelper.refresh(this);
    }

    /**
     * Returns the id that the next nextId call will hand out, without consuming it.
     */
    final long getCurrentId() {
        return sequenceId;
    }

    /**
     * Starts at 1, so the first nextId call returns 1. setSequenceId can overwrite it.
     */
    private long sequenceId = 1;
    private long tickRate = 1000;
    /**
     * Per-slide id sequence seeded from SketchFormat.defaultSeed narrowed to int. It is exposed
     * through getIdSequence.
     */
    private com.aspose.slides.ms.System.IdSequence seedHolder = new com.aspose.slides.ms.System.IdSequence((int)SketchFormat.defaultSeed );

    @Override
    public final IThemeEffectiveData createThemeEffective() {
        return getThemeManager().createThemeEffective();
    }

    /**
     * Revision timestamp. It is 0 until setTimestamp is called.
     */
    final long getTimestamp() {
        return timestamp;
    }

    final ColorFormat getThemeColor(int index) {
        // The logical index is first mapped through the theme manager's color map, then looked up
        // in the color scheme of a newly created effective theme. A remapped slot therefore
        // returns the mapped scheme color.
        byte colorIndex = ((BaseThemeManager)getThemeManager()).getColorMap().mapIndex(index);
        return ((EffectiveThemeData)createThemeEffective()).getColorScheme().getColor(colorIndex);
    }

    /**
     * Searches nested shapes in pre-order and returns the first shape whose placeholder type
     * matches, or null when none does.
     */
    final Shape findPlaceholderByType(byte placeholderType) {
        Iterator iterator = getAllShapes().iterator();
        try {
            while (iterator.hasNext()) {
                Shape sh = (Shape)iterator.next();
                // Shapes that are not placeholders are skipped before reading the type, which
                // avoids a null dereference.
                if (sh.getPlaceholder() == null) continue;
                if (sh.getPlaceholder().getType() == placeholderType) {
                    return sh;
                }
            }
        } finally {
            if (com.aspose.slides.internal.types.TypeUtil.isType(iterator, IDisposable.class)) {
                ((IDisposable)iterator).dispose();
            }
        }
        return null;
    }

    /**
     * Creates the background fill element, or returns null when there is no background.
     */
    final FillElement createBackgroundFill(Background background, ShapeFrame defaultFrame, RenderContext renderContext, DrawContext drawContext) {
        // Stays null when background is null, so callers must handle a missing fill.
        FillElement fillElement = null;
        if (background != null) {
            ShapeContext ctx;
            // The overload taking the render context and the value 5 is used only when a render
            // context exists. Otherwise the shorter constructor is used. Both are built from
            // defaultFrame.cloneT().
            if (renderContext != null) {
                ctx = new ShapeContext(defaultFrame.cloneT(), renderContext, null, this,
                    5, drawContext);
            } else {
                ctx = new ShapeContext(defaultFrame.cloneT(), null, null, this, drawContext);
            }
            BackgroundProperties bgProps = background.getProperties();
            // The solid color passed alongside the fill format is the background color converted
            // to ARGB.
            FillSource fill = new FillSource(bgProps.getFillFormat(),
                new SolidColor(bgProps.getColor().toArgb()));
            fillElement = new FillElement(ctx, fill);

            // Fill settings are applied after construction, so they override whatever the
            // FillElement constructor set up.
            fillElement.setFillSettings(bgProps.getFillSettings());

        }
        return fillElement;
    }


    /**
     * scale is derived from both factors by MathUtil.combine and passed to every shape along with
     * the raw factors.
     */
    final void scaleContent(float slideXChangeFactor, float slideYChangeFactor) {
        // Nothing is scaled when both factors are 1, as in scaleShapes.
        if (!isScaled(slideXChangeFactor) && !isScaled(slideYChangeFactor)) return;
        float scale = com.aspose.slides.ms.System.MathUtil.combine(slideXChangeFactor, slideYChangeFactor);

        scaleShapes(slideXChangeFactor, slideYChangeFactor, scale);
    }

    /**
     * Only the top-level shapes of this slide are visited. What happens to group members is left
     * to each shape's scale method.
     */
    void scaleShapes(float slideXChangeFactor, float slideYChangeFactor, float scaleFactor) {
        if (!isScaled(slideXChangeFactor) && !isScaled(slideYChangeFactor))
        {
            return;
        }
        // Non-final, so subclasses can extend scaling. This base version is still skipped when
        // both factors are within tolerance of 1.
        Iterator iterator = getShapes().iterator();
        try {
            while (iterator.hasNext()) {
                ((Shape)iterator.next()).scale(slideXChangeFactor, slideYChangeFactor, scaleFactor);
            }
        } finally {
            if (com.aspose.slides.internal.types.TypeUtil.isType(iterator, IDisposable.class)) {
                ((IDisposable)iterator).dispose();
            }
        }
    }

    /*
             * Sets the slide revision timestamp.
             */
    final void setTimestamp(long newTs)
    {
        timestamp = newTs;
    }

    /*
             * Sets the revision counter; when checking, the new value must be greater than the current one.
             */
    final void setSequenceId(long sequence, boolean checkIncrease)
    {
        // Synchronized with nextId and nextCounter on the same monitor, so a reset cannot
        // interleave with an id being handed out.
        synchronized (this) {
            long newSequenceLow = sequence & 0xFFFFFFFFL;
            // Only the low 32 bits are compared. A current value of 0x100000005 and a new value of
            // 0x200000003 therefore throw, because 3 <= 5, even though the full new value is
            // larger.
            if (checkIncrease == true && newSequenceLow <= (sequenceId & 0xFFFFFFFFL))
            {
                throw new com.aspose.slides.exceptions.Exception();
            }
            sequenceId = sequence;
        }
    }

    /*
             * Apply default text style.
             */
    final void applyTextStyle(ITextStyle defaultTextStyle)
    {
        // Works on nested shapes too, since it walks getAllShapes rather than the top-level
        // collection.
        Iterator iterator = getAllShapes().iterator();
        try
        {
            while (iterator.hasNext())
            {
                AutoShape textCarrier = com.aspose.slides.internal.types.TypeUtil.asType((Shape)iterator.next(), AutoShape.class );
                // Because && binds tighter than ||, a shape is skipped when it is not an AutoShape
                // or has no text frame. A text holder is also skipped when its placeholder type
                // maps to a nonzero paragraph level or it already has text parts. Non-holder
                // shapes get the style even when they contain text.
                if (textCarrier == null || textCarrier.getTextFrame() == null
                    || textCarrier.isTextHolder() && (TextFrame.paragraphLevels.get(Byte.valueOf(textCarrier.getPlaceholder().getType())).intValue() != 0
                    || textCarrier.getTextParts().length > 0))
                {
                    continue;
                }

                ((TextStyle)textCarrier.getTextFrame().getTextFrameFormat().getTextStyle())
                    .applyFrom((TextStyle)defaultTextStyle);
            }
        }
        finally
        {
            if (com.aspose.slides.internal.types.TypeUtil.isType(iterator, IDisposable.class))
            {
                ((IDisposable)iterator).dispose();
            }
        }
    }

    /*
             * Draws the preview text lines centered on the render context unless the preview is suppressed.
             */
    final void drawPreviewText(RenderContext renderContext)
    {
        // Reads the stored preview payload, picks the lines to show, checks several conditions
        // that suppress drawing, then draws the lines centered vertically and each one centered
        // horizontally.
        Presentation ppt = (Presentation)getPresentation();
        String[] lines = null;
        Integer singleThreadApartment = 0;
        int[] dataBinaryContentType = new int[] { 0 };
        byte[][] dataBinaryData = new byte[][] { null };
        // readPreviewData returns the content kind and passes the bytes back through the
        // one-element array.
        dataBinaryContentType[0] = Presentation.readPreviewData((BinaryDataStore)ppt.getBinaryDataStore(), dataBinaryData);
        byte[] data = dataBinaryData[0];
        // The provider's default lines are used unless the store holds non-empty text data.
        lines = com.aspose.slides.internal.runtime.PreviewProvider.getDefaultLines();
        if (dataBinaryContentType[0] == BinaryContentKind.TEXT_DATA && data != null && data.length > 0)
        {
            lines = com.aspose.slides.ms.System.StringUtil.split(Presentation.decodeText(data),
                new String[] { "\r\n", "\n", "\r", "\n\r" }, 0);
        }

        SyncContext.getCurrent();
        // When the sync context reports state 1, it is initialized and the state is read again. If
        // the state is still 1 afterwards, drawing is skipped below.
        if (SyncContext.getState() == 1)
        {
            try
            {
                SyncContext.getCurrent().initialize();
                SyncContext.getCurrent();
                singleThreadApartment = SyncContext.getState();
            }
            catch (java.lang.IllegalStateException e)
            {
                // An IllegalStateException from initialization is reported and not rethrown, and
                // singleThreadApartment then keeps its value of 0.
                com.aspose.slides.internal.runtime.ErrorReporter.report(e);
            }
        }

        // True only when the current registered provider is a PreviewProvider. With no provider
        // registered it stays false.
        boolean isPublic = false;
        if (com.aspose.slides.internal.runtime.ProviderRegistry.getCurrent() != null)
        {
            isPublic = com.aspose.slides.internal.runtime.ProviderRegistry.getCurrent() instanceof com.aspose.slides.internal.runtime.PreviewProvider;
        }

        // Drawing is skipped in three cases: the preview is disabled while the registered provider
        // is a PreviewProvider, the stored content is marked SUPPRESSED, or the sync state after
        // initialization is 1.
        boolean skipPreview = com.aspose.slides.internal.runtime.PreviewProvider.isEnabled() == false && isPublic == true
            || dataBinaryContentType[0] == BinaryContentKind.SUPPRESSED
            || singleThreadApartment.intValue() == 1;

        if (skipPreview)
        {
            return;
        }

        // Every line uses the same text parameters: Arial, height 24, bold, a fixed ARGB color,
        // enabled and with the optional flag set.
        TextParam.FontArgs font = new TextParam.FontArgs();
        font.Name = "Arial";
        font.Height = 24;
        font.Bold = true;
        TextParam textParams = new TextParam((Presentation)getPresentation(), 72, font.Clone());
        textParams.setColor(com.aspose.slides.internal.drawing.ColorValue.fromArgb(0xC0, 0xFF, 0xD8, 0xCF).toArgb());
        textParams.setEnabled(true);
        textParams.setOptionalFlag(new com.aspose.slides.ms.System.Nullable<Boolean>(true));
        final int XSPACE = 0;
        final int YSPACE = 0;
        // One size slot per line. Each slot is filled by measureText and reused when drawing, so
        // every line is measured only once.
        com.aspose.slides.internal.drawing.SizeValue[] size = new com.aspose.slides.internal.drawing.SizeValue[lines.length];
        for (int i = 0; i < size.length; i++)
        {
            size[i] = new com.aspose.slides.internal.drawing.SizeValue();
        }
        com.aspose.slides.internal.drawing.PointValue align = new com.aspose.slides.internal.drawing.PointValue(XSPACE, YSPACE);
        // y accumulates the total height of all lines, which is needed before the first line can
        // be placed.
        float y = 0;

        for (int i = 0; i < lines.length; i++)
        {
            renderContext.measureText(lines[i], textParams).copyTo(size[i]);
            y += size[i].getHeight();
        }

        // The block is centered vertically. For a render height of 540 and three lines each 30
        // high, y is 90 and drawing starts at (540 - 90) / 2 = 225.
        align.setY((renderContext.getHeight() - y) / 2);

        for (int i = 0; i < lines.length; i++)
        {
            align.setX((renderContext.getWidth() - size[i].getWidth()) / 2);
            // Copies of the point and size are passed, so moving align for the next line does not
            // alter the rectangle already handed to drawText.
            renderContext.drawText(lines[i], new com.aspose.slides.internal.drawing.RectValue(align.copy(), size[i].copy()),
                textParams);
            // Lines are stacked directly with no extra spacing, each starting where the previous
            // one ended.
            align.setY(align.getY() + size[i].getHeight());
        }

    }

    /**
     * Clearing the cached component forces getPresentationComponent to resolve again from the new
     * parent on its next call.
     */
    final void setParent(IChartCellContainer value)
    {
        parent = value;
        presentationComponent = null;
    }

    /**
     * Non-final, so subclasses can return real shapes. The base version returns the shared empty
     * array, never null.
     */
    Shape[] getShapesForPlaceholder(IPlaceholder placeholder)
    {
        return emptyShapes;
    }

    final long nextId() {
        synchronized (this) {
            // Post-increment returns the current value and then advances it: starting at 1, calls
            // return 1, 2, 3.
            return sequenceId++;
        }
    }

    @Override
    public final boolean equals(IBaseSlide src) {
        // Anything that is not a BaseSlide compares unequal.
        BaseSlide internalSlide = com.aspose.slides.internal.types.TypeUtil.asType(src, BaseSlide.class );
        if (internalSlide == null) return false;
        // Both checksums skip metadata, so slides whose markup differs only in ids, names, extLst
        // blocks or date field text compare equal.
        String checksum = computeChecksum(false);
        String otherChecksum = internalSlide.computeChecksum(false);
        return com.aspose.slides.ms.System.StringUtil.stringEquals(checksum, otherChecksum);
    }

    @Override
    public final IShape findShapeByAltText(String alternativeText) {
        // Nested shapes are searched in pre-order and the first match wins. Shapes without
        // alternative text are skipped.
        Iterator iterator = getAllShapes().iterator();
        try {
            while (iterator.hasNext()) {
                Shape shape = (Shape)iterator.next();
                String alt = shape.getAlternativeText();
                if (alt != null && com.aspose.slides.ms.System.StringUtil.stringEquals(alt, alternativeText)) {
                    return shape;
                }
            }
        } finally {
            if (com.aspose.slides.internal.types.TypeUtil.isType(iterator, IDisposable.class)) {
                ((IDisposable)iterator).dispose();
            }
        }
        return null;
    }

    /**
     * A factor counts as scaled only when it differs from 1 by at least 0.0001. For example,
     * 1.00005 is treated as unscaled and 1.001 is not.
     */
    final static boolean isScaled(float scale) {
        return com.aspose.slides.ms.System.MathUtil.abs(1 - scale) >= 0.0001f;
    }

    /**
     * Assigned once in the constructor from the presentation's creation counter.
     */
    private final long creationId;

    abstract SlideIdentity getSlideIdentity();

    final long getCreationId() { return creationId; }

    /**
     * Resolved on every call through Theme.resolveThemeManager and not cached here.
     */
    final IThemeManager getThemeManager() {
        return com.aspose.slides.Theme.resolveThemeManager(this);
    }

    private IPresentationComponent presentationComponent;
    /**
     * Resolved lazily from parent through ChildResolver, which writes its result into the
     * one-element array. If resolution yields null, nothing is cached and the next call tries
     * again.
     */
    final IPresentationComponent getPresentationComponent() {
        IPresentationComponent ipc = presentationComponent;
        if (ipc == null) {
            final IPresentationComponent[] copyParam = new IPresentationComponent[] { ipc };
            ChildResolver.resolve(IPresentationComponent.class, parent, copyParam);
            presentationComponent = copyParam[0];
        }
        return presentationComponent;
    }

    void resizeShapes(float dx, float dy) {
        // Like scaleShapes, this only reaches the top-level shapes.
        Iterator iterator = getShapes().iterator();
        try {
            while (iterator.hasNext()) {
                ((Shape)iterator.next()).resize(dx, dy);
            }
        } finally {
            if (com.aspose.slides.internal.types.TypeUtil.isType(iterator, IDisposable.class)) {
                ((IDisposable)iterator).dispose();
            }
        }
    }

    /**
     * Replaces any existing transition object with a new one bound to this slide.
     */
    protected final void initSlideShowTransition() {
        slideShowTransition = new SlideShowTransition(this);
    }

    final com.aspose.slides.ms.System.IdSequence getIdSequence() {
        return seedHolder;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public final IChartCellContainer getParent_Immediate() {
        return parent;
    }

    @Override
    public final IPresentation getPresentation() {
        return getPresentationComponent().getPresentation();
    }

    @Override
    public ISlideShowTransition getSlideShowTransition() {
        return slideShowTransition;
    }


    /**
     * Package-visible, so subclasses set it through initSlideShowTransition. Until then
     * getSlideShowTransition returns null.
     */
    SlideShowTransition slideShowTransition;
    private long timestamp;
    private final CustomData customData;
    private final ControlCollection controls;
    private String name;
    /**
     * Changed through setParent, which also invalidates the cached presentation component.
     */
    private IChartCellContainer parent;
    private final AnimationTimeLine timeline;
    private HyperlinkQueries hyperlinkQueries;
    private Background background;
    /**
     * Root of the slide's shape tree. getShapes and every shape traversal start from its
     * collection.
     */
    GroupShape groupShape;
    /**
     * Created last in the constructor, because SlideHelper receives this slide after the other
     * members exist.
     */
    SlideHelper slideHelper;

    BaseSlide(IChartCellContainer parent)
    {
        // Must come first, because getPresentationInternal on the next line resolves the
        // presentation through this parent.
        this.parent = parent;
        creationId = getPresentationInternal().nextCreationId();
        customData = new CustomData(this);
        controls = new ControlCollection(this);
        timeline = new AnimationTimeLine(this);
        background = new Background(this);
        // initialize is called right after construction, so the shape collection is ready before
        // anything else touches getShapes.
        groupShape = new GroupShape(this);
        groupShape.initialize();
        slideHelper = new SlideHelper(this);
        // nextCounter therefore returns 1 on its first call.
        counter = 1;
    }

    /**
     * Synchronized on the same monitor as nextId, so concurrent callers never receive the same
     * value.
     */
    final int nextCounter() {
        synchronized (this) {
            return counter++;
        }
    }
    private int counter;

    /**
     * Same pre-order scan as findPlaceholderByType, but matching on the placeholder index. Returns
     * null when no placeholder has that index.
     */
    final Shape findShapeByIndex(long index) {
        Iterator iterator = getAllShapes().iterator();
        try {
            while (iterator.hasNext()) {
                Shape sh = (Shape)iterator.next();
                if (sh.getPlaceholder() == null) continue;
                if (sh.getPlaceholder().getIndex() == index) {
                    return sh;
                }
            }
        } finally {
            if (com.aspose.slides.internal.types.TypeUtil.isType(iterator, IDisposable.class)) {
                ((IDisposable)iterator).dispose();
            }
        }
        return null;
    }

    final ShapeFrame createDefaultFrame() {
        // Builds a frame at the origin spanning the full slide width and height, with the
        // remaining arguments set to zero.
        return new ShapeFrame(0.0f, 0.0f, ((SlideSize)getPresentation().getSlideSize()).getSizeInternal().getWidth(),
                ((SlideSize)getPresentation().getSlideSize()).getSizeInternal().getHeight(), (byte)0, (byte)0, 0.0f);
    }

    @Override
    public abstract boolean getShowMasterShapes();

    @Override
    public abstract void setShowMasterShapes(boolean showMasterShapes);

    @Override
    public void setName(String value) {
        name = value;
    }

    final MasterSlide resolveMasterSlide() {
        // A normal slide yields its master, and a layout yields the master it belongs to.
        // Otherwise the slide itself is returned when it is a master, and null in every other
        // case.
        Slide slide = com.aspose.slides.internal.types.TypeUtil.asType(this, Slide.class );
        if (slide != null) {
            return (MasterSlide)slide.getMasterSlideInternal();
        }
        LayoutSlide layoutSlide = com.aspose.slides.internal.types.TypeUtil.asType(this, LayoutSlide.class );
        if (layoutSlide != null) {
            return (MasterSlide)layoutSlide.getMasterSlide();
        }
        return (MasterSlide)com.aspose.slides.internal.types.TypeUtil.asType(this, MasterSlide.class );
    }

    @Override
    public final IBaseSlide getSlide() {
        return this;
    }

    @Override
    public final long getSlideId() {
        return getSlideIdentity().getId();
    }

    /**
     * Created on first request and reused afterwards. This is not synchronized, unlike the id
     * counters.
     */
    @Override
    public final IHyperlinkQueries getHyperlinkQueries() {
        if (hyperlinkQueries == null) {
            hyperlinkQueries = new HyperlinkQueries(this);
        }
        return hyperlinkQueries;
    }

    @Override
    public final ICustomData getCustomData() {
        return customData;
    }

    @Override
    public final IAnimationTimeLine getTimeline() {
        return timeline;
    }

    @Override
    public final IControlCollection getControls() {
        return controls;
    }

    @Override
    public final IBackground getBackground() {
        return background;
    }
    /**
     * Shapes live inside the root group, so adding to this collection edits the same tree that
     * getAllShapes walks.
     */
    @Override
    public final IShapeCollection getShapes() {
        return groupShape.getShapes();
    }

    /**
     * Joins the portions with same formatting.
     */
    @Override
    public void joinPortionsWithSameFormatting()
    {
        // Starts at the top-level shapes and recurses into groups itself.
        joinPortionsWithSameFormatting(this.getShapes());
    }

    /**
     * Joins the portions with same formatting.
     * @param shapeCollection Collection of shapes.
     */
    public void joinPortionsWithSameFormatting(IShapeCollection shapeCollection)
    {
        // A single shape is checked against every kind in turn: SmartArt nodes, autoshape text,
        // table cells, chart text and groups. A shape matching several kinds is processed for
        // each.
        Iterator shapesIterator = shapeCollection.iterator();
        try
        {
            while (shapesIterator.hasNext())
            {
                IShape shape = (IShape)shapesIterator.next();
                ISmartArt smartartShape = com.aspose.slides.internal.types.TypeUtil.asType(shape, ISmartArt.class);
                if (smartartShape != null)
                {
                    // Every SmartArt node that has a text frame gets its portions joined. Nodes
                    // without text are skipped.
                    Iterator nodesIterator = smartartShape.getAllNodes().iterator();
                    try
                    {
                        while (nodesIterator.hasNext())
                        {
                            SmartArtNode smartartNode = (SmartArtNode)nodesIterator.next();
                            if (smartartNode.getTextFrame() != null)
                            {
                                smartartNode.getTextFrame().joinPortionsWithSameFormatting();
                            }
                        }
                    }
                    finally
                    {
                        if (com.aspose.slides.internal.types.TypeUtil.isType(nodesIterator, IDisposable.class))
                        {
                            ((IDisposable)nodesIterator).dispose();
                        }
                    }
                }

                IAutoShape autoShape = com.aspose.slides.internal.types.TypeUtil.asType(shape, IAutoShape.class);
                if (autoShape != null && autoShape.getTextFrame() != null)
                {
                    autoShape.getTextFrame().joinPortionsWithSameFormatting();
                }

                ITable table = com.aspose.slides.internal.types.TypeUtil.asType(shape, ITable.class);
                if (table != null)
                {
                    // Visits every cell row by row. get_Item takes the column first, so cell (j,
                    // i) is column j of row i.
                    for (int i = 0; i < table.getRows().size(); i++)
                    {
                        for (int j = 0; j < table.getColumns().size(); j++)
                        {
                            table.get_Item(j, i).getTextFrame().joinPortionsWithSameFormatting();
                        }
                    }
                }

                IChart chart = com.aspose.slides.internal.types.TypeUtil.asType(shape, IChart.class);
                if (chart != null)
                {
                    // Chart title text is only processed when an overriding text frame exists.
                    if (chart.getChartTitle().getTextFrameForOverriding() != null)
                    {
                        chart.getChartTitle().getTextFrameForOverriding().joinPortionsWithSameFormatting();
                    }

                    // Each axis is null-checked before its title is read. The order is horizontal,
                    // secondary horizontal, secondary vertical, series, then vertical.
                    if (chart.getAxes().getHorizontalAxis() != null && chart.getAxes().getHorizontalAxis().getTitle().getTextFrameForOverriding() != null)
                    {
                        chart.getAxes().getHorizontalAxis().getTitle().getTextFrameForOverriding().joinPortionsWithSameFormatting();
                    }
                    if (chart.getAxes().getSecondaryHorizontalAxis() != null && chart.getAxes().getSecondaryHorizontalAxis().getTitle().getTextFrameForOverriding() != null)
                    {
                        chart.getAxes().getSecondaryHorizontalAxis().getTitle().getTextFrameForOverriding().joinPortionsWithSameFormatting();
                    }

                    if (chart.getAxes().getSecondaryVerticalAxis() != null && chart.getAxes().getSecondaryVerticalAxis().getTitle().getTextFrameForOverriding() != null)
                    {
                        chart.getAxes().getSecondaryVerticalAxis().getTitle().getTextFrameForOverriding().joinPortionsWithSameFormatting();
                    }

                    if (chart.getAxes().getSeriesAxis() != null && chart.getAxes().getSeriesAxis().getTitle().getTextFrameForOverriding() != null)
                    {
                        chart.getAxes().getSeriesAxis().getTitle().getTextFrameForOverriding().joinPortionsWithSameFormatting();
                    }

                    if (chart.getAxes().getVerticalAxis() != null && chart.getAxes().getVerticalAxis().getTitle().getTextFrameForOverriding() != null)
                    {
                        chart.getAxes().getVerticalAxis().getTitle().getTextFrameForOverriding().joinPortionsWithSameFormatting();
                    }

                    // For each series, the trend line labels, the per-point labels and the series
                    // labels are joined, each only where an overriding text frame exists.
                    Iterator seriesIterator = chart.getChartData().getSeries().iterator();
                    try
                    {
                        while (seriesIterator.hasNext())
                        {
                            IChartSeries series = (IChartSeries)seriesIterator.next();
                            // Trend lines are null-checked, while data points and labels are
                            // iterated directly.
                            if (series.getTrendLines() != null)
                            {
                                Iterator trendLineIterator = series.getTrendLines().iterator();
                                try
                                {
                                    while (trendLineIterator.hasNext())
                                    {
                                        ITrendline trendLine = (ITrendline)trendLineIterator.next();
                                        if (trendLine.getTextFrameForOverriding() != null)
                                        {
                                            trendLine.getTextFrameForOverriding().joinPortionsWithSameFormatting();
                                        }
                                    }
                                }
                                finally
                                {
                                    if (com.aspose.slides.internal.types.TypeUtil.isType(trendLineIterator, IDisposable.class))
                                    {
                                        ((IDisposable)trendLineIterator).dispose();
                                    }
                                }
                            }

                            Iterator dataPointIterator = series.getDataPoints().iterator();
                            try
                            {
                                while (dataPointIterator.hasNext())
                                {
                                    IChartDataPoint dataPoint = (IChartDataPoint)dataPointIterator.next();
                                    if (dataPoint.getLabel() != null && dataPoint.getLabel().getTextFrameForOverriding() != null)
                                    {
                                        dataPoint.getLabel().getTextFrameForOverriding().joinPortionsWithSameFormatting();
                                    }

                                }
                            }
                            finally
                            {
                                if (com.aspose.slides.internal.types.TypeUtil.isType(dataPointIterator, IDisposable.class))
                                {
                                    ((IDisposable)dataPointIterator).dispose();
                                }
                            }

                            Iterator labelsIterator = series.getLabels().iterator();
                            try
                            {
                                while (labelsIterator.hasNext())
                                {
                                    IDataLabel label = (IDataLabel)labelsIterator.next();
                                    if (label.getTextFrameForOverriding() != null)
                                    {
                                        label.getTextFrameForOverriding().joinPortionsWithSameFormatting();
                                    }
                                }
                            }
                            finally
                            {
                                if (com.aspose.slides.internal.types.TypeUtil.isType(labelsIterator, IDisposable.class))
                                {
                                    ((IDisposable)labelsIterator).dispose();
                                }
                            }
                        }
                    }
                    finally
                    {
                        if (com.aspose.slides.internal.types.TypeUtil.isType(seriesIterator, IDisposable.class))
                        {
                            ((IDisposable)seriesIterator).dispose();
                        }
                    }
                }

                IGroupShape groupShape = com.aspose.slides.internal.types.TypeUtil.asType(shape, IGroupShape.class);
                // Groups are handled by recursing, so shapes nested at any depth get the same
                // treatment.
                if (groupShape != null)
                {
                    joinPortionsWithSameFormatting(groupShape.getShapes());
                }
            }
        }
        finally
        {
            if (com.aspose.slides.internal.types.TypeUtil.isType(shapesIterator, IDisposable.class))
            {
                ((IDisposable)shapesIterator).dispose();
            }
        }
    }
}
