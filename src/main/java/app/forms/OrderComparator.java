package app.forms;

import java.util.Comparator;

/**
 * Orders lines by numeric line code; lines without one come after the others.
 */
public class OrderComparator implements Comparator {

    public int compare(Object o1, Object o2) {
        long first = orderOf((FormLine) o1);
        long second = orderOf((FormLine) o2);

        return first < second ? -1 : (first == second ? 0 : 1);
    }

    private static long orderOf(FormLine line) {
        try {
            return Integer.parseInt(line.code);
        } catch (NumberFormatException e) {
            return Long.MAX_VALUE;
        }
    }
}
