/*
 * Keeps a chart's ordered list of categories, each backed either by a worksheet cell or by a
 * literal value, as chosen by the useCells flag. Cell-backed categories are also indexed by cell
 * key, so adding a cell that is already indexed reuses its category instead of appending a new
 * one. The removal paths drop a category's index entry before removing it or clearing the list.
 * Internal helpers derive the grouping-level count, runs of equal level values, whether level
 * values are numeric, and the worksheet address spanning the category cells.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.casting.CastOperators;
import com.aspose.slides.internal.globalization.CultureProvider;
import com.aspose.slides.ms.System.SystemArray;
import com.aspose.slides.ms.System.SystemConvert;
import com.aspose.slides.ms.System.SystemString;

/**
 * Represents collection of categories in chart.
 *
 */
public class ChartCategoryCollection implements IChartCategoryCollection, IChartCellContainer {

    private String formulaAddress;
    private boolean levelsCacheEnabled;
    private final ChartData chartData;
    private boolean useCells;
    private final ChartCategoryList<IChartCategory> categories;
    /**
     * Maps a cell key to the category built on that cell; add(IChartDataCell) uses it to find an
     * existing category for the same cell.
     */
    private final Dictionary<String, ChartCategory> cellIndex;
    private final CategoryRegistry categoryRegistry;

    ChartCategoryCollection(ChartData chartData) {
        this.chartData = chartData;
        // Categories start out worksheet-based, so add(Object) creates a cell unless
        // setUseCells(false) is called first.
        useCells = true;
        categories = new ChartCategoryList<IChartCategory>(chartData);
        cellIndex = new Dictionary<String, ChartCategory>();
        categoryRegistry = new CategoryRegistry();
    }

    private void unindexCategory(IChartCategory category) {
        // Index entries are removed only when the data source type is 2; for any other type this
        // returns at once, while indexCategory adds entries regardless of type.
        if (ObjectCast.as(ChartData.class, chartData).getDataSource().getSourceType() != 2) {return;}

        if (useCells && category.getAsCell() != null) {
            String cellKey = ((ChartDataCell)category.getAsCell()).getCellKey();
            cellIndex.removeItemByKey(cellKey);
        }
    }

    private void indexCategory(IChartCategory category) {
        if (useCells && category.getAsCell() != null) {
            String cellKey = ((ChartDataCell)category.getAsCell()).getCellKey();
            // The first category registered for a key keeps the entry, so a duplicate key never
            // replaces it.
            if (!cellIndex.containsKey(cellKey)) {
                cellIndex.addItem(cellKey, (ChartCategory)category);
            }
        }
    }


    /**
     * Adds a category to collection by cell.
     *
     * @param cell Category cell.
     * @return Added category.
     */
    @Override
    public final IChartCategory add(IChartDataCell cell) {
        if (!useCells) {
            throw new InvalidOperationException("For using worksheet set UseCells property to true.");
        }

        String cellKey = ((ChartDataCell)cell).getCellKey();

        ChartCategory category;
        // A known cell key reuses the existing category, so adding the same cell twice leaves the
        // count unchanged and returns the same object.
        if (cellIndex.containsKey(cellKey)) {
            category = cellIndex.get_Item(cellKey);
        } else {
            category = new ChartCategory(this);
            categories.addItem(category);
        }

        category.setAsCell(cell);
        indexCategory(category);

        return category;
    }

    /**
     * Adds a category to collection by value.
     *
     * @param value Category value.
     * @return Added category.
     */
    @Override
    public final IChartCategory add(Object value) {
        ChartCategory category = new ChartCategory(this);

        // Each call appends a new category; a worksheet-based collection gets a fresh workbook
        // cell holding the value, while otherwise the value is stored as a literal.
        if (useCells) {
            ChartDataCell cell = ((ChartDataWorkbook)chartData.getChartDataWorkbook()).createCell();
            cell.setValue(value);
            category.setAsCell(cell);

            indexCategory(category);
        } else {
            category.setAsLiteral(value);
        }


        categories.addItem(category);
        return category;
    }

    /**
     * Removes all categories from this collection.
     *
     */
    @Override
    public final void clear() {
        synchronized (this.categories) {
            // Iterates over an array snapshot, so the loop is not disturbed if a category's
            // remove() changes the live list.
            for (IChartCategory category :
                    categories.toArray(new IChartCategory[0])) {
                unindexCategory(category);
                category.remove();
            }
        }
    }

    /**
     * Copies the categories to the array, starting at the specified index.
     *
     * @param array The array.
     * @param index The index.
     */
    @Override
    public final void copyTo(SystemArray array, int index) {
        categories.copyTo(array, index);
    }

    /**
     * Stores a raw value without creating a cell or touching the key index, whatever useCells is
     * set to.
     */
    final ChartCategory addValueCategory(Object value) {
        ChartCategory category = new ChartCategory(this);
        category.setRawValue(value);
        categories.addItem(category);
        return category;
    }

    /**
     * Splits the categories into runs of equal level values and returns (start index, value)
     * pairs. Null values are skipped, and an empty string never starts a run. Example with level
     * values A, A, B, null, B, C: item 0 seeds previous as A; at i=2 (0,A) is added, at i=5 (2,B),
     * and after the loop (5,C).
     */
    final List<KeyValuePair<Integer, String>> getLevelValueRanges(int level) {
        List<KeyValuePair<Integer, String>> result = new List<KeyValuePair<Integer, String>>();
        int runStart = 0;

        if (size() == 0) return result;

        Object previous = CastOperators.as(get_Item(0), ChartCategory.class)
                .getLevelValue(level);

        for (int i = 0; i < size(); i++) {
            Object current = ((ChartCategory) get_Item(i))
                    .getLevelValue(level);
            if (current == null) continue;

            // A new run starts only when a non-empty value differs from the previous one by string
            // comparison, or when previous is still null.
            if (((previous == null) || !SystemString.areEqual(previous.toString(), current.toString()))
                    && !"".equals(current.toString())) {
                KeyValuePair<Integer, String> kv = new KeyValuePair<Integer, String>(runStart, SystemString.EMPTY);
                // When item 0's level value was null, the first run is recorded with an empty
                // label.
                if (previous != null) {
                    kv = new KeyValuePair<Integer, String>(runStart, previous.toString());
                }

                result.addItem(kv);
                previous = current;
                runStart = i;
            }
        }

        // The last run never meets a change inside the loop, so it is added here. This means a
        // non-empty collection always yields at least one pair.
        KeyValuePair<Integer, String> kv = new KeyValuePair<Integer, String>(runStart, SystemString.EMPTY);
        if (previous != null) {
            kv = new KeyValuePair<Integer, String>(runStart, previous.toString());
        }
        result.addItem(kv);
        return result;
    }

    /**
     * Unlike clear(), this empties the list directly after dropping the index entries, without
     * calling remove() on each category.
     */
    final void clearCategories() {
        synchronized (categories) {
            for (IChartCategory category : categories.toArray(new IChartCategory[0])) {
                unindexCategory(category);
            }

            categories.clear();
        }
    }

    final void removeCategory(ChartCategory category) {
        unindexCategory(category);
        // Throws if the category is not in this collection, but its index entry has already been
        // dropped by then.
        if (!categories.removeItem(category))
            throw new ArgumentException("The value parameter was not found in the collection.");
    }

    final void setFormulaAddress(String value) {
        formulaAddress = value;
    }

    final void setLevelsCacheEnabled(boolean value) {
        levelsCacheEnabled = value;
    }

    final String getFormulaAddress() {
        return formulaAddress;
    }


    /**
     * Gets the grouping Level count.
     *
     */
    @Override
    public final int getGroupingLevelCount() {
        // Without cells, or with data source type 2, the result is the largest levels-manager
        // count over all categories plus one. For example, counts 0, 2 and 1 give 3, and an empty
        // collection gives 1.
        if (getUseCells()) {
            if (chartData.getDataSource().getSourceType() == 2) {
                int result = 0;
                for (IChartCategory category : categories) {
                    int catGroupingLevels = 0;
                    if (category.getGroupingLevels() != null) {
                        catGroupingLevels = ((ChartCategoryLevelsManager)category.getGroupingLevels()).getLevelCount();
                    }

                    if (result < catGroupingLevels) {
                        result = catGroupingLevels;
                    }
                }
                return result + 1;
            }
            // For other source types on cells, only the first category's levels manager is read,
            // and an empty collection gives 0.
            if (size() > 0) {
                return ((ChartCategory)get_Item(0))
                        .getLevelsManager().getLevelCount();
            }
            return 0;
        } else {
            int result = 0;
            for (IChartCategory category : categories) {
                int catGroupingLevels = 0;
                if (category.getGroupingLevels() != null) {
                    catGroupingLevels = ((ChartCategoryLevelsManager)category.getGroupingLevels()).getLevelCount();
                }

                if (result < catGroupingLevels) {
                    result = catGroupingLevels;
                }
            }
            return result + 1;
        }
    }

    /**
     * Gets parent object.
     *
     */
    @Override
    public final IChartCellContainer getParent_Immediate() {
        return chartData;
    }

    /**
     * Gets Category object which can be used to synchronize access to the collection.
     *
     */
    @Override
    public final Object getSyncRoot() {
        return this;
    }

    /**
     * Gets indicator if collection of categories based on worksheet.
     *
     */
    @Override
    public final boolean getUseCells() {
        return useCells;
    }

    /**
     * Gets category by index.
     *
     */
    @Override
    public final IChartCategory get_Item(int index) {
        return categories.get_Item(index);
    }

    /**
     * Returns true only if every non-null level value at every grouping level parses as a number
     * in the default culture. An empty collection therefore gives true. The loop does not stop
     * early once a value fails to parse.
     */
    final boolean areLevelsNumeric() {
        boolean result = true;
        for (int i = 0; i < getGroupingLevelCount(); i++) {
            for (int j = 0; j < size(); j++) {
                Object value = CastOperators.as(get_Item(j), ChartCategory.class).getLevelValue(i);

                if (value == null) continue;

                double[] parsed = new double[] {0};
                result &= NumberParser.tryParse(SystemConvert.convertToString(value,
                        CultureProvider.getDefaultCulture()), parsed);
            }
        }

        return result;
    }

    /**
     * Gets the offset from the beginning of the list at which the specified category was found.
     *
     */
    @Override
    public final int indexOf(IChartCategory chartCategory) {
        return categories.indexOf(chartCategory);
    }

    final CategoryRegistry getCategoryRegistry() {
        return categoryRegistry;
    }

    /**
     *   Always returns false.
     *
     */
    @Override
    public final boolean isSynchronized() {
        return false;
    }

    /**
     * Gets an enumerator that iterates through a collection.
     *
     */
    @Override
    public final IGenericEnumerator<IChartCategory> iterator() {
        return categories.iterator();
    }

    /**
     * Gets an enumerator that iterates through a collection.
     *
     */
    @Override
    public final IGenericEnumerator<IChartCategory> iteratorJava() {
        return categories.iteratorJava();
    }

    final String computeCellsAddress() {
        // Category cells are added first, so they lead the cell collection before any
        // grouping-level cells.
        ChartCellCollection cellCollection = (ChartCellCollection)chartData.getChartDataWorkbook().getCellCollection("", true);
        for (IChartCategory category : categories) {
            cellCollection.add(category.getAsCell());
        }

        // With a single grouping level, only the category cells count, and the cells address is
        // returned.
        if (getGroupingLevelCount() == 1) {
            return cellCollection.getCellsAddress();
        }

        // Adds the grouping cells level by level, starting from level 1, and skips categories that
        // have no cell at that level.
        for (int i = 1; i < getGroupingLevelCount(); i++) {
            for (IChartCategory category : categories) {
                if (category.getGroupingLevels().get_Item(i) != null) {
                    cellCollection.add(category.getGroupingLevels().get_Item(i));
                }
            }
        }

        return cellCollection.getAddress();
    }

    /**
     * Removes category.
     *
     * @param chartCategory The category to remove.
     */
    @Override
    public final void remove(IChartCategory chartCategory) {
        // The index entry is dropped before the category removes itself, so a later add of the
        // same cell creates a new category.
        unindexCategory(chartCategory);
        chartCategory.remove();
    }

    /**
     * Removes category by specified index.
     *
     * @param index The index.
     */
    @Override
    public final void removeAt(int index) {
        // The index must be valid, since get_Item is called twice: once to unindex and once to
        // remove.
        unindexCategory(get_Item(index));
        get_Item(index).remove();
    }

    /**
     * Sets the indicator if collection of categories is based on worksheet.
     *
     */
    @Override
    public final void setUseCells(boolean value) {
        // Only the flag changes; existing categories and the key index stay as they are.
        useCells = value;
    }

    /**
     * Gets the number of elements contained in the collection.
     *
     */
    @Override
    public final int size() {
        return categories.size();
    }

    final boolean getLevelsCacheEnabled() {
        return levelsCacheEnabled;
    }
}
