package com.valmenex;

import com.google.common.collect.Table;

import java.util.Comparator;

// Orders table cells by row key, then by column key; a missing comparator treats keys as equal.
public final class RowColumnComparator implements Comparator {
    public final Comparator rowComparator;
    public final Comparator columnComparator;

    @Override
    public final int compare(Object left, Object right) {
        Table.Cell leftCell = (Table.Cell) left;
        Table.Cell rightCell = (Table.Cell) right;
        int result;
        Comparator rowComparator = this.rowComparator;
        int columnResult = 0;
        if (rowComparator == null) {
            result = 0;
        } else {
            result = rowComparator.compare(leftCell.getRowKey(), rightCell.getRowKey());
        }
        // Column keys are compared only when rows tie. With natural ordering, (a,2) against (a,1)
        // is positive because of the columns, while (a,9) against (b,1) is decided by the rows
        // alone.
        if (result == 0) {
            Comparator columnComparator = this.columnComparator;
            if (columnComparator != null) {
                columnResult = columnComparator.compare(leftCell.getColumnKey(), rightCell.getColumnKey());
            }
            // Without a column comparator, columnResult stays 0. If both comparators are null,
            // every pair compares equal, so a stable sort keeps the input order.
            result = columnResult;
        }
        return result;
    }

    public RowColumnComparator(Comparator rowComparator, Comparator columnComparator) {
        this.rowComparator = rowComparator;
        this.columnComparator = columnComparator;
    }
}
