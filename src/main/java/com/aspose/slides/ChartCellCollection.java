/*
 * Keeps an ordered list of chart data cells and turns it into worksheet address text or into the
 * cells' text joined by spaces. Each cell is wrapped in a CellEntry that goes into the ordered
 * list and into a map keyed by the cell's reference string, which lets add find earlier entries
 * for the same reference. add, addRange and removeAt each update both structures. getCellsAddress
 * picks the most compact form the cells allow: a single cell, a one-column or one-row range, a
 * first-to-last range for a step-wise chain, or a list of single cells.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.globalization.Culture;
import com.aspose.slides.internal.regex.Pattern;
import com.aspose.slides.internal.types.TypeUtils;
import com.aspose.slides.ms.System.CharUtils;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtils;

import java.util.Iterator;

public class ChartCellCollection implements IChartCellCollection, IChartCellContainer {
    /**
     * Container this collection belongs to; it is where the search for the owning chart starts,
     * and it is the value getParent_Immediate returns.
     */
    private IChartCellContainer parent;
    /**
     * Cells in insertion order; indexes passed to get_Item and removeAt refer to this list, and
     * after add replaces duplicates the same entry can sit at more than one index.
     */
    private final List<CellEntry> cells;
    /**
     * Maps each reference string to the entries in cells that carry it, in the order they appear
     * there; add relies on that order to walk both lists in step. Keys are never removed, so a
     * reference can map to an empty list.
     */
    private final Dictionary<String, List<CellEntry>> cellsByName;
    /**
     * Cached result of getChart; it stays null until resolution finds a chart.
     */
    private Chart chart;

    ChartCellCollection(IChartCellContainer parent) {
        this.parent = parent;
        this.cells = new List<CellEntry>();
        this.cellsByName = new Dictionary<String, List<CellEntry>>();
    }

    /// <summary>
    /// Quotes a worksheet name if it contains characters other than word characters and dots.
    /// </summary>
    private String quoteSheetName(String name) {
        // Deleting every word character and dot leaves text only when the name holds something
        // else, such as a space: "Sheet1" stays bare, while "My Sheet" becomes "'My Sheet'".
        if (Pattern.replace(name, "[\\w.]", "").length() > 0) {
            return StringUtils.concat("'", name, "'");
        } else {
            return name;
        }
    }

    private Chart getChart() {
        if (chart == null) {
            // ChildResolver.resolve fills slot zero of this one-element array as its output; if it
            // leaves null there, the next call tries again.
            Chart[] resolved = new Chart[]{chart};
            ChildResolver.resolve(Chart.class, parent, resolved);
            chart = resolved[0];
        }

        return chart;
    }

    /**
     * Reports whether each cell, taken in insertion order, follows the one before it on the same
     * worksheet with its column or its row exactly one higher; an empty collection gives true.
     */
    private boolean isContiguous() {
        int lastColumn = -1;
        int lastRow = -1;
        String lastWorksheetName = null;
        for (int i = 0; i < cells.size(); i++) {
            ChartDataCell cell = (ChartDataCell)cells.get_Item(i).getCell();
            // On the first cell lastWorksheetName is still null, so that cell is accepted without
            // any comparison.
            if ((lastColumn == -1) && (lastWorksheetName == null)) {
                // Start
            }
            else if ((lastRow == -1) && (lastWorksheetName == null)) {
                // Start
            }
            else if ((cell.getColumn() - lastColumn == 1)
                    && StringUtils.areEqual(lastWorksheetName, cell.getChartDataWorksheet().getName())) {
                // Contiguous columns from same worksheet
            }
            else if ((cell.getRow() - lastRow == 1)
                    && StringUtils.areEqual(lastWorksheetName, cell.getChartDataWorksheet().getName())) {
                // Contiguous rows from same worksheet
            }
            else {
                // Any other step, such as A1 followed by C1 or a cell on a different worksheet,
                // ends the check.
                return false;
            }

            // This cell becomes the base for the next step's comparison.
            lastColumn = cell.getColumn();
            lastRow = cell.getRow();
            lastWorksheetName = cell.getChartDataWorksheet().getName();
        }

        return true;
    }

    @Override
    public final void add(IChartDataCell cell) {
        // A null cell is rejected before either structure changes.
        if (cell == null) {
            throw new ArgumentNullException();
        }

        // The reference string groups entries in cellsByName; a reference seen for the first time
        // gets a new empty list.
        String reference = ((ChartDataCell)cell).getReference();
        CellEntry entry = new CellEntry(cell, this);
        if (!cellsByName.containsKey(reference)) {
            cellsByName.addItem(reference, new List<CellEntry>());
        }

        List<CellEntry> otherCellsWithSameName = cellsByName.get_Item(reference);
        // Each earlier entry for this reference is found in cells by searching on from the
        // previous hit, and both that slot and its by-name slot are overwritten with the new
        // entry. Example: cells [A1(x), B1] plus a new A1(y) gives [A1(y), B1, A1(y)], and the
        // by-name list for A1 becomes [y, y].
        int startIndex = -1;
        for (int i = 0; i < otherCellsWithSameName.size(); i++) {
            // When the entry is not found, startIndex becomes -1 and the next search starts again
            // from index 0.
            startIndex = cells.indexOf(otherCellsWithSameName.get_Item(i), startIndex + 1);
            if (startIndex != -1) {
                cells.set_Item(startIndex, entry);
            }

            otherCellsWithSameName.set_Item(i, entry);
        }

        // The new entry is appended last to both lists, which keeps the by-name list in the same
        // relative order as cells.
        cells.addItem(entry);
        otherCellsWithSameName.addItem(entry);
    }

    @Override
    public final void add(Object value) {
        // Adding by value needs the owning chart, found through getChart, so that its workbook can
        // create the cell; the cell then goes through the same duplicate handling as
        // add(IChartDataCell).
        IChartDataCell cell = ((ChartDataWorkbook)getChart().getChartData().getChartDataWorkbook()).createCell();
        cell.setValue(value);
        add(cell);
    }

    /**
     * Builds an absolute address for the bounding box of the cells with the worksheet name left
     * unquoted; it gives one cell or one rectangular range, never a list.
     */
    final String getAddress() {
        if (cells.size() == 0) {
            return "";
        }

        ChartDataCell minColumnCell = (ChartDataCell)cells.get_Item(0).getCell();
        if (cells.size() == 1) {

            String reference = minColumnCell.getReference();
            String absoluteReference = StringUtils.toUpper(reference);
            // The reference is uppercased and "$" goes before its first digit, then another "$" is
            // inserted at the front, so "b2" becomes "$B$2".
            for (int i = 0; i < absoluteReference.length(); i++) {
                if (CharUtils.isDigit(reference.charAt(i))) {
                    absoluteReference = StringUtils.insert(absoluteReference, i, "$");
                    break;
                }
            }

            return StringUtils.concat(minColumnCell.getChartDataWorksheet().getName(), "!") + StringUtils.insert(absoluteReference, 0, "$");
        }

        String worksheetName = minColumnCell.getChartDataWorksheet().getName();
        // Every cell must be on the first cell's worksheet; otherwise an ArgumentException is
        // thrown before any address text is built.
        for (int i = 1; i < cells.size(); i++) {
            ChartDataCell cell = (ChartDataCell)cells.get_Item(i).getCell();
            if (!StringUtils.areEqual(worksheetName, cell.getChartDataWorksheet().getName())) {
                throw new ArgumentException("Cells must be on the same worksheet");
            }
        }

        // The four cells end up with the smallest and largest column and row. With cells B2 and
        // D5 the result is "Sheet1!$B$2:$D$5".
        ChartDataCell maxColumnCell = minColumnCell;
        ChartDataCell minRowCell = minColumnCell;
        ChartDataCell maxRowCell = minColumnCell;
        for (int i = 0; i < cells.size(); i++) {
            ChartDataCell cell = (ChartDataCell)cells.get_Item(i).getCell();
            if (cell.getColumn() < minColumnCell.getColumn()) {
                minColumnCell = cell;
            }

            if (cell.getColumn() > maxColumnCell.getColumn()) {
                maxColumnCell = cell;
            }

            if (cell.getRow() < minRowCell.getRow()) {
                minRowCell = cell;
            }

            if (cell.getRow() > maxRowCell.getRow()) {
                maxRowCell = cell;
            }
        }

        // Absolute range from the leftmost column and topmost row to the rightmost column and bottom row
        String address = StringUtils.concat(worksheetName, "!");
        char[] digits = {'1', '2', '3', '4', '5', '6', '7', '8', '9', '0'};
        // A reference's column letters are the part before its first digit and its row is the
        // rest, so "AB12" splits at index 2 into "AB" and "12"; unlike the single-cell case, these
        // parts are not uppercased.
        int minColumnDigitIndex = StringUtils.indexOfAny(minColumnCell.getReference(), digits);
        address = StringUtils.append(address, StringUtils.concat("$", StringUtils.substring(minColumnCell.getReference(), 0, minColumnDigitIndex)));
        int minRowDigitIndex = StringUtils.indexOfAny(minRowCell.getReference(), digits);
        address = StringUtils.append(address, StringUtils.concat("$", StringUtils.substringFrom(minRowCell.getReference(), minRowDigitIndex)));
        int maxColumnDigitIndex = StringUtils.indexOfAny(maxColumnCell.getReference(), digits);
        address = StringUtils.append(address, StringUtils.concat(":", "$", StringUtils.substring(maxColumnCell.getReference(), 0, maxColumnDigitIndex)));
        int maxRowDigitIndex = StringUtils.indexOfAny(maxRowCell.getReference(), digits);
        address = StringUtils.append(address, StringUtils.concat("$", StringUtils.substringFrom(maxRowCell.getReference(), maxRowDigitIndex)));

        return address;
    }

    /**
     * Wraps every cell first and appends them to cells in one call, then files each one in
     * cellsByName; unlike add, earlier entries with the same reference are not replaced, so
     * duplicates stay as separate entries.
     */
    final void addRange(IGenericEnumerable<ChartDataCell> enumerable) {
        List<CellEntry> entries = new List<CellEntry>();
        Iterator iterator = enumerable.iterator();
        try {
            while (iterator.hasNext()) {
                ChartDataCell cell = (ChartDataCell)iterator.next();
                CellEntry entry = new CellEntry(cell, this);
                entries.addItem(entry);
            }
        } finally {
            // The iterator is disposed when it supports IDisposable, even if wrapping a cell
            // throws, and in that case nothing has been added yet.
            if (TypeUtils.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable)iterator).dispose();
            }
        }

        cells.addRange(entries);

        Iterator entryIterator = entries.iterator();
        try {
            while (entryIterator.hasNext()) {
                CellEntry entry = (CellEntry)entryIterator.next();
                String reference = ((ChartDataCell)entry.getCell()).getReference();
                if (!cellsByName.containsKey(reference)) {
                    cellsByName.addItem(reference, new List<CellEntry>());
                }

                cellsByName.get_Item(reference).addItem(entry);
            }
        } finally {
            if (TypeUtils.isInstanceOf(entryIterator, IDisposable.class)) {
                ((IDisposable)entryIterator).dispose();
            }
        }
    }

    /**
     * Tries the forms in this order: empty string, single cell, one-column range, one-row range,
     * first-to-last range, then a separator-joined list; every sheet name goes through
     * quoteSheetName.
     */
    @Override
    public final String getCellsAddress() {
        String address = "";
        if (cells.size() == 0) {
            return "";
        } else {
            ChartDataCell minCell = (ChartDataCell)cells.get_Item(0).getCell();
            if (cells.size() == 1) {
                String reference = minCell.getReference();
                String absoluteReference = StringUtils.toUpper(reference);
                for (int i = 0; i < absoluteReference.length(); i++) {
                    if (CharUtils.isDigit(reference.charAt(i))) {
                        absoluteReference = StringUtils.insert(absoluteReference, i, "$");
                        break;
                    }
                }
                return StringUtils.concat(quoteSheetName(minCell.getChartDataWorksheet().getName()), "!") + StringUtils.insert(absoluteReference, 0, "$");
            }

            ChartDataCell minColumnCell = minCell;
            ChartDataCell maxColumnCell = minCell;
            ChartDataCell minRowCell = minCell;
            ChartDataCell maxRowCell = minCell;
            // Tracks the cells with the smallest and largest column and row; because the
            // comparisons are strict, a tie keeps the earlier cell.
            for (int i = 0; i < cells.size(); i++) {
                ChartDataCell cell = (ChartDataCell)cells.get_Item(i).getCell();
                if (cell.getColumn() < minColumnCell.getColumn()) {
                    minColumnCell = cell;
                }

                if (cell.getColumn() > maxColumnCell.getColumn()) {
                    maxColumnCell = cell;
                }

                if (cell.getRow() < minRowCell.getRow()) {
                    minRowCell = cell;
                }

                if (cell.getRow() > maxRowCell.getRow()) {
                    maxRowCell = cell;
                }
            }

            // Cells in one column whose row span equals the cell count give a vertical range: A1,
            // A2, A3 span 3 - 1 + 1 = 3 rows and give "Sheet1!$A$1:$A$3". The sheet name comes
            // from the top cell.
            if ((minColumnCell.getColumn() == maxColumnCell.getColumn())
                    && (maxRowCell.getRow() - minRowCell.getRow() + 1 == cells.size())) {
                String startReference = minRowCell.getReference();
                String startAbsoluteReference = StringUtils.toUpper(startReference);
                for (int i = 0; i < startAbsoluteReference.length(); i++) {
                    if (CharUtils.isDigit(startReference.charAt(i))) {
                        startAbsoluteReference = StringUtils.insert(startAbsoluteReference, i, "$");
                        break;
                    }
                }

                String endReference = maxRowCell.getReference();
                String endAbsoluteReference = StringUtils.toUpper(endReference);
                for (int i = 0; i < endAbsoluteReference.length(); i++) {
                    if (CharUtils.isDigit(endReference.charAt(i))) {
                        endAbsoluteReference = StringUtils.insert(endAbsoluteReference, i, "$");
                        break;
                    }
                }

                return StringUtils.concat(quoteSheetName(minRowCell.getChartDataWorksheet().getName()), "!", StringUtils.insert(startAbsoluteReference, 0, "$"), ":") + StringUtils.insert(endAbsoluteReference, 0, "$");
            }

            // The same test across one row: B4, C4, D4 span three columns for three cells and give
            // "Sheet1!$B$4:$D$4", with the sheet name taken from the leftmost cell.
            if ((minRowCell.getRow() == maxRowCell.getRow()) && (maxColumnCell.getColumn() - minColumnCell.getColumn() + 1 == cells.size()) ) {
                String startReference = minColumnCell.getReference();
                String startAbsoluteReference = StringUtils.toUpper(startReference);
                for (int i = 0; i < startAbsoluteReference.length(); i++) {
                    if (CharUtils.isDigit(startReference.charAt(i))) {
                        startAbsoluteReference = StringUtils.insert(startAbsoluteReference, i, "$");
                        break;
                    }
                }

                String endReference = maxColumnCell.getReference();
                String endAbsoluteReference = StringUtils.toUpper(endReference);
                for (int i = 0; i < endAbsoluteReference.length(); i++) {
                    if (CharUtils.isDigit(endReference.charAt(i))) {
                        endAbsoluteReference = StringUtils.insert(endAbsoluteReference, i, "$");
                        break;
                    }
                }

                return StringUtils.concat(quoteSheetName(minColumnCell.getChartDataWorksheet().getName()), "!", StringUtils.insert(startAbsoluteReference, 0, "$"), ":") + StringUtils.insert(endAbsoluteReference, 0, "$");
            }

            // A chain that isContiguous accepts becomes a range from the first to the last cell in
            // insertion order rather than the bounding box; e.g. A1, B1, B2 gives
            // "Sheet1!$A$1:$B$2".
            if (isContiguous()) {
                String endReference;
                String endAbsoluteReference;
                if (cells.size() != 0) {
                    ChartDataCell firstCell;
                    ChartDataCell lastCell;
                    if (cells.size() == 1) {
                        firstCell = (ChartDataCell)cells.get_Item(0).getCell();
                        lastCell = null;
                    }
                    else {
                        firstCell = (ChartDataCell)cells.get_Item(0).getCell();
                        lastCell = (ChartDataCell)cells.get_Item(cells.size() - 1).getCell();
                    }

                    String reference = firstCell.getReference();
                    String absoluteReference = StringUtils.toUpper(reference);
                    for (int i = 0; i < absoluteReference.length(); i++) {
                        if (CharUtils.isDigit(reference.charAt(i))) {
                            absoluteReference = StringUtils.insert(absoluteReference, i, "$");
                            break;
                        }
                    }

                    endReference = null;
                    endAbsoluteReference = null;
                    if (lastCell != null) {
                        endReference = lastCell.getReference();
                        endAbsoluteReference = StringUtils.toUpper(endReference);
                        for ( int i = 0; i < endAbsoluteReference.length(); i++) {
                            if (CharUtils.isDigit(endReference.charAt(i))) {
                                endAbsoluteReference = StringUtils.insert(endAbsoluteReference, i, "$");
                                break;
                            }
                        }
                    }

                    // The worksheet name for the whole range comes from the first cell.
                    String namePrefix = StringUtils.concat(quoteSheetName(firstCell.getChartDataWorksheet().getName()), "!");
                    if (lastCell == null) {
                        address = namePrefix + StringUtils.insert(absoluteReference, 0, "$");
                    }
                    else {
                        address = namePrefix + StringUtils.insert(absoluteReference, 0, "$") + ":" + StringUtils.insert(endAbsoluteReference, 0, "$");
                    }
                }
            }
            else {
                // Cells that fit no range form a list of single absolute addresses, each with its
                // own quoted sheet name, e.g. "Sheet1!$A$1,Sheet1!$C$3".
                for (int i = 0; i < cells.size(); i++) {
                    ChartDataCell cell = (ChartDataCell)cells.get_Item(i).getCell();
                    String reference = cell.getReference();
                    String absoluteReference = StringUtils.toUpper(reference);
                    for (int j = 0; j < absoluteReference.length(); j++) {
                        if (CharUtils.isDigit(reference.charAt(j))) {
                            absoluteReference = StringUtils.insert(absoluteReference, j, "$");
                            break;
                        }
                    }

                    address = StringUtils.append(address, StringUtils.concat(quoteSheetName(cell.getChartDataWorksheet().getName()), "!") + StringUtils.insert(absoluteReference, 0, "$"));
                    if ((cells.size() > 1) && (i < cells.size() - 1)) {
                        // The separator is the current culture's list separator, so the text
                        // depends on the locale; none is added after the last cell.
                        address = StringUtils.append(address, Culture.getCurrent().getTextInfo().getListSeparator());
                    }
                }
            }

            return address;
        }
    }

    @Override
    public final String getConcatenatedValuesFromCells() {
        // Walks a snapshot taken by iterator(), appending each cell's text followed by a space.
        Iterator iterator = iterator();
        String strValues = "";
        try {
            while (iterator.hasNext()) {
                strValues = StringUtils.append(strValues, StringUtils.appendChar(((ChartDataCell)iterator.next()).getText(), ' '));
            }
        } finally {
            if (TypeUtils.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable)iterator).dispose();
            }
        }

        // Dropping the last character removes the trailing space, so texts "1" and "2" give "1 2";
        // an empty collection gives "".
        if (!"".equals(strValues)) {
            strValues = StringUtils.remove(strValues, strValues.length() - 1);
        }

        return strValues;
    }

    @Override
    public final int getCount() {
        // Counts slots in cells, so an entry that add left at two indexes counts twice.
        return cells.size();
    }

    @Override
    public final IChartCellContainer getParent_Immediate() {
        return parent;
    }

    @Override
    public final IChartDataCell get_Item(int index) {
        return cells.get_Item(index).getCell();
    }

    @Override
    public final IGenericEnumerator<IChartDataCell> iterator() {
        // Copies the current cells into a new list before enumerating, so adding or removing cells
        // later does not change what this enumerator returns.
        List<ChartDataCell> wrapperCells = new List<ChartDataCell>();
        Iterator iterator = cells.iterator();
        try {
            while (iterator.hasNext()) {
                wrapperCells.addItem((ChartDataCell)((CellEntry)iterator.next()).getCell());
            }
        } finally {
            if (TypeUtils.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable)iterator).dispose();
            }
        }

        return new ChartCellEnumerator(wrapperCells);
    }

    /**
     * Builds the same snapshot as iterator() but hands it to ChartCellListEnumerator.
     */
    public final IGenericEnumerator<IChartDataCell> iteratorJava() {
        List<ChartDataCell> wrapperCells = new List<ChartDataCell>();
        Iterator iterator = cells.iterator();
        try {
            while (iterator.hasNext()) {
                wrapperCells.addItem((ChartDataCell)((CellEntry)iterator.next()).getCell());
            }
        } finally {
            if (TypeUtils.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable)iterator).dispose();
            }
        }

        return new ChartCellListEnumerator(wrapperCells);
    }

    @Override
    public final void removeAt(int index) {
        // The cell is read before removal so that its entry can also be taken out of cellsByName;
        // the reference key stays even when its list becomes empty.
        ChartDataCell cell = (ChartDataCell)cells.get_Item(index).getCell();
        if (cell != null && cellsByName.containsKey(cell.getReference())) {
            cellsByName.get_Item(cell.getReference()).removeItem(cells.get_Item(index));
        }

        // Removal from cells comes last because the by-name update above reads the entry at this
        // index.
        cells.removeAt(index);
    }
}
