/*
 * Keeps the ordered shape list of one parent group shape and builds, places, removes and reorders
 * the shapes in it. Public add and insert methods call a create method that builds a named, styled
 * shape without listing it, then pass it to placeShape, which rejects NaN geometry, appends (index
 * -1) or inserts it, calls onAdded and applies the frame. Package-private append methods add bare
 * shapes to the end, and most of them also assign an id through ShapeIdAssigner. removeAt clears
 * the shape's animation effects from the owner slide's timeline before detaching it, and reorder
 * moves list entries in place under the list's sync root.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.internal.runtime.Operators;
import com.aspose.slides.internal.units.UnitConverter;
import com.aspose.slides.ms.System.Array;
import com.aspose.slides.ms.System.Enums;
import com.aspose.slides.ms.System.Guid;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Int32;
import com.aspose.slides.ms.System.Predicate;
import com.aspose.slides.ms.System.Single;
import com.aspose.slides.ms.System.Strings;

import java.io.InputStream;
import java.util.Iterator;

/**
 * Serves as the shape list of a group and, through getParent_Immediate, as a chart cell container
 * whose parent is that group.
 */
public final class ShapeCollection implements IShapeCollection, IChartCellContainer {
    /**
     * Group that owns this collection; getParentGroup, getOwnerGroup and getParent_Immediate all
     * return it, and it leads to the presentation and to the slide used when removing shapes.
     */
    private GroupShape parentGroup;
    /**
     * Backing list whose positions are the indices used by get_Item, the insert methods and
     * reorder; it is package-visible, so other classes can change it without going through the
     * checks here.
     */
    List<IShape> shapes;

    /**
     * The collection starts empty; shapes enter only through addShape, insertShapeAt, cloning or
     * direct use of the package-visible list.
     */
    ShapeCollection(GroupShape parent) {
        this.parentGroup = parent;
        this.shapes = new List<IShape>();
    }

    @Override
    public final IShape get_Item(int index) {
        // Plain delegation to the backing list, so what happens on a bad index is up to that list.
        return this.shapes.get_Item(index);
    }

    @Override
    public final int size() {
        return this.shapes.size();
    }

    @Override
    public final void clear() {
        // Walks from the last index down so that each removal leaves the indices still to be
        // visited unchanged, and goes through removeAt so every shape gets its animation cleanup
        // and detach.
        for (int i = this.size() - 1; i >= 0; i--) {
            this.removeAt(i);
        }
    }

    @Override
    public final boolean isSynchronized() {
        // The collection reports itself as unsynchronized, and getSyncRoot returns this object,
        // while reorder locks the backing list's own sync root instead.
        return false;
    }

    @Override
    public final Object getSyncRoot() {
        return this;
    }

    @Override
    public final void copyTo(Array array, int index) {
        // Copies the backing list into the given array starting at index, with bounds handled by
        // the list.
        this.shapes.copyTo(array, index);
    }

    @Override
    public final IGenericEnumerator<IShape> iterator() {
        return this.shapes.iterator();
    }

    @Override
    public final IGenericEnumerator<IShape> iteratorJava() {
        return this.shapes.iteratorJava();
    }

    @Override
    public final IShape[] toArray() {
        // Builds a new array on each call, so changes to it do not affect the collection.
        return this.shapes.toArray(new IShape[0]);
    }


    @Override
    public final IShape[] toArray(int startIndex, int count) {
        // With 5 shapes, startIndex 2 and count 3 pass because 2 + 3 = 5, while count 4 is
        // rejected; a count of 0 yields an empty array.
        if (startIndex < 0) {
            throw new ArgumentOutOfRangeException("startIndex");
        }
        if ((count < 0) || ((startIndex + count) > this.size())) {
            throw new ArgumentOutOfRangeException("count");
        }
        // The array is created as Shape[] and each element is cast to Shape, so the result holds
        // the same shape objects as the collection.
        Shape[] shapeArray = new Shape[count];
        for (int k = 0; k < count; k++) {
            shapeArray[k] = (Shape)this.shapes.get_Item(k + startIndex);
        }
        return shapeArray;
    }

    @Override
    public final IChartCellContainer getParent_Immediate() {
        // Exposes the owning group as this container's parent in the chart cell container chain.
        return this.parentGroup;
    }

    /**
     * Shape-type codes for which createAutoShape uses line style 1, fill style 0 and font scheme
     * color 1; every other type gets the alternative line, fill and font settings.
     */
    private static final Dictionary<Integer, Integer> styledShapeTypes =
            GeometryShape.createIdentityMap(1, 2, 89, 90, 91, 92, 93, 94, 95, 96, 97, 98, 99, 100, 101, 102, 103, 104);

    /**
     * Draws the template image's data into a bitmap at the pixel size of width by height and
     * returns it as a PNG picture. The bitmap and the stream are disposed on every path, the stream
     * first.
     */
    private static PPImage createPlaceholderImage(float width, float height, IPPImage template) {
        // The size is first converted to pixels at 96 DPI by createSize, then rounded before being
        // turned into integer bitmap dimensions.
        com.aspose.slides.internal.drawing.SizeF roundedSize = createSize(width, height).round();
        int pixelWidth = Operators.toInt32(Float.valueOf(roundedSize.getWidth()), 13);
        int pixelHeight = Operators.toInt32(Float.valueOf(roundedSize.getHeight()), 13);

        // The template must be a PPImage, since its raw data is read through that class to build a
        // bitmap of the pixel size.
        com.aspose.slides.internal.drawing.Bitmap bitmap = new com.aspose.slides.internal.drawing.Bitmap(((PPImage)template).getData(), pixelWidth, pixelHeight);
        try {
            com.aspose.slides.internal.io.MemoryStream destStream = new com.aspose.slides.internal.io.MemoryStream();
            try {
                bitmap.save(destStream, com.aspose.slides.internal.imaging.ImageFormat.getPng());
                // The PNG bytes are taken from the stream here, before both finally blocks dispose
                // the stream and then the bitmap.
                return new PPImage(destStream.toArray());
            }
            finally {
                destStream.dispose();
            }
        }
        finally {
            bitmap.dispose();
        }

    }

    private static com.aspose.slides.internal.drawing.SizeF createSize(float width, float height) {
        // Shared by the placeholder builder and the image lookup in createOleObjectFrameByProgId,
        // so both measure the requested size at the same 96 DPI.
        return UnitConverter.toPixels(96, new com.aspose.slides.internal.drawing.SizeF(width, height));
    }

    // Adds (index -1) or inserts the shape, then applies the given frame.
    private void placeShape(int index, Shape shape, float x, float y, float width, float height) {
        // All four NaN checks run before the list is touched, so a rejected call leaves the
        // collection unchanged; infinite values are not checked here.
        if (Single.isNaN(x)) {
            throw new ArgumentException("Value of x paramenter must be defined (not a float.NaN).");
        }
        if (Single.isNaN(y)) {
            throw new ArgumentException("Value of y paramenter must be defined (not a float.NaN).");
        }
        if (Single.isNaN(width)) {
            throw new ArgumentException("Value of width paramenter must be defined (not a float.NaN).");
        }
        if (Single.isNaN(height)) {
            throw new ArgumentException("Value of height paramenter must be defined (not a float.NaN).");
        }
        // -1 is the append sentinel passed by the add methods and by addZoomFrame through
        // insertZoomFrame; any other value goes straight to the list's insert.
        if (index == -1) {
            addShape(shape);
        }
        else {
            insertShapeAt(index, shape);
        }
        // onAdded runs only once the shape is in the list, and the caller's position and size are
        // applied after it, followed by a line format update.
        shape.onAdded();
        shape.setFrame(new ShapeFrame(x, y, width, height, (byte)0, (byte)0, 0));
        shape.updateLineFormat();
    }

    /**
     * fixedWidth and fixedHeight are one-element out parameters: their slot 0 is reset and then
     * receives the total size, which the callers use as the table's frame.
     */
    private Table buildTable(double[] columnWidths, double[] rowHeights, double[] fixedWidth, double[] fixedHeight) {
        if (columnWidths == null) {
            throw new ArgumentNullException("columnWidths");
        }
        if (rowHeights == null) {
            throw new ArgumentNullException("rowHeights");
        }
        // Empty arrays are rejected after the null checks, so a table always has at least one row
        // and one column before any sizes are summed.
        if (columnWidths.length == 0 || rowHeights.length == 0) {
            throw new PptxEditException("Table must contain at least one row and one column.");
        }
        // A zero or negative entry counts as 2 in the total, so column widths {100, 0, 50} give a
        // width of 152.
        fixedWidth[0] = 0D;
        fixedHeight[0] = 0D;
        for (int i = 0; i < columnWidths.length; i++) {
            if (columnWidths[i] > 0) {
                fixedWidth[0] += columnWidths[i];
            }
            else {
                fixedWidth[0] += 2;
            }
        }
        for (int i = 0; i < rowHeights.length; i++) {
            if (rowHeights[i] > 0) {
                fixedHeight[0] += rowHeights[i];
            }
            else {
                fixedHeight[0] += 2;
            }
        }
        // The table is seeded with a two by two grid of 480 by 29.2 and empty text in cell (0, 0)
        // before setGridSizes applies the requested column widths and row heights.
        Table table = new Table(this);
        // Grouping is locked on every table built here.
        table.getGraphicalObjectLock().setGroupingLocked(true);
        ColumnCollection columns = (ColumnCollection)table.getColumns();
        RowCollection rows = (RowCollection)table.getRows();
        columns.addColumnWidth(480D);
        columns.addColumnWidth(480D);
        rows.addRowHeight(29.2D);
        rows.addRowHeight(29.2D);
        table.getCell(0, 0).getTextFrame().setText("");
        table.setGridSizes(columnWidths, rowHeights);
        // The slide size type of the presentation is read as a Guid; when it equals Guid.Empty no
        // table style is set, otherwise the style stored under its string form is applied.
        Guid sizeType =
                ((Presentation)this.getOwnerGroup().getPresentation()).getPresentationInternal().getPresentationProperties().getSlideSizeInfo().getSizeType();
        if (Guid.notEquals(sizeType, Guid.Empty)) {
            table.setTableStyle(
                    ((Presentation)this.getOwnerGroup().getPresentation()).getPresentationInternal().getStyleByKey(sizeType.toString()));
        }
        return table;
    }

    /**
     * Append path: the connector goes to the end of the list and gets an id, but it gets no name,
     * frame or onAdded call, unlike connectors made through addConnector.
     */
    final Connector appendConnector() {
        Connector connector = new Connector(this);
        addShape(connector);
        ShapeIdAssigner.assignId(connector);
        return connector;
    }

    /**
     * Builds an OLE frame for a prog id whose substitute picture is a placeholder image matching
     * the requested size; the frame is not added to the list here.
     */
    final OleObjectFrame createOleObjectFrameByProgId(float width, float height, String progId) {
        OleObjectFrame frame = new OleObjectFrame(this);
        frame.setName("OleObject");
        frame.getGraphicalObjectLock().setAspectRatioLocked(true);
        frame.setObjectProgId(progId);
        ImageCollection images = (ImageCollection)((Presentation)getParentGroup().getPresentation()).getImages();
        // Held in a one-element array so the anonymous predicate below can read the converted
        // size.
        com.aspose.slides.internal.drawing.SizeF[] targetSize = {createSize(width, height)};

        // Reuse an existing substitute picture of the same pixel size if there is one.
        PPImage imageNeeded = (PPImage)images.getImageList().find(
                new Predicate() {
                    // An image matches when its integer width and height equal the converted
                    // target size, so two OLE frames of the same size can share one placeholder
                    // image.
                    public boolean matches(PPImage candidate) {
                        return candidate.getWidth() == Operators.toInt32(Float.valueOf(targetSize[0].getWidth()), 13)
                                && candidate.getHeight() == Operators.toInt32(Float.valueOf(targetSize[0].getHeight()), 13);
                    }

                    @Override
                    public boolean invoke(Object item) {
                        return matches((PPImage)item);
                    }
                });

        // With no match, a placeholder is drawn from the collection's image template, added to the
        // image list and registered, so later frames of the same size find it.
        if (imageNeeded == null) {
            imageNeeded = createPlaceholderImage(width, height, images.createImageTemplate());
            images.getImageList().addItem(imageNeeded);
            images.registerImage(imageNeeded);
        }

        // The chosen image becomes the frame's substitute picture whether it was reused or newly
        // made.
        frame.getSubstitutePictureFormat().getPicture().setImage(imageNeeded);
        return frame;
    }

    @Override
    public final IAudioFrame addAudioFrameCD(float x, float y, float width, float height) {
        // The CD audio frame is built first and then placed at the end with the given geometry.
        AudioFrame audio = this.createCdAudioFrame();
        this.placeShape(-1, audio, x, y, width, height);
        return audio;
    }

    @Override
    public final IAudioFrame addAudioFrameEmbedded(float x, float y, float width, float height,
                                                   IAudio embeddedAudio) {
        // The embedded audio is attached during creation, before placement.
        AudioFrame audio = this.createEmbeddedAudioFrame(embeddedAudio);
        this.placeShape(-1, audio, x, y, width, height);
        return audio;
    }

    @Override
    public final IAudioFrame addAudioFrameEmbedded(float x, float y, float width, float height, InputStream stream) {
        // The Java stream is wrapped as the library's stream type and handed to
        // addAudioStreamFrame.
        return this.addAudioStreamFrame(x, y, width, height, com.aspose.slides.internal.io.Stream.fromJava(stream));
    }

    @Override
    public final IAudioFrame addAudioFrameLinked(float x, float y, float width, float height,
                                                 String externalAudioPath) {
        // Only the external path is stored; placement is the same as for the other audio frames.
        AudioFrame audio = this.createLinkedAudioFrame(externalAudioPath);
        this.placeShape(-1, audio, x, y, width, height);
        return audio;
    }

    @Override
    public final IAutoShape addAutoShape(int shapeType, float x, float y, float width, float height) {
        // This overload always applies the default style.
        return this.addAutoShape(shapeType, x, y, width, height, true);
    }

    @Override
    public final IAutoShape addAutoShape(int shapeType, float x, float y, float width, float height,
                                         boolean setStyleDefaults) {
        // Creation applies the defaults, and placement then sets the frame given by the caller.
        AutoShape shape = this.createAutoShape(shapeType, setStyleDefaults);
        this.placeShape(-1, shape, x, y, width, height);
        return shape;
    }

    @Override
    public final IChart addChart(int type, float x, float y, float width, float height) {
        // This overload always applies the chart's default style.
        return this.addChart(type, x, y, width, height, true);
    }

    @Override
    public final IChart addChart(int type, float x, float y, float width, float height,
                                 boolean setStyleDefaults) {
        // The chart type picks the default style in createChart, and placement sets the frame.
        Chart shape = this.createChart(type, setStyleDefaults);
        this.placeShape(-1, shape, x, y, width, height);
        return shape;
    }

    @Override
    public final IShape addClone(IShape sourceShape) {
        // No frame is passed, so the clone's geometry is left to ShapeCloner, which is also given
        // this collection as the target.
        Shape shape = (Shape)ShapeCloner.cloneShape(this, sourceShape, null);
        shape.onAdded();
        // Only this overload refreshes the line format, and only when the clone has one; the
        // positioned overloads below skip that step.
        if (shape.getLineFormat() != null) {
            shape.updateLineFormat();
        }
        return shape;
    }

    @Override
    public final IShape addClone(IShape sourceShape, float x, float y) {
        // Both coordinates are checked before the source frame is read or anything is cloned.
        if (Single.isNaN(x)) {
            throw new ArgumentException("Value of x paramenter must be defined (not a float.NaN).");
        }
        if (Single.isNaN(y)) {
            throw new ArgumentException("Value of y paramenter must be defined (not a float.NaN).");
        }
        // The clone keeps the source's width and height and takes the new position, so a 200 by 50
        // source cloned to (300, 40) becomes a 200 by 50 shape at (300, 40).
        IShapeFrame frame = sourceShape.getFrame();
        Shape shape = (Shape)ShapeCloner.cloneShape(this, sourceShape,
                new ShapeFrame(x, y, frame.getWidth(), frame.getHeight(), (byte)0, (byte)0, 0));
        shape.onAdded();
        return shape;
    }

    @Override
    public final IShape addClone(IShape sourceShape, float x, float y, float width, float height) {
        // All four values are checked before cloning, so a NaN leaves the collection unchanged.
        if (Single.isNaN(x)) {
            throw new ArgumentException("Value of x paramenter must be defined (not a float.NaN).");
        }
        if (Single.isNaN(y)) {
            throw new ArgumentException("Value of y paramenter must be defined (not a float.NaN).");
        }
        if (Single.isNaN(width)) {
            throw new ArgumentException("Value of width paramenter must be defined (not a float.NaN).");
        }
        if (Single.isNaN(height)) {
            throw new ArgumentException("Value of height paramenter must be defined (not a float.NaN).");
        }
        Shape shape = (Shape)ShapeCloner.cloneShape(this, sourceShape,
                new ShapeFrame(x, y, width, height, (byte)0, (byte)0, 0));
        shape.onAdded();
        return shape;
    }

    @Override
    public final IConnector addConnector(int type, float x, float y, float width, float height) {
        // This overload always applies the connector's default style.
        return this.addConnector(type, x, y, width, height, true);
    }

    @Override
    public final IConnector addConnector(int type, float x, float y, float width, float height,
                                         boolean setStyleDefaults) {
        // createConnector rejects unsupported connector shape types before anything is added.
        Connector shape = this.createConnector(type, setStyleDefaults);
        this.placeShape(-1, shape, x, y, width, height);
        return shape;
    }

    @Override
    public final IGroupShape addGroupShape() {
        // A new group always starts with the frame 0, 0, 100, 100.
        GroupShape shape = this.createGroupShape();
        this.placeShape(-1, shape, 0f, 0f, 100f, 100f);
        return shape;
    }

    @Override
    public final IGroupShape addGroupShape(ISvgImage image, float x, float y, float width,
                                           float height) {
        // The requested bounds go only to SvgGroupFiller, as an integer rectangle; the group
        // itself is first placed with the default 100 by 100 frame by addGroupShape.
        com.aspose.slides.internal.drawing.RectangleF bounds = new com.aspose.slides.internal.drawing.RectangleF(x, y, width, height);
        IGroupShape group = this.addGroupShape();
        (new SvgGroupFiller()).fillGroup(group, image, bounds.toRectangle());
        return group;
    }

    @Override
    public final IAutoShape addMathShape(float x, float y, float width, float height) {
        // The math shape is created with shape type code 5 and then framed by placeShape.
        AutoShape shape = this.createMathShape(5);
        this.placeShape(-1, shape, x, y, width, height);
        return shape;
    }

    @Override
    public final IOleObjectFrame addOleObjectFrame(float x, float y, float width, float height,
                                                   IOleEmbeddedDataInfo oleEmbeddedDataInfo) {
        // The width and height are used twice: to find or draw the substitute picture, and as the
        // frame size.
        OleObjectFrame member = this.createOleObjectFrame(width, height, oleEmbeddedDataInfo);
        this.placeShape(-1, member, x, y, width, height);
        return member;
    }

    @Override
    public final IOleObjectFrame addOleObjectFrame(float x, float y, float width, float height,
                                                   String progId, String externalFilePath) {
        // Linked OLE frames share the prog-id path and store the external file path.
        OleObjectFrame member = this.createLinkedOleObjectFrame(width, height, progId,
                externalFilePath);
        this.placeShape(-1, member, x, y, width, height);
        return member;
    }

    @Override
    public final IPictureFrame addPictureFrame(int shapeType, float x, float y, float width, float height,
                                               IPPImage image) {
        // The frame is first built with integer sizes in createPictureFrame; placeShape then
        // replaces them with the float frame given by the caller.
        int initialWidth = Operators.toInt32(width, 13);
        int initialHeight = Operators.toInt32(height, 13);
        PictureFrame frame = this.createPictureFrame(shapeType, image, initialWidth, initialHeight);
        this.placeShape(-1, frame, x, y, width, height);
        return frame;
    }

    @Override
    public final ISmartArt addSmartArt(float x, float y, float width, float height, int layout) {
        // The SmartArt's shape style is set up only after the shape is placed in the list.
        SmartArt smartArt = this.createSmartArt(layout);
        this.placeShape(-1, smartArt, x, y, width, height);
        smartArt.initShapeStyle();
        return smartArt;
    }

    @Override
    public final ITable addTable(float x, float y, double[] columnWidths, double[] rowHeights) {
        // The frame size comes from the column and row totals, not from the caller: columns {100,
        // 0, 50} and rows {30, 30} give a 152 by 60 frame at (x, y).
        double[] tableWidth = new double[] {0D};
        double[] tableHeight = new double[] {0D};
        Table table = this.createNamedTable(columnWidths, rowHeights, tableWidth, tableHeight);
        this.placeShape(-1, table, x, y, (float)tableWidth[0], (float)tableHeight[0]);
        return table;
    }

    @Override
    public final IVideoFrame addVideoFrame(float x, float y, float width, float height,
                                           IVideo embeddedVideo) {
        // The video is attached during creation, and the frame is placed at the end.
        VideoFrame video = this.createEmbeddedVideoFrame(embeddedVideo);
        this.placeShape(-1, video, x, y, width, height);
        return video;
    }

    @Override
    public final IVideoFrame addVideoFrame(float x, float y, float width, float height, String externalVideoPath) {
        // Only the external path is stored before placement.
        VideoFrame video = this.createLinkedVideoFrame(externalVideoPath);
        this.placeShape(-1, video, x, y, width, height);
        return video;
    }

    @Override
    public final IZoomFrame addZoomFrame(float x, float y, float width, float height,
                                         ISlide targetSlide) {
        // Passes the append sentinel -1, which insertZoomFrame hands on to placeShape.
        return this.insertZoomFrame(-1, x, y, width, height, targetSlide);
    }

    @Override
    public final IZoomFrame addZoomFrame(float x, float y, float width, float height,
                                         ISlide targetSlide, IPPImage thumb) {
        // Same sentinel path as the overload above, but with a thumbnail image.
        return this.insertZoomFrame(-1, x, y, width, height, targetSlide, thumb);
    }

    IAudioFrame addAudioStreamFrame(float x, float y, float width, float height,
                                    com.aspose.slides.internal.io.Stream stream) {
        // The stream is set on the frame during creation, and the frame is then appended.
        AudioFrame audio = this.createAudioFrameFromStream(stream);
        this.placeShape(-1, audio, x, y, width, height);
        return audio;
    }

    IAudioFrame insertAudioStreamFrame(int index, float x, float y, float width, float height,
                                       com.aspose.slides.internal.io.Stream stream) {
        // Only negative indices are rejected here; an index past the end is left to the list's
        // insert.
        if (index < 0) {
            throw new ArgumentOutOfRangeException("index must be zero-based.");
        }
        AudioFrame audio = this.createAudioFrameFromStream(stream);
        this.placeShape(index, audio, x, y, width, height);
        return audio;
    }

    @Override
    public final IAudioFrame insertAudioFrameCD(int index, float x, float y, float width, float height) {
        // The index is checked before the audio frame is built, so a bad index creates nothing.
        if (index < 0) {
            throw new ArgumentOutOfRangeException("index must be zero-based.");
        }
        AudioFrame audio = this.createCdAudioFrame();
        this.placeShape(index, audio, x, y, width, height);
        return audio;
    }

    @Override
    public final IAudioFrame insertAudioFrameEmbedded(int index, float x, float y, float width, float height,
                                                      IAudio embeddedAudio) {
        if (index < 0) {
            throw new ArgumentOutOfRangeException("index must be zero-based.");
        }
        AudioFrame audio = this.createEmbeddedAudioFrame(embeddedAudio);
        this.placeShape(index, audio, x, y, width, height);
        return audio;
    }

    @Override
    public final IAudioFrame insertAudioFrameEmbedded(int index, float x, float y, float width, float height,
                                                      InputStream stream) {
        // Wraps the Java stream and delegates to insertAudioStreamFrame, which does the index
        // check.
        return this.insertAudioStreamFrame(index, x, y, width, height, com.aspose.slides.internal.io.Stream.fromJava(stream));
    }

    @Override
    public final IAudioFrame insertAudioFrameLinked(int index, float x, float y, float width, float height,
                                                    String externalAudioPath) {
        if (index < 0) {
            throw new ArgumentOutOfRangeException("index must be zero-based.");
        }
        AudioFrame audio = this.createLinkedAudioFrame(externalAudioPath);
        this.placeShape(index, audio, x, y, width, height);
        return audio;
    }

    @Override
    public final IAutoShape insertAutoShape(int index, int shapeType, float x, float y, float width,
                                            float height) {
        // This overload always applies the default style.
        return this.insertAutoShape(index, shapeType, x, y, width, height, true);
    }

    @Override
    public final IAutoShape insertAutoShape(int index, int shapeType, float x, float y, float width,
                                            float height, boolean setStyleDefaults) {
        // The index is validated before the shape is created.
        if (index < 0) {
            throw new ArgumentOutOfRangeException("index must be zero-based.");
        }
        AutoShape shape = this.createAutoShape(shapeType, setStyleDefaults);
        this.placeShape(index, shape, x, y, width, height);
        return shape;
    }

    @Override
    public final IChart insertChart(int type, float x, float y, float width, float height, int index) {
        // The index is the sixth argument here, after the geometry, unlike most insert methods.
        return this.insertChart(type, x, y, width, height, index, true);
    }

    @Override
    public final IChart insertChart(int type, float x, float y, float width, float height, int index,
                                    boolean setStyleDefaults) {
        if (index < 0) {
            throw new ArgumentOutOfRangeException("index must be zero-based.");
        }
        Chart shape = this.createChart(type, setStyleDefaults);
        this.placeShape(index, shape, x, y, width, height);
        return shape;
    }

    /**
     * The clone is made through addClone and then moved from the list to index, so the clone
     * itself is the same as with addClone.
     */
    @Override
    public final IShape insertClone(int index, IShape sourceShape) {
        if (index < 0) {
            throw new ArgumentOutOfRangeException("index must be zero-based.");
        }
        // Only negative indices are checked; the list's insert decides what happens when index is
        // past the end.
        IShape shape = this.addClone(sourceShape);
        this.shapes.removeItem(shape);
        this.shapes.insertItem(index, shape);
        return shape;
    }

    @Override
    public final IShape insertClone(int index, IShape sourceShape, float x, float y) {
        // NaN checks on x and y happen inside addClone, after this index check.
        if (index < 0) {
            throw new ArgumentOutOfRangeException("index must be zero-based.");
        }
        IShape shape = this.addClone(sourceShape, x, y);
        this.shapes.removeItem(shape);
        this.shapes.insertItem(index, shape);
        return shape;
    }

    @Override
    public final IShape insertClone(int index, IShape sourceShape, float x, float y, float width, float height) {
        // The clone keeps nothing of the source frame, since all four values come from the caller.
        if (index < 0) {
            throw new ArgumentOutOfRangeException("index must be zero-based.");
        }
        IShape shape = this.addClone(sourceShape, x, y, width, height);
        this.shapes.removeItem(shape);
        this.shapes.insertItem(index, shape);
        return shape;
    }

    @Override
    public final IConnector insertConnector(int index, int type, float x, float y, float width,
                                            float height) {
        // This overload always applies the default connector style.
        return this.insertConnector(index, type, x, y, width, height, true);
    }

    @Override
    public final IConnector insertConnector(int index, int type, float x, float y, float width,
                                            float height, boolean setStyleDefaults) {
        // The index is checked before the connector type is validated.
        if (index < 0) {
            throw new ArgumentOutOfRangeException("index must be zero-based.");
        }
        Connector shape = this.createConnector(type, setStyleDefaults);
        this.placeShape(index, shape, x, y, width, height);
        return shape;
    }

    @Override
    public final IGroupShape insertGroupShape(int index) {
        // The group is inserted with the default 100 by 100 frame at the origin.
        if (index < 0) {
            throw new ArgumentOutOfRangeException("index must be zero-based.");
        }
        GroupShape shape = this.createGroupShape();
        this.placeShape(index, shape, 0f, 0f, 100f, 100f);
        return shape;
    }

    @Override
    public final IOleObjectFrame insertOleObjectFrame(int index, float x, float y, float width,
                                                      float height, IOleEmbeddedDataInfo oleEmbeddedDataInfo) {
        // The index is checked before the OLE registry is read, so a bad index leaves the registry
        // unchanged.
        if (index < 0) {
            throw new ArgumentOutOfRangeException("index must be zero-based.");
        }
        OleObjectFrame member = this.createOleObjectFrame(width, height, oleEmbeddedDataInfo);
        this.placeShape(index, member, x, y, width, height);
        return member;
    }

    @Override
    public final IOleObjectFrame insertOleObjectFrame(int index, float x, float y, float width,
                                                      float height, String progId, String externalFilePath) {
        // The index is checked before the placeholder picture lookup, which may add an image to
        // the presentation.
        if (index < 0) {
            throw new ArgumentOutOfRangeException("index must be zero-based.");
        }
        OleObjectFrame member = this.createLinkedOleObjectFrame(width, height, progId,
                externalFilePath);
        this.placeShape(index, member, x, y, width, height);
        return member;
    }

    @Override
    public final IPictureFrame insertPictureFrame(int index, int type, float x, float y, float width,
                                                  float height, IPPImage image) {
        // The image's shape type is validated in createPictureFrame, after this index check.
        if (index < 0) {
            throw new ArgumentOutOfRangeException("index must be zero-based.");
        }
        int initialWidth = Operators.toInt32(width, 13);
        int initialHeight = Operators.toInt32(height, 13);
        PictureFrame frame = this.createPictureFrame(type, image, initialWidth, initialHeight);
        this.placeShape(index, frame, x, y, width, height);
        return frame;
    }

    @Override
    public final ITable insertTable(int index, float x, float y, double[] columnWidths,
                                    double[] rowHeights) {
        // The frame size is again the sum of the column widths and row heights.
        if (index < 0) {
            throw new ArgumentOutOfRangeException("index must be zero-based.");
        }
        double[] tableWidth = new double[] {0D};
        double[] tableHeight = new double[] {0D};
        Table table = this.createNamedTable(columnWidths, rowHeights, tableWidth, tableHeight);
        this.placeShape(index, table, x, y, (float)tableWidth[0], (float)tableHeight[0]);
        return table;
    }

    @Override
    public final IVideoFrame insertVideoFrame(int index, float x, float y, float width, float height,
                                              String externalVideoPath) {
        // Only the linked-video overload has an insert form in this collection.
        if (index < 0) {
            throw new ArgumentOutOfRangeException("index must be zero-based.");
        }
        VideoFrame video = this.createLinkedVideoFrame(externalVideoPath);
        this.placeShape(index, video, x, y, width, height);
        return video;
    }

    /**
     * With setStyleDefaults, ChartStyler styles the chart for its type; without it, only types
     * that ChartTypeCharacterizer flags get display and layout mode 0. Either way the chart is
     * named "ChartObject".
     */
    final Chart createChart(int type, boolean setStyleDefaults) {
        Chart shape = (new Chart(this, type));
        if (setStyleDefaults) {
            new ChartStyler().applyStyle(shape, type);
        }
        else if (ChartTypeCharacterizer.requiresDefaultFormat(type)) {
            shape.getChartFormat().setDisplayMode(0);
            shape.getChartFormat().setLayoutMode(0);
        }
        shape.setName("ChartObject");
        return shape;
    }

    /**
     * Append path: the chart is listed and given an id without a name, style or frame.
     */
    final Chart appendChart(int type) {
        Chart shape = new Chart(this, type);
        addShape(shape);
        ShapeIdAssigner.assignId(shape);
        return shape;
    }

    /**
     * Without style defaults the shape gets only its shape type: no name, style, text frame or
     * frame.
     */
    final AutoShape createAutoShape(int shapeType, boolean setStyleDefaults) {
        AutoShape shape = (new AutoShape(this));

        if (setStyleDefaults) {
            shape.setName("New shape");
            shape.initShapeStyle();
            shape.getShapeStyle().getLineColor().setSchemeColor(4);
            shape.getShapeStyle().getFillColor().setSchemeColor(4);
            shape.getShapeStyle().getEffectColor().setSchemeColor(4);
            shape.getShapeStyle().setEffectStyleIndex(0L);
            shape.getShapeStyle().setFontCollectionIndex((byte)1);
            // The shape type decides between the two style variants; for other types the line
            // color also gets a color transform with (1, 0.5f).
            if (styledShapeTypes.containsKey(shapeType)) {
                shape.getShapeStyle().setLineStyleIndex(1);
                shape.getShapeStyle().setFillStyleIndex((short)0);
                shape.getShapeStyle().getFontColor().setSchemeColor(1);
            }
            else {
                shape.getShapeStyle().getLineColor().getColorTransform().add(1, 0.5f);
                shape.getShapeStyle().setLineStyleIndex(2);
                shape.getShapeStyle().setFillStyleIndex((short)1);
                shape.getShapeStyle().getFontColor().setSchemeColor(14);
            }
            // An empty text frame is added and its anchoring and first paragraph alignment are
            // set, so new styled auto shapes always carry text.
            shape.addTextFrame("");
            ((TextFrame)shape.getTextFrame()).frameFormat.setAnchorMode((byte)0);
            shape.getTextFrame().getTextFrameFormat().setAnchoringType((byte)1);
            shape.getTextFrame().getParagraphs().get_Item(0).getParagraphFormat().setAlignment(1);
            // Sets a provisional 100 by 100 raw frame; placeShape later applies the caller's frame
            // through setFrame.
            shape.setRawFrame(new ShapeFrame(0f, 0f, 100f, 100f, (byte)0, (byte)0, 0f));
        }
        // The shape type is set last, after the style branch that depends on it.
        shape.setShapeType(shapeType);
        return shape;
    }

    /**
     * Append path with no name, style or text frame.
     */
    final AutoShape appendAutoShape() {
        AutoShape shape = (new AutoShape(this));
        addShape(shape);
        ShapeIdAssigner.assignId(shape);
        return shape;
    }

    /**
     * Unlike the other append methods, this one assigns no id; the shape is named, grouping-locked
     * and given an empty text frame before being listed.
     */
    final AutoShape appendTextShape() {
        AutoShape shape = new AutoShape(this);
        shape.setName("New shape");
        shape.getAutoShapeLock().setGroupingLocked(true);
        shape.addTextFrame("");
        addShape(shape);
        return shape;
    }

    /**
     * All four text margins are zeroed, and the first paragraph's portions are replaced by a
     * single MathPortion tied to a new MathParagraph.
     */
    final AutoShape createMathShape(int shapeType) {
        AutoShape shape = new AutoShape(this);
        shape.setName("New math shape");
        shape.addTextFrame("");
        shape.getTextFrameImpl().getTextFrameFormat().setMarginLeft(0.0);
        shape.getTextFrameImpl().getTextFrameFormat().setMarginTop(0.0);
        shape.getTextFrameImpl().getTextFrameFormat().setMarginRight(0.0);
        shape.getTextFrameImpl().getTextFrameFormat().setMarginBottom(0.0);
        MathParagraph paragraph = new MathParagraph();
        MathPortion portion = new MathPortion(paragraph);
        shape.getTextFrame().getParagraphs().get_Item(0).getPortions().clear();
        shape.getTextFrame().getParagraphs().get_Item(0).getPortions().add(portion);
        shape.setShapeType(shapeType);
        return shape;
    }

    /**
     * Audio type 1 marks stream and embedded audio here, 2 marks CD audio and 0 marks linked
     * audio; the stream is set only after applyDefaults.
     */
    final AudioFrame createAudioFrameFromStream(com.aspose.slides.internal.io.Stream stream) {
        AudioFrame audio = new AudioFrame(this);
        audio.getAudioFormat().setAudioType(1);
        audio.setShapeType(5);
        audio.getPictureFormat().setPictureFillMode(1);
        audio.setName("New Audio");
        audio.getPictureFrameLock().setRotationLocked(true);
        audio.getPictureFrameLock().setAspectRatioLocked(true);
        audio.applyDefaults();
        audio.setAudioStream(stream);
        return audio;
    }

    /**
     * The CD audio frame carries no media data, only the audio type and defaults shared by all
     * audio frames.
     */
    final AudioFrame createCdAudioFrame() {
        AudioFrame audio = new AudioFrame(this);
        audio.getAudioFormat().setAudioType(2);
        audio.setShapeType(5);
        audio.getPictureFormat().setPictureFillMode(1);
        audio.setName("New Audio");
        audio.getPictureFrameLock().setRotationLocked(true);
        audio.getPictureFrameLock().setAspectRatioLocked(true);
        audio.applyDefaults();
        return audio;
    }

    /**
     * Same as createCdAudioFrame but unnamed, listed at the end and given an id.
     */
    final AudioFrame appendCdAudioFrame() {
        AudioFrame audio = new AudioFrame(this);
        audio.getAudioFormat().setAudioType(2);
        audio.setShapeType(5);
        audio.getPictureFormat().setPictureFillMode(1);
        audio.getPictureFrameLock().setRotationLocked(true);
        audio.getPictureFrameLock().setAspectRatioLocked(true);
        audio.applyDefaults();
        addShape(audio);
        ShapeIdAssigner.assignId(audio);
        return audio;
    }

    /**
     * The embedded audio is set after applyDefaults, as in the stream variant.
     */
    final AudioFrame createEmbeddedAudioFrame(IAudio embeddedAudio) {
        AudioFrame audio = new AudioFrame(this);
        audio.getAudioFormat().setAudioType(1);
        audio.setShapeType(5);
        audio.getPictureFormat().setPictureFillMode(1);
        audio.setName("New Audio");
        audio.getPictureFrameLock().setRotationLocked(true);
        audio.getPictureFrameLock().setAspectRatioLocked(true);
        audio.applyDefaults();
        audio.setEmbeddedAudio(embeddedAudio);
        return audio;
    }

    /**
     * Unnamed append form of createEmbeddedAudioFrame, listed and given an id.
     */
    final AudioFrame appendEmbeddedAudioFrame(IAudio embeddedAudio) {
        AudioFrame audio = new AudioFrame(this);
        audio.getAudioFormat().setAudioType(1);
        audio.setShapeType(5);
        audio.getPictureFormat().setPictureFillMode(1);
        audio.getPictureFrameLock().setRotationLocked(true);
        audio.getPictureFrameLock().setAspectRatioLocked(true);
        audio.applyDefaults();
        audio.setEmbeddedAudio(embeddedAudio);
        addShape(audio);
        ShapeIdAssigner.assignId(audio);
        return audio;
    }

    /**
     * Bare graphical object for the append path.
     */
    final GraphicalObject appendGraphicalObject() {
        GraphicalObject graphicalObject = new GraphicalObject(this);
        addShape(graphicalObject);
        ShapeIdAssigner.assignId(graphicalObject);
        return graphicalObject;
    }

    /**
     * Built but not listed; callers place it themselves.
     */
    final GroupShape createGroupShape() {
        return new GroupShape(this);
    }

    /**
     * Listed and framed at 0, 0, 100, 100, but it is given no id and onAdded is not called.
     */
    final GroupShape createSizedGroupShape() {
        GroupShape shape = (new GroupShape(this));
        addShape(shape);
        shape.setFrame(new ShapeFrame(0f, 0f, 100f, 100f, (byte)0, (byte)0, 0f));
        return shape;
    }

    /**
     * Bare ink shape for the append path.
     */
    final Ink appendInk() {
        Ink ink = new Ink(this);
        addShape(ink);
        ShapeIdAssigner.assignId(ink);
        return ink;
    }

    /**
     * Audio type 0 is used with an external path, stored through setLinkPathLong.
     */
    final AudioFrame createLinkedAudioFrame(String externalPath) {
        AudioFrame audio = new AudioFrame(this);
        audio.getAudioFormat().setAudioType(0);
        audio.setShapeType(5);
        audio.getPictureFormat().setPictureFillMode(1);
        audio.setName("New Audio");
        audio.getPictureFrameLock().setRotationLocked(true);
        audio.getPictureFrameLock().setAspectRatioLocked(true);
        audio.applyDefaults();
        audio.setLinkPathLong(externalPath);
        return audio;
    }

    /**
     * Unnamed append form of createLinkedAudioFrame.
     */
    final AudioFrame appendLinkedAudioFrame(String externalPath) {
        AudioFrame audio = new AudioFrame(this);
        audio.getAudioFormat().setAudioType(0);
        audio.setShapeType(5);
        audio.getPictureFormat().setPictureFillMode(1);
        audio.getPictureFrameLock().setRotationLocked(true);
        audio.getPictureFrameLock().setAspectRatioLocked(true);
        audio.applyDefaults();
        audio.setLinkPathLong(externalPath);
        addShape(audio);
        ShapeIdAssigner.assignId(audio);
        return audio;
    }

    /**
     * Linked video frames are named "New picture", while embedded ones are named "New video"; both
     * get the media hyperlink on click.
     */
    final VideoFrame createLinkedVideoFrame(String externalPath) {
        VideoFrame video = new VideoFrame(this);
        video.setShapeType(5);
        video.getPictureFormat().setPictureFillMode(1);
        video.setName("New picture");
        video.setHyperlinkClick(Hyperlink.getMedia());
        video.setLinkPathLong(externalPath);
        return video;
    }

    /**
     * The shape type is checked against Connector.validConnectorShapeTypes before any connector
     * exists, and the error names the rejected ShapeType.
     */
    final Connector createConnector(int shapeType, boolean setStyleDefaults) {
        if (!Connector.validConnectorShapeTypes.containsKey(shapeType)) {
            throw new PptxEditException(Strings.concat("Incorrect ShapeType value for Connector specified: ",
                    Enums.getName(ShapeType.class, shapeType)));
        }

        Connector shape = new Connector(this);

        // Connector defaults always use line style 1, fill style 0 and font scheme color 1, and
        // unlike auto shapes they add no text frame.
        if (setStyleDefaults) {
            shape.setName("New connector");
            shape.initShapeStyle();
            shape.getShapeStyle().getLineColor().setSchemeColor(4);
            shape.getShapeStyle().getFillColor().setSchemeColor(4);
            shape.getShapeStyle().getEffectColor().setSchemeColor(4);
            shape.getShapeStyle().setEffectStyleIndex(0L);
            shape.getShapeStyle().setFontCollectionIndex((byte)1);
            shape.getShapeStyle().setLineStyleIndex(1);
            shape.getShapeStyle().setFillStyleIndex((short)0);
            shape.getShapeStyle().getFontColor().setSchemeColor(1);
            shape.setRawFrame(new ShapeFrame(0f, 0f, 100f, 100f, (byte)0, (byte)0, 0f));
        }

        shape.setShapeType(shapeType);
        return shape;
    }

    /**
     * Reuses the prog-id path for the placeholder picture and then stores the external file path.
     */
    final OleObjectFrame createLinkedOleObjectFrame(float width, float height, String progId,
                                                    String externalFilePath) {
        OleObjectFrame member = this.createOleObjectFrameByProgId(width, height, progId);
        member.setLinkPathLong(externalFilePath);
        return member;
    }

    /**
     * The prog id starts as the lowercased file extension, so "XLSX" gives "xlsx" and the pattern
     * ".xlsx".
     */
    final OleObjectFrame createOleObjectFrame(float width, float height,
                                              IOleEmbeddedDataInfo oleEmbeddedDataInfo) {
        String progId = Strings.toLower(oleEmbeddedDataInfo.getEmbeddedFileExtension());
        String extension = Strings.concat(".", progId);
        // When the extension is not itself a registry key, the first key whose entry pattern
        // equals the dotted extension is used instead.
        if (!OleObjectRegistry.getEntries().containsKey(progId)) {
            // Look for a registered prog id whose pattern matches the extension.
            String matchedProgId = Strings.Empty;
            Iterator iterator = OleObjectRegistry.getEntries().getKeys().iterator();
            try {
                while (iterator.hasNext()) {
                    String candidate = (String)iterator.next();
                    if (Strings.areEqual(((OleProgIdEntry)OleObjectRegistry.getEntries().get_Item(candidate)).getPattern(),
                            extension)) {
                        matchedProgId = candidate;
                        break;
                    }
                }
            }
            finally {
                // The key iterator is disposed if it supports disposal, even when the loop breaks
                // early.
                if (Operators.isInstanceOf(iterator, IDisposable.class)) {
                    ((IDisposable)iterator).dispose();
                }
            }
            // With no matching pattern, a new entry is added under the lowercased extension;
            // because the registry is reached through a static call, later frames with that
            // extension find this entry directly.
            if (Strings.isNullOrEmpty(matchedProgId)) {
                OleObjectRegistry.getEntries().addItem(progId,
                        new OleProgIdEntry(extension, new com.aspose.slides.internal.ole.OleClassId(), "0", "package"));
            }
            else {
                progId = matchedProgId;
            }
        }
        OleObjectFrame frame = this.createOleObjectFrameByProgId(width, height, progId);
        // Object data is built from the resolved prog id, while the stored extension keeps the
        // caller's original case.
        frame.setObjectData(OleObjectRegistry.createObjectData(progId, oleEmbeddedDataInfo));
        frame.setEmbeddedFileBytes(oleEmbeddedDataInfo.getEmbeddedFileData());
        frame.setEmbeddedFileExtension(oleEmbeddedDataInfo.getEmbeddedFileExtension());
        frame.setEmbeddedData(oleEmbeddedDataInfo);
        return frame;
    }

    /**
     * Append form with the aspect ratio locked, as in createOleObjectFrameByProgId, but without a
     * substitute picture.
     */
    final OleObjectFrame appendOleObjectFrame() {
        OleObjectFrame frame = new OleObjectFrame(this);
        frame.getGraphicalObjectLock().setAspectRatioLocked(true);
        addShape(frame);
        ShapeIdAssigner.assignId(frame);
        return frame;
    }

    /**
     * Bare picture frame for the append path.
     */
    final PictureFrame appendPictureFrame() {
        PictureFrame frame = new PictureFrame(this);
        addShape(frame);
        ShapeIdAssigner.assignId(frame);
        return frame;
    }

    /**
     * Rejects shape types missing from PictureFrame.validPictureShapeTypes before building the
     * frame, then sets an initial frame at the origin with the integer size.
     */
    final PictureFrame createPictureFrame(int shapeType, IPPImage image, int width, int height) {
        if (!PictureFrame.validPictureShapeTypes.containsKey(shapeType)) {
            throw new PptxEditException(Strings.concat("Incorrect ShapeType value for PictureFrame specified: ",
                    Enums.getName(ShapeType.class, shapeType)));
        }
        PictureFrame frame = (new PictureFrame(this));
        frame.setShapeType(shapeType);
        frame.getPictureFormat().setPictureFillMode(1);
        frame.setName("New picture");
        frame.setFrame(new ShapeFrame(0f, 0f, width, height, (byte)0, (byte)0, 0f));
        frame.getPictureFormat().getPicture().setImage(image);
        return frame;
    }

    /**
     * Bare legacy diagram for the append path.
     */
    final LegacyDiagram appendLegacyDiagram() {
        LegacyDiagram diagram = new LegacyDiagram(this);
        addShape(diagram);
        ShapeIdAssigner.assignId(diagram);
        return diagram;
    }

    /**
     * Append form of a zoom frame with the aspect ratio locked and no target slide.
     */
    final ZoomFrame appendZoomFrame() {
        ZoomFrame frame = new ZoomFrame(this);
        frame.getGraphicalObjectLock().setAspectRatioLocked(true);
        addShape(frame);
        ShapeIdAssigner.assignId(frame);
        return frame;
    }

    /**
     * Unnamed append form of createEmbeddedVideoFrame.
     */
    final VideoFrame appendEmbeddedVideoFrame(IVideo video) {
        VideoFrame frame = new VideoFrame(this);
        frame.setShapeType(5);
        frame.getPictureFormat().setPictureFillMode(1);
        frame.setHyperlinkClick(Hyperlink.getMedia());
        frame.setEmbeddedVideo(video);
        addShape(frame);
        ShapeIdAssigner.assignId(frame);
        return frame;
    }

    /**
     * Embedded video frame named "New video" with the media hyperlink on click.
     */
    final VideoFrame createEmbeddedVideoFrame(IVideo video) {
        VideoFrame frame = new VideoFrame(this);
        frame.setShapeType(5);
        frame.getPictureFormat().setPictureFillMode(1);
        frame.setName("New video");
        frame.setHyperlinkClick(Hyperlink.getMedia());
        frame.setEmbeddedVideo(video);
        return frame;
    }

    /**
     * Append form with no video attached.
     */
    final VideoFrame appendVideoFrame() {
        VideoFrame frame = new VideoFrame(this);
        frame.setShapeType(5);
        frame.getPictureFormat().setPictureFillMode(1);
        frame.setHyperlinkClick(Hyperlink.getMedia());
        addShape(frame);
        ShapeIdAssigner.assignId(frame);
        return frame;
    }

    /**
     * Plain Shape for the append path.
     */
    final Shape appendShape() {
        Shape shape = new Shape(this);
        addShape(shape);
        ShapeIdAssigner.assignId(shape);
        return shape;
    }

    final SmartArt appendSmartArt() {
        SmartArt art = new SmartArt(this);
        addShape(art);
        ShapeIdAssigner.assignId(art);
        return art;
    }

    /**
     * Layout code 134 is rejected as the Custom layout; any other layout is passed to SmartArt
     * together with the owner group's presentation.
     */
    final SmartArt createSmartArt(int layout) {
        if (layout == 134) {
            throw new ArgumentException("Can't create SmartArt with Custom layout type", "layoutType");
        }
        else {
            SmartArt art = new SmartArt(this, getOwnerGroup().getPresentation(), layout);
            art.setName("New Diagram");
            return art;
        }
    }

    /**
     * Bare table for the append path, without the grid set up by buildTable.
     */
    final Table appendTable() {
        Table table = new Table(this);
        addShape(table);
        ShapeIdAssigner.assignId(table);
        return table;
    }

    /**
     * Builds the grid, lists it, assigns an id and frames it at the origin with the summed size;
     * it gets no name, first-row or banding flags.
     */
    final Table appendSizedTable(double[] columnWidths, double[] rowHeights) {
        double[] tableWidth = new double[] {0D};
        double[] tableHeight = new double[] {0D};
        Table table = this.buildTable(columnWidths, rowHeights, tableWidth, tableHeight);
        double width = tableWidth[0];
        double height = tableHeight[0];
        addShape(table);
        ShapeIdAssigner.assignId(table);
        table.setFrame(new ShapeFrame(0.0, 0.0, width, height, (byte)0, (byte)0, 0f));
        return table;
    }

    /**
     * Adds the name and the first-row and horizontal-banding flags used by addTable and
     * insertTable.
     */
    final Table createNamedTable(double[] columnWidths, double[] rowHeights, double[] tableWidth,
                                 double[] tableHeight) {
        Table table = this.buildTable(columnWidths, rowHeights, tableWidth, tableHeight);
        table.setName("New Table");
        table.setFirstRow(true);
        table.setHorizontalBanding(true);
        return table;
    }

    /**
     * Raw list insert with no validation, id or onAdded; placeShape and the clone path build on
     * it.
     */
    final void insertShapeAt(int index, Shape shape) {
        this.shapes.insertItem(index, shape);
    }

    /**
     * Raw list append with no id or onAdded; the append methods add the id themselves.
     */
    final void addShape(Shape shape) {
        this.shapes.addItem(shape);
    }

    @Override
    public final IZoomFrame insertZoomFrame(int index, float x, float y, float width, float height, ISlide targetSlide) {
        // The target slide must belong to the same presentation object as this collection's group,
        // compared by reference; the index is not range-checked here.
        if (targetSlide.getPresentation() != parentGroup.getPresentation()) {
            throw new ArgumentException("Referenced slide does not belong to the current presentation.");
        }
        ZoomFrame frame = new ZoomFrame(this);
        frame.getGraphicalObjectLock().setAspectRatioLocked(true);
        // This overload only sets the target slide; the thumbnail overload below binds the slide
        // and also stores its id and index.
        frame.setTargetSlide(targetSlide);
        this.placeShape(index, frame, x, y, width, height);
        return frame;
    }

    @Override
    public final IZoomFrame insertZoomFrame(int index, float x, float y, float width, float height, ISlide targetSlide,
                                            IPPImage appliedImage) {
        if (targetSlide.getPresentation() != parentGroup.getPresentation()) {
            throw new ArgumentException("Referenced slide does not belong to the current presentation.");
        }
        // Binding the slide and storing its id and index need a Slide, so targetSlide is cast.
        ZoomFrame frame = new ZoomFrame(this);
        frame.getGraphicalObjectLock().setAspectRatioLocked(true);
        frame.bindSlide(targetSlide);
        frame.setTargetSlideId(((Slide)targetSlide).getSlideId());
        frame.setTargetSlideIndex(((Slide)targetSlide).getSlideIndex());
        // The given image is set before placement, which then applies the frame.
        frame.setImage(appliedImage);
        this.placeShape(index, frame, x, y, width, height);
        return frame;
    }

    @Override
    public final IGroupShape getParentGroup() {
        return this.parentGroup;
    }

    @Override
    public final int indexOf(IShape shape) {
        // The position in the backing list, or a negative value when the shape is absent.
        return this.shapes.indexOf(shape);
    }

    @Override
    public final void remove(IShape item) {
        // A shape not in the collection is ignored without an error.
        int index = this.shapes.indexOf(item);
        if (index >= 0) {
            this.removeAt(index);
        }
    }

    @Override
    public final void removeAt(int index) {
        // A bad index fails here, before any timeline or detach work is done.
        Shape shape = (Shape)this.get_Item(index);
        // Cleanup runs only when the owner group is on a slide that has a timeline: the shape's
        // effects are dropped from every interactive sequence and, if it has any entries, from the
        // main sequence.
        if (getOwnerGroup().getSlide() != null) {
            if (getOwnerGroup().getSlide().getTimeline() != null) {
                Iterator iterator = getOwnerGroup().getSlide().getTimeline().getInteractiveSequences()
                        .iterator();
                try {
                    while (iterator.hasNext()) {
                        Sequence sequence = (Sequence)iterator.next();
                        sequence.removeByShape(shape);
                    }
                }
                finally {
                    if (Operators.isInstanceOf(iterator, IDisposable.class)) {
                        ((IDisposable)iterator).dispose();
                    }
                }
                if (getOwnerGroup().getSlide().getTimeline().getMainSequence().getCount() > 0) {
                    getOwnerGroup().getSlide().getTimeline().getMainSequence().removeByShape(shape);
                }
            }
        }
        // The shape is detached before it leaves the list, so detach still sees it in place.
        shape.detach();
        this.shapes.removeAt(index);
    }

    @Override
    public final void reorder(int index, IShape shape) {
        // The target must be an existing position, so moving into the last slot uses size() - 1.
        if (index < 0 || index >= size()) {
            throw new PptxEditException("Index must lay within [0..Count-1] range.");
        }
        // The shape must belong to this collection and still be in the list; a shape owned here
        // but already removed is rejected.
        if (((Shape)shape).getOwnerCollection() != this) {
            throw new PptxEditException("Trying to move a shape from other collection.");
        }
        int oldIndex = this.shapes.indexOf(shape);
        if (oldIndex < 0) {
            throw new PptxEditException("Trying to move removed shapes.");
        }
        if (index == oldIndex) {
            return;
        }
        synchronized (this.shapes.getSyncRoot()) {
            // Entries between the target and the old position shift by one to make room: moving D
            // from 3 to 1 in [A, B, C, D] gives [A, D, B, C], and moving A from 0 to 2 gives [B,
            // C, A, D].
            if (index < oldIndex) {
                for (int i = oldIndex; i > index; i--) {
                    this.shapes.set_Item(i, this.shapes.get_Item(i - 1));
                }
            }
            else {
                for (int i = oldIndex; i < index; i++) {
                    this.shapes.set_Item(i, this.shapes.get_Item(i + 1));
                }
            }
            shapes.set_Item(index, shape);
        }
    }

    @Override
    public final void reorder(int index, IShape... shapesArr) {
        // index is a position in the final list, so with 5 shapes and 2 to move it may be 0 to 3;
        // an empty array passes this check and returns.
        if (index < 0 || index > this.size() - shapesArr.length) {
            throw new PptxEditException("Index must lay within [0..Count - slides.Length] range.");
        }
        if (shapesArr.length == 0) {
            return;
        }
        int i;
        // Used as a set to reject shapes from other collections and the same shape given twice.
        Dictionary<IShape, IShape> shapeSet = new Dictionary<IShape, IShape>(shapesArr.length);
        for (i = 0; i < shapesArr.length; i++) {
            if (((Shape)shapesArr[i]).getOwnerCollection() != this) {
                throw new PptxEditException("Trying to move a shape from other presentation.");
            }
            if (shapeSet.containsKey(shapesArr[i])) {
                throw new PptxEditException(Strings.concat("Trying to move the same shape twice. Shape index: ",
                        Int32.toString(i)));
            }
            shapeSet.set_Item(shapesArr[i], shapesArr[i]);
        }
        int count = shapes.size();
        int[] oldPositions = new int[shapesArr.length];
        int k = 0;
        // Old positions are collected in list order, not in argument order.
        for (int j = 0; j < count; j++) {
            if (shapeSet.containsKey(shapes.get_Item(j))) {
                oldPositions[k] = j;
                k++;
            }
        }
        // Fewer hits than arguments means some shape is owned here but no longer in the list.
        if (k < shapesArr.length) {
            throw new PptxEditException("Trying to move removed slide.");
        }
        synchronized (shapes.getSyncRoot()) {
            // Moves the other shapes left over the gaps until index - 1 is filled; with [A, B, C,
            // D, E], moving [B, D] to 2 gives old positions [1, 3], and C is copied into slot 1.
            for (i = 0; i < oldPositions.length; i++) {
                int copyIndex = oldPositions[i] - i;
                int maxIndex = (i + 1 < oldPositions.length ? oldPositions[i + 1] : count) - i - 2;
                if (maxIndex >= index) {
                    maxIndex = index - 1;
                }
                for (int w = copyIndex; w <= maxIndex; w++) {
                    shapes.set_Item(w, shapes.get_Item(w + i + 1));
                }
                if (maxIndex == index - 1) {
                    break;
                }
            }
            // The second pass moves the other shapes right, from the end down to just past the
            // block that ends at writeIndex; in the example, writeIndex is 3 and nothing needs to
            // move.
            int writeIndex = shapesArr.length + index - 1;
            for (i = oldPositions.length - 1; i >= 0; i--) {
                int copyIndex = oldPositions[i] + oldPositions.length - i - 1;
                int minIndex = (i > 0 ? oldPositions[i - 1] : -1) + oldPositions.length - i + 1;
                if (minIndex <= writeIndex) {
                    minIndex = writeIndex + 1;
                }
                for (int w = copyIndex; w >= minIndex; w--) {
                    shapes.set_Item(w, shapes.get_Item(w - oldPositions.length + i));
                }
                if (minIndex == writeIndex + 1) {
                    break;
                }
            }
            // The moved shapes are written in argument order into index to index + n - 1, giving
            // [A, C, B, D, E] in the example, while the other shapes keep their relative order.
            for (i = 0; i < shapesArr.length; i++) {
                shapes.set_Item(index + i, shapesArr[i]);
            }
        }
    }

    /**
     * Same group as getParentGroup, typed as GroupShape for internal callers that need its slide
     * and presentation.
     */
    final GroupShape getOwnerGroup() {
        return this.parentGroup;
    }

}
