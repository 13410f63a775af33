/*
 * Represents a slide table shape. Rows live in do__5 and columns in if__4, which is taken from the
 * row collection. Seven option flags are packed into the bits of try__4, and the table style data
 * sits in the arx object handed to the base class. do__17 measures every cell's text and turns row
 * minimal heights and cell contents into row tops and heights; do__30 then resizes the shape frame
 * to the resulting total width and height. Drawing goes through do__21, which calls do__22 once
 * per mode 2, 1 and 4; each pass that gets past its early checks redoes the layout, then paints
 * fills, lines chosen by if__10, diagonals and, in mode 1, cell text. Structural and style edits
 * end in while__2, which drops the cached zo map, the atv helper and the fitted-frame flags so the
 * next layout starts fresh.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

public final class Table extends GraphicalObject implements ITable {
	/**
	 * Cleared at the start of every drawing pass and by while__2, and set by char__2 after it has
	 * called do__11(false) on every cell; while it is true, do__30(true) returns without doing
	 * anything.
	 */
	private boolean break__3;
	/**
	 * True once do__30 has fitted the frame to the laid-out size; do__20 and while__2 clear it,
	 * and while it is true do__30 does nothing.
	 */
	private boolean byte__4;
	/**
	 * Map from each cell to the zo object do__16 builds for it, created lazily and dropped at the
	 * end of each drawing pass and by while__2, so a zo never outlives the row offsets it was
	 * built from.
	 */
	private Dictionary<Cell, zo> catch__3;
	/**
	 * Created on first use by int__3() and discarded by while__2, so any change that calls
	 * while__2 forces a new atv on the next request.
	 */
	private atv int__4;
	/**
	 * Flag bits, tested after masking to 0..255: 1 right-to-left, 2 first row, 4 first column, 8
	 * last row, 16 last column, 32 horizontal banding, 64 vertical banding.
	 */
	private byte try__4;
	/**
	 * Set only while do__30 is running, so a call made during that time returns at once instead of
	 * laying out again.
	 */
	private boolean void__3;
    /**
     * Style identifier; getStylePreset compares it with private_.do__4 through private_.do__11,
     * and setStylePreset writes into it by passing it to for__4 of another identifier.
     */
    com.aspose.slides.ms.System.private_ for__4 = com.aspose.slides.ms.System.private_.do__4.for__3();
	/**
	 * Built once with this table as owner; getTableFormat always returns this same object.
	 */
	private TableFormat new__3 = new TableFormat(this);
    /**
     * Row collection; every cell lookup in this class goes row first, then column within the row.
     */
    RowCollection do__5;

    /**
     * Column collection; it is taken from the row collection in the constructor rather than built
     * separately.
     */
    ColumnCollection if__4;

	/**
	 * Passes a new arx to the base class; do__28 later casts the base object back to arx to read
	 * and store the style data.
	 */
	Table(ui parent) {
		super(parent, new arx());
        this.do__5 = new RowCollection(this);
        // Must run after the row collection exists, because the column collection is read from its
        // for__3 field.
        this.if__4 = this.do__5.for__3;
	}

	/**
	 Returns the top offset of a row.

	 @param index Index of row.
	 @return Top offset of the row.
	 */
	private float do__4(int index) {
		return (float) (do__5.do__5(index)).case__2();
	}

	/**
	 * Resolves the line between cell1's right or bottom side and cell2's left or top side,
	 * treating fill type -1 and 0 alike. When both borders count as shown it returns cell2's side.
	 * Example: cell1 right and cell2 left both with fill type 1 give cell2's left border, where
	 * if__10 gives cell1's right.
	 */
	static ILineFormat do__5(Cell cell1, Cell cell2, boolean isV) {
		// Used only as yes/no markers; each goes from 0 to 1 at most.
		int border1Hidden = 0;
		int border2Hidden = 0;

		if (cell1 == null && cell2 == null) {
			return null;
		}

		// With no cell before the line, the line is cell2's own top, or left when isV is true.
		if (cell1 == null) {
			ILineFormat cellFormatBorder1 = cell2.getCellFormat().getBorderTop();

			if (isV) {
				cellFormatBorder1 = cell2.getCellFormat().getBorderLeft();
			}

			// Fill type -1 or 0 makes the cell's own side count as hidden, and the side of its
			// int__3() cell is used only when that one is neither -1 nor 0.
			if ((cellFormatBorder1.getFillFormat().getFillType() == -1)
					|| (cellFormatBorder1.getFillFormat().getFillType() == 0)) {
				ILineFormat cellFormatBorder2 = cell2.int__3()
						.getCellFormat()
						.getBorderTop();

				if (isV) {
					cellFormatBorder2 = cell2.int__3()
							.getCellFormat()
							.getBorderLeft();
				}

				if ((cellFormatBorder2.getFillFormat().getFillType() != -1)
						&& (cellFormatBorder2.getFillFormat().getFillType() != 0)) {
					cellFormatBorder1 = cellFormatBorder2;
				}
			}

			return cellFormatBorder1;
		} else if (cell2 == null) {
			// With no cell after the line, the same test is made on cell1's bottom, or right when
			// isV is true, falling back to its int__3() cell.
			ILineFormat cellFormatBorder1 = cell1.getCellFormat().getBorderBottom();

			if (isV) {
				cellFormatBorder1 = cell1.getCellFormat().getBorderRight();
			}

			if ((cellFormatBorder1.getFillFormat().getFillType() == -1)
					|| (cellFormatBorder1.getFillFormat().getFillType() == 0)) {
				ILineFormat cellFormatBorder2 = cell1.int__3()
						.getCellFormat()
						.getBorderBottom();

				if (isV) {
					cellFormatBorder2 = cell1.int__3()
							.getCellFormat()
							.getBorderRight();
				}

				if ((cellFormatBorder2.getFillFormat().getFillType() != -1)
						&& (cellFormatBorder2.getFillFormat().getFillType() != 0)) {
					cellFormatBorder1 = cellFormatBorder2;
				}
			}

			return cellFormatBorder1;
		} else {
			// Ignoring line between merged cells
			if (cell2.byte__3()
					&& (cell2.int__3() == cell1.int__3())) {
				return null;
			}

			ILineFormat cellFormatBorder1 = cell1.getCellFormat().getBorderBottom();

			if (isV) {
				cellFormatBorder1 = cell1.getCellFormat().getBorderRight();
			}

			ILineFormat cellFormatBorder2 = cell2.getCellFormat().getBorderTop();

			if (isV) {
				cellFormatBorder2 = cell2.getCellFormat().getBorderLeft();
			}

			if ((cellFormatBorder1.getFillFormat().getFillType() == -1)
					|| (cellFormatBorder1.getFillFormat().getFillType() == 0)) {
				border1Hidden++;
			}

			if ((cellFormatBorder2.getFillFormat().getFillType() == -1)
					|| (cellFormatBorder2.getFillFormat().getFillType() == 0)) {
				border2Hidden++;
			}

			// With both sides hidden, the int__3() cells are compared through byte__3() of
			// new__2() for vertical lines and of for__3() for horizontal ones; the larger value
			// gives its right or bottom side, and a tie gives cell2's left or top.
			if ((border1Hidden != 0) && (border2Hidden != 0)) {
				// Neither border is shown
				return isV
						? (cell1.int__3().new__2().byte__3() > cell2.int__3().new__2().byte__3())
						? cell1.int__3().getCellFormat().getBorderRight()
						: cell2.int__3().getCellFormat().getBorderLeft()
						: (cell1.int__3().for__3().byte__3() > cell2.int__3().for__3().byte__3())
						? cell1.int__3().getCellFormat().getBorderBottom()
						: cell2.int__3().getCellFormat().getBorderTop();
			} else if (border2Hidden != 0) {
				// Second border is not shown, taking bottom/right
				return cellFormatBorder1;
			} else {
				// Taking top/left
				return cellFormatBorder2;
			}
		}
	}

	/**
	 * Builds the frame of a cell whose top is y, with no flip and no rotation. In right-to-left
	 * tables x is mirrored: a 300-wide table with a 100-wide cell at offset 50 puts the frame at x
	 * = 300 − 100 − 50 = 150.
	 */
	private ShapeFrame do__6(Cell cell, double y) {
		if (getRightToLeft()) {
			return new ShapeFrame(getWidth() - cell.getWidth() - (float) cell.getOffsetX(), y, cell.getWidth(), cell.getHeight(), (byte) 0, (byte) 0, 0.0f);
		} else {
			return new ShapeFrame(cell.getOffsetX(), y, cell.getWidth(), cell.getHeight(), (byte) 0, (byte) 0, 0.0f);
		}
	}

	/**
	 * Returns the cached zo for the cell, building it from do__6 on first request; a later call
	 * for the same cell returns the first zo whatever y it passes, until catch__3 is cleared.
	 */
	private zo do__16(Cell cell, double y, ak7 drawContext) {
		if (catch__3 == null) {
			catch__3 = new Dictionary<Cell, zo>();
		}

		if(!catch__3.containsKey(cell)){
			zo context = new zo(this.do__6(cell, y).cloneT(), null, null, getSlide(), drawContext);
			catch__3.addItem(cell, context);
		}
		return catch__3.get_Item(cell);
	}

	/**
	 * Lays out the table. yy[i] is the top of row i and yy[nRows] the total height. Each row
	 * boundary is raised by the row's minimal height and by the measured text of every cell block
	 * starting in that row. A second sweep stores the tops and heights into the rows and gives
	 * each cell's text its final height.
	 */
	private void do__17(ak7 drawContext) {
		int nRows = do__5.size();
		int nColumns = if__4.size();

		// With no rows, nothing is stored: the row collection keeps its previous total height and
		// flag.
		if (nRows < 1) {
			return;
		}

		double[] yy = new double[nRows + 1];
		boolean[] rowChanged = new boolean[nRows];

		for (int i = 0; i <= nRows; i++) {
			yy[i] = 0;
		}

		for (int i = 0; i < nRows; i++) {
			// Lower bound for the next boundary, from the row's minimal height passed through
			// af.if__4 together with 2.0.
			double y = yy[i] + com.aspose.slides.ms.System.af.if__4(do__5.do__5(i).getMinimalHeight(), 2.0);

			// The boundary is only raised, because a cell spanning from an earlier row may already
			// have pushed yy[i + 1] below this row's own minimum.
			if (yy[i + 1] < y) {
				yy[i + 1] = y;
			}

			Row row = do__5.do__5(i);
			rowChanged[i] = row.new__2;

			for (int j = 0; j < nColumns;) {
				Cell cell = row.do__5(j);

				// Cells with byte__3() set are stepped over by the column span of their int__3()
				// cell, so each block is measured once, from its own cell.
				if (cell.byte__3()) {
					j = j + cell.int__3().getColSpan();
					continue;
				}

				TextFrame textFrame = (TextFrame) cell.getTextFrame();
				// Text is measured again when the frame has no int__3() result yet, when the
				// cell's else__2() is true, or when drawContext.do__5() matches Slide.
				boolean dirty = textFrame.int__3() == null;

				if (cell.else__2()) {
					dirty = true;
				}

				cell.do__11(false);

				if (!dirty && drawContext != null) {
					if (com.aspose.slides.internal.mh.for_.if__7(drawContext.do__5(), Slide.class)) {
						dirty = true;
					}
				}

				if (dirty) {
					byte verticalType = cell.getTextVerticalType();

					// Vertical types 1, 2, 4, 5 and 6 only get new__2() here and are laid out in
					// the second sweep, once the block height is known. Every other type is laid
					// out now at the cell width less its left and right margins, with 0 for the
					// second size: a 100-wide cell with margins 7.2 gives 85.6.
					if ((verticalType == 1) || (verticalType == 2) || (verticalType == 4) || (verticalType == 5) || (verticalType == 6)) {
						textFrame.new__2();
					} else {
						// do__27 takes column first, so j is the column and i the row here.
						arl tableDefaults = this.do__27(j, i).long__2().if__3();
						textFrame.do__20((float) ((cell.getWidth() - cell.getMarginLeft()) - cell.getMarginRight()), 0.0f, tableDefaults, drawContext);
					}

					rowChanged[i] = true;
				}

				// endRow is the value mergeCells treats as the exclusive end row, so a cell spanning
				// several rows raises the boundary below its last row. Example: rows with minimum
				// 20 each and a two-row cell needing 60 give yy = {0, 20, 60}. The second row then
				// becomes 40 high.
				int endRow = cell.char__2();
				// The block's bottom is its measured text height plus top and bottom margins,
				// added to this row's top. If the frame has neither int__3() nor try__3() results,
				// a fixed 2.0 stands in for the text height.
				double cellBottom;

				if (textFrame.int__3() != null) {
					cellBottom = yy[i] + textFrame.int__3().new__2() + cell.getMarginTop() + cell.getMarginBottom();
				} else if (textFrame.try__3() != null) {
					cellBottom = yy[i] + textFrame.try__3().do__5() + cell.getMarginTop();
					cellBottom += cell.getMarginBottom();
				} else {
					// Default height when the text frame has no layout.
					cellBottom = yy[i] + 2.0 + cell.getMarginTop() + cell.getMarginBottom();
				}

				if (yy[endRow] < cellBottom) {
					yy[endRow] = cellBottom;
				}

				// Steps by the cell's own column span, so a cell spanning three columns moves j
				// from 0 to 3.
				j = j + cell.getColSpan();
			}
		}

		// Second sweep: with yy = {0, 20, 60}, row 1 gets top 20 and height 60 − 20 = 40, and
		// every row's new__2 flag is cleared.
		for (int i = 0; i < nRows; i++) {
			Row row = do__5.do__5(i);
			row.for__4 = yy[i];
			row.do__8(yy[i + 1] - yy[i]);
			row.new__2 = false;

			for (int j = 0; j < nColumns;) {
				Cell cell = row.do__5(j);

				if (cell.byte__3()) {
					j = j + cell.int__3().getColSpan();
					continue;
				}

				TextFrame textFrame = (TextFrame) cell.getTextFrame();
				int endRow = cell.char__2();

				byte verticalType = cell.getTextVerticalType();

				// Rotated types are laid out with the block height as the first size and the width
				// as the second, both less margins. A block from yy 20 to 60 with top and bottom
				// margins of 3.6 gets 40 − 7.2 = 32.8.
				if ((verticalType == 1) || (verticalType == 2)
						|| (verticalType == 4) || (verticalType == 5)
						|| (verticalType == 6)) {
					arl tableDefaults = this.do__27(j, i).long__2().if__3();
					((TextFrame) cell.getTextFrame()).do__20(
							(float) (((yy[endRow] - yy[i]) - cell.getMarginTop()) - cell.getMarginBottom()),
							(float) ((cell.getWidth() - cell.getMarginLeft()) - cell.getMarginRight()),
							tableDefaults, drawContext);
				} else {
					// For other types an existing result is given the block height less margins
					// through do__56; a frame with no int__3() result is left as is.
					if (textFrame.int__3() != null) {
						textFrame.int__3().do__56(
								(float) (((yy[endRow] - yy[i]) - cell.getMarginTop()) - cell.getMarginBottom()),
								0.0f);
					}
				}

				j = j + cell.getColSpan();
			}
		}

		// Stores the total height yy[nRows] in the row collection and sets its do__4 flag; with
		// heights 20, 40 and 30 the total is 90.
		if__4.char__2();
		do__5.if__3 = yy[nRows];
		do__5.do__4 = true;
	}

	/**
	 * Draws one pass of the table. mode is a bit set: bit 1 paints fills, lines and text, bit 2
	 * runs the outer shadow through if__11, and bit 4 runs the inner shadow through do__24. All
	 * geometry is in table-local coordinates after the frame transform is pushed.
	 */
	private void do__22(dr renderContext, ak7 drawContext, InterruptionToken token, byte mode) {
		try {
			if (getHidden()) {
				return;
			}

			IEffectFormatEffectiveData effectiveEffects = getEffectFormat().getEffective();

			// Skipping pass; nothing to draw.
			if (!do__26(effectiveEffects, mode)) {
				return;
			}

			// In a mode with bit 1, when final__2() is true and float__2() false, the drawing is
			// handed to import__2() if double__2() is false and import__2() exists. b() is set on
			// it only for the length of that call, and the table itself is not drawn.
			if (final__2() && (!float__2()) && ((mode & 1) != 0)) {
				if (!double__2() && (import__2() != null)) {
					import__2().do__19(b());
					import__2().do__21(renderContext, drawContext, token);
					import__2().do__19(null);
					return;
				}
			}

			// Clearing break__3 means a later do__30(true) lays out again even if char__2 had set
			// it.
			break__3 = false;

			ShapeFrame shf = abstract__2();
			float x0 = shf.getX();
			float y0 = shf.getY();
			float w0 = shf.getWidth();
			float h0 = shf.getHeight();

			// If o.for__3 holds for any of the four frame values, the pass ends before any
			// transform is pushed.
			if (com.aspose.slides.ms.System.o.for__3(x0)
					|| com.aspose.slides.ms.System.o.for__3(y0)
					|| com.aspose.slides.ms.System.o.for__3(w0)
					|| com.aspose.slides.ms.System.o.for__3(h0)) {
				return;
			}

			// old is taken before the translation by (x0, y0); at the end of the pass each cell's
			// text state is built from a fresh copy of it.
			com.aspose.slides.internal.di.case_ ctm = this.for__3(shf);
			com.aspose.slides.internal.di.case_ old = ctm.for__3();
			ctm.if__3(x0, y0);
			renderContext.for__4(ctm);

			int nRows = do__5.size();
			int nColumns = if__4.size();

			BaseSlide slide = (BaseSlide) getSlide();
			IThemeEffectiveData themeEffective = slide.createThemeEffective();
			// Layout must run before the drawing below, because every row top read through
			// case__2() and every cell size comes from it.
			do__17(drawContext);

			ar4 styleData = for__4();
			IFillParamSource fillSource;

			// Style data with a non-zero int__3() in its fill part takes priority over the table
			// format's own fill.
			if ((styleData != null) && (styleData.if__3().do__4().int__3() != 0)) {
				fillSource = styleData.if__3().do__4().do__5(slide, themeEffective);
			} else {
				fillSource = getTableFormat().getFillFormat();
			}

			oq backgroundFill;
			oq frameFill;

			// Both objects are built on frames at (0, 0) with the table's size, since drawing is
			// already translated. frameFill always reads new__3's effective fill. With no fill
			// source both stay null, so the bit 4 step below returns at once.
			if (fillSource != null) {
				ShapeFrame localFrame = new ShapeFrame(0.0f, 0.0f, shf.getWidth(), shf.getHeight(), shf.getFlipH(), shf.getFlipV(), shf.getRotation());
				zo localContext = new zo(localFrame, null, null, slide, drawContext);
				backgroundFill = new oq(localContext, new IFillParamSource[] { fillSource });
				ShapeFrame frameShapeFrame = new ShapeFrame(0.0f, 0.0f, shf.getWidth(), shf.getHeight(), shf.getFlipH(), shf.getFlipV(), shf.getRotation());
				zo shapeContext = new zo(frameShapeFrame, null, null, slide, drawContext);
				frameFill = new oq(shapeContext, new IFillParamSource[] { new__3.getFillFormat().getEffective() });
			} else {
				backgroundFill = null;
				frameFill = null;
			}

			// The table background covers the whole table rectangle before any cell is painted.
			if ((mode & 1) != 0) {
				com.aspose.slides.internal.ft.final_ rect = new com.aspose.slides.internal.ft.final_(0.0f, 0.0f, shf.getWidth(), shf.getHeight());
				renderContext.do__27(rect, null, backgroundFill);
			}

			// The inner shadow for the whole table uses frameFill against a mask of the table
			// rectangle.
			if ((mode & 4) != 0) {
				// inner shadow
				com.aspose.slides.internal.fu.case_ maskGraphics = new com.aspose.slides.internal.fu.case_();

				try {
					com.aspose.slides.internal.ft.final_ maskRect = new com.aspose.slides.internal.ft.final_(0.0f, 0.0f, shf.getWidth(), shf.getHeight());
					maskGraphics.if__12(maskRect);
					do__24(
							renderContext,
							maskGraphics,
							effectiveEffects,
							frameFill,
							null,
							shf);
				} finally {
					maskGraphics.dispose();
				}
			}

			// Cell backgrounds
			renderContext.do__34(false);

			for (int i = 0; i < nRows; i++) {
				Row row = do__5.do__5(i);
				// Row top as stored by do__17 on this pass.
				double y = row.case__2();

				for (int j = 0; j < nColumns;) {
					Cell cell = row.do__5(j);

					if (cell.byte__3()) {
						j = j + cell.int__3().getColSpan();
						continue;
					}

					ShapeFrame cellFrame = this.do__6(cell, y);
					com.aspose.slides.internal.ft.final_ cellRect = cellFrame.do__6().long__2();
					zo context = this.do__16(cell, y, drawContext);
					// The cell's own fill comes from its goto__2().new__2().byte__3() and is
					// fitted to the cell frame through do__19.
					oc cellFillParamSource = cell.goto__2().new__2().byte__3();
					oq cellFill = new oq(context, cellFillParamSource).do__19(cellFrame);

					// Each cell gets its own mask from its rectangle, released in the finally
					// block even when drawing throws.
					com.aspose.slides.internal.fu.case_ maskGraphics = new com.aspose.slides.internal.fu.case_();

					try {
						maskGraphics.if__12(cellRect.long__2());

						// outer shadow
						if ((mode & 2) != 0) {
							do__11Shadow(renderContext, maskGraphics, effectiveEffects, cellFill, shf);
						}

						if ((mode & 1) != 0) {
							renderContext.do__27(cellRect.long__2(), null, cellFill);
						}

						// The inner shadow is also drawn per cell, for row 0 only, when frameFill
						// is null or its final__2() is 0.
						if (((mode & 4) != 0) && (i == 0)) {
							// Inner shadow for first-row cells
							if ((frameFill == null) || (frameFill.final__2() == 0)) {
								do__24(
										renderContext,
										maskGraphics,
										effectiveEffects,
										cellFill,
										null,
										shf);
							}
						}
					} finally {
						maskGraphics.dispose();
					}

					j = j + cell.getColSpan();
				}
			}

			renderContext.do__34(true);

			// Vertical borders
			float lineStart = 0.0f;

			for (int i = 0; i <= nColumns; i++) {
				// x of the line left of column i, or the far edge when i equals nColumns; if__9
				// mirrors it for right-to-left tables.
				float x = this.if__9(nColumns, i);
				zn cellBorder = null;

				for (int j = 0; j < nRows; j++) {
					float y = this.do__4(j);
					boolean inside = i < nColumns;
					Cell cell;

					// Past the last column, the last column's cell stands on the left of the line
					// with no cell on its right, which gives that cell's right side.
					if (inside) {
						cell = do__27(i, j);
					} else {
						cell = do__27(i - 1, j);
					}

					zo context = this.do__16(cell, y, drawContext);
					// The cell left of the line; null for the first line, so if__10 uses cell2's
					// left side alone.
					Cell cellBox1 = !inside ? cell : i >= 1 ? do__27(i - 1, j) : null;
					Cell cellBox2 = null;

					if (inside && i < nColumns) {
						cellBox2 = cell;
					}

					LineFormat cellBorder1 = (LineFormat) if__10(cellBox1, cellBox2, true);

					zn borderFill;

					// The test reduces to byte__3() being true and the block's first column
					// differing from i; such rows get a null border, so no line crosses the inside
					// of a block.
					if (inside && cell.byte__3() && (!cell.byte__3()
							|| (cell.int__3().getFirstColumnIndex() != i))) {
						borderFill = null;
					} else {
						ILineFormatEffectiveData borderFillParamSource = cellBorder1.getEffective();
						borderFill = new zn(context, borderFillParamSource);
					}

					// Every non-null border is a newly built zn, so this reference test fails only
					// when both are null, and a run ends at every row with a line. Example, three
					// rows with lines: row 0 draws nothing, rows 1 and 2 draw the segments above
					// them, and the last segment down to the bottom is drawn after the loop.
					if (borderFill != cellBorder) {
						com.aspose.slides.internal.fu.case_ clipPath = new com.aspose.slides.internal.fu.case_();

						try {
							clipPath.do__27(new com.aspose.slides.internal.ft.class_(x, lineStart), new com.aspose.slides.internal.ft.class_(x, y));

							if ((mode & 2) != 0) {
								if__11(
										renderContext,
										clipPath,
										effectiveEffects,
										null,
										cellBorder,
										shf);
							}

							if ((mode & 1) != 0) {
								do__25(new com.aspose.slides.internal.ft.class_(x, lineStart), new com.aspose.slides.internal.ft.class_(x, y), cellBorder, renderContext);
							}
						} finally {
							clipPath.dispose();
						}

						lineStart = y;
						cellBorder = borderFill;
					}
				}

				com.aspose.slides.internal.fu.case_ clipPath = new com.aspose.slides.internal.fu.case_();

				try {
					// Closes the last run of the column, down to do__5.if__4(), with the border of
					// the last row.
					clipPath.do__27(new com.aspose.slides.internal.ft.class_(x, lineStart), new com.aspose.slides.internal.ft.class_(x, (float) do__5.if__4()));

					if ((mode & 2) != 0) {
						if__11(
								renderContext,
								clipPath,
								effectiveEffects,
								null,
								cellBorder,
								shf);
					}

					if ((mode & 1) != 0) {
						do__25(new com.aspose.slides.internal.ft.class_(x, lineStart), new com.aspose.slides.internal.ft.class_(x, (float) do__5.if__4()), cellBorder, renderContext);
					}
				} finally {
					clipPath.dispose();
				}
			}

			// Horizontal borders
			float lineEnd;

			// In right-to-left tables x decreases across the columns, so the horizontal lines end
			// at 0 rather than at the columns' far edge.
			if (getRightToLeft()) {
				lineEnd = 0.0f;
			} else {
				lineEnd = (float) if__4.for__4();
			}

			for (int i = 0; i <= nRows; i++) {
				// Row top for lines above a row; the line below the last row sits at
				// do__5.if__4().
				float y = (float) (i < nRows ? do__5.do__5(i).case__2() : do__5.if__4());
				zn cellBorder = null;

				for (int j = 0; j < nColumns; j++) {
					// Start x of column j, mirrored in right-to-left tables; each segment runs
					// from lineStart to this x.
					float x = this.if__9(nColumns, j);
					boolean inside = i < nRows;
					Cell cell;

					if (inside) {
						cell = do__27(j, i);
					} else {
						cell = do__27(j, i - 1);
					}

					zo context = this.do__16(cell, y, drawContext);
					Cell cellBox1 = !inside ? cell : i >= 1 ? do__27(j, i - 1) : null;
					Cell cellBox2 = null;

					if (inside && i < nRows) {
						cellBox2 = cell;
					}

					LineFormat cellBorder1 = (LineFormat) if__10(cellBox1, cellBox2, false);

					zn borderFill;

					// Same test as for vertical lines, using the block's first row, so no line
					// crosses the inside of a block that spans rows.
					if (inside && cell.byte__3() && (!cell.byte__3()
							|| (cell.int__3().getFirstRowIndex() != i))) {
						borderFill = null;
					} else {
						ILineFormatEffectiveData borderFillParamSource = cellBorder1.getEffective();
						borderFill = new zn(context, borderFillParamSource);
					}

					if (borderFill != cellBorder) {
						com.aspose.slides.internal.fu.case_ clipPath = new com.aspose.slides.internal.fu.case_();

						try {
							clipPath.do__27(new com.aspose.slides.internal.ft.class_(lineStart, y), new com.aspose.slides.internal.ft.class_(x, y));

							if ((mode & 2) != 0) {
								if__11(
										renderContext,
										clipPath,
										effectiveEffects,
										null,
										cellBorder,
										shf);
							}

							if ((mode & 1) != 0) {
								do__25(new com.aspose.slides.internal.ft.class_(lineStart, y), new com.aspose.slides.internal.ft.class_(x, y), cellBorder, renderContext);
							}
						} finally {
							clipPath.dispose();
						}

						lineStart = x;
						cellBorder = borderFill;
					}
				}

				com.aspose.slides.internal.fu.case_ clipPath = new com.aspose.slides.internal.fu.case_();

				try {
					clipPath.do__27(new com.aspose.slides.internal.ft.class_(lineStart, y), new com.aspose.slides.internal.ft.class_(lineEnd, y));

					if ((mode & 2) != 0) {
						if__11(
								renderContext,
								clipPath,
								effectiveEffects,
								null,
								cellBorder,
								shf);
					}

					if ((mode & 1) != 0) {
						do__25(new com.aspose.slides.internal.ft.class_(lineStart, y), new com.aspose.slides.internal.ft.class_(lineEnd, y), cellBorder, renderContext);
					}
				} finally {
					clipPath.dispose();
				}
			}

			// Draw diagonals after all other items
			for (int i = 0; i < nRows; i++) {
				Row row = do__5.do__5(i);
				double y = row.case__2();

				for (int j = 0; j < nColumns;) {
					Cell cell = row.do__5(j);

					if (cell.byte__3()) {
						j = j + cell.int__3().getColSpan();
						continue;
					}

					// Cells with byte__3() set were stepped over above, so each block gets its
					// diagonals once, across its whole rectangle.
					com.aspose.slides.internal.ft.final_ cellRect = this.do__6(cell, y).do__6().long__2();
					zo context = this.do__16(cell, y, drawContext);
					zn pair = new zn(context, ((LineFormat) cell.getCellFormat().getBorderDiagonalDown()).getEffective());

					// diagonal-down border
					if ((mode & 1) != 0) {
						// The two diagonals use the same corner coordinates of cellRect, with the
						// x values swapped between them.
						renderContext.do__31(pair, new com.aspose.slides.internal.ft.class_[] {
								new com.aspose.slides.internal.ft.class_(cellRect.int__4(), cellRect.case__2()),
								new com.aspose.slides.internal.ft.class_(cellRect.try__4(), cellRect.do__9()) });
					}

					pair = new zn(context, ((LineFormat) cell.getCellFormat().getBorderDiagonalUp()).getEffective());

					if ((mode & 1) != 0) {
						renderContext.do__31(pair, new com.aspose.slides.internal.ft.class_[] {
								new com.aspose.slides.internal.ft.class_(cellRect.try__4(), cellRect.case__2()),
								new com.aspose.slides.internal.ft.class_(cellRect.int__4(), cellRect.do__9()) });
					}

					j = j + cell.getColSpan();
				}
			}

			// Cell text is drawn only in the bit 1 pass.
			if ((mode & 1) != 0) {
				for (int i = 0; i < nRows; i++) {
					Row row = do__5.do__5(i);
					double y = row.case__2();

					for (int j = 0; j < nColumns;) {
						Cell cell = row.do__5(j);

						if (cell.byte__3()) {
							j = j + cell.int__3().getColSpan();
							continue;
						}

						ShapeFrame cellFrame = this.do__6(cell, y);
						com.aspose.slides.internal.ft.final_ cellRect = cellFrame.do__6().long__2();
						// Each cell starts from a new copy of the state saved before the table
						// translation, so rotations from one cell never carry into the next.
						com.aspose.slides.internal.di.case_ cellGraphicsState = old.for__3();
						byte verticalType = cell.getTextVerticalType();

						// Types 1, 4, 5 and 6 move the origin in by the right margin and down by
						// the top margin, then turn 90. Type 2 uses the left and bottom margins
						// and turns 270. Any other type offsets by the left and top margins with
						// no turn.
						switch (verticalType) {
							case 1:
								cellGraphicsState.if__3(cellRect.else__2() + cellRect.char__2() - (float) cell.getMarginRight(), cellRect.goto__2() + (float) cell.getMarginTop());
								cellGraphicsState.do__7(90.0f);
								break;
							case 2:
								cellGraphicsState.if__3(cellRect.else__2() + (float) cell.getMarginLeft(), cellRect.goto__2() + cellRect.if__4() - (float) cell.getMarginBottom());
								cellGraphicsState.do__7(270.0f);
								break;
							case 4:
							case 5:
							case 6:
								cellGraphicsState.if__3(cellRect.else__2() + cellRect.char__2() - (float) cell.getMarginRight(), cellRect.goto__2() + (float) cell.getMarginTop());
								cellGraphicsState.do__7(90.0f);
								break;
							default:
								cellGraphicsState.if__3(cellRect.else__2() + (float) cell.getMarginLeft(), cellRect.goto__2() + (float) cell.getMarginTop());
								break;
						}

						// Each per-cell state pushed here is popped at the end of the cell, and
						// the table transform is popped once at the end of this pass.
						renderContext.for__4(cellGraphicsState);
						// drawContext is used here without a null test, so this pass needs a
						// non-null drawContext, unlike do__17.
						drawContext.do__8(new com.aspose.slides.internal.ft.final_(0.0f, 0.0f, (float) cell.getWidth(), (float) cell.getHeight()));

						// When the text frame is not rendered, the cell is covered with a picture fill.
						if (!((TextFrame) cell.getTextFrame()).do__30(renderContext, drawContext)) {
							// The picture fill spans the cell size less its margins, while the
							// painted rectangle spans the full cell, all at the cell's local
							// origin.
							FillFormat pictureFillSource = new FillFormat(this);
							pictureFillSource.setFillType((byte) 4);
							pictureFillSource.getPictureFillFormat()
									.getPicture()
									.setImage(((ImageCollection) getPresentation().getImages()).if__6());
							pictureFillSource.getPictureFillFormat().setPictureFillMode(1);
							ShapeFrame pictureFrame = new ShapeFrame(
									0.0,
									0.0,
									cellFrame.getWidth() - cell.getMarginLeft() - cell.getMarginRight(),
									cellFrame.getHeight() - cell.getMarginTop() - cell.getMarginBottom(),
									cellFrame.getFlipH(),
									cellFrame.getFlipV(),
									cellFrame.getRotation()
							);
							zo pictureContext = new zo(pictureFrame, null, null, slide, drawContext);
							oq pictureFill = new oq(pictureContext, new IFillParamSource[] { pictureFillSource });
							com.aspose.slides.internal.ft.final_ covering = new com.aspose.slides.internal.ft.final_(0.0f, 0.0f, cellFrame.getWidth(), cellFrame.getHeight());
							renderContext.do__27(covering, null, pictureFill);
						}

						renderContext.catch__2();
						j = j + cell.getColSpan();
					}
				}
			}

			renderContext.catch__2();
			// Dropping the map makes the next pass build zo objects from its own row tops.
			catch__3 = null;
		} catch (Throwable ex) {
			// Any throwable, checked or not, leaves through rethrowUnchecked without being
			// wrapped.
			throw rethrowUnchecked(ex);
		}
	}

	/**
	 * Runs the outer shadow for one cell with the cell's fill as the partial element and no line
	 * element.
	 */
	private void do__11Shadow(dr renderContext, com.aspose.slides.internal.fu.case_ maskGraphics,
							  IEffectFormatEffectiveData eff, oq cellFill, IShapeFrame frame) {
		if__11(renderContext, maskGraphics, eff, cellFill, null, frame);
	}

	/**
	 * Returns with nothing drawn when there are no effects, no inner shadow or no frameFill;
	 * otherwise it hands the inner shadow effect to w0 along with the mask and the frame.
	 */
	private void do__24(dr renderContext,
								 com.aspose.slides.internal.fu.case_ maskGraphics,
								 IEffectFormatEffectiveData eff, oq frameFill,
                                          zn elementPair, IShapeFrame frame) {

		if (eff.isNoEffects()) {
			return;
		}

		if ((eff.getInnerShadowEffect() == null) || (frameFill == null)) {
			return;
		}

        new w0(eff.getInnerShadowEffect()).do__7(renderContext, maskGraphics, frameFill, elementPair, frame);
	}

    /**
     * A null border means the run has no line, so nothing is drawn; otherwise both points are
     * converted with int__3() before the call.
     */
    private void do__25(com.aspose.slides.internal.ft.class_ p0, com.aspose.slides.internal.ft.class_ p1, zn borderFill, dr renderContext) {
		if (borderFill == null) {
			return;
		}
		renderContext.do__31(borderFill, p0.int__3(), p1.int__3());
	}

	/**
	 * Bit 1 always draws. Otherwise effects must be present, and mode must equal 2 with an outer
	 * shadow or reflection, or equal 4 with an inner shadow. Because equality is tested, mode 6
	 * without bit 1 is false; mode 3 is true through bit 1.
	 */
	private boolean do__26(IEffectFormatEffectiveData eff, byte mode) {

        return  ((mode & 1) != 0)
                || (!eff.isNoEffects()
                && (((mode == 2) && ((eff.getOuterShadowEffect() != null) || (eff.getReflectionEffect() != null)))
                || ((mode == 4) && (eff.getInnerShadowEffect() != null))));
	}

	/**
	 * Returns the x of a column's edge from its case__2() offset; col equal to nColumns gives the
	 * far edge if__4.for__4(). Right-to-left mirrors against the table width: width 300 and offset
	 * 100 give 200, and a far edge of 300 gives 0.
	 */
	private float if__9(int nColumns, int col) {
		if (col < nColumns) {
			Column column = if__4.do__4(col);

			if (getRightToLeft()) {
				return ((float) (getWidth() - column.case__2()));
			} else {
				return ((float) column.case__2());
			}
		}

		if (getRightToLeft()) {
			return ((float) (getWidth() - if__4.for__4()));
		} else {
			return ((float) if__4.for__4());
		}
	}

	/**
	 Resolve border between cell1's right/bottom side and cell2's left/top side.

	 @param isV Whether this border is vertical.
	 */
	static ILineFormat if__10(Cell cell1, Cell cell2, boolean isV) {
		// The left or top cell's border wins whenever it is set, unless cell1 is merged and the
		// border's parent is cell1's own cell format. cell2's border is returned only in those
		// cases, and only when cell2's side passes the same test. With two ordinary cells that
		// both carry a border, the result is always cell1's bottom or right border.
		ILineFormat result = null;
		// Only fill type -1 counts as unset here; a fill type of 0 still counts as set, unlike in
		// do__5.
		int border1Unset = 0;
		int border2Unset = 0;

		if (cell1 == null && cell2 == null) {
			return null;
		}

		// With no cell before the line, cell2's left or top is used, replaced by its int__3()
		// cell's side when cell2.byte__3() is true and that side's fill type is not -1.
		if (cell1 == null) {
			ICellFormat cellFormat2 = cell2.getCellFormat();
			ILineFormat cellFormatBorder1;

			if (isV) {
				cellFormatBorder1 = cellFormat2.getBorderLeft();
			} else {
				cellFormatBorder1 = cellFormat2.getBorderTop();
			}

			if (cell2.byte__3()) {
				ICellFormat mergedCellFormat2 = cell2.int__3()
						.getCellFormat();
				ILineFormat cellFormatBorder2;

				if (isV) {
					cellFormatBorder2 = mergedCellFormat2.getBorderLeft();
				} else {
					cellFormatBorder2 = mergedCellFormat2.getBorderTop();
				}

				if (cellFormatBorder2.getFillFormat().getFillType() != -1) {
					cellFormatBorder1 = cellFormatBorder2;
				}
			}

			result = cellFormatBorder1;
		} else if (cell2 == null) {
			ICellFormat cellFormat1 = cell1.getCellFormat();
			ILineFormat cellFormatBorder1;

			if (isV) {
				cellFormatBorder1 = cellFormat1.getBorderRight();
			} else {
				cellFormatBorder1 = cellFormat1.getBorderBottom();
			}

			if (cell1.byte__3()) {
				ICellFormat mergedCellFormat1 = cell1.int__3()
						.getCellFormat();
				ILineFormat cellFormatBorder2;

				if (isV) {
					cellFormatBorder2 = mergedCellFormat1.getBorderRight();
				} else {
					cellFormatBorder2 = mergedCellFormat1.getBorderBottom();
				}

				if (cellFormatBorder2.getFillFormat().getFillType() != -1) {
					cellFormatBorder1 = cellFormatBorder2;
				}
			}

			result = cellFormatBorder1;
		} else {
			// Ignoring line between merged cells
			if (cell2.byte__3()
					&& (cell2.int__3() == cell1.int__3())) {
				return null;
			}

			ICellFormat cellFormat1 = cell1.getCellFormat();
			ILineFormat cellFormatBorder1;

			if (isV) {
				cellFormatBorder1 = cellFormat1.getBorderRight();
			} else {
				cellFormatBorder1 = cellFormat1.getBorderBottom();
			}

			ICellFormat cellFormat2 = cell2.getCellFormat();
			ILineFormat cellFormatBorder2;

			if (isV) {
				cellFormatBorder2 = cellFormat2.getBorderLeft();
			} else {
				cellFormatBorder2 = cellFormat2.getBorderTop();
			}

			if (cellFormatBorder1.getFillFormat().getFillType() == -1) {
				border1Unset++;
			}

			if (cellFormatBorder2.getFillFormat().getFillType() == -1) {
				border2Unset++;
			}

			// Same tie-break as do__5: with vertical lines, values 2 for cell1's int__3() and 1
			// for cell2's give cell1's block right border; equal values give cell2's block left
			// border.
			if ((border1Unset != 0) && (border2Unset != 0)) {
				// Neither border is set
				return isV
						? (cell1.int__3().new__2().byte__3() > cell2.int__3().new__2().byte__3())
						? cell1.int__3().getCellFormat().getBorderRight()
						: cell2.int__3().getCellFormat().getBorderLeft()
						: (cell1.int__3().for__3().byte__3() > cell2.int__3().for__3().byte__3())
						? cell1.int__3().getCellFormat().getBorderBottom()
						: cell2.int__3().getCellFormat().getBorderTop();
			}

			// For cell1 in a block, the block's right or bottom side replaces cell1's own when
			// that side's fill type is 0 or cell1's block value is larger, provided the
			// replacement's fill type is not -1.
			if (cell1.byte__3()) {
				ICellFormat mergedCellFormat1 = cell1.int__3()
						.getCellFormat();

				if (isV) {
					if ((mergedCellFormat1.getBorderRight().getFillFormat()
							.getFillType() == 0) ||
							(cell1.int__3().new__2().byte__3()
									> cell2.int__3().new__2().byte__3())) {
						ILineFormat cellFormatBorder3 = cell1.int__3().getCellFormat()
								.getBorderRight();
						if (cellFormatBorder3.getFillFormat().getFillType() != -1) {
							cellFormatBorder1 = cellFormatBorder3;
						}
					}
				} else {
					if ((mergedCellFormat1.getBorderBottom().getFillFormat()
							.getFillType() == 0) ||
							(cell1.int__3().for__3().byte__3()
									> cell2.int__3().for__3().byte__3())) {
						ILineFormat cellFormatBorder3 = cell1.int__3()
								.getCellFormat().getBorderBottom();
						if (cellFormatBorder3.getFillFormat().getFillType() != -1) {
							cellFormatBorder1 = cellFormatBorder3;
						}
					}
				}
			}

			// result starts null and is set here only when cell2's block side has fill type 0 or
			// cell1's value is not larger; any null or unset result falls back to cell2's own
			// side.
			if (cell2.byte__3()) {
				if (isV) {
					if ((cell2.int__3().getCellFormat()
							.getBorderLeft().getFillFormat().getFillType() == 0) ||
							(cell1.int__3().new__2().byte__3()
									<= cell2.int__3().new__2().byte__3())) {
						result = cell2.int__3().getCellFormat()
								.getBorderLeft();
					}
				} else {
					if ((cell2.int__3().getCellFormat()
							.getBorderTop().getFillFormat().getFillType() == 0) ||
							(cell1.int__3().for__3().byte__3()
									<= cell2.int__3().for__3().byte__3())) {
						result = cell2.int__3().getCellFormat()
								.getBorderTop();
					}
				}

				if ((result == null) || (result.getFillFormat().getFillType() == -1)) {
					result = cellFormatBorder2;
				}
			} else {
				result = cellFormatBorder2;
			}

			// Check whether each border is set and, if merged, not from the cell's own format
			boolean ownBorder1 = cellFormatBorder1.getFillFormat().getFillType() != -1
					&& (!cell1.byte__3()
					|| (((LineFormat) cellFormatBorder1).getParent_Immediate() != (ui) cell1
					.getCellFormat()));
			boolean ownBorder2 = result.getFillFormat().getFillType() != -1
					&& (!cell2.byte__3()
					|| (((LineFormat) result).getParent_Immediate() != (ui) cell2
					.getCellFormat()));

			// Example: two ordinary cells, cell1's right with fill type -1 and cell2's left with
			// fill type 1, make ownBorder1 false and ownBorder2 true, so cell2's left is returned.
			if (!ownBorder1 && ownBorder2) {
				return result;
			} else {
				return cellFormatBorder1;
			}
		}

		// Reached only from the two branches where one cell is null.
		return result;
	}

	/**
	 * With effects present and an outer shadow set, draws it through ad7 for either a fill (cell
	 * passes) or a line element (line passes) against the given mask.
	 */
	private void if__11(dr renderContext,
								  com.aspose.slides.internal.fu.case_ maskGraphics,
								  IEffectFormatEffectiveData eff, oq partialFillElement,
                                           zn elementPair, IShapeFrame frame) {

		if (eff.isNoEffects()) {
			return;
		}

		if (eff.getOuterShadowEffect() != null) {
            new ad7(eff.getOuterShadowEffect()).do__10(renderContext, maskGraphics, partialFillElement, elementPair);
		}
	}

	/**
	 * Calls do__11(false) on every cell of every row, disposing iterators that implement
	 * IDisposable even on error, then sets break__3 so do__30(true) returns until a drawing pass
	 * or while__2 clears it.
	 */
	@Override
	void char__2() {
		Iterator rowIterator = this.getRows().iterator();
		try {
			while (rowIterator.hasNext()) {
				Iterator cellIterator = ((Row) rowIterator.next()).iterator();
				try {
					while (cellIterator.hasNext()) {
						((Cell) cellIterator.next()).do__11(false);
					}
				} finally {
					if (com.aspose.slides.internal.mh.for_.do__19(cellIterator, IDisposable.class)) {
						((IDisposable) cellIterator).dispose();
					}
				}
			}
		} finally {
			if (com.aspose.slides.internal.mh.for_.do__19(rowIterator, IDisposable.class)) {
				((IDisposable) rowIterator).dispose();
			}
		}

		break__3 = true;
	}

	final TableFormat const__2() {
		return (TableFormat) getTableFormat();
	}

	/**
	 * Column first, then row, like get_Item, but reads the concrete collections through do__5.
	 */
	final Cell do__27(int colPos, int rowPos) {
		return do__5.do__5(rowPos).do__5(colPos);
	}

	/**
	 * The arx given to the base class in the constructor.
	 */
	final arx do__28() {
		return (arx) super.void__2();
	}

	/**
	 * Scales the table by fn after the base shape: each cell's text frame format, margins,
	 * paragraphs and portions, then each row's minimal height, then every column width. With fn =
	 * 0.5, a 7.2 margin becomes 3.6 and a 200-wide column becomes 100.
	 */
	@Override
	void do__23(float sx, float sy, float fn) {
		try {
			super.do__23(sx, sy, fn);

			Iterator rowIterator = do__5.iterator();
			try {
				while (rowIterator.hasNext()) {
					Row row = (Row) rowIterator.next();
					Iterator cellIterator = row.int__3.iterator();
					try {
						while (cellIterator.hasNext()) {
							Cell cell = (Cell) cellIterator.next();
							TextFrame textFrame = ((com.aspose.slides.TextFrame) (cell.getTextFrame()));

							// A cell without a text frame stops the scaling
							if (textFrame == null) {
								// Returning here also skips the row heights and every column
								// width, while cells already visited keep their scaled values.
								return;
							}

							// Only whether this array is empty matters, at the font height check
							// below.
							Shape[] shapes = package__2();
							TextFrameFormat textFrameFormat = (TextFrameFormat) textFrame.getTextFrameFormat();
							textFrameFormat.try__3().do__7(fn);
							cell.setMarginTop(cell.getMarginTop() * fn);
							cell.setMarginLeft(cell.getMarginLeft() * fn);
							cell.setMarginRight(cell.getMarginRight() * fn);
							cell.setMarginBottom(cell.getMarginBottom() * fn);

							Iterator paragraphIterator = textFrame.getParagraphs().iterator();
							try {
								while (paragraphIterator.hasNext()) {
									Paragraph para = (Paragraph) paragraphIterator.next();
									para.do__8().do__5(fn);

									Iterator portionIterator = para.getPortions().iterator();
									try {
										while (portionIterator.hasNext()) {
											Portion p = (Portion) portionIterator.next();
											p.if__4().do__8(fn);

											// When o.for__3 holds on the scaled font height and
											// package__2() is empty, the height is reset to
											// short__2().case__3().
											if (com.aspose.slides.ms.System.o.for__3(p.if__4().getFontHeight())) {
												if (shapes.length == 0) {
													p.if__4().setFontHeight(p.if__4().short__2().case__3());
												}
											}
										}
									} finally {
										if (com.aspose.slides.internal.mh.for_.do__19(portionIterator, IDisposable.class)) {
											((IDisposable) portionIterator).dispose();
										}
									}
								}
							} finally {
								if (com.aspose.slides.internal.mh.for_.do__19(paragraphIterator, IDisposable.class)) {
									((IDisposable) paragraphIterator).dispose();
								}
							}

							textFrameFormat.for__5(fn);
						}
					} finally {
						if (com.aspose.slides.internal.mh.for_.do__19(cellIterator, IDisposable.class)) {
							((IDisposable) cellIterator).dispose();
						}
					}

					// Each row's minimal height is scaled after all of its cells.
					row.setMinimalHeight(row.getMinimalHeight() * fn);
				}
			} finally {
				if (com.aspose.slides.internal.mh.for_.do__19(rowIterator, IDisposable.class)) {
					((IDisposable) rowIterator).dispose();
				}
			}

			Iterator columnIterator = if__4.iterator();
			try {
				while (columnIterator.hasNext()) {
					IColumn column = (IColumn) columnIterator.next();
					column.setWidth(column.getWidth() * fn);
				}
			} finally {
				if (com.aspose.slides.internal.mh.for_.do__19(columnIterator, IDisposable.class)) {
					((IDisposable) columnIterator).dispose();
				}
			}
		} catch (Throwable ex) {
			throw rethrowUnchecked(ex);
		}

	}

	/**
	 * Stores the style data in the arx object; for__4() reads it back through do__6().
	 */
	final void do__29(ar4 value) {
		do__28().do__7(value);
	}

	/**
	 * After the base handling, clears byte__4 so the next do__30 fits the frame again.
	 */
	@Override
	void do__20(auy value) {
		super.do__20(value);
		byte__4 = false;
	}

	/**
	 * Runs mode 2 first, then 1, then 4, so outer shadow drawing comes before fills, lines and
	 * text, and inner shadows come last. Each pass redoes the layout and rebuilds its own zo
	 * objects.
	 */
	@Override
	void do__21(dr renderContext, ak7 drawContext, InterruptionToken token) {
		if (getHidden()) {
			return;
		}

		do__22(renderContext, drawContext, token, (byte) 2);
		do__22(renderContext, drawContext, token, (byte) 1);

		do__22(renderContext, drawContext, token, (byte) 4);
	}

	/**
	 * Lays out with no draw context and sets the frame to the table's total width and height,
	 * keeping position, flips and rotation. It returns at once when asShape and break__3 are both
	 * true, when the frame is already fitted, or when a call is already running.
	 */
	final void do__30(boolean asShape) {
		if ((asShape && break__3) || byte__4) {
			return;
		}

		if (void__3) {
			return;
		}

		void__3 = true;

		try {
			do__17(null);
			ShapeFrame shf = abstract__2();
			if__6(new ShapeFrame(shf.getX(), shf.getY(), ((float) if__4.for__4()), ((float) do__5.if__4()), shf.getFlipH(), shf.getFlipV(), shf.getRotation()));
			// Set only after the frame is updated, so a throw above leaves the table marked as
			// unfitted; void__3 is always cleared in the finally block.
			byte__4 = true;
		} finally {
			void__3 = false;
		}
	}

	/**
	 * Rebuilds the grid from sizes after throw__2 on both collections: one column per width and
	 * one row per height passed through af.if__4 with 0.0. Widths {100, 200} and heights {30} give
	 * two columns and one row; while__2 then drops cached state.
	 */
	final void do__31(double[] widths, double[] heights) {
		this.throw__2();

		for (int i = 0; i < widths.length; i++) {
			this.if__4.do__7(widths[i]);
		}

		for (int i = 0; i < heights.length; i++) {
			this.do__5.do__4(com.aspose.slides.ms.System.af.if__4(heights[i], 0.0));
		}

		while__2();
	}

	/**
	 * True as soon as any cell's text frame reports goto__2(); cells without a text frame are
	 * skipped, and an empty table gives false. Every grid position is checked, including cells
	 * with byte__3() set.
	 */
	final boolean double__2() {
		for (int row = 0; row < getRows().size(); ++row) {
			for (int col = 0; col < getColumns().size(); ++col) {
				Cell cell = (Cell) get_Item(col, row);

				if (cell.getTextFrame() != null) {
					if (((TextFrame) cell.getTextFrame()).goto__2()) {
						return true;
					}
				}
			}
		}

		return false;
	}

	@Override
	void else__2() {
		do__30(true);
	}

	/**
	 * True as soon as any cell's text frame reports class__2(); false for an empty table or when
	 * no frame does.
	 */
	final boolean final__2() {
		for (int row = 0; row < getRows().size(); ++row) {
			for (int col = 0; col < getColumns().size(); ++col) {
				Cell cell = (Cell) get_Item(col, row);

				if (cell.getTextFrame() != null) {
					if (((TextFrame) cell.getTextFrame()).class__2()) {
						return true;
					}
				}
			}
		}

		return false;
	}

	/**
	 * True only when every non-null text frame reports else__2(); an empty table or one with no
	 * frames gives true.
	 */
	final boolean float__2() {
		for (int row = 0; row < getRows().size(); ++row) {
			for (int col = 0; col < getColumns().size(); ++col) {
				Cell cell = (Cell) get_Item(col, row);

				if (cell.getTextFrame() != null) {
					com.aspose.slides.TextFrame textFrame = (com.aspose.slides.TextFrame) (cell.getTextFrame());

					if (!textFrame.else__2()) {
						return false;
					}
				}
			}
		}

		return true;
	}

	final ar4 for__4() {
		return do__28().do__6();
	}

	/**
	 Returns column collection.

	 @return Column collection.
	 */
	@Override
	public final IColumnCollection getColumns() {
		return if__4;
	}

	/**
	 Returns the fill formatting of the table.
	 <REMARKS><h3>Remarks</h3>Use ITableFormat FillFormat.</REMARKS>
	 */
	@Override
	@Deprecated
	public IFillFormat getFillFormat() {

		return (IFillFormat) (getTableFormat().getFillFormat());
	}

	/**
	 Indicates whether the first column has special formatting.
	 */
	@Override
	public final boolean getFirstCol() {

		// Each flag getter masks try__4 to 0..255 and tests one bit; bit 4 here.
		return (try__4 & 255 & 4) != 0;
	}

	@Override
	public final boolean getFirstRow() {

		return (try__4 & 255 & 2) != 0;
	}

	/**
	 Indicates whether the table rows are banded with alternating colors.
	 */
	@Override
	public final boolean getHorizontalBanding() {

		return (try__4 & 255 & 32) != 0;
	}

	/**
	 Indicates whether the last column has special formatting.
	 */
	@Override
	public final boolean getLastCol() {

		return (try__4 & 255 & 16) != 0;
	}

	/**
	 Indicates whether the last row has special formatting.
	 */
	@Override
	public final boolean getLastRow() {

		return (try__4 & 255 & 8) != 0;
	}

	/**
	 Indicates whether the table is right-to-left.
	 */
	@Override
	public final boolean getRightToLeft() {

		return (try__4 & 255 & 1) != 0;
	}

	/**
	 Returns row collection.

	 @return Row collection.
	 */
	@Override
	public final IRowCollection getRows() {
		return do__5;
	}

	/**
	 Gets the table style preset: 0 when the table has no style, -1 for a custom style.
	 */
	@Override
	public final int getStylePreset() {

		// When the identifier matches private_.do__4, the result depends only on whether style
		// data exists; otherwise the presentation's const__2() maps the identifier to an index
		// through if__3.
		if (com.aspose.slides.ms.System.private_.do__11(for__4, com.aspose.slides.ms.System.private_.do__4)) {
			if (for__4() == null) {
				return 0;
			} else {
				return -1;
			}
		} else {
			return ((Presentation) getPresentation()).const__2().if__3(for__4.for__3());
		}
	}

	/**
	 Returns an object referencing the formatting properties for the table object.
	 */
	@Override
	public final ITableFormat getTableFormat() {

		return new__3;
	}

	/**
	 Indicates whether the table columns are banded with alternating colors.
	 */
	@Override
	public final boolean getVerticalBanding() {

		return (try__4 & 255 & 64) != 0;
	}

	@Override
	public final ICell get_Item(int colPos, int rowPos) {

		// Parameters are column then row, but the lookup goes row first.
		return do__5.get_Item(rowPos).get_Item(colPos);
	}

	/**
	 * Created lazily and kept until while__2 resets it.
	 */
	final atv int__3() {
		if (int__4 == null) {
			int__4 = new atv(this);
		}

		return int__4;
	}

	@Override
	void long__2() {
		super.long__2();
		// f() is cast to Slide, so this throws ClassCastException when it returns another type.
		do__15(((Slide) f()).super__2().if__3(getPlaceholder().getIndex()).extends__2());
	}

	/**
	 * Merges the rectangle spanned by the two cells into one block. Start indices come from
	 * af.if__9 of the first indexes, and exclusive ends from af.do__13 of case__2() and char__2().
	 * Blocks crossing the rectangle's edges are split first, or PptxEditException is thrown when
	 * splitting is not allowed.
	 */
	@Override
	public final ICell mergeCells(ICell cell1, ICell cell2, boolean allowSplitting) {
		Cell startCell = (Cell) cell1;
		Cell endCell = (Cell) cell2;

		// Merging a cell with itself changes nothing.
		if (startCell == endCell) {
			return startCell;
		}

		int startCol = com.aspose.slides.ms.System.af.if__9(startCell.getFirstColumnIndex(), endCell.getFirstColumnIndex());
		int startRow = com.aspose.slides.ms.System.af.if__9(startCell.getFirstRowIndex(), endCell.getFirstRowIndex());
		int endCol = com.aspose.slides.ms.System.af.do__13(startCell.case__2(), endCell.case__2());
		int endRow = com.aspose.slides.ms.System.af.do__13(startCell.char__2(), endCell.char__2());

		int step;

		// Break merged cells crossing the top and bottom edges
		for (int col = startCol; col < endCol; col = col + step) {
            IColumn column = if__4.get_Item(col);
            Cell c = (Cell) column.get_Item(startRow);

			int firstRow = c.getFirstRowIndex();

			if (firstRow < startRow) {
				if (allowSplitting) {
					c.if__3(startRow - firstRow);
				} else {
					throw new PptxEditException("Can't break merged cells");
				}
			}

			c = (Cell) column.get_Item(endRow - 1);

			firstRow = c.getFirstRowIndex();

			if (c.getRowSpan() + firstRow > endRow) {
				if (allowSplitting) {
					c.if__3(endRow - firstRow);
				} else {
					throw new PptxEditException("Can't break merged cells");
				}
			}

			// The next column is found by the column span of the cell on the bottom row.
			step = c.getColSpan();
		}

		// Break merged cells crossing the left and right edges
		for (int row = startRow; row < endRow; row = row + step) {
			Row r = do__5.do__5(row);
			Cell c = (Cell) r.get_Item(startCol);

			int firstCol = c.getFirstColumnIndex();

			if (firstCol < startCol) {
				if (allowSplitting) {
					c.do__5(startCol - firstCol);
				} else {
					throw new PptxEditException("Can't break merged cells");
				}
			}

			c = (Cell)r.get_Item(endCol - 1);

			firstCol = c.getFirstColumnIndex();

			if (c.getColSpan() + firstCol > endCol) {
				if (allowSplitting) {
					c.do__5(endCol - firstCol);
				} else {
					throw new PptxEditException("Can't break merged cells");
				}
			}

			step = c.getRowSpan();
		}

		// Create new merged cell
        Cell cell = do__27(startCol, startRow);
		cell.for__3 = null;
		cell.if__3 = endCol - startCol;
		cell.do__4 = endRow - startRow;
		cell.if__5(true);
		do__5.do__8(startRow, cell.do__4);
		if__4.do__8(startCol, cell.if__3);
		while__2();
		// Returns the top-left cell, which need not be either argument.
		return cell;
	}

	@Override
	anb new__3() {
		return do__28();
	}

	@Override
	public final void setFirstCol(boolean value) {

		// Sets with OR and clears with AND of the complement: try__4 = 5 with setFirstCol(false)
		// gives 5 & 251 = 1, leaving only the right-to-left bit.
		try__4 = (byte) (value ? try__4 & 255 | 4 : try__4 & 255 & 251);
		while__2();
	}

	@Override
	public final void setFirstRow(boolean value) {

		try__4 = (byte) (value ? try__4 & 255 | 2 : try__4 & 255 & 253);
		while__2();
	}

	@Override
	public final void setHorizontalBanding(boolean value) {

		try__4 = (byte) (value ? try__4 & 255 | 32 : try__4 & 255 & 223);
		while__2();
	}

	@Override
	public final void setLastCol(boolean value) {

		try__4 = (byte) (value ? try__4 & 255 | 16 : try__4 & 255 & 239);
		while__2();
	}

	@Override
	public final void setLastRow(boolean value) {

		try__4 = (byte) (value ? try__4 & 255 | 8 : try__4 & 255 & 247);
		while__2();
	}

	@Override
	public final void setRightToLeft(boolean value) {

		// Only bit 1 changes; the other flags keep their values.
		try__4 = (byte) (value ? try__4 & 255 | 1 : try__4 & 255 & 254);
	}

	@Override
	public final void setStylePreset(int preset) {

		// Preset 0 removes the style data; -1 keeps existing style data or creates an empty ar4.
		// Both pass for__4 to private_.do__4.for__4.
		if (preset == 0) {
			do__29(null);
			com.aspose.slides.ms.System.private_.do__4.for__4(for__4);
		} else if (preset == -1) {
			if (for__4() == null) {
				do__29(new ar4(this, com.aspose.slides.ms.System.private_.do__4.for__3(), null));
			}

			com.aspose.slides.ms.System.private_.do__4.for__4(for__4);
		} else {
			// Any other preset is looked up in the presentation; if its identifier matches
			// private_.do__4 the method returns without changes and without while__2.
			com.aspose.slides.ms.System.private_ styleId = ((Presentation) getPresentation()).const__2().do__8(preset).for__3();

			if (com.aspose.slides.ms.System.private_.do__11(styleId, com.aspose.slides.ms.System.private_.do__4)) {
				return;
			}

			styleId.for__4(for__4);
			do__29(((Presentation) getPresentation()).const__2().do__5(styleId.for__3()));
		}

		while__2();
	}

	/**
	 Sets table cells paragraph format.

	 @param value Table cells paragraph format.
	 */
	@Override
	public final void setTextFormat(IParagraphFormat value) {


		// Applies the format to every paragraph of every cell in each row's int__3 collection;
		// checked exceptions leave through rethrowUnchecked.
		try {
			Iterator rowIterator = do__5.iterator();
			try {
				while (rowIterator.hasNext()) {
					Iterator cellIterator = ((Row) rowIterator.next()).int__3.iterator();
					try {
						while (cellIterator.hasNext()) {
							Iterator paragraphIterator = ((Cell) cellIterator.next()).getTextFrame().getParagraphs().iterator();
							try {
								while (paragraphIterator.hasNext()) {
									((ParagraphFormat) (((Paragraph) paragraphIterator.next()).getParagraphFormat())).if__5(value);
								}
							} finally {
								if (com.aspose.slides.internal.mh.for_.do__19(paragraphIterator, IDisposable.class)) {
									((IDisposable) paragraphIterator).dispose();
								}
							}
						}
					} finally {
						if (com.aspose.slides.internal.mh.for_.do__19(cellIterator, IDisposable.class)) {
							((IDisposable) cellIterator).dispose();
						}
					}
				}
			} finally {
				if (com.aspose.slides.internal.mh.for_.do__19(rowIterator, IDisposable.class)) {
					((IDisposable) rowIterator).dispose();
				}
			}
		} catch (Throwable ex) {
			throw rethrowUnchecked(ex);
		}

	}

	/**
	 Sets table cells text portion format.

	 @param value Table cells text portion format.
	 */
	@Override
	public final void setTextFormat(IPortionFormat value) {

		// Same walk as the paragraph overload, one level deeper, applying the format to every
		// portion.
		try {
			Iterator rowIterator = do__5.iterator();
			try {
				while (rowIterator.hasNext()) {
					Iterator cellIterator = ((Row) rowIterator.next()).int__3.iterator();
					try {
						while (cellIterator.hasNext()) {
							Iterator paragraphIterator = ((Cell) cellIterator.next()).getTextFrame().getParagraphs().iterator();
							try {
								while (paragraphIterator.hasNext()) {
									Iterator portionIterator = ((Paragraph) paragraphIterator.next()).getPortions().iterator();
									try {
										while (portionIterator.hasNext()) {
											((PortionFormat) ((Portion) portionIterator.next()).getPortionFormat()).if__5(value);
										}
									} finally {
										if (com.aspose.slides.internal.mh.for_.do__19(portionIterator, IDisposable.class)) {
											((IDisposable) portionIterator).dispose();
										}
									}
								}
							} finally {
								if (com.aspose.slides.internal.mh.for_.do__19(paragraphIterator, IDisposable.class)) {
									((IDisposable) paragraphIterator).dispose();
								}
							}
						}
					} finally {
						if (com.aspose.slides.internal.mh.for_.do__19(cellIterator, IDisposable.class)) {
							((IDisposable) cellIterator).dispose();
						}
					}
				}
			} finally {
				if (com.aspose.slides.internal.mh.for_.do__19(rowIterator, IDisposable.class)) {
					((IDisposable) rowIterator).dispose();
				}
			}
		} catch (Throwable ex) {
			throw rethrowUnchecked(ex);
		}

	}

	/**
	 Sets table cells text frame format.

	 @param value Table cells text frame format.
	 */
	@Override
	public final void setTextFormat(ITextFrameFormat value) {
		Iterator rowIterator = do__5.iterator();
		try {
			while (rowIterator.hasNext()) {
				Iterator cellIterator = ((Row) rowIterator.next()).int__3.iterator();
				try {
					while (cellIterator.hasNext()) {
						Cell cell = (Cell) cellIterator.next();
						((TextFrameFormat) cell.getTextFrame().getTextFrameFormat()).if__7(value);
						// Each cell gets the value twice: in its text frame format through if__7
						// and on the cell through do__10.
						cell.do__10(value);
					}
				} finally {
					if (com.aspose.slides.internal.mh.for_.do__19(cellIterator, IDisposable.class)) {
						((IDisposable) cellIterator).dispose();
					}
				}
			}
		} finally {
			if (com.aspose.slides.internal.mh.for_.do__19(rowIterator, IDisposable.class)) {
				((IDisposable) rowIterator).dispose();
			}
		}
	}

	@Override
	public final void setVerticalBanding(boolean value) {

		// Bit 64; 191 clears only that bit.
		try__4 = (byte) (value ? try__4 & 255 | 64 : try__4 & 255 & 191);
		while__2();
	}

	@Override
	IFillFormatEffectiveData super__2() {

		// Effective fill of the table format, not of the style data.
		return getTableFormat().getEffective().getFillFormat();
	}

	final void throw__2() {
		do__5.for__4();
		if__4.int__3();
	}

	@Override
	ss void__2() {
		return do__28();
	}

	/**
	 * Resets cached state after any structural or style change: clearing byte__4 makes the next
	 * do__30 fit the frame again, and clearing int__4 and catch__3 makes both rebuild on next use.
	 */
	final void while__2() {
		byte__4 = false;
		break__3 = false;
		int__4 = null;
		catch__3 = null;
	}

/**
 * The cast to T is unchecked and erased, so the original throwable leaves as is; callers write
 * throw rethrowUnchecked(ex) so the compiler sees a throw, and the return is never reached.
 */
private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable t) throws T {
	throw (T) t;
}
}
